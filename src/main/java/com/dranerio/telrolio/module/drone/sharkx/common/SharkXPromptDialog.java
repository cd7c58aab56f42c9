/*
 * Shows a RunSharkXDlg slide-to-unlock prompt under its own fragment tag. It reuses a fragment
 * already added under that tag and calls show only when that fragment is not visible. The static
 * fields hold the last fragment and a Dialog so the cancel methods can close them from anywhere.
 */
package com.dranerio.telrolio.module.drone.sharkx.common;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.dranerio.telrolio.module.drone.dao.SlideToOutTimeUnlock;

public class SharkXPromptDialog {
    /**
     * Differs from the tag in SharkXMissionDialog, so lookups in one FragmentManager never return
     * the other class's fragment.
     */
    private static final String TAG = "SharkXPrompt";

    public static RunSharkXDlg fragment;
    public static Dialog dialog;

    /**
     * SharkX滑动解锁
     */

    public static void showSharkXValidation(FragmentManager manager, int dialogType, int sunCount, String content,
                                            String negative, String slientHint, SlideToOutTimeUnlock slideToUnlock1) {

        fragment = (RunSharkXDlg) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RunSharkXDlg();

        }
        fragment.setSlideToUnlock(slideToUnlock1);
        fragment.setContent(content);
        fragment.setDialogType(dialogType);
        fragment.setSlientHint(slientHint);
        fragment.setSunCount(sunCount);
        fragment.setNegative(negative);
        if (!fragment.isVisible()) {
            fragment.show(manager, TAG);
        }
    }


    public static void showSharkXValidation(FragmentManager manager, String content, String slientHint,
                                            SlideToOutTimeUnlock slideToOutTimeUnlock) {
        // Default form with type 0, count 0 and a negative label of Cancel.
        showSharkXValidation(manager, 0, 0, content, "Cancel", slientHint, slideToOutTimeUnlock);
    }


    public static void cancelDialog() {
        // Acts only on a Dialog stored in the public field and clears the field after cancelling.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }

    }

    public static void cancelRunSharkXDlg() {
        if (fragment != null) {
            // Stops the fragment's timer, then dismisses even if the host's state was already
            // saved.
            fragment.cancelTimer();
            fragment.dismissAllowingStateLoss();
        }

    }


}
