// Stand-in for the Mapbox map SDK's Layer: keeps the properties set on it.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.HashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new HashMap<>();
    private String sourceLayer;
    private Expression filter;
    private float minZoom;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    @SuppressWarnings("unchecked")
    <T> PropertyValue<T> property(String name) {
        // An unset property gives a null value in this stub, whereas the SDK returns the style's
        // default for that property.
        PropertyValue<?> value = properties.get(name);
        return value == null ? new PropertyValue<>(name, null) : (PropertyValue<T>) value;
    }

    public PropertyValue<String> getVisibility() {
        PropertyValue<String> value = property("visibility");
        return value.value == null ? new PropertyValue<>("visibility", Property.VISIBLE) : value;
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }
}
