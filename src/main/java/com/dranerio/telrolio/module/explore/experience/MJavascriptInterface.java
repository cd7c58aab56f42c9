/*
 * Exposes openImage to JavaScript in a WebView, so tapping a picture in the page opens the native
 * photo preview at that index.
 */
package com.dranerio.telrolio.module.explore.experience;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dranerio.telrolio.module.social.PreviewPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class MJavascriptInterface {

    private Context context;
    private WebView mWebView;
    private List<String> imageUrls = new ArrayList<>();

    public MJavascriptInterface(Context context, List<String> mImages,WebView webView) {
        this.context = context;
        this.imageUrls = mImages;
        this.mWebView = webView;
    }

    /**
     * Runs on the WebView's background bridge thread, not the UI thread; a position outside
     * imageUrls throws from get.
     */
    @JavascriptInterface
    public void openImage(int position) {
        Log.e("222", imageUrls.get(position));
        PreviewPhotoActivity.ShowImage(context, imageUrls,mWebView,position);
    }
}
