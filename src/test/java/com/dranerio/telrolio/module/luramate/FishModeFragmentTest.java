package com.dranerio.telrolio.module.luramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Reach;
import com.dranerio.telrolio.module.spot.DeviceList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubserver.StubServer;

/**
 * D35: the fishing screen's settings button opens the background-running guide for this phone's
 * brand, and the book icon opens the user manual (its PDF view is a native renderer).
 */
@RunWith(RobolectricTestRunner.class)
public class FishModeFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn("settings@example.com", "secret12");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settingsGuideAndManual() {
        LuraMateActivity lure = Robolectric.buildActivity(LuraMateActivity.class, DeviceList.enter("Lure Mate")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // not connected, no trip: every control can be reached and the map keeps most of the window
        View decor = lure.getWindow().getDecorView();
        assertEquals(Collections.emptyList(), Reach.outOfReach(decor));
        assertTrue(Reach.shownArea(lure.findViewById(R.id.map_fishMode)) * 2 > decor.getWidth() * decor.getHeight());

        lure.findViewById(R.id.cv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // the test device's brand is none of the listed ones
        assertEquals("Other brands", ((TextView) guide.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_other).getVisibility());
        guide.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());

        lure.findViewById(R.id.img_introduce_book).performClick();
        Intent manual = shadowOf(lure).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), manual.getComponent().getClassName());
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, manual).setup().get();
        assertFalse(intro.isFinishing());
    }
}
