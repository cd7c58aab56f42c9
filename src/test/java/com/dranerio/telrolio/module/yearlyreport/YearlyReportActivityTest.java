package com.dranerio.telrolio.module.yearlyreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dranerio.telrolio.Backend;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.Waits;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.post.PickedPhotos;
import com.dranerio.telrolio.mvp.vmmodel.api.FishCatchesService;
import com.dranerio.telrolio.mvp.vmmodel.api.IntegralService;
import com.normerex.rxjavahelper.RxJavaHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A36: my yearly report opens on my name, steps through pages chosen by my year's posts, tells how many anglers my
 * experience and my catches surpass, and claims the year's medal.
 * Text is measured as drawn (native graphics), so the pages are laid out at their real widths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YearlyReportActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Waits.until(done, 0, 20);
    }

    private static Fragment page(YearlyReportActivity report, int position) {
        return report.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void reportStepsThroughMyYear() throws Exception {
        Backend.signIn("bob@example.org", "secret2");
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> fish = new HashMap<>();
        fish.put("fishName", "Largemouth Bass");
        fish.put("fishLength", 42.5);
        fish.put("groupPhotos", "http://127.0.0.1:" + server.port() + "/media/bass.jpg");
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), fish).blockingGet();

        // native graphics set up on the main thread before pictures are decoded on the loader's threads
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(IntBuffer.allocate(1));
        YearlyReportActivity report = Robolectric.buildActivity(YearlyReportActivity.class).setup().get();
        ViewPager2 pager = report.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && page(report, 0) != null && page(report, 0).getView() != null);
        View first = page(report, 0).getView();
        assertEquals("Hi, Ann Lee", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // the intro's enter button, then next through every page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        first.findViewById(R.id.tv_enter).performClick();
        View next = report.findViewById(R.id.img_next);
        int pages = pager.getAdapter().getItemCount();
        List<String> surpassed = new ArrayList<>();
        for (int i = 1; i < pages; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue("next enabled on page " + (i - 1), next.isEnabled());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            if (i == 1 || i == 3)
                surpassed.add(((TextView) page(report, i).getView().findViewById(i == 1 ? R.id.rtv_2 : R.id.rtv_3).findViewById(R.id.tv_2)).getText().toString());
        }
        // one catch with a length but no weight: the post page and the catch page without weight
        assertTrue(page(report, 3) instanceof PageThreeFragment);
        // the catch's photo is shown on the post page
        ViewPager photos = page(report, 3).getView().findViewById(R.id.viewPager);
        assertTrue(photos.getAdapter().getCount() > 0);
        assertTrue(photos.getWidth() > 0);
        assertTrue(page(report, 4) instanceof PageFourOther1Fragment);
        // more experience and more catches than Bob, the only other angler
        assertEquals(List.of("100%", "100%"), surpassed);
        // the last page has claimed this year's medal
        assertFalse(RxJavaHelper.createApi(IntegralService.class).getYearMedal(me.getToken(), me.getCustomerId()).blockingGet().getData());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // no text measured here; the photo is decoded off the main thread
    public void longestCatchPageShowsItsPhoto() throws Exception {
        UserInfoBean me = Backend.signIn("ann@example.org", "secret1");
        Map<String, Object> fish = new HashMap<>();
        fish.put("fishName", "Largemouth Bass");
        fish.put("fishLength", 42.5);
        fish.put("groupPhotos", Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(PickedPhotos.photo("bass.png", 0x336699)))));
        RxJavaHelper.createApi(FishCatchesService.class).postCatch(me.getToken(), me.getCustomerId(), fish).blockingGet();

        YearlyReportActivity report = Robolectric.buildActivity(YearlyReportActivity.class).setup().get();
        waitFor(() -> page(report, 4) != null && page(report, 4).getView() != null);
        assertTrue(page(report, 4) instanceof PageFourOther1Fragment);
        ImageView photo = page(report, 4).getView().findViewById(R.id.img_long);
        waitFor(() -> photo.getDrawable() != null);
    }
}
