/*
 * Application subclass that sets up process-wide services at start-up and exposes them through
 * static fields and getters. onCreate first stores app, then initialises the utility library and
 * the downloader, whose every connection URL passes through RxJavaHelper.mapUrl. Next it sets the
 * HTTP helper's base URL and language headers, and finally creates Pref and UavManage. The static
 * getters only return what onCreate stored, so before it has run they give null or fail.
 */
package com.dranerio.telrolio.other;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dranerio.telrolio.module.drone.utils.Pref;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.mvp.api.Api;
import com.lantavio.mavlink.MavLinkUAVConsole;
import com.lantavio.mavlink.model.UAV;
import com.lantavio.uav.zbzy.connection.UavManage;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseRxHttpApplication;

/**
 * 应用入口：保存全局的 Application、设备配置和无人机连接
 */
public class TelrolioApp extends BaseRxHttpApplication {
    public static TelrolioApp app;
    public static Pref pref;
    public static UavManage uavManager;
    /**
     * 最近一次定位，-1 表示未知
     */
    public static double myLocationLat = -1;
    public static double myLocationLon = -1;

    public int mErrorCodeStatus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance and getContext work from this point on.
        app = this;
        Utils.init(this);
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(url -> new FileDownloadUrlConnection(RxJavaHelper.mapUrl(url))).commit();
        // The language headers are built once here, from the language in effect at start-up,
        // through AppUtil.getLanguageType.
        RxJavaHelper.getInstance().config().setBaseUrl(Api.BASE_URL).setHeaders(AppUtil.getLanguageType());
        pref = new Pref();
        uavManager = new UavManage();
    }

    public static TelrolioApp getInstance() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static UAV getUav() {
        // Both device getters delegate to the UavManage created in onCreate.
        return uavManager.getUav();
    }

    public static MavLinkUAVConsole getConsole() {
        return uavManager.getConsole();
    }
}
