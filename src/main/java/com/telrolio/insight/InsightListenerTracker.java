/*
 * Ties one video listener to the death of a remote binder. When that binder dies, binderDied
 * unregisters the listener from the VideoServiceImpl it was created with.
 */
package com.telrolio.insight;

import android.os.IBinder;
import android.util.Log;

import caltarel.com.insightlib.insightVideoListener;

public class InsightListenerTracker implements IBinder.DeathRecipient {
    private final String LOG_TAG = "InsightListenerTracker";
    private insightVideoListener listener;
    private VideoServiceImpl service;

    /**
     * Package-private, so only code in this package creates trackers.
     */
    InsightListenerTracker(insightVideoListener listener, VideoServiceImpl service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void binderDied() {
        Log.d(LOG_TAG, "binderDied: unregistering listener");
        service.unregisterVideoListener(listener);
    }

    public insightVideoListener getListener() {
        return this.listener;
    }
}
