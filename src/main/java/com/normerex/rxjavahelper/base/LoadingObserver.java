/*
 * Base observer for BaseBean responses that shows a modal loading dialog during the request and
 * turns failures into toasts. onNext passes the data to onSuccess on code 0 and otherwise routes
 * the server code and message into doOnError; onError routes the exception there with the code
 * 10086. Only codes 994 and 999 go to the EventBus here, so a 995 or 864 from the server is
 * toasted with the server message.
 */
package com.normerex.rxjavahelper.base;

import android.content.Context;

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
 * <p>description： 弹出加载框</p>
 */

public abstract class LoadingObserver<T> implements Observer<BaseBean<T>> {

    private Context mContext;

    private MyLoadingDialog.Builder builder;

    private MyLoadingDialog myLoadingDialog;

    protected LoadingObserver(Context context) {
        mContext = context;
    }


    protected LoadingObserver() {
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
        // The toast is requested before the dialog is dismissed.
        doOnError(e, 10086, null);
        hideLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    public void doOnError(Throwable e, int code, String msg) {
        // Posts the raw code as the event and skips both the toast and the network check.
        if (code == 994 || code == 999) {
            EventBus.getDefault().post(code);
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(BaseRxHttpApplication.getContext())) {
            msg = BaseRxHttpApplication.getContext().getString(R.string.rxjavahelper_no_network_connection);
        } else {
            // Server codes other than 10086 keep msg exactly as onNext passed it.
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
                    // Inside this branch code is always 10086, so an exception of any other type
                    // ends here with no toast.
                    if (code == 10086) return;
                    msg = "Unknown error";
                }
            }

        }
        MyToast.showToast(BaseRxHttpApplication.getContext(), msg);
    }


    public abstract void onSuccess(T data);

    private void showLoading() {
        // Runs on every subscription; an observer built without a Context shows no dialog.
        if (mContext == null) return;
        builder = new MyLoadingDialog.Builder(mContext);
        if (builder != null && myLoadingDialog == null) {
            myLoadingDialog = builder
                    .setMessage("Loading")
                    .setCancelable(true)
                    .setCancelOutside(false).create();
            myLoadingDialog.show();
        }
    }

    /**
     * Unlike showLoading, this has no Context check; without a Context the dialog field stays
     * null, so nothing happens.
     */
    private void hideLoading() {
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            myLoadingDialog = null;
        }
    }

}
