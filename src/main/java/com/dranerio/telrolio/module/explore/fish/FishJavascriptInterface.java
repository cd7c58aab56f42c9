/*
 * Bridge object that lets page script open one address from a fixed list by its index, using a
 * VIEW intent.
 */
package com.dranerio.telrolio.module.explore.fish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class FishJavascriptInterface {
    private Context context;
    private List<String> addressList = new ArrayList<>();
    private WebView mWebView;

    public FishJavascriptInterface(Context context, List<String> addressList, WebView webView) {
        this.context = context;
        this.addressList = addressList;
        this.mWebView = webView;
    }

    /**
     * The argument is an index into addressList, not a URL; an index outside the list throws
     * IndexOutOfBoundsException before any intent is sent.
     */
    @JavascriptInterface
    public void openAddress(int url) {

        Intent intent = new Intent();
        intent.setData(Uri.parse(addressList.get(url)));
        intent.setAction("android.intent.action.VIEW");
        context.startActivity(intent);
    }
}
