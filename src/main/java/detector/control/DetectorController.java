/*
 * Gives a UI-facing facade over a DetectorManager supplied by the subclass. Each setter first
 * stores the value in a public field on the manager and then, if a sonar view is attached, pushes
 * it to that view at once. Because the value is stored first, a view attached later through
 * setFishingDetectorView picks up every stored setting in DetectorManager.attachView. Background
 * colour and background drawable are the exceptions: they are only forwarded to an attached view
 * and are not kept.
 */
package detector.control;

import android.graphics.BitmapFactory;

import com.rentevex.fishing.detector.external.FishingDetectorSurfaceView;
import com.rentevex.fishing.detector.view.FdSonarSurfaceView;

public abstract class DetectorController {

    /**
     * Every method here calls this again rather than caching the result, so it must return a
     * non-null manager before any of them is used.
     */
    public abstract DetectorManager getManager();

    /**
     * 重置声纳视图，清除界面上的回波
     */
    public void resetDetectorView() {
        // The cast assumes the attached view is an FdSonarSurfaceView; any other
        // SonarDisplayControl would throw ClassCastException.
        if (getManager().sonarView != null) {
            ((FdSonarSurfaceView) getManager().sonarView).clearFrames();
        }
    }

    /**
     * 设置FishingDetectorView控件
     */
    public void setFishingDetectorView(FishingDetectorSurfaceView fishingDetectorView) {
        // Passing null detaches the view, and later setters then only update the stored fields.
        getManager().attachView(fishingDetectorView);
    }

    public void onDestroy() {
        getManager().release();
    }

    /**
     * 设置灵敏度的值
     * 
     * @param value 1-100
     */
    public boolean setSensitivity(int value) {
        // Returns false and changes nothing when the value is outside 1 to 100; the range check is
        // in DetectorManager.setSensitivityValue.
        return getManager().setSensitivityValue(value);
    }

    /**
     * 是否显示鱼群标记
     * 
     * @param showFish 是否显示
     */
    public void setShowFish(boolean showFish) {
        // Stored on the manager so that a view attached later receives the same value.
        getManager().showFish = showFish;
        if (getManager().sonarView != null) {
            getManager().sonarView.setShowFish(showFish);
        }
    }

    /**
     * 在绘制波浪线的地方，是否显示结冰或水等
     * 
     * @param showWaveView 是否显示
     */
    public void setShowWaveView(boolean showWaveView) {
        getManager().showWaveView = showWaveView;
        if (getManager().sonarView != null) {
            getManager().sonarView.setShowWaveView(showWaveView);
        }
    }

    /**
     * 设置垂钓模式
     *
     * @param fishModel 垂钓模式
     */
    public void setFishModel(int fishModel) {
        getManager().fishModel = fishModel;
        if (getManager().sonarView != null) {
            getManager().sonarView.setFishModel(fishModel);
        }
    }

    /**
     * 设置最小深度
     * 
     * @param scale 最小深度
     */
    public void setMinDepth(float scale) {
        getManager().minDepthScale = scale;
        if (getManager().sonarView != null) {
            getManager().sonarView.setMinDepthScale(scale);
        }
    }

    /**
     * 设置深度单位
     *
     * @param depthUnitType 深度单位
     */
    public void setDepthUnitType(int depthUnitType) {
        getManager().depthUnitType = depthUnitType;
        if (getManager().sonarView != null) {
            getManager().sonarView.setDepthUnitType(depthUnitType);
        }
    }

    /**
     * 设置显示在左边的深度尺
     *
     * @param leftDepthScale 是否显示在左边
     */
    public void setLeftDepthScale(boolean leftDepthScale) {
        getManager().leftDepthScale = leftDepthScale;
        if (getManager().sonarView != null) {
            getManager().sonarView.setLeftDepthScale(leftDepthScale);
        }
    }

    /**
     * 设置鱼标样式
     *
     * @param smallRes  弱
     * @param mediumRes 中
     * @param bigRes    强
     */
    public void setFishDrawableResId(int smallRes,
                                     int mediumRes,
                                     int bigRes) {
        // The three resource ids are kept so attachView can decode them again for a new view.
        getManager().fishSmallRes = smallRes;
        getManager().fishMediumRes = mediumRes;
        getManager().fishBigRes = bigRes;
        if (getManager().sonarView != null) {
            FdSonarSurfaceView view = (FdSonarSurfaceView) (getManager().sonarView);
            // The bitmaps are decoded straight into the view's fields; the largest mark comes from
            // bigRes and the smallest from smallRes.
            view.thirdMarkBitmap = BitmapFactory.decodeResource(view.getResources(), bigRes);
            view.secondMarkBitmap = BitmapFactory.decodeResource(view.getResources(), mediumRes);
            view.firstMarkBitmap = BitmapFactory.decodeResource(view.getResources(), smallRes);
        }
    }

    /**
     * 设置背景颜色
     *
     * @param bgColor R.color
     */
    public void setBgColor(int bgColor) {
        // Not stored on the manager, so a view attached later will not get this colour.
        if (getManager().sonarView != null) {
            getManager().sonarView.setBgColorRes(bgColor);
        }
    }

    /**
     * 设置背景
     *
     * @param bgDrawableResId 背景资源id
     */
    public void setBgDrawableRes(int bgDrawableResId) {
        if (getManager().sonarView != null) {
            getManager().sonarView.setBgDrawableResId(bgDrawableResId);
        }
    }
}
