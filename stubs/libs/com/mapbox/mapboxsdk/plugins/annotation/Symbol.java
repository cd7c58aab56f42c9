// Stand-in for the Mapbox annotation plugin's Symbol (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol {
    private final long id;
    private LatLng latLng;
    private String iconImage;
    private JsonElement data;

    Symbol(long id, SymbolOptions options) {
        this.id = id;
        latLng = options.latLng;
        iconImage = options.iconImage;
        data = options.data;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
