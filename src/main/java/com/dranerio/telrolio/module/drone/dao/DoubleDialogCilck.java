/*
 * Two-handler callback for a dialog's positive and negative buttons, each receiving the Dialog.
 */
package com.dranerio.telrolio.module.drone.dao;

import android.app.Dialog;

public interface DoubleDialogCilck {
    void setPositiveButton(Dialog dialog);

    void setNegativeButton(Dialog dialog);
}
