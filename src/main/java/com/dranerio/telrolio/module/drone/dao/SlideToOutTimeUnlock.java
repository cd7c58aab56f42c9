/*
 * Slider callback with success, fail and timeout handlers, each receiving the Dialog.
 */
package com.dranerio.telrolio.module.drone.dao;

import android.app.Dialog;

public interface SlideToOutTimeUnlock {
    void sliderSuccess(Dialog dialog);

    void sliderFail(Dialog dialog);

    void sliderOutTime(Dialog dialog);
}
