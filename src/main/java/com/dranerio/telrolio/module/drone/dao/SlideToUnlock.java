/*
 * Slider callback with success and fail handlers, each receiving the Dialog.
 */
package com.dranerio.telrolio.module.drone.dao;

import android.app.Dialog;

public interface SlideToUnlock {
    void sliderSuccess(Dialog dialog);

    void sliderFail(Dialog dialog);
}
