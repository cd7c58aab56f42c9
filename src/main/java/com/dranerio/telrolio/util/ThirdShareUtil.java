/*
 * Bridges to other apps. It opens the Facebook share dialog for a link and checks whether a
 * package is installed by scanning the installed-package list. It uses that check to start Google
 * Maps navigation, or shows a toast when Maps is absent.
 */
package com.dranerio.telrolio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;

import java.util.List;

public class ThirdShareUtil {

    public static void shareFacebook(Activity activity, FacebookCallback<Sharer.Result> callback, CallbackManager mCallbackManager, String shareUrl) {
        Log.d("share", "shareFacebook: " + shareUrl);
        ShareDialog shareDialog = new ShareDialog(activity);
        // The share outcome reaches callback through mCallbackManager.
        shareDialog.registerCallback(mCallbackManager, callback);
        Uri uri = Uri.parse(shareUrl);
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(uri).build();
        shareDialog.show(content);
    }

    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        // Null or empty names have already returned false; this is a linear scan comparing package
        // names exactly, with flags 0 requesting no extra package details.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfo.size(); i++) {
            if (packageInfo.get(i).packageName.equals(pkgName)) {
                return true;
            }
        }
        return false;
    }
    public static void gotoGoogleMap(Context context,double userLat, double userLng) {
        //判断是否安装了google map
        if (ThirdShareUtil.checkAppInstalled(context, "com.google.android.apps.maps")) {
            // 这里定义你要跳转的地址
            String geo = "google.navigation:q=" + userLat + "," + userLng;
            // Coordinates are concatenated as doubles, e.g. -36.85 and 174.76 give
            // "google.navigation:q=-36.85,174.76".
            Uri uri = Uri.parse(geo);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the package sends the intent straight to Google Maps rather than offering a
            // chooser of apps that handle the URI.
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        } else {
            MyToast.showToast(context, context.getString(R.string.social_google_map_not_installed));
        }
    }
}
