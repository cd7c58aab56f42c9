/*
 * Callback contract with three button handlers (confirm, delete and cancel). Each handler receives
 * the Dialog, a Fragment and a boolean isLongClick flag, so one implementer can react differently
 * to short and long presses.
 */
package com.dranerio.telrolio.module.drone.dao;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

public interface ThreeDialogCilck {
    void setConfirmButton(Dialog dialog, Fragment handerfragment, boolean isLongClick);

    void setdeleteButton(Dialog dialog, Fragment handerfragment, boolean isLongClick);

    void setCalcelButton(Dialog dialog, Fragment handerfragment, boolean isLongClick);

}
