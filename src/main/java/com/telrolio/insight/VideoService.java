package com.telrolio.insight;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the video decoder service (VideoServiceImpl) that InsightVideoManager binds to.
 */
public class VideoService extends Service {

    private VideoServiceImpl impl;

    @Override
    public IBinder onBind(Intent intent) {
        if (impl == null) {
            impl = new VideoServiceImpl(this);
        }
        return impl;
    }
}
