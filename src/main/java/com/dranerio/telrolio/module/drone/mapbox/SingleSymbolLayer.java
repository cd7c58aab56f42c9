/*
 * Places one marker icon on a Mapbox style and keeps it current. The Builder gathers style, type,
 * image, position and heading, and build() at once adds a GeoJSON source, an image and a symbol
 * layer to the style. Each id comes from the parallel arrays indexed by type, so the type fixes
 * which source, layer and image ids an instance uses. updatePosition then moves the point and
 * turns the icon, and deleteSelf removes the three style entries.
 */
package com.dranerio.telrolio.module.drone.mapbox;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

/**
 * describe：地图上面单点设置
 */
public class SingleSymbolLayer {


    public static final int POINT_TYPE_HOME = 0;//飞机回家的点的样式
    public static final int POINT_TYPE_CAST_BOOK_SELECT = 1;//选定抛撒地址书的点的样式
    public static final int POINT_TYPE_FLY = 2;//飞机实时位置

    // Create an int with the values that will be used to represent the desired seconds to display
    // one full spin
    private final int desiredSecondsPerOneFull360Spin;
    // Create an int with the values that will be used to represent the desired milliseconds to display
    // one full spin
    private final int desiredMillisecondsPerOneFull360Spin;

    /**
     * Index n of each of the three id arrays names the source, layer and image for type n. Types 0
     * to 3 are valid; any other type throws ArrayIndexOutOfBoundsException wherever the arrays are
     * read.
     */
    public static final String[] SINGLE_SOURCE_ID = {"single_source_home_id", "single_source_select_id", "single_source_fly_id", "single_source_point_id"};

    public static final String[] SINGLE_LAYER_ID = {"single_layer_home_id", "single_layer_select_id", "single_layer_fly_id", "single_layer_point_id"};

    public static final String[] SINGLE_IMAGE_ID = {"single_image_home_id", "single_image_select_id", "single_image_fly_id", "single_image_point_id"};

    public String key;

    //图层类别，分为回家点图层，选定点图层，飞机位置点图层，抛投点图层
    public int type;

    /**
     * Style the entries were added to; updatePosition and deleteSelf look layers and images up in
     * it.
     */
    private Style singleStyle;

    /**
     * Kept so updatePosition can replace the point directly; while it is null, updatePosition does
     * nothing.
     */
    private GeoJsonSource singleSource;

    private ValueAnimator iconSpinningAnimator;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unset fields keep their defaults: type 0 (the home slot), yaw 0, lat 0 and lng 0. Style and
     * image must be set, because the constructor hands both straight to the style.
     */
    public static class Builder {

        //所依赖的图层容器
        private Style style;
        //图层的类别
        private int type;
        //图层要显示的图片
        private Drawable image;
        //图层的跟随角度
        private float yaw = 0;
        //图层的经纬度
        private double lat, lng;


        public Builder setType(int type) {
            this.type = type;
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

        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public Builder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public SingleSymbolLayer build() {
            return new SingleSymbolLayer(style, type, image, lat, lng, yaw);
        }
    }


    private SingleSymbolLayer(Style singleStyle) {
        // Setup the desired amount of seconds spent on a full 360 spin and milliseconds too
        desiredSecondsPerOneFull360Spin = 1;
        desiredMillisecondsPerOneFull360Spin = desiredSecondsPerOneFull360Spin * 1000;
        this.singleStyle = singleStyle;
    }

    private SingleSymbolLayer(Style singleStyle, int type, Drawable image, double lat, double lng, float yaw) {
        // Setup the desired amount of seconds spent on a full 360 spin and milliseconds too
        desiredSecondsPerOneFull360Spin = 1;
        desiredMillisecondsPerOneFull360Spin = desiredSecondsPerOneFull360Spin * 1000;
        this.singleStyle = singleStyle;
        // setType must run before the two helpers, which read getType() for their ids; the source
        // is added before the layer that names it by id.
        setType(type);
        this.singleSource = initSingleSource(singleStyle, lat, lng);
        initSingleLayer(singleStyle, image, yaw);

    }


    /**
     * 根据所依赖的地图、图层类别和经纬度创建数据源
     */
    private GeoJsonSource initSingleSource(Style style, double lat, double lng) {
        // Point.fromLngLat takes longitude first, so setLat(30).setLng(120) gives the point (120,
        // 30).
        GeoJsonSource source = new GeoJsonSource(SINGLE_SOURCE_ID[getType()],
                Feature.fromGeometry(Point.fromLngLat(lng, lat)));
        style.addSource(source);
        return source;
    }

    private void initSingleLayer(Style style, Drawable image, float yaw) {
        style.addImage(SINGLE_IMAGE_ID[getType()], image);
        // The icon turns by yaw degrees; ignoring placement and allowing overlap keeps it drawn
        // even when it collides with other symbols or labels.
        style.addLayer(new SymbolLayer(SINGLE_LAYER_ID[getType()], SINGLE_SOURCE_ID[getType()]).withProperties(
                PropertyFactory.iconRotate(yaw),
                PropertyFactory.iconImage(SINGLE_IMAGE_ID[getType()]),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true)
        ));
    }

    /**
     * 对图层进行更新
     */
    public void updatePosition(double lat, double lng, float yaw) {
        if (singleSource != null) {
            // Replaces the whole source data with a single point, longitude first as in
            // initSingleSource.
            singleSource.setGeoJson(Point.fromLngLat(lng, lat));
            // The rotation goes to the layer of this instance's own type, if it still exists.
            Layer singleLayerFly = singleStyle.getLayer(SINGLE_LAYER_ID[getType()]);
            if (singleLayerFly != null) {
                singleLayerFly.setProperties(PropertyFactory.iconRotate(yaw));
            }
        }
    }


    //删除该类别的图片、图层和数据源
    public void deleteSelf(int type) {
        // Works on the type argument, not the instance's own type, so any slot can be cleared.
        // Each removal is guarded by a lookup, so a second call, or a slot never added, does
        // nothing. The layer goes before the source it reads from.
        if (singleStyle != null){
            if (singleStyle.getImage(SINGLE_IMAGE_ID[type]) != null) {
                singleStyle.removeImage(SINGLE_IMAGE_ID[type]);
            }
            if (singleStyle.getLayer(SINGLE_LAYER_ID[type]) != null) {
                singleStyle.removeLayer(SINGLE_LAYER_ID[type]);
            }
            if (singleStyle.getSource(SINGLE_SOURCE_ID[type]) != null) {
                singleStyle.removeSource(SINGLE_SOURCE_ID[type]);
            }
        }

    }
}
