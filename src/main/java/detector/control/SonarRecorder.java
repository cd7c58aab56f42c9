/*
 * Extends the manager with per-batch frame processing and file recording. processFrames handles
 * each frame once: it attaches the nearest GPS fix from gpsData, which it treats as ordered by
 * time, appends drawable frames to the sonar view while freeing ones scrolled out of sight, and
 * folds consecutive same-position depths into one averaged circle feature for the map and, while
 * recording, for a GeoJSON file. Each frame then goes to the listener. startRecordToFiles must
 * succeed before features are written, and stopRecord or release appends the closing brackets.
 */
package detector.control;

import android.content.Context;
import android.media.MediaPlayer;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.external.FishingDetectorData;
import com.rentevex.fishing.detector.external.FishingDetectorGpsData;
import com.rentevex.fishing.detector.external.FishingMapView;
import com.rentevex.fishing.detector.geojson.FdCircleFeature;
import com.rentevex.fishing.detector.geojson.FdCircleFeatureCollection;
import com.rentevex.fishing.detector.geojson.FdCircleGeometry;
import com.rentevex.fishing.detector.geojson.FdCircleProperties;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import marker.DepthMarker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 帧数据处理：绑定GPS、绘制声纳视图与地图深度点，并记录地图点文件
public class SonarRecorder extends DetectorManager2 {

    // 绘制深度点的地图
    public FishingMapView mapView;
    // 上一个绘制的点
    public FdFrameInfo lastFrame;
    // 扫查探头-广角发射范围（单位：m）
    public float wideBeamRadius;
    // 扫查探头-窄角发射范围（单位：m）
    public float narrowBeamRadius;

    /**
     * GPS fixes in ascending time; each match drops the entries before it, so the list shrinks as
     * frames arrive.
     */
    public List<FishingDetectorGpsData> gpsData = new ArrayList<>();
    /**
     * Depths of consecutive frames at the same position and frequency, averaged once the position
     * or frequency changes.
     */
    public List<Float> depthSamples = new ArrayList<>();

    public File recordFile;
    public FileOutputStream recordStream;
    /**
     * Set by startRecordToFiles; mapStream is opened on the first feature and cleared by
     * closeMapStream.
     */
    public File mapFile;
    public FileOutputStream mapStream;

    public SonarRecorder(Context context) {
        super(context);
    }

    public void processFrames(List<FdFrameInfo> frames) {
        FdCircleFeature circleFeature;
        GeoJsonSource gjs;
        for (FdFrameInfo frame : frames) {
            // 为帧匹配时间最接近的GPS位置
            int index = frame.pointCount;
            long time = frame.timeMillis;
            FishingDetectorGpsData gps = null;
            if (gpsData != null) {
                int found = -1;
                long minDiff = -1; // -1 表示尚未找到
                // Scans until a fix lies more than 1010 ms after the frame; e.g. frame 5000 with
                // fixes 3500, 4600, 5300, 6200 skips 3500 (1500 off), takes 4600 (400), then 5300
                // (300), and stops at 6200 (1200 after), choosing index 2.
                for (int k = 0; k < gpsData.size(); k++) {
                    FishingDetectorGpsData data = gpsData.get(k);
                    long diff = data.getTimeMillis() - time;
                    if (diff > 1010) {
                        data.getTimeMillis();
                        break;
                    }
                    long abs = Math.abs(diff); // 取绝对值
                    if (abs < 1010) { // 帧时间戳允许的误差范围
                        // An exact match sets the distance to 0, so no later non-exact fix can
                        // replace it.
                        if (abs == 0) { // 时间戳完全相同
                            found = k;
                            minDiff = 0;
                        } else if (minDiff == -1 || abs < minDiff) {
                            minDiff = abs;
                            found = k;
                        }
                    }
                }
                if (found != -1) {
                    gps = gpsData.get(found);
                    // Entries before the match are removed but the match stays for the next frame;
                    // in the example 3500 and 4600 are dropped.
                    for (int k = 0; k < found; k++) { // 丢弃该对象之前的部分
                        gpsData.remove(0);
                    }
                }
            }
            if (gps != null) { // 有适配帧数据的GPS，直接绑定到该帧，为回放提供支持
                frame.latitude = gps.getLatitude();
                frame.longitude = gps.getLongitude();
            }
            if (sonarView != null) {
                FdSonarSurfaceView sourceView = (FdSonarSurfaceView) sonarView;
                sourceView.useFrameSpan = false;
                // 绘制逻辑排除跳弃的帧数据
                if (!frame.skipped && frame.depth > 0 && frame.colors != null) {
                    // 释放已滚出可见范围的帧数据
                    int clearEnd = sourceView.drawIndex - sourceView.visibleCount;
                    // Frames from reservedValue up to drawIndex minus visibleCount are off screen
                    // and lose their arrays; e.g. drawIndex 250, visibleCount 200 and
                    // reservedValue 40 free frames 40 to 49 and move reservedValue to 50.
                    if (clearEnd >= 0 && sourceView.reservedValue < clearEnd) {
                        // the trim on sonar open leaves -1 when the view held no frames
                        for (int i = Math.max(sourceView.reservedValue, 0); i < clearEnd; i++) {
                            FdFrameInfo data = sourceView.frameList.get(i);
                            data.echoValues = null;
                            data.colors = null;
                            data.markers = null;
                        }
                        sourceView.reservedValue = clearEnd;
                    }
                    // The frame takes the view's UI mode and current sensitivity before joining
                    // frameList, after which drawIndex and the maximum depth include it.
                    frame.flag = sourceView.basicModel;
                    if (sourceView.sensitivity != frame.percent) { // 更新到绘制时的灵敏度
                        frame.setPercent(sourceView.sensitivity);
                    }
                    sourceView.frameList.add(frame);
                    sourceView.drawIndex++;
                    sourceView.updateMaxDepth();

                    List<DepthMarker> markers = frame.markers;
                    // Any non-null marker list, even an empty one, triggers the alarm; the player
                    // is created once from alarmResId and not restarted while playing.
                    if (sourceView.fishAlarm && markers != null) {
                        if (sourceView.mediaPlayer == null) {
                            sourceView.mediaPlayer = MediaPlayer.create(sourceView.getContext(), sourceView.alarmResId);
                        }
                        if (!sourceView.mediaPlayer.isPlaying()) {
                            sourceView.mediaPlayer.start();
                        }
                    }
                }
            }
            // Map points need a positive depth and a position other than 181 and 91, which lie
            // outside valid longitude and latitude; bit comparison makes the check exact.
            if (mapView != null
                    && frame.depth > 0
                    && Double.doubleToLongBits(frame.longitude) != Double.doubleToLongBits(181.0)
                    && Double.doubleToLongBits(frame.latitude) != Double.doubleToLongBits(91.0)) {
                // 必须有GPS和有效数据
                if (frame.depth > 0) {
                    double longitude = frame.longitude;
                    double latitude = frame.latitude;
                    float depth = frame.depth;
                    // The first mapped frame only seeds the samples; a feature is emitted only
                    // when a later frame moves or changes frequency, so the latest run stays
                    // pending.
                    if (lastFrame == null) { // 第一个点处理
                        lastFrame = frame;
                        depthSamples.clear();
                        depthSamples.add(depth);
                    } else {
                        // 与上一帧位置相同且频率相同时，累积深度样本
                        double lastLongitude = lastFrame.longitude;
                        double lastLatitude = lastFrame.latitude;
                        boolean freq1 = lastFrame.highFreq;
                        boolean freq2 = frame.highFreq;
                        if (Double.doubleToLongBits(lastLongitude) == Double.doubleToLongBits(longitude)
                                && Double.doubleToLongBits(lastLatitude) == Double.doubleToLongBits(latitude)
                                && freq1 == freq2) {
                            depthSamples.add(depth);
                        } else {
                            float allDepth = 0;
                            // With more than two samples the lowest and highest are dropped; e.g.
                            // 3.0, 3.2, 9.0, 3.1 sorts to 3.0, 3.1, 3.2, 9.0 and averages 3.1 and
                            // 3.2 to 3.15, while two or fewer are averaged whole.
                            if (depthSamples.size() > 2) {
                                // 去掉一个最小值和一个最大值
                                Collections.sort(depthSamples);
                                depthSamples.remove(0);
                                depthSamples.remove(depthSamples.size() - 1);
                            }
                            for (float per : depthSamples) {
                                allDepth += per;
                            }
                            float averageDepth = allDepth / depthSamples.size();
                            // The average overwrites the depth of the earlier frame object, which
                            // may also sit in the view's frameList.
                            lastFrame.depth = averageDepth;
                            circleFeature = new FdCircleFeature();
                            // 当前频和深度的小圆
                            FdCircleProperties properties = new FdCircleProperties();
                            properties.setDepth(averageDepth);
                            // 按上一帧的频段计算波束半径
                            double beamRadius; // 半径单位（m）
                            // The earlier frame's frequency selects the radius: a configured value
                            // if non-zero, else depth times tan of half the beam angle, e.g. 10 m
                            // gives about 1.32 m at 15 degrees and 5.21 m at 55 degrees.
                            if (lastFrame.highFreq) {
                                if (narrowBeamRadius != 0) {
                                    beamRadius = narrowBeamRadius;
                                } else {
                                    beamRadius = averageDepth * Math.tan(Math.toRadians(15f / 2));
                                }
                            } else {
                                if (wideBeamRadius != 0) {
                                    beamRadius = wideBeamRadius;
                                } else {
                                    beamRadius = averageDepth * Math.tan(Math.toRadians(55f / 2));
                                }
                            }
                            // The radius is divided by 0.075 and by cos of the latitude; e.g. 1.32
                            // m at latitude 60 gives 1.32 / 0.075 / 0.5, about 35.2.
                            properties.setDepthRadiusPx(beamRadius / 0.075 / Math.cos(lastFrame.latitude * Math.PI / 180));
                            circleFeature.setProperties(properties);
                            FdCircleGeometry geometry = new FdCircleGeometry();
                            geometry.setCoordinates(new double[]{lastFrame.longitude, lastFrame.latitude});
                            circleFeature.setGeometry(geometry);
                            // Written only while mapFile exists: the first write opens the stream,
                            // truncating the file, and prefixes the FeatureCollection header,
                            // later writes a comma; errors are dropped so drawing continues.
                            if (mapFile != null && mapFile.exists()) {
                                try {
                                    String json = new Gson().toJson(circleFeature);
                                    if (mapStream == null) {
                                        mapStream = new FileOutputStream(mapFile);
                                        json = "{\"type\": \"FeatureCollection\",\"features\": [" + json;
                                    } else {
                                        json = "," + json;
                                    }
                                    mapStream.write(json.getBytes());
                                } catch (Exception ignored) {
                                }
                            }
                            float ft = circleFeature.getProperties().getDepth();
                            if (mapView.circleFeatures == null) {
                                mapView.circleFeatures = new FdCircleFeatureCollection();
                                List<FdCircleFeature> circleFeatureList = new ArrayList<>();
                                mapView.circleFeatures.setFeatures(circleFeatureList);
                            }
                            List<FdCircleFeature> circleFeatureList = mapView.circleFeatures.getFeatures();
                            // Reaching 1000 features advances spareCount and clears the list, so
                            // the next feature starts a new source and layer while the full source
                            // keeps its last data.
                            if (circleFeatureList.size() >= 1000) { // 防止过多，内存问题
                                mapView.spareCount++;
                                circleFeatureList.clear();
                            }
                            String sourceId = "source-points-" + mapView.spareCount;
                            circleFeature.getProperties().getDepthRadiusPx();
                            double longitude1 = circleFeature.getGeometry().getCoordinates()[0];
                            double latitude1 = circleFeature.getGeometry().getCoordinates()[1];
                            circleFeatureList.add(circleFeature);
                            GeoJsonSource source;
                            String geoJson;
                            Source tempSource;
                            // The whole collection is serialized on every feature, then either
                            // creates the source or replaces its data.
                            geoJson = new Gson().toJson(mapView.circleFeatures);
                            tempSource = mapView.style.getSource(sourceId);
                            if (tempSource == null) {
                                // 添加点数据源
                                gjs = new GeoJsonSource(sourceId, geoJson);
                                mapView.style.addSource(gjs);
                                // 深度判断
                                if (ft > mapView.baseRadius) {
                                    mapView.baseRadius = ((int) (ft + 5) / 5) * 5;
                                }
                                // 添加图层
                                mapView.addPointLayer(mapView.spareCount, sourceId, mapView.belowLayerId, mapView.baseRadius);
                                // Recorded so a later radius increase can restyle every layer.
                                mapView.layerIds.add(mapView.spareCount);
                            } else {
                                // 更新点数据源
                                source = (GeoJsonSource) tempSource;
                                source.setGeoJson(geoJson);
                                // A deeper point on an existing source restyles all recorded
                                // layers with the new radius.
                                if (ft > mapView.baseRadius) {
                                    mapView.baseRadius = ((int) (ft + 5) / 5) * 5;
                                    // 修改图层半径
                                    for (Integer layerId : mapView.layerIds) {
                                        String layerPointId = "layer-points-" + layerId;
                                        Layer layer = mapView.style.getLayer(layerPointId);
                                        mapView.applyCircleProperties((CircleLayer) layer, mapView.baseRadius);
                                    }
                                }
                            }

                            // The frame that ended the run becomes lastFrame and its depth the
                            // first sample of the next run.
                            depthSamples.clear();
                            lastFrame = frame;
                            depthSamples.add(depth);
                        }
                    }
                }
            }
            // Every frame reaches the listener, drawn or not, after GPS binding.
            if (listener != null) {
                FishingDetectorData data = convertFrame(frame);
                listener.onReceiveData(data);
            }
        }
        // Redraw is requested once per batch, not per frame.
        if (sonarView != null) {
            ((FdSonarSurfaceView) sonarView).requestRedrawIfIdle();
        }
    }

    public boolean startRecordToFiles(File writeFile, File frameFile, File layerFile) {
        // The frame and map files are stored only if the binder opened writeFile, so a failed
        // start leaves earlier targets in place.
        boolean result = startRecord(writeFile);
        if (result) {
            recordFile = frameFile;
            mapFile = layerFile;
        }
        return result;
    }

    @Override
    public boolean stopRecord() {
        // Both streams are closed even when the stop request fails or the state is 0.
        boolean result = state != 0 && binder != null && binder.stopDetection();
        closeRecordStream();
        closeMapStream();
        return result;
    }

    /**
     * Appends the closing brackets, flushes and closes; the fields are cleared even after a write
     * error.
     */
    public final void closeRecordStream() {
        if (recordStream != null) {
            try {
                recordStream.write("]}".getBytes());
                recordStream.flush();
            } catch (IOException ignored) {
            } finally {
                if (recordStream != null) {
                    try {
                        recordStream.close();
                    } catch (IOException ignored) {
                    }
                }
                recordFile = null;
                recordStream = null;
            }
        }
    }

    /**
     * Clearing mapFile stops map writes until startRecordToFiles sets a new file, and a new stream
     * then writes a fresh header.
     */
    public final void closeMapStream() {
        if (mapStream != null) {
            try {
                mapStream.write("]}".getBytes());
                mapStream.flush();
            } catch (IOException ignored) {
            } finally {
                if (mapStream != null) {
                    try {
                        mapStream.close();
                    } catch (IOException ignored) {
                    }
                }
                mapFile = null;
                mapStream = null;
            }
        }
    }

    /**
     * 释放所有资源使用，解除服务绑定
     */
    @Override
    public void release() {
        // The view and listener are cleared first so the disconnect and later callbacks no longer
        // reach them.
        sonarView = null;
        listener = null;
        // Runs while the binder is still set, so DisconnectCommand can be sent before unbinding.
        disconnect();
        if (contextRef != null && connection != null) {
            if (binder != null) {
                // 与服务结束断开连接
                if (binder.serviceRef.get() != null) {
                    // The service callback is detached before unbinding so the service stops
                    // calling this manager.
                    binder.serviceRef.get().callback = null;
                }
                binder = null;
            }
            contextRef.get().unbindService(connection);
            connection = null;
        }
        if (handler != null) {
            // Removes a pending forced-connection retry so connect is not called after release.
            handler.removeCallbacks(retryTask);
        }
        closeRecordStream();
        closeMapStream();
    }
}
