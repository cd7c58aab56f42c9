// Stand-in for the Mapbox map SDK's SymbolLayer.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }

    public PropertyValue<String[]> getTextFont() {
        // An unset font gives null here, not the SDK default.
        return property("text-font");
    }
}
