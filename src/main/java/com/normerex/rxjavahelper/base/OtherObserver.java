/*
 * Base observer for plain values that are not wrapped in BaseBean. Each onNext goes straight to
 * onSuccess with no code check, and any error becomes a toast chosen by network state and
 * exception type. A loading dialog with hintText as its message is used only when both a Context
 * and a non-empty hintText were given, and that same condition guards both showing and hiding.
 * Nothing is posted to the EventBus.
 */
package com.normerex.rxjavahelper.base;

import android.content.Context;
import android.text.TextUtils;

import com.normerex.rxjavahelper.R;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.dranerio.component.MyLoadingDialog;
import com.dranerio.component.MyToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class OtherObserver<T> implements Observer<T> {

    private Context mContext;

    private String hintText;

    private MyLoadingDialog.Builder builder;

    private MyLoadingDialog myLoadingDialog;

    protected OtherObserver(Context context, String hintText) {
        mContext = context;
        this.hintText = hintText;
    }


    protected OtherObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The no-argument constructor leaves both fields null, so such observers never show a
        // dialog.
        if (mContext != null && !TextUtils.isEmpty(hintText))
            showLoading();
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        // The toast is requested before the dialog is dismissed.
        doOnError(e);
        if (mContext != null && !TextUtils.isEmpty(hintText))
            hideLoading();
    }

    @Override
    public void onComplete() {
        if (mContext != null && !TextUtils.isEmpty(hintText))
            hideLoading();
    }

    public void doOnError(Throwable e) {
        String msg = null;

        // With no network, every exception type gives the same no-connection string. Otherwise the
        // first matching type picks the text; for example, a SocketTimeoutException gives the
        // access-failure string.
        if (!NetWorkUtil.isNetworkAvailable(BaseRxHttpApplication.getContext())) {
            msg = BaseRxHttpApplication.getContext().getString(R.string.rxjavahelper_no_network_connection);
        } else {
            if (e instanceof UnknownHostException) {
                msg = "Server exception please try again later";
            } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                msg = BaseRxHttpApplication.getContext().getString(R.string.rxjavahelper_access_failure);
            } else if (e instanceof OnErrorNotImplementedException) {
                msg = "Invalid network path configuration";
            } else if (e instanceof HttpException) {
                msg = e.getMessage();
            } else {
                msg = "Unknown error";
            }
        }

        MyToast.showToast(BaseRxHttpApplication.getContext(), msg);
    }


    public abstract void onSuccess(T data);

    private void showLoading() {
        builder = new MyLoadingDialog.Builder(mContext);
        // An existing dialog is reused rather than rebuilt, but show is called either way.
        if (builder != null && myLoadingDialog == null) {
            myLoadingDialog = builder
                    .setMessage(hintText)
                    .setCancelable(true)
                    .setCancelOutside(false).create();
        }
        myLoadingDialog.show();
    }

    private void hideLoading() {
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            myLoadingDialog = null;
        }
    }

}
