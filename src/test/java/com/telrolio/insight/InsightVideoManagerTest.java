package com.telrolio.insight;

import static com.dranerio.telrolio.module.drone.Drones.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * L9: the camera client binds the video service and, once bound, asks it for a TCP link; the
 * service hands the link to the native H.264 sink (libinsightlib), which is where this stops.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightVideoManagerTest {

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void tcpLinkRequestReachesTheNativeSink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VideoService.class);
        VideoServiceImpl service = (VideoServiceImpl) Robolectric.buildService(VideoService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, VideoService.class), service);

        // asked before the service is bound: the request is kept and replayed on connection
        InsightVideoManager manager = new InsightVideoManager(app);
        manager.startTcpLink();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getBound());

        until(() -> {
            try {
                return (Boolean) field(service, "mInConnection");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(0, field(service, "mConnectType"));
    }
}
