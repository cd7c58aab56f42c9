/*
 * Declares the display settings a sonar view accepts. These are switches for fish, waveform, fish
 * alarm, depth-scale side and basic mode, and values for sensitivity, fish mode, minimum depth
 * scale and depth unit type. It also takes background drawable, background colour, alarm and
 * ground resource ids, plus a get/set pair for the draw index and a getter for the frame list
 * size.
 */
package app.sonar2;

public interface SonarDisplayControl {

    /**
     * 设置是否显示鱼类
     */
    void setShowFish(boolean showFish);

    /**
     * 设置是否显示波形图
     */
    void setShowWaveView(boolean showWaveView);

    /**
     * 设置灵敏度
     */
    void setSensitivity(int value);

    /**
     * 设置渔探模式
     */
    void setFishModel(int model);

    /**
     * 设置将声呐图像及渔探靠右还是靠左
     */
    void setLeftDepthScale(boolean leftDepthScale);

    /**
     * 设置渔探图片的位置
     */
    void setDrawIndex(int index);

    /**
     * 获取渔探图片的位置
     */
    int getDrawIndex();

    /**
     * 返回数据量大小
     */
    int getFrameListSize();

    /**
     * 设置基础模型
     */
    void setBasicModel(boolean basicModel);

    /**
     * 设置最小的深度比例值
     */
    void setMinDepthScale(float depthScale);

    /**
     * 设置声呐色带背景
     */
    void setBgDrawableResId(int bgId);

    /**
     * 设置声呐背景颜色
     */
    void setBgColorRes(int bgColor);

    /**
     * 设置是否开启鱼探声音提醒
     */
    void setFishAlarm(boolean fishAlarm);

    /**
     * 设置鱼探声音
     */
    void setAlarmResId(int alarmResId);

    /**
     * 设置ground资源
     */
    void setGroundResId(int groundResId);

    /**
     * 设置深度单位类型
     */
    void setDepthUnitType(int type);
}
