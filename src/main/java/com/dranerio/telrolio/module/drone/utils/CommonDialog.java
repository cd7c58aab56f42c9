package com.dranerio.telrolio.module.drone.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog of the device screens.
 */
public class CommonDialog extends Dialog {
    public CommonDialog(Context context) {
        super(context);
    }
}
