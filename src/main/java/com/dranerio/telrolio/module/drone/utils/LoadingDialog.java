/*
 * Builds a cancelable loading dialog from a layout that holds an animated image and a message
 * text, and lets the caller replace that text later. createLoadingDialog returns the dialog
 * without showing it. updateMsg looks up the text view inside a dialog made by createLoadingDialog
 * and sets the new text through a posted task.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranerio.telrolio.R;

public class LoadingDialog {

    private TextView tipText;

    /**
     * 得到自定义的progressDialog
     */

    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the size comes from the params passed to setContentView
        // below.
        View v = inflater.inflate(R.layout.loading_dialog_view, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.dialog_load_animation);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.BottomDialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // Returned unshown; the caller is responsible for show() and dismiss().
        return loadingDialog;
    }

    /**
     * The dialog must contain a view with id tipTextView, as one from createLoadingDialog does;
     * otherwise the lookup returns null and the post call throws.
     */
    public static void updateMsg(Dialog dialog, final String txt) {
        final TextView tipTextView = dialog.findViewById(R.id.tipTextView);
        // Posting lets this be called from any thread; the text is then set on the view's UI
        // thread.
        tipTextView.post(new Runnable() {
            @Override
            public void run() {
                tipTextView.setText(txt);
            }
        });
    }

}
