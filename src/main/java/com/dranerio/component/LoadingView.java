/*
 * Drives one overlay that covers a screen's content with a spinner, an animated logo, an error or
 * empty-data hint, or nothing. Both constructors resolve the same child views, one from an
 * Activity and one from a given container, and start with the overlay hidden. Each show method
 * sets the visibility of the pieces it needs and then fills in image and text, so the last call
 * decides what is on screen. The error methods consult the current connectivity to choose between
 * a no-network message and a generic data-failure message.
 */
package com.dranerio.component;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 加载类
 */
public class LoadingView {
    private ProgressBar pro_loading;
    private ImageView img_loading_hint;
    private ConstraintLayout ll_content_loading;
    private TextView tv_loading_hint;
    private MyTextView tv_loading_reload;
    private LottieAnimationView mLottieAnimationView;

    private TextView tv_hint_title;

    /**
     * Kept for the connectivity check run by the error methods.
     */
    private Context mContext;

    public LoadingView(Activity context) {
        mContext = context;

        View loadingView = context.findViewById(R.id.ll_content_loading);

        pro_loading = loadingView.findViewById(R.id.pro_loading);
        img_loading_hint = loadingView.findViewById(R.id.img_loading_hint);
        tv_loading_hint = loadingView.findViewById(R.id.tv_loading_hint);
        tv_loading_reload = loadingView.findViewById(R.id.tv_loading_reload);
        // The overlay itself carries this id, and findViewById on a View also checks that view, so
        // this returns loadingView itself.
        ll_content_loading = loadingView.findViewById(R.id.ll_content_loading);
        // The overlay starts hidden; nothing appears until a show method is called.
        ll_content_loading.setVisibility(View.GONE);
        tv_hint_title = loadingView.findViewById(R.id.tv_hint_title);

        mLottieAnimationView = loadingView.findViewById(R.id.lottie_logo_loading);
    }

    public LoadingView(View loadingContainer) {
        mContext = loadingContainer.getContext();
        pro_loading = loadingContainer.findViewById(R.id.pro_loading);
        img_loading_hint = loadingContainer.findViewById(R.id.img_loading_hint);
        tv_loading_hint = loadingContainer.findViewById(R.id.tv_loading_hint);
        tv_loading_reload = loadingContainer.findViewById(R.id.tv_loading_reload);
        ll_content_loading = loadingContainer.findViewById(R.id.ll_content_loading);
        ll_content_loading.setVisibility(View.GONE);
        tv_hint_title = loadingContainer.findViewById(R.id.tv_hint_title);

        mLottieAnimationView = loadingContainer.findViewById(R.id.lottie_logo_loading);
    }

    //显示加载
    public void showLoading() {
        // The logo animation is not touched here, so if showLogoLoading ran before, its animation
        // keeps its state alongside the spinner.
        ll_content_loading.setVisibility(View.VISIBLE);
        pro_loading.setVisibility(View.VISIBLE);
        tv_hint_title.setVisibility(View.GONE);
        img_loading_hint.setVisibility(View.GONE);
        tv_loading_hint.setVisibility(View.GONE);
        tv_loading_reload.setVisibility(View.GONE);
    }

    //显示加载
    public void showLogoLoading() {
        ll_content_loading.setVisibility(View.VISIBLE);
        pro_loading.setVisibility(View.GONE);
        tv_hint_title.setVisibility(View.GONE);
        img_loading_hint.setVisibility(View.GONE);
        tv_loading_hint.setVisibility(View.GONE);
        tv_loading_reload.setVisibility(View.GONE);
        mLottieAnimationView.setVisibility(View.VISIBLE);
        // The animation runs until an error, no-data or hide call cancels it.
        mLottieAnimationView.playAnimation();
    }

    //显示加载失败
    public void showError(View.OnClickListener onClickListener) {
        // The logo animation is stopped and hidden so only the error hint shows.
        mLottieAnimationView.cancelAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
        ll_content_loading.setVisibility(View.VISIBLE);
        pro_loading.setVisibility(View.GONE);
        img_loading_hint.setVisibility(View.VISIBLE);
        tv_loading_hint.setVisibility(View.VISIBLE);
        tv_loading_reload.setVisibility(View.VISIBLE);
        // The reload text is not reset here, so text set earlier by showReloadError or
        // showCustomError stays on the button.
        tv_loading_reload.setOnClickListener(onClickListener);

        // Offline, the hint title appears with a network-error image and a prompt to check
        // settings; online, the title is cleared and hidden and a data-failure image and message
        // are shown.
        if (!isNetworkAvailable(mContext)) {
            img_loading_hint.setImageResource(R.drawable.ic_component_network_error);
            tv_hint_title.setText(R.string.component_no_network_connection);
            tv_loading_hint.setText(R.string.component_check_network_settings);
            tv_hint_title.setVisibility(View.VISIBLE);
        } else {
            tv_hint_title.setText("");
            tv_hint_title.setVisibility(View.GONE);
            img_loading_hint.setImageResource(R.drawable.ic_loading_error);
            tv_loading_hint.setText(R.string.component_data_failure);
        }
    }


    //显示加载失败（自定义重新加载文字）
    public void showReloadError(String msg, View.OnClickListener onClickListener) {
        mLottieAnimationView.cancelAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
        ll_content_loading.setVisibility(View.VISIBLE);
        pro_loading.setVisibility(View.GONE);
        img_loading_hint.setVisibility(View.VISIBLE);
        tv_loading_hint.setVisibility(View.VISIBLE);
        tv_loading_reload.setVisibility(View.VISIBLE);
        // Same as showError except the reload button text is replaced by msg; that text persists
        // into later showError calls.
        tv_loading_reload.setText(msg);
        tv_loading_reload.setOnClickListener(onClickListener);

        if (!isNetworkAvailable(mContext)) {
            img_loading_hint.setImageResource(R.drawable.ic_component_network_error);
            tv_hint_title.setText(R.string.component_no_network_connection);
            tv_loading_hint.setText(R.string.component_check_network_settings);
            tv_hint_title.setVisibility(View.VISIBLE);
        } else {
            tv_hint_title.setText("");
            tv_hint_title.setVisibility(View.GONE);
            img_loading_hint.setImageResource(R.drawable.ic_loading_error);
            tv_loading_hint.setText(R.string.component_data_failure);
        }
    }


    //显示自定义错误（自定义按钮文字，隐藏提示文字）
    public void showCustomError(String message, View.OnClickListener onClickListener) {
        mLottieAnimationView.cancelAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
        ll_content_loading.setVisibility(View.VISIBLE);
        pro_loading.setVisibility(View.GONE);
        img_loading_hint.setVisibility(View.VISIBLE);
        // The hint title's visibility is left as the previous call set it, and the network state
        // is not checked.
        tv_loading_hint.setVisibility(View.GONE);
        tv_loading_reload.setVisibility(View.VISIBLE);
        img_loading_hint.setImageResource(R.drawable.ic_loading_no_data);
        tv_loading_reload.setText(message);
        tv_loading_reload.setOnClickListener(onClickListener);
    }

    //显示无数据
    public void showNoData(String message) {
        // Uses the default no-data image.
        showNoData(message, R.drawable.ic_loading_no_data);
    }

    //显示无数据
    public void showNoData(String message, int imageId) {
        mLottieAnimationView.cancelAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
        ll_content_loading.setVisibility(View.VISIBLE);
        pro_loading.setVisibility(View.GONE);
        img_loading_hint.setVisibility(View.VISIBLE);
        tv_loading_hint.setVisibility(View.VISIBLE);
        tv_loading_reload.setVisibility(View.GONE);
        tv_hint_title.setVisibility(View.GONE);

        img_loading_hint.setImageResource(imageId);
        // TextUtils.isEmpty is true for both null and an empty string, so either falls back to the
        // default no-more-data string.
        if (!TextUtils.isEmpty(message)) {
            tv_loading_hint.setText(message);
        } else {
            tv_loading_hint.setText(R.string.component_no_more_data);
        }
    }

    //隐藏加载
    public void hide() {
        mLottieAnimationView.cancelAnimation();
        // Hiding the parent hides every child with it; the children keep their own visibility
        // values, which the next show call resets.
        ll_content_loading.setVisibility(View.GONE);
    }

    //设置背景颜色
    public void setBackGroundColorRes(@ColorRes int res) {
        if (ll_content_loading != null) {
            // Takes a color resource id and applies it with setBackgroundResource, which accepts
            // color resources as well as drawables.
            ll_content_loading.setBackgroundResource(res);
        }
    }

    /***
     * 判断是否有网络连接
     */
    private boolean isNetworkAvailable(Context context) {
        // 获得网络连接服务
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            // From API 23 any active network with known capabilities counts as connected; older
            // versions need the active NetworkInfo to report CONNECTED. A missing
            // ConnectivityManager gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return connManager.getNetworkCapabilities(connManager.getActiveNetwork()) != null;
            } else {
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

    public void setHintCenter() {
        if (img_loading_hint == null) {
            return;
        }
        // The cast assumes the hint image sits directly in a ConstraintLayout; a vertical bias of
        // 0.4 puts it slightly above the middle of its vertical constraints, where 0.5 would
        // center it.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) img_loading_hint.getLayoutParams();
        layoutParams.verticalBias = 0.4f;
        img_loading_hint.setLayoutParams(layoutParams);
    }

}
