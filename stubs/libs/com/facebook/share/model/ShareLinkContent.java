// Stand-in for com.facebook.share.model.ShareLinkContent (outside SDK, not served).
package com.facebook.share.model;

public class ShareLinkContent {
}
