/*
 * Entry point for a live detector session: it installs a SonarRecorder as the inherited manager
 * and reaches into its fields to store GPS points, attach a FishingMapView and its style, set beam
 * radii and start recording. Map calls act on the view given to setFishingMapView, so that method
 * must run before initBoxMap, removeMapLayers, resetMapView or setMapDrawBelowLayerId, which
 * otherwise return false. Each method after the constructor casts manager to SonarRecorder, so
 * manager must keep that type.
 */
package com.rentevex.fishing.detector.external;

import android.content.Context;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import detector.control.DetectorFacade;
import detector.control.SonarRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class FishingDetectorManager extends DetectorFacade {
    public FishingDetectorManager(Context context) {
        manager = new SonarRecorder(context);
    }

    /**
     * 添加gps信息，并保存到文件中
     * @param gpsData gps信息
     */
    public void addGpsData(FishingDetectorGpsData gpsData) {
        // The point is added to gpsData before any file work, so it stays in memory even when
        // writing fails or no file is set.
        SonarRecorder recorder = (SonarRecorder) manager;
        recorder.gpsData.add(gpsData);
        File file = recorder.recordFile;
        // Points go to disk only while recorder.recordFile is set and the file exists.
        if (file != null && file.exists()) {
            try {
                String json = new Gson().toJson(gpsData);
                String text;
                // 第一条数据写入时打开文件并写入JSON数组开头
                if (recorder.recordStream == null) {
                    // Opening a FileOutputStream on the file truncates it, so earlier content is
                    // replaced by this session's points. The stream stays in recordStream for
                    // later calls.
                    recorder.recordStream = new FileOutputStream(recorder.recordFile);
                    text = "{\"data\": [" + json;
                } else {
                    text = "," + json;
                }
                // getBytes uses the platform default charset. Exceptions from serialising or
                // writing are caught and dropped here.
                recorder.recordStream.write(text.getBytes());
            } catch (Exception e) {}
        }
    }

    /**
     * 初始化mapbox地图
     * @param mapboxMap mapboxMap地图对象
     * @param style mapboxMap的style对象
     * @return true表示初始化成功
     */
    public boolean initBoxMap(MapboxMap mapboxMap, Style style) {
        FishingMapView fishingMapView = ((SonarRecorder) manager).mapView;
        if (fishingMapView != null) {
            fishingMapView.style = style;
            return true;
        }
        return false;
    }

    public boolean removeMapLayers(List<Integer> layerIdList) {
        FishingMapView fishingMapView = ((SonarRecorder) manager).mapView;
        return fishingMapView != null ? fishingMapView.removeLayers(layerIdList) : false;
    }

    public boolean resetMapView() {
        FishingMapView fishingMapView = ((SonarRecorder) manager).mapView;
        return fishingMapView != null ? fishingMapView.resetLayers() : false;
    }

    /**
     * 设置FishingMapView控件，用于绘制数据
     */
    public void setFishingMapView(FishingMapView fishingMapView) {
        ((SonarRecorder) manager).mapView = fishingMapView;
    }

    /**
     * 高频
     * @param radius 半径
     */
    public void setHighDepthRadius(float radius) {
        ((SonarRecorder) manager).narrowBeamRadius = radius;
    }

    /**
     * 低频
     * @param radius 半径
     */
    public void setLowDepthRadius(float radius) {
        ((SonarRecorder) manager).wideBeamRadius = radius;
    }

    /**
     * 添加探鱼器所有图层至其他layer下
     */
    public boolean setMapDrawBelowLayerId(String layerId) {
        FishingMapView fishingMapView = ((SonarRecorder) manager).mapView;
        if (fishingMapView != null) {
            fishingMapView.setBelowLayerId(layerId);
            return true;
        }
        return false;
    }

    /**
     * 开始录音，并保存文件
     */
    public boolean startRecord(File recordFile, File gpsDataFile, File mapFloorPointsFile) {
        return ((SonarRecorder) manager).startRecordToFiles(recordFile, gpsDataFile, mapFloorPointsFile);
    }
}
