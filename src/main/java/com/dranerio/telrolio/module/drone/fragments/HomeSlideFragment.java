/*
 * Shows a centered, untitled slide-to-confirm dialog for one drone command and reports the user's
 * choice through a HomeSliderDialogDao. The caller sets the dao and picks the command with
 * setOperation, which fills the prompt and the slider hint. onViewCreated copies those strings
 * into the layout only once, so both setters must run before the view is built. Unlocking the
 * slider dismisses the dialog and passes the operation code to sliderHomeDialog, while the cancel
 * button dismisses it and passes the same code to dismissHomeDialog.
 */
package com.dranerio.telrolio.module.drone.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ConvertUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.dao.HomeSliderDialogDao;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public class HomeSlideFragment extends DialogFragment {
    /**
     * Operation codes accepted by setOperation; here a code only chooses the prompt text and is
     * handed back unchanged to the dao callbacks.
     */
    public static final int OPERATION_RETURN = 1;//返航
    public static final int OPERATION_LAND = 2;//降落
    public static final int OPERATION_LOITER_start = 3;//悬停开始
    public static final int OPERATION_LOITER_hover = 31;//悬停
    public static final int OPERATION_TAKEOFF = 4;//起飞
    public static final int OPERATION_HOOK_OPEN = 5;//钩打开
    public static final int OPERATION_BAIT_OPEN = 6;//饵打开
    public static final int OPERATION_HOOK_COLSE = 51;//钩关闭
    public static final int OPERATION_BAIT_COLSE = 62;//饵关闭
    public static final int OPERATION_THROW_fish_line = 11;//抛钩
    public static final int OPERATION_THROW_cast_burley = 12;//抛饵
    public static final int OPERATION_HOOK_Canel = 20;//取消抛钩
    public static final int OPERATION_BAIT_Canel = 21;//取消抛饵
    private HomeSliderDialogDao homeSliderDialogDao;
    /**
     * -1 matches no case in setOperation, so a dialog whose operation was never set keeps the
     * default strings below and reports -1 to the dao.
     */
    private int operation = -1;//当前滑动确认所对应的操作
    private String slideText = "Slide to start";
    private String slideContent ="Hover at the current location";

    public HomeSliderDialogDao getHomeSliderDialogDao() {
        return homeSliderDialogDao;
    }

    public void setHomeSliderDialogDao(HomeSliderDialogDao homeSliderDialogDao) {
        this.homeSliderDialogDao = homeSliderDialogDao;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removal must be requested before the dialog gets its content view, which is why it
        // happens here rather than after inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A stray touch outside the window does not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.home_dialog_slide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //取消按钮：关闭对话框并通知回调
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the dao is notified; a dao that was never set throws
                // NullPointerException here, after the dialog has already closed.
                getDialog().dismiss();
                getHomeSliderDialogDao().dismissHomeDialog(operation);
            }
        });
        ((TextView)view.findViewById(R.id.tv_msg)).setText(slideContent);
        // The prompt and the hint are read only here, so calling setOperation after the view
        // exists does not change what is shown.
        CustomSlideToUnlockView mSlideToUnlock = view.findViewById(R.id.slide);
        mSlideToUnlock.setTextHint(slideText);
        mSlideToUnlock.setmCallBack(new CustomSlideToUnlockView.CallBack() {
            @Override
            public void onSlide(int progress) {

            }
            @Override
            public void onUnlocked() {
                // dismiss() closes the dialog and removes the fragment before the dao runs the
                // confirmed operation.
                dismiss();
                getHomeSliderDialogDao().sliderHomeDialog(operation);
            }

        });
    }


    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        // The code is stored even when no case matches, and in that case the previous or default
        // strings stay in place. Example: setOperation(OPERATION_LAND) gives the prompt "Land at
        // the current location?" with the hint "Slide to land".
        this.operation = operation;
        switch (operation) {
            case OPERATION_RETURN:
                slideContent = "Return immediately?";
                slideText = "Slide to return";
                break;
            case OPERATION_LAND:
                slideContent ="Land at the current location?";
                slideText = "Slide to land";
                break;
            case OPERATION_LOITER_start:
                slideContent ="Hover at the current location?";
                slideText = "Slide to hover";
                break;
            case OPERATION_TAKEOFF:
                slideContent = "Take off immediately?";
                slideText = "Slide to take off";
                break;
            case OPERATION_HOOK_OPEN:
                slideContent = "Open Fishing Line Release Device?";
                slideText = "Slide to open";
                break;
            case OPERATION_BAIT_OPEN:
                slideContent = "Open Berley Release Devices?";
                slideText = "Slide to open";
                break;
            case OPERATION_THROW_fish_line:
                slideContent = "MOBULA has reached your hook casting spot. Start to cast?";
                slideText = "Slide to cast";
                break;
            case OPERATION_THROW_cast_burley:
                slideContent = "MOBULA has reached your berley casting spot. Start to cast?";
                slideText = "Slide to cast";
                break;
            // Both cancel codes show the same text, so the dao can tell them apart only by the
            // code it receives.
            case OPERATION_HOOK_Canel:
                slideContent = "Do you want to start a new cast mission?  If YES, existing mission will be cancelled.";
                slideText = "Slide to start";
                break;
            case OPERATION_BAIT_Canel:
                slideContent = "Do you want to start a new cast mission?  If YES, existing mission will be cancelled.";
                slideText = "Slide to start";
                break;
            case OPERATION_HOOK_COLSE:
                slideContent = "Close Fishing Line Release Device?";
                slideText = "Slide to close";
                break;
            case OPERATION_BAIT_COLSE:
                slideContent = "Close Berley Release Devices?";
                slideText = "Slide to close";
                break;
            case OPERATION_LOITER_hover:
                slideContent = "Ready to return？";
                slideText = "CONFIRM";
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so its window exists; the width is fixed
        // at 360 dp converted to pixels for the screen density, and the transparent background
        // leaves only the inflated layout visible.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ConvertUtils.dp2px(360);
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing and adding in one transaction lets an instance that is already added be shown
        // again without an already-added error; commitAllowingStateLoss also permits the commit
        // after the host has saved its state, at the cost of losing the transaction if the host is
        // later restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.remove(this);
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
