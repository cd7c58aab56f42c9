/*
 * Two-button dialog callback; the positive handler also receives two strings, passed as name and
 * date content.
 */
package com.dranerio.telrolio.module.drone.dao;

import android.app.Dialog;

public interface DoubleDialogEditLogCilck {
    void setPositiveButton(Dialog dialog, String getNameContent, String getDateContent);

    void setNegativeButton(Dialog dialog);
}
