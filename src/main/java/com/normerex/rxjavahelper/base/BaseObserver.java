/*
 * Base RxJava observer for responses wrapped in BaseBean. Subscribing shows a modal loading dialog
 * when a Context was supplied. onNext unwraps the bean and passes the data and index to the
 * subclass's onSuccess when the code is 0, and every failure path goes through doOnError. Server
 * codes and thrown exceptions share that one handler: thrown exceptions arrive tagged with the
 * code 10086, which tells it to pick a message from the exception type. showLoading and
 * hideLoading share the dialog field, and hideLoading clears it on dismissal so that a later
 * subscription builds a fresh dialog.
 */
package com.normerex.rxjavahelper.base;

import android.content.Context;
import android.util.Log;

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

public abstract class BaseObserver<T> implements Observer<BaseBean<T>> {

    private Context mContext;

    private MyLoadingDialog.Builder builder;

    private MyLoadingDialog myLoadingDialog;

    protected BaseObserver(Context context) {
        mContext = context;
    }


    /**
     * Without a Context, showLoading and hideLoading return at once, so no dialog ever appears.
     */
    public BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        showLoading();
    }

    @Override
    public void onNext(BaseBean<T> data) {
        // A non-zero code does not hide the dialog here; it stays until onComplete or onError. For
        // example, code 5 with message "x" and the network up ends as a toast reading "x".
        if (data.getCode() == 0) {
            onSuccess(data.getData(), data.getIndex());
        } else {
            doOnError(null, data.getCode(), data.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Passes 10086 with no message so that doOnError takes the exception-type branch; the
        // dialog is dismissed first.
        doOnError(e, 10086, null);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * Codes 994, 999 and 995 are posted on the EventBus, 864 is ignored,
     * anything else is shown as a toast.
     */
    public void doOnError(Throwable e, int errorCode, String errorMsg) {
        String msg = errorMsg;
        if (e != null) {
            Log.e("doOnError1", "" + e.getMessage());
        }
        if (errorCode == 994 || errorCode == 999 || errorCode == 995) {
            EventBus.getDefault().post(errorCode);
            return;
        } else if (errorCode == 864) {
            return;
        } else if (!NetWorkUtil.isNetworkAvailable(BaseRxHttpApplication.getContext())) {
            msg = BaseRxHttpApplication.getContext().getString(R.string.rxjavahelper_no_network_connection);
        } else {
            // Only the 10086 path looks at e; any other code keeps errorMsg as given, which may be
            // null.
            if (errorCode == 10086) {
                if (e instanceof UnknownHostException) {
                    msg = "Server exception please try again later";
                } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {
                    msg = BaseRxHttpApplication.getContext().getString(R.string.rxjavahelper_access_failure);
                } else if (e instanceof OnErrorNotImplementedException) {
                    msg = "Invalid network path configuration";
                } else if (e instanceof HttpException) {
                    msg = e.getMessage();
                } else {
                    msg = "Unknown Error";
                }
            }

        }
        MyToast.showToast(BaseRxHttpApplication.getContext(), msg);
    }


    protected abstract void onSuccess(T data, int index);


    private void showLoading() {
        if (mContext == null) return;

        builder = new MyLoadingDialog.Builder(mContext);
        // Creating a dialog only when none is held keeps a repeated subscribe from stacking a
        // second dialog.
        if (builder != null && myLoadingDialog == null) {
            myLoadingDialog = builder
                    .setMessage("Loading")
                    .setCancelable(true)
                    .setCancelOutside(false).create();
            myLoadingDialog.show();
        }
    }

    private void hideLoading() {
        if (mContext == null) return;
        if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
            myLoadingDialog.dismiss();
            // Clearing the reference lets the next showLoading build a new dialog.
            myLoadingDialog = null;
        }
    }

}
