/*
 * Stores a blog draft: title, body, cover picture, blog type, fish kind, privacy code, topics and
 * preset, each with a getter and setter; DraftBean shows the title as the draft's content.
 */
package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class DraftBlogBean implements Serializable {
    private String title;
    private String content;
    private String coverPic;
    private BlogTypeBean mBlogTypeBean;
    private FishKindBean fishKindBean;
    /**
     * Starts at 2 unless setPrivacy is called, so a new draft carries that code rather than 0.
     */
    private int mPrivacy = 2;
    /**
     * The m-prefixed fields are reached through unprefixed accessors (getTopicBeans,
     * getBlogTypeBean, getPrivacy); the list is stored and returned as given, so it may be null.
     */
    private List<TopicBean> mTopicBeans;
    private PresetBean presetBean;

    public int getPrivacy() {
        return mPrivacy;
    }

    public void setPrivacy(int privacy) {
        this.mPrivacy = privacy;
    }

    public List<TopicBean> getTopicBeans() {
        return mTopicBeans;
    }

    public void setTopicBeans(List<TopicBean> topicBeans) {
        this.mTopicBeans = topicBeans;
    }

    public BlogTypeBean getBlogTypeBean() {
        return mBlogTypeBean;
    }

    public void setBlogTypeBean(BlogTypeBean blogTypeBean) {
        this.mBlogTypeBean = blogTypeBean;
    }

    public FishKindBean getFishKindBean() {
        return fishKindBean;
    }

    public void setFishKindBean(FishKindBean fishKindBean) {
        this.fishKindBean = fishKindBean;
    }

    public PresetBean getPresetBean() {
        return presetBean;
    }

    public void setPresetBean(PresetBean presetBean) {
        this.presetBean = presetBean;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
