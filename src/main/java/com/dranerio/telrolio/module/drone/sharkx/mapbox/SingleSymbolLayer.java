/*
 * Shows one rotated icon, with an optional white label, at a single coordinate on a Mapbox style.
 * The Builder collects the ids, the start position, the heading and the label. The constructor
 * makes a point source and a symbol layer but adds neither to the style until an add method runs.
 * updatePosition moves the point, turns the icon and shows it, and adds the source and layer when
 * the style has no layer with that id; setPosition does the same but never adds. deleteSelf
 * removes the image, the layer and the source by id.
 */
package com.dranerio.telrolio.module.drone.sharkx.mapbox;

import android.graphics.Color;
import android.text.TextUtils;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

public class SingleSymbolLayer {

    private GeoJsonSource mSource;

    private SymbolLayer mSymbolLayer;

    private final Style mStyle;

    private final String layerId;

    private final String sourceId;

    private final String imgId;


    private SingleSymbolLayer(Style style,
                              String sourceId, String layerId, String imgId,
                              double latitude, double longitude, float yaw, String content) {
        this.mStyle = style;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.imgId = imgId;
        initSingleSource(latitude, longitude);
        initSingleLayer(yaw, content);
    }

    private void initSingleSource(double latitude, double longitude) {
        // Point.fromLngLat takes longitude first, so latitude 30 and longitude 120 become the
        // point (120, 30).
        final Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
        mSource = new GeoJsonSource(sourceId, feature);
    }

    private void initSingleLayer(float yaw, String content) {
        // Null or empty content gives an icon-only layer. Otherwise the white label is drawn under
        // the icon: a textOffset of {0, 1} moves the text down by one em.
        if (TextUtils.isEmpty(content)) {
            // iconRotate turns the icon by yaw degrees clockwise.
            mSymbolLayer = new SymbolLayer(layerId, sourceId).withProperties(
                    PropertyFactory.iconRotate(yaw),
                    PropertyFactory.iconImage(imgId),
                    PropertyFactory.visibility(Property.VISIBLE),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconSize(0.8f)
            );
        } else {
            mSymbolLayer = new SymbolLayer(layerId, sourceId).withProperties(
                    PropertyFactory.iconRotate(yaw),
                    PropertyFactory.iconImage(imgId),
                    PropertyFactory.visibility(Property.VISIBLE),
                    PropertyFactory.iconIgnorePlacement(true),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textField(content),
                    PropertyFactory.textIgnorePlacement(true),
                    PropertyFactory.textAllowOverlap(true),
                    PropertyFactory.iconSize(0.8f),
                    PropertyFactory.textColor(Color.WHITE),
                    PropertyFactory.textOffset(new Float[]{0f, 1f})
            );
        }
    }

    /**
     * Can be called for each new position: the first call made while the style has no layer with
     * this id adds the source and the layer.
     */
    public void updatePosition(double latitude, double longitude, float yaw) {
        if (mSource != null) {
            mSource.setGeoJson(Point.fromLngLat(longitude, latitude));
            mSymbolLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            mSymbolLayer.setProperties(PropertyFactory.iconRotate(yaw));
            // The check is by id only, so another layer already using the same id counts as
            // present and nothing is added.
            if (mStyle.getLayer(layerId) == null) {
                addLayer();
            }
        }
    }

    /**
     * Never adds anything to the style, so the change shows only after one of the add methods has
     * run.
     */
    public void setPosition(double latitude, double longitude, float yaw) {
        if (mSource != null) {
            mSource.setGeoJson(Point.fromLngLat(longitude, latitude));
            mSymbolLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            mSymbolLayer.setProperties(PropertyFactory.iconRotate(yaw));
        }
    }

    public void setProperties(PropertyValue<?>... value) {
        if (mSymbolLayer != null) {
            mSymbolLayer.setProperties(value);
        }
    }

    /**
     * Also removes imgId from the style, even though this class never adds that image, so other
     * layers that use the same image lose it too.
     */
    public void deleteSelf() {
        mStyle.removeImage(imgId);
        mStyle.removeLayer(layerId);
        mStyle.removeSource(sourceId);
    }

    /**
     * The source and layer stay in the style; updatePosition or setPosition makes the layer
     * visible again.
     */
    public void hideLayer() {
        if (mSymbolLayer != null) {
            mSymbolLayer.setProperties(PropertyFactory.visibility(Property.NONE));
        }
    }

    public void addLayer() {
        mStyle.addSource(mSource);
        mStyle.addLayer(mSymbolLayer);
    }

    /**
     * aboveId must name a layer that is already in the style.
     */
    public void addLayerAbove(String aboveId) {
        mStyle.addSource(mSource);
        mStyle.addLayerAbove(mSymbolLayer, aboveId);
    }

    /**
     * Sets the position and heading before adding, but not the visibility, so a layer hidden
     * earlier stays hidden.
     */
    public void addLayer(double latitude, double longitude, float yaw) {
        mSource.setGeoJson(Point.fromLngLat(longitude, latitude));
        mSymbolLayer.setProperties(PropertyFactory.iconRotate(yaw));
        mStyle.addSource(mSource);
        mStyle.addLayer(mSymbolLayer);
    }


    /**
     * Latitude and longitude default to 0.0 and yaw to 0 when their setters are not called.
     */
    public static class Builder {

        private String layerId;

        private String sourceId;

        private String imgId;

        private Style style;

        private float yaw = 0f;

        private double longitude;

        private double latitude;

        private String content;

        public Builder setLayerId(String layerId) {
            this.layerId = layerId;
            return this;
        }

        public Builder setSourceId(String id) {
            this.sourceId = id;
            return this;
        }

        public Builder setImgId(String imgId) {
            this.imgId = imgId;
            return this;
        }

        public Builder setYaw(float yaw) {
            this.yaw = yaw;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public SingleSymbolLayer build() {
            return new SingleSymbolLayer(style, sourceId, layerId, imgId,
                    latitude, longitude, yaw, content);
        }
    }

}
