// Stand-in for the Mapbox map SDK's OfflineRegion (the SDK needs a native renderer, so it is not used).: no tiles are fetched; an active region reports
// its tile count as done, or the tile limit when it is over it.
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;

public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    private final OfflineManager manager;
    private final long id;
    private final OfflineTilePyramidRegionDefinition definition;
    private final byte[] metadata;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineRegionObserver observer;
    private int state = STATE_INACTIVE;

    OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
    }

    public long getID() {
        return id;
    }

    public OfflineTilePyramidRegionDefinition getDefinition() {
        return definition;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDownloadState(int state) {
        this.state = state;
        if (state != STATE_ACTIVE) {
            return;
        }
        handler.post(() -> {
            if (observer == null || this.state != STATE_ACTIVE) {
                return;
            }
            long tiles = definition.tileCount();
            if (tiles > manager.tileCountLimit) {
                observer.mapboxTileCountLimitExceeded(manager.tileCountLimit);
            } else {
                observer.onStatusChanged(new OfflineRegionStatus(STATE_ACTIVE, tiles, tiles));
            }
        });
    }

    public void delete(OfflineRegionDeleteCallback callback) {
        manager.regions.remove(this);
        state = STATE_INACTIVE;
        handler.post(callback::onDelete);
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }
}
