/*
 * Declares what presenters need from a view: a Context, a Lifecycle for scoping Rx streams, and an
 * error callback keyed by URL.
 */
package com.dranerio.telrolio.mvp.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

public interface IBaseView {

    Context getViewContext();

    Lifecycle getLifecycle();

    /**
     * 自定义接口异常，将url传入使view知道是哪个接口异常
     */
    void onResponseErr(String url, int errCode, String errMsg);
}
