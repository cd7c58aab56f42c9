/*
 * Callback pair for sliding and dismissing a dialog, both given an int mode.
 */
package com.dranerio.telrolio.module.drone.dao;

public interface HomeSliderDialogDao {
    void sliderHomeDialog(int Slidermode);

    void dismissHomeDialog(int Slidermode);
}
