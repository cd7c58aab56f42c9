package com.dranerio.telrolio.module.post;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Test helper: small pictures in the app's files dir and the picker's result intent for them. */
public final class PickedPhotos {

    private PickedPhotos() {
    }

    /** A PNG of 64 x 64 pixels in one colour with a fine grain; the colour makes the bytes, and so the recognised fish, differ. */
    public static String photo(String name, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb ^ ((x * 7 + y * 13) % 32) * 0x010101);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(img, "png", f);
        return f.getAbsolutePath();
    }

    /**
     * The picker refuses to open within 600 ms of its last opening, a guard kept in a static field that
     * outlives a test; a user never taps that fast, so tests clear it before opening the picker.
     */
    public static void clearPickerGuard() throws Exception {
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** What PictureSelector hands back to onActivityResult for these files. */
    public static Intent result(String mimeType, String... paths) {
        List<LocalMedia> list = new ArrayList<>();
        for (String p : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            m.setRealPath(p);
            m.setMimeType(mimeType);
            list.add(m);
        }
        return PictureSelector.putIntentResult(list);
    }
}
