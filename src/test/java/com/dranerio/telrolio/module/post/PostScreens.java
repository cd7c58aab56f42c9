package com.dranerio.telrolio.module.post;


import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.R;

import com.dranerio.telrolio.Waits;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Test helper for the posting screens: waiting for the io thread, laying out lists, reading the app's toast. */
public final class PostScreens {

    private PostScreens() {
    }

    /** Idles the main looper until done holds (within the bound of Waits). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 100, 50);
    }

    /** Gives a list a size, so that it binds its rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 1000);
    }

    /** The text of the app's own toast (MyToast), the latest one shown. */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
