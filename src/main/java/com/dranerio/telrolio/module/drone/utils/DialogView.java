/*
 * Shows ready-made dialogs: two- and three-button alert dialogs whose only content is a centered
 * black message at text size 23, and a slide-to-unlock dialog fragment. The alert helpers build,
 * create and show the dialog in one call and return nothing, so the caller acts only through the
 * button listeners. The slide helper reuses the fragment found under one fixed tag, updates its
 * texts and callback, and shows it only when it is not yet added.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.catchx.dialog.RunCatchxDlg;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;

public class DialogView {

    /**
     * Passes a null cancel listener, so the cancel button only closes the dialog.
     */
    public static void showDoubleDialog(Context context, String message, DialogInterface.OnClickListener confirm_listener) {
        DialogView.showDoubleDialog(context, message, confirm_listener, null);
    }

    public static void showDoubleDialog(Context context, String message, DialogInterface.OnClickListener confirm_listener, DialogInterface.OnClickListener calcel_listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setTitle("");
        // The message goes into a custom TextView instead of setMessage so that its size, color,
        // padding and centering can be set.
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setTextSize(23);
        dialog.setView(textView);

        //取消
        dialog.setNegativeButton(context.getResources().getText(R.string.catchx_cancel), calcel_listener);
        //确定
        dialog.setPositiveButton(context.getResources().getText(R.string.catchx_confirm), confirm_listener);
        // Each call builds and shows a new dialog; nothing here keeps a reference to it or
        // dismisses it.
        dialog.create().show();
    }

    /**
     * btn1 becomes the positive button, btn2 the neutral one and btn3 the negative one, each
     * paired with the listener of the same number; their order on screen is decided by the
     * platform theme.
     */
    public static void showThreeDialog(Context context, String message, String btn1, String btn2, String btn3,
                                       DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2,
                                       DialogInterface.OnClickListener listener3) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        dialog.setTitle("");
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setTextSize(23);
        dialog.setView(textView);

        //btn1
        dialog.setPositiveButton(btn1, listener1);
        // btn2
        dialog.setNeutralButton(btn2, listener2);
        // btn3
        dialog.setNegativeButton(btn3, listener3);
        dialog.create().show();
    }

    public static void showSlideToUnlock(Context context, FragmentManager fragmentManager, String showInfo, String subInfo, SlideToUnlock slideToUnlock) {
        // The cast requires the fragment under this tag to be a RunCatchxDlg; any other fragment
        // stored there makes it throw ClassCastException.
        RunCatchxDlg runCatchxDlg = (RunCatchxDlg) fragmentManager.findFragmentByTag("SlideFragmentValidation");
        //复用已存在的对话框，没有时才创建
        if (runCatchxDlg == null) {
            runCatchxDlg = new RunCatchxDlg();
        }
        runCatchxDlg.setSlideToUnlock(slideToUnlock);
        runCatchxDlg.setTaskItems(context, showInfo, subInfo);
        // New texts and the callback are applied even when the dialog is already added; show is
        // called only when it is not.
        if (!runCatchxDlg.isAdded()) {
            // showNow commits at once, so a later call finds this dialog through
            // findFragmentByTag. The lookup tag and this tag must stay the same string, or every
            // call would create a new dialog.
            runCatchxDlg.showNow(fragmentManager, "SlideFragmentValidation");
        }
    }

}
