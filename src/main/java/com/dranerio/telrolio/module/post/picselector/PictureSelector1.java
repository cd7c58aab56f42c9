/*
 * Chainable wrapper around the library's PictureSelectionModel. create keeps the activity,
 * openGallery starts a library model for the given media mode, and each Model setter forwards to
 * that model and returns this. forResult then starts SkipPictureSelectorActivity instead of the
 * library's own picker. The caller's onActivityResult therefore gets the request code with either
 * the picker's usual result or RESULT_SKIP.
 */
package com.dranerio.telrolio.module.post.picselector;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * The picker opened before a catch photo is chosen. It takes the stock picker's settings and
 * opens SkipPictureSelectorActivity, whose top-right label (set by the caller) skips the photo.
 */
public class PictureSelector1 {

    /**
     * The activity that launches the picker and receives its result.
     */
    private final Activity activity;

    /**
     * Private, so instances come only from create.
     */
    private PictureSelector1(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector1 create(Activity activity) {
        return new PictureSelector1(activity);
    }

    public Model openGallery(int chooseMode) {
        return new Model(PictureSelector.create(activity).openGallery(chooseMode));
    }

    /**
     * An inner class rather than a static one, so forResult can use the outer activity.
     */
    public class Model {

        private final PictureSelectionModel model;

        Model(PictureSelectionModel model) {
            this.model = model;
        }

        public Model imageEngine(ImageEngine engine) {
            model.imageEngine(engine);
            return this;
        }

        public Model selectionMode(int mode) {
            model.selectionMode(mode);
            return this;
        }

        public Model setPictureStyle(PictureParameterStyle style) {
            model.setPictureStyle(style);
            return this;
        }

        public Model setLanguage(int language) {
            model.setLanguage(language);
            return this;
        }

        public Model imageFormat(String format) {
            model.imageFormat(format);
            return this;
        }

        public Model isCamera(boolean camera) {
            model.isCamera(camera);
            return this;
        }

        public Model isCompress(boolean compress) {
            model.isCompress(compress);
            return this;
        }

        /**
         * The settings above are held in the picker's shared config, which the activity reads.
         */
        public void forResult(int requestCode) {
            // With callback mode off, the picker hands back its selection as an activity result.
            PictureSelectionConfig.getInstance().isCallbackMode = false;
            activity.startActivityForResult(new Intent(activity, SkipPictureSelectorActivity.class), requestCode);
        }
    }
}
