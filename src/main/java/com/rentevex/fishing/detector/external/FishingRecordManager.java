/*
 * Entry point for replaying a recorded session: it installs a GpsPlaybackManager as the inherited
 * manager, loads a record with its GPS file through it, and draws saved point files onto the
 * attached FishingMapView. Map methods need setFishingMapView called first and initBoxMap to
 * supply the style. Without a view, they return false or null.
 */
package com.rentevex.fishing.detector.external;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import detector.control.GpsPlaybackManager;
import detector.control.Player;

import android.util.Log;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FishingRecordManager extends Player {

    public FishingRecordManager() {
        manager = new GpsPlaybackManager();
    }

    /**
     * 初始化mapbox地图
     * @param mapboxMap mapboxMap地图对象
     * @param style mapboxMap的style对象
     * @return true表示初始化成功
     */
    public boolean initBoxMap(MapboxMap mapboxMap, Style style) {
        FishingMapView fishingMapView = ((GpsPlaybackManager) manager).mapView;
        if (fishingMapView != null) {
            fishingMapView.style = style;
            return true;
        }
        return false;
    }

    /**
     * 根据map的位置文件绘制至地图
     * @param files 位置文件
     * @param radius 半径
     * @param belowLayerId 添加在某一图层之下
     * @return 添加到地图的图层id列表，用于移除数据
     */
    public List<Integer> loadMapRecord(List<File> files, int radius, String belowLayerId) {
        GpsPlaybackManager playbackManager = (GpsPlaybackManager) manager;
        // Returns null rather than an empty list when nothing can be attempted: there is no map
        // view, or there are no files.
        if (playbackManager.mapView == null || files == null || files.isEmpty()) {
            return null;
        }
        FishingMapView fishingMapView = playbackManager.mapView;
        ArrayList<Integer> layerIdList = new ArrayList<>();
        for (File file : files) {
            // Missing files are skipped without using an id.
            if (file.exists()) {
                // The shared counter is bumped before the names are built, so each attempt gets a
                // fresh id. A failed attempt still uses one up, leaving a gap in the ids.
                fishingMapView.layerIdCounter++;
                String sourceId = "source-points-" + fishingMapView.layerIdCounter;
                try {
                    URI uri = new URI("file", "", file.getAbsolutePath(), null, null);
                    fishingMapView.style.addSource(new GeoJsonSource(sourceId, uri));
                    fishingMapView.addPointLayer(fishingMapView.layerIdCounter, sourceId, belowLayerId, radius);
                    // The id is listed only after the layer is added, so a failed file leaves no id
                    // in the result.
                    layerIdList.add(fishingMapView.layerIdCounter);
                    // Recording the id in recordLayerIds lets resetLayers and removeLayers on the
                    // view delete this layer later.
                    fishingMapView.recordLayerIds.add(fishingMapView.layerIdCounter);
                } catch (Exception e) {
                    Log.w("FishingRecordManager", "Failed to load map record " + file, e);
                    try {
                        // If style was never set, addSource threw on it, and this check avoids a
                        // second failure. Otherwise, the source added for this file is removed
                        // again.
                        if (fishingMapView.style != null) {
                            fishingMapView.style.removeSource(sourceId);
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        return layerIdList;
    }

    public boolean loadRecord(File recordFile, File gpsDataFile) {
        return ((GpsPlaybackManager) manager).loadRecordWithGps(recordFile, gpsDataFile);
    }

    public boolean removeMapLayers(List<Integer> layerIdList) {
        FishingMapView fishingMapView = ((GpsPlaybackManager) manager).mapView;
        return fishingMapView != null ? fishingMapView.removeLayers(layerIdList) : false;
    }

    public boolean resetMapView() {
        FishingMapView fishingMapView = ((GpsPlaybackManager) manager).mapView;
        return fishingMapView != null ? fishingMapView.resetLayers() : false;
    }

    /**
     * 设置FishingMapView控件，用于绘制数据
     */
    public void setFishingMapView(FishingMapView fishingMapView) {
        ((GpsPlaybackManager) manager).mapView = fishingMapView;
    }
}
