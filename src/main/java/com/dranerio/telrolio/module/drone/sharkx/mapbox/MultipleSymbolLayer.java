/*
 * Keeps a Mapbox GeoJSON source and a symbol layer that draws one icon for each feature in a list.
 * The Builder supplies the style and ids. The constructor creates the source and the layer, but
 * none of the add methods has run yet, so neither is in the style. Every feature edit changes the
 * list and then sends the whole collection to the source again. deleteSelf removes the image, the
 * layer and the source from the style by their ids.
 */
package com.dranerio.telrolio.module.drone.sharkx.mapbox;

import android.util.Log;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public class MultipleSymbolLayer {


    private static final String TAG = "MultipleSymbolLayer";

    private List<Feature> mFeatures = new ArrayList<>();


    private GeoJsonSource mSource;

    private SymbolLayer mSymbolLayer;

    private Style mStyle;

    private final String layerId;

    private final String sourceId;

    private final String imgId;

    /**
     * Private, so instances come from Builder.build; none of the ids is checked for null.
     */
    private MultipleSymbolLayer(Style style, String sourceId, String layerId, String imgId) {
        this.mStyle = style;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.imgId = imgId;
        initSource();
        initLayer();
    }

    private void initSource() {
        // The source starts with a collection built from the list, which is empty at this point.
        mSource = new GeoJsonSource(sourceId, FeatureCollection.fromFeatures(mFeatures));
    }

    private void initLayer() {
        // Ignoring placement and allowing overlap keeps every icon drawn even when icons overlap
        // each other or other symbols; each icon is drawn at 0.8 of its image size.
        mSymbolLayer = new SymbolLayer(layerId, sourceId)
                .withProperties(
                PropertyFactory.iconImage(imgId),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconSize(0.8f)
        );
    }

    public void setProperties(PropertyValue<?>... value) {
        if (mSymbolLayer != null) {
            mSymbolLayer.setProperties(value);
        }
    }

    public void deleteSelf() {
        mStyle.removeImage(imgId);
        mStyle.removeLayer(layerId);
        mStyle.removeSource(sourceId);
    }

    public void hideLayer() {
        if (mSymbolLayer != null) {
            mSymbolLayer.setProperties(PropertyFactory.visibility(Property.NONE));
        }
    }

    /**
     * The source is added first because the layer refers to it by sourceId.
     */
    public void addLayer() {
        mStyle.addSource(mSource);
        mStyle.addLayer(mSymbolLayer);
    }

    public void addLayerBelow(String belowId) {
        mStyle.addSource(mSource);
        mStyle.addLayerBelow(mSymbolLayer, belowId);
    }

    public void addLayerAbove(String aboveId) {
        mStyle.addSource(mSource);
        mStyle.addLayerAbove(mSymbolLayer, aboveId);
    }


    /**
     * Stores the caller's list itself, not a copy, so the later add and remove methods change that
     * list; an unmodifiable list makes them throw.
     */
    public void setSource(List<Feature> features) {
        mFeatures = features;
        mSource.setGeoJson(FeatureCollection.fromFeatures(mFeatures));
    }

    /**
     * Appends and sends the full collection again: 3 features plus 2 new ones sends 5.
     */
    public void addSource(List<Feature> features) {
        mFeatures.addAll(features);
        mSource.setGeoJson(FeatureCollection.fromFeatures(mFeatures));
    }

    /**
     * List.remove uses equals and drops only the first match; when nothing matches, the same
     * collection is still sent again.
     */
    public void removeSource(Feature feature) {
        mFeatures.remove(feature);
        mSource.setGeoJson(FeatureCollection.fromFeatures(mFeatures));
        Log.d(TAG, "removeSource");
    }

    public void addSource(Feature feature) {
        mFeatures.add(feature);
        mSource.setGeoJson(FeatureCollection.fromFeatures(mFeatures));
    }

    /**
     * Returns the live list; changes made through it reach the map only when another setter sends
     * the collection again.
     */
    public List<Feature> getFeatures() {
        return mFeatures;
    }

    public static class Builder {

        private String layerId;

        private String sourceId;

        private String imgId;

        private Style style;

        private float yaw = 0f;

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

        public MultipleSymbolLayer build() {
            return new MultipleSymbolLayer(style, sourceId, layerId, imgId);
        }
    }

}
