// Stand-in for com.facebook.share.widget.ShareDialog (outside SDK, not served).
package com.facebook.share.widget;

public class ShareDialog {
}
