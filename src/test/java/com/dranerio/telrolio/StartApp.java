package com.dranerio.telrolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.dranerio.telrolio.module.login.GuideActivity;
import com.dranerio.telrolio.module.login.SplashReleaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * The start: runs the app from its launcher under Robolectric against the backend stand-in on
 * 127.0.0.1:18088, picks "Local" in the splash screen's server list, follows the screens the app opens
 * and saves a screenshot of each under target/.
 * Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(Paths.get("stubs/server/stubserver/data.json")).start(18088);
        try {
            // the firmware file download (outside host) stays pending: its download service is not bound
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                    new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class));
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity splash = Robolectric.buildActivity(SplashReleaseActivity.class, launcher).setup().get();
            up(splash);
            Spinner spinner = splash.findViewById(R.id.spinner);
            spinner.setSelection(Arrays.asList(splash.getResources().getStringArray(R.array.addressName)).indexOf("Local"));
            idle(Duration.ofMillis(100));
            Activity next = follow(splash);
            if (next instanceof GuideActivity) {
                // the guide's Skip leads to the main screen
                next.findViewById(R.id.tv_guide_skip).performClick();
                next = follow(next);
            }
            View coachmarkSkip = next.findViewById(R.id.tv_skip);
            if (coachmarkSkip != null && coachmarkSkip.isShown()) {
                coachmarkSkip.performClick();
                idle(Duration.ofSeconds(2));
                up(next);
            }
            TabLayout tabs = next.findViewById(R.id.tab_main);
            if (tabs != null) System.out.println("tabs: " + tabs.getTabCount());
        } finally {
            server.stop();
        }
    }

    private static Activity follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(2));
        up(next);
        return next;
    }

    /** Runs the main looper for d of app time, letting replies from the stand-in land meanwhile. */
    private static void idle(Duration d) throws InterruptedException {
        for (long ms = 0; ms < d.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** Prints the screen that is up and saves target/start-<screen>.png. */
    private static void up(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen up: " + name + " (" + png + ")");
    }
}
