/*
 * Builds a new PictureParameterStyle on each call and fills in the picker's bar, text and button
 * colours. Callers get their own object to pass on to the picker.
 */
package com.dranerio.telrolio.util.engine;

import android.graphics.Color;

import com.luck.picture.lib.style.PictureParameterStyle;

public class PictureSelectorUtil {

    /**
     * The picker in the app's colours: white bars, dark text, green done button.
     */
    public static PictureParameterStyle createTelrolioStyle() {
        PictureParameterStyle style = new PictureParameterStyle();
        // Set together with the white status bar below, so that the bar's icon colour can be
        // changed to stay visible on it.
        style.isChangeStatusBarFontColor = true;
        style.isOpenCompletedNumStyle = false;
        style.isOpenCheckNumStyle = true;
        style.pictureStatusBarColor = Color.WHITE;
        style.pictureTitleBarBackgroundColor = Color.WHITE;
        style.pictureContainerBackgroundColor = Color.WHITE;
        // Colours are ARGB ints with full alpha, so each one is opaque.
        style.pictureTitleTextColor = 0xFF333333;
        style.pictureCancelTextColor = 0xFF333333;
        style.pictureRightDefaultTextColor = 0xFF333333;
        style.pictureBottomBgColor = Color.WHITE;
        // The done and preview labels share one colour when active and another when inactive.
        style.pictureCompleteTextColor = 0xFF18D252;
        style.pictureUnCompleteTextColor = 0xFF999999;
        style.picturePreviewTextColor = 0xFF18D252;
        style.pictureUnPreviewTextColor = 0xFF999999;
        style.pictureNavBarColor = Color.WHITE;
        return style;
    }
}
