package com.dranerio.telrolio.module.post.picselector;

import android.view.View;

import com.luck.picture.lib.PictureSelectorActivity;

/**
 * The picture picker whose top-right label skips: it closes the picker with RESULT_SKIP instead
 * of cancelling.
 */
public class SkipPictureSelectorActivity extends PictureSelectorActivity {

    public static final int RESULT_SKIP = 190;

    @Override
    public void onClick(View v) {
        if (v.getId() == com.luck.picture.lib.R.id.picture_right) {
            setResult(RESULT_SKIP);
            finish();
            return;
        }
        super.onClick(v);
    }
}
