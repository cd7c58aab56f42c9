/*
 * Base observer for a single BaseBean response that reports outcomes through two abstract
 * callbacks instead of showing toasts. onResponse gets the unwrapped data when the code is 0, and
 * onFail gets every other server code or a mapped exception message. A loading dialog is shown on
 * subscribe when a Context was given, and it is dismissed once a result or an error arrives.
 * Failure text for thrown exceptions is chosen by network state and exception type, then delivered
 * with the code 10086.
 */
package com.normerex.rxjavahelper.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.normerex.rxjavahelper.R;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.dranerio.component.MyLoadingDialog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class BaseSingleObserver<T> implements SingleObserver<BaseBean<T>> {

    private Context mContext;

    private MyLoadingDialog.Builder builder;

    private MyLoadingDialog myLoadingDialog;

    public BaseSingleObserver(Context context) {
        mContext = context;
    }

    public BaseSingleObserver() {
    }


    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
    }

    @Override
    public void onSuccess(BaseBean<T> data) {
        int code = data.getCode();
        if (code == 0) {
            onResponse(data.getData());
        } else {
            // These three codes are posted on the EventBus and still reach onFail, so a subclass
            // sees them as well.
            if (code == 994 || code == 999 || code == 995) {
                EventBus.getDefault().post(code);
            }
            onFail(data.getCode(), data.getMsg());
        }
        // Hiding comes after the callbacks, so the dialog is still showing while onResponse or
        // onFail runs.
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        String msg = null;
        e.printStackTrace();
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
                // Unlike the toast-based observers, an unrecognised exception keeps its own
                // message and falls back to the fixed text only when that message is null or
                // empty.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    msg = e.getMessage();
                } else {
                    msg = "Unknown Error";
                }
            }
        }
        Log.e("getApiData", "onError: " + msg);
        // No toast is shown here; the subclass decides how to present msg, and 10086 tells it the
        // failure came from an exception rather than from the server.
        onFail(10086, msg);
    }

    private void showLoading() {
        if (mContext == null) return;

        builder = new MyLoadingDialog.Builder(mContext);
        // Checking for a held dialog keeps a second subscription from opening another one until
        // hideLoading clears the field.
        if (builder != null && myLoadingDialog == null) {
            myLoadingDialog = builder
                    .setMessage("Loading")
                    .setCancelable(true)
                    .setCancelOutside(false)
                    .create();
            myLoadingDialog.show();
        }
    }

    private void hideLoading() {
        if (mContext == null) return;
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            myLoadingDialog = null;
        }
    }


    protected abstract void onResponse(T data);

    protected abstract void onFail(int errorCode, String msg);

}
