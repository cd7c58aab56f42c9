/*
 * Holds the display settings and the currently attached sonar view, with defaults such as
 * sensitivity 100 and a minimum depth of 1.2. attachView copies every stored setting onto a newly
 * attached view, so settings made while no view is attached are not lost. convertFrame turns a
 * parsed frame and its depth markers into the public data object handed to listeners.
 */
package detector.control;

import android.graphics.BitmapFactory;

import com.rentevex.fishing.detector.R;
import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.external.FishingDetectorData;
import com.rentevex.fishing.detector.external.FishingDetectorFishData;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

import app.sonar2.SonarDisplayControl;
import marker.DepthMarker;

import java.util.ArrayList;

/**
 * The fields are public and are written directly by DetectorController, so they and the attached
 * view can only drift apart if code changes one without the other.
 */
public class DetectorManager {

    /**
     * 声纳视图
     */
    public SonarDisplayControl sonarView;

    /**
     * 灵敏度
     */
    public int sensitivity = 100;

    /**
     * 最小深度
     */
    public float minDepthScale = 1.2f;

    /**
     * 是否显示鱼群标记
     */
    public boolean showFish = false;

    /**
     * 垂钓模式
     */
    public int fishModel = 1;

    /**
     * 深度单位
     */
    public int depthUnitType = 0;

    /**
     * 鱼标
     */
    public int fishSmallRes = R.drawable.fd_ic_fish_small;
    public int fishMediumRes = R.drawable.fd_ic_fish_medium;
    public int fishBigRes = R.drawable.fd_ic_fish_big;

    /**
     * 是否显示波浪线
     */
    public boolean showWaveView = true;

    /**
     * 设置深度尺在左边
     */
    public boolean leftDepthScale = false;

    /**
     * The view reference is replaced first, so passing null simply detaches it.
     */
    public void attachView(SonarDisplayControl sonarView) {
        this.sonarView = sonarView;

        if (sonarView != null) {
            sonarView.setSensitivity(sensitivity);// 设置上次灵敏度
            sonarView.setMinDepthScale(minDepthScale);// 最小深度
            sonarView.setShowFish(showFish);
            sonarView.setFishModel(fishModel);
            sonarView.setDepthUnitType(depthUnitType);// 深度单位
            // The cast requires the attached view to be an FdSonarSurfaceView, because the
            // fish-mark bitmaps are set on fields of that class.
            FdSonarSurfaceView view = (FdSonarSurfaceView) sonarView;
            view.thirdMarkBitmap = BitmapFactory.decodeResource(view.getResources(), fishBigRes);
            view.secondMarkBitmap = BitmapFactory.decodeResource(view.getResources(), fishMediumRes);
            view.firstMarkBitmap = BitmapFactory.decodeResource(view.getResources(), fishSmallRes);
            sonarView.setShowWaveView(showWaveView);
            sonarView.setLeftDepthScale(leftDepthScale);
        }
    }
    /**
     * 设置灵敏度
     *
     * @param sensitivity 1-100
     */
    public boolean setSensitivityValue(int sensitivity) {
        // For example 0 or 101 returns false and leaves both the stored value and the view
        // unchanged.
        if (sensitivity < 1 || sensitivity > 100) {
            return false;
        }
        this.sensitivity = sensitivity;
        if (sonarView != null) {
            sonarView.setSensitivity(sensitivity);
        }
        return true;
    }

    /**
     * Copies the scalar values one by one; frames without markers produce data whose fish list is
     * never set.
     */
    public FishingDetectorData convertFrame(FdFrameInfo frameInfo) {
        FishingDetectorData data = new FishingDetectorData();
        data.setDepth(frameInfo.depth);
        data.setBattery(frameInfo.battery);
        data.setTemp(frameInfo.temp);
        data.setHighFreq(frameInfo.highFreq);
        data.setTimeMillis(frameInfo.timeMillis);
        data.setLongitude(frameInfo.longitude);
        data.setLatitude(frameInfo.latitude);
        if (frameInfo.markers != null) {
            ArrayList<FishingDetectorFishData> fishList = new ArrayList<>();
            // Each marker becomes one fish entry holding only its type and depth, in the same
            // order as the markers.
            for (DepthMarker marker : frameInfo.markers) {
                FishingDetectorFishData fishData = new FishingDetectorFishData();
                fishData.setFishType(marker.fishType);
                fishData.setDepth(marker.depth);
                fishList.add(fishData);
            }
            data.setFishList(fishList);
        }
        return data;
    }

    public void release() {
        throw null;
    }
}
