package com.dranerio.telrolio.module.spot;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.SpUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: opens the device list on a preset and taps Enter, as the user does. */
public final class DeviceList {
    private DeviceList() {
    }

    /** Returns the intent of the device screen that Enter starts. */
    public static Intent enter(String presetName) {
        // Android binds the firmware downloader's service; here the test hands over its binder
        Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> downloader = FileDownloadService.SeparateProcessService.class;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, downloader), new ComponentName(app, downloader),
                Robolectric.buildService(downloader).create().get().onBind(new Intent(app, downloader)));
        // the list reopens on the device entered last
        SpUtil.getInstance().saveString("SmartName", presetName);
        ChooseDroneActivity list = Robolectric.buildActivity(ChooseDroneActivity.class).setup().get();
        list.findViewById(R.id.tv_drone_enter).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
