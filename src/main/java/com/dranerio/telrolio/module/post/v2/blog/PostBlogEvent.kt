/*
 * Carries a blog title, content and optional draft, defaulting to empty strings and null.
 */
package com.dranerio.telrolio.module.post.v2.blog

import com.dranerio.telrolio.bean.DraftBlogBean

data class PostBlogEvent(val title:String="", val content:String="", val draftBlogBean: DraftBlogBean?=null){
}
