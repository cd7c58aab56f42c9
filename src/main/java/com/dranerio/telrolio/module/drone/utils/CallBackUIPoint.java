/*
 * Callback interface with one method that receives an array of checkboxes.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.widget.CheckBox;

public interface CallBackUIPoint {
    void onPositiveClick(CheckBox[] checkBoxes);
}
