package com.dranerio.telrolio.module.post.picselector;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * Entry to the picker opened before a catch photo is chosen; it is the stock picker, whose
 * top-right label the caller sets to "Skip".
 */
public class PictureSelector1 {

    public static PictureSelector create(Activity activity) {
        return PictureSelector.create(activity);
    }
}
