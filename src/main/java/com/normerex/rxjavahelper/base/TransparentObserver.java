/*
 * Base observer for BaseBean responses whose loading dialog is created from a freshly built View
 * handed to the builder's create. It routes codes like the other observers: code 0 goes to
 * onSuccess, anything else goes into doOnError, and thrown exceptions arrive there tagged with
 * 10086. Only 994 and 999 are posted to the EventBus; all other failures end in a toast. Showing
 * and hiding the dialog are each wrapped in a try block that prints and swallows any exception
 * instead of throwing it to the caller.
 */
package com.normerex.rxjavahelper.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * <p>description：透明遮罩 </p>
 */
public abstract class TransparentObserver<T> implements Observer<BaseBean<T>> {

    private Context mContext;

    private MyLoadingDialog.Builder builder;

    private MyLoadingDialog myLoadingDialog;

    protected TransparentObserver(Context context) {
        mContext = context;
    }


    protected TransparentObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
    }

    @Override
    public void onNext(BaseBean<T> data) {
        if (data.getCode() == 0) {
            onSuccess(data.getData());
        } else {
            doOnError(null, data.getCode(), data.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before the error is handled, the reverse of the order in
        // LoadingObserver.
        hideLoading();
        doOnError(e, 10086, null);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    public void doOnError(Throwable e, int code, String msg) {
        if (code == 994 || code == 999) {
            EventBus.getDefault().post(code);
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(BaseRxHttpApplication.getContext())) {
            msg = BaseRxHttpApplication.getContext().getString(R.string.rxjavahelper_no_network_connection);
        } else {
            // Unless the network is down, server codes other than 10086 are toasted with the
            // message from onNext unchanged.
            if (code == 10086) {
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

        }
        MyToast.showToast(BaseRxHttpApplication.getContext(), msg);
    }


    public abstract void onSuccess(T data);

    private void showLoading() {
        try {
            if (mContext == null) return;

            builder = new MyLoadingDialog.Builder(mContext);
            if (builder != null && myLoadingDialog == null) {
                myLoadingDialog = builder
                        .setMessage("Loading")
                        .setCancelable(true)
                        .setCancelOutside(false)
                        .create(new View(mContext));

            }
            // When creation is skipped because a dialog is already held, that dialog is shown
            // again; any exception from building or showing it is printed and ignored.
            myLoadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoading() {
        try {
            // Returns early for a destroyed Activity without dismissing, so the dialog reference
            // is kept in that case.
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isDestroyed()) return;
            }

            if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
                myLoadingDialog.dismiss();
                myLoadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
