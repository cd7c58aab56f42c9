// Stand-in for the Mapbox map SDK's Source (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
