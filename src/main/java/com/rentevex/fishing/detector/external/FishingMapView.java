/*
 * Mapbox map view that holds the style and the bookkeeping for point layers drawn on it. Each
 * layer id N pairs a circle layer named layer-points-N with a GeoJSON source named
 * source-points-N. addPointLayer creates the layer, while removeLayers and resetLayers delete both
 * by the same names. layerIds and recordLayerIds are tracked separately, so resetLayers clears
 * both and removeLayers drops chosen ids. style must be set before any layer is added.
 */
package com.rentevex.fishing.detector.external;

import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.exponential;
import static com.mapbox.mapboxsdk.style.expressions.Expression.geometryType;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.interpolate;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.rgb;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.expressions.Expression.zoom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rentevex.fishing.detector.geojson.FdCircleFeatureCollection;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;

public class FishingMapView extends MapView {
    /**
     * Eight colour stops run from red through orange, yellow and green to cyan and blue. The three
     * arrays are read by the same index, and applyCircleProperties uses exactly eight stops, so
     * each array must keep eight entries.
     */
    public static final int RED_VALUES[] = {255, 255, 255, 128, 0, 0, 0, 0};
    public static final int GREEN_VALUES[] = {0, 128, 255, 255, 255, 255, 128, 0};
    public static final int BLUE_VALUES[] = {0, 0, 0, 0, 128, 255, 255, 255};

    public Style style;

    public FdCircleFeatureCollection circleFeatures;
    /**
     * FishingRecordManager increments this counter before each use, so the first loaded file gets
     * id 10001.
     */
    public int layerIdCounter = 10000;
    public int baseRadius;
    public List<Integer> layerIds;
    public String belowLayerId;

    public List<Integer> recordLayerIds;
    public int spareCount;

    public FishingMapView(Context context) {
        super(context);
        initFields();
    }

    /**
     * Final because every constructor calls it, so a subclass cannot change what runs during
     * construction.
     */
    public final void initFields() {
        baseRadius = 5;
        layerIds = new ArrayList<>();
        recordLayerIds = new ArrayList<>();
    }

    /**
     * 清空声纳添加至地图的信息
     */
    public boolean resetLayers() {
        // Each layer is removed before its source, since Mapbox will not remove a source that a
        // layer still uses.
        if (style != null) {//清除声纳地图数据
            for (int layerId : layerIds) {
                String layerIdStr = "layer-points-" + layerId;
                String sourceIdStr = "source-points-" + layerId;
                style.removeLayer(layerIdStr);
                style.removeSource(sourceIdStr);
            }
            layerIds.clear();

            if (circleFeatures != null) {
                circleFeatures.getFeatures().clear();
            }
            baseRadius = 5;
            belowLayerId = null;
        }

        if (style != null) {//清除传递过来的地图数据
            for (int layerId : recordLayerIds) {
                String layerIdStr = "layer-points-" + layerId;
                String sourceIdStr = "source-points-" + layerId;
                style.removeLayer(layerIdStr);
                style.removeSource(sourceIdStr);
            }
            recordLayerIds.clear();
            // Returns true only when a style is set. With no style, nothing is cleared and false
            // is returned.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置声纳地图图层绘制在某图层的下面
     * @param belowLayerId 图层id，如果为null则绘制在最顶层。此id表示某图层的id
     */
    public void setBelowLayerId(String belowLayerId) {this.belowLayerId = belowLayerId;}

    /**
     * 移除地图的数据时调用此方法
     */
    public boolean removeLayers(List<Integer> removeIds) {
        if (style != null) {
            for (int layerId : removeIds) {
                String layerIdStr = "layer-points-" + layerId;
                String sourceIdStr = "source-points-" + layerId;
                style.removeLayer(layerIdStr);
                style.removeSource(sourceIdStr);
            }
            // Only recordLayerIds is pruned, so ids held in layerIds stay listed even if they are
            // passed here.
            recordLayerIds.removeAll(removeIds);
            return true;
        } else {
            return false;
        }
    }

    public FishingMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
    }

    public FishingMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFields();
    }

    /**
     * Adds a circle layer named from layerId over an existing source. With a null or empty
     * belowLayerId, the layer goes on top of the style; otherwise it goes under that layer. The
     * filter keeps only Point geometries, so lines or polygons in the same source are not drawn.
     */
    public final void addPointLayer(int layerId, String sourceId, String belowLayerId, int radius) {
        String layerIdStr = "layer-points-" + layerId;
        CircleLayer pointLayer = new CircleLayer(layerIdStr, sourceId);
        pointLayer.setFilter(eq(geometryType(), literal("Point")));
        if (TextUtils.isEmpty(belowLayerId)) {
            style.addLayer(pointLayer);
        } else {
            style.addLayerBelow(pointLayer, belowLayerId);
        }

        applyCircleProperties(pointLayer, radius);
    }

    /**
     * 圆点颜色按深度在radius范围内分段插值
     */
    public final void applyCircleProperties(CircleLayer circleLayer, int radius) {
        if (circleLayer == null) {
            return;
        }

        int length = RED_VALUES.length;
        // The depth span is split evenly across the eight colours: radius 40 gives a gap of 5 and
        // stops at depths 5, 10, up to 40. radius must be positive so the stops are strictly
        // ascending, as Mapbox interpolation requires.
        double gap = radius * 1.0 / length;

        double values[] = new double[length];
        for (int i = 0; i < length; i++) {
            values[i] = (i + 1) * gap;
        }

        // Circle size grows with zoom on a base-2 curve, from 0 at zoom 0 to each feature's
        // depthRadiusPx at zoom 20, so at zoom 19 a circle is about half that size. Colour
        // interpolates linearly on the feature's depth: with radius 40, depth 5 or less is red, 40
        // or more is blue, and 7.5 lies halfway between red and orange.
        circleLayer.withProperties(
                PropertyFactory.circleRadius(
                        interpolate(
                                exponential(2), zoom(),
                                stop(0, 0f),
                                stop(20, get("depthRadiusPx")))),
                PropertyFactory.circleColor(
                        interpolate(
                                exponential(1), get("depth"),
                                stop(values[0], rgb(RED_VALUES[0], GREEN_VALUES[0], BLUE_VALUES[0])),
                                stop(values[1], rgb(RED_VALUES[1], GREEN_VALUES[1], BLUE_VALUES[1])),
                                stop(values[2], rgb(RED_VALUES[2], GREEN_VALUES[2], BLUE_VALUES[2])),
                                stop(values[3], rgb(RED_VALUES[3], GREEN_VALUES[3], BLUE_VALUES[3])),
                                stop(values[4], rgb(RED_VALUES[4], GREEN_VALUES[4], BLUE_VALUES[4])),
                                stop(values[5], rgb(RED_VALUES[5], GREEN_VALUES[5], BLUE_VALUES[5])),
                                stop(values[6], rgb(RED_VALUES[6], GREEN_VALUES[6], BLUE_VALUES[6])),
                                stop(values[7], rgb(RED_VALUES[7], GREEN_VALUES[7], BLUE_VALUES[7]))
                        ))
        );
    }
}
