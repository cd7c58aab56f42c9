/*
 * Shared constants for the drone screens: label placeholders, status and mode codes, map layer and
 * source ids, preference keys with value limits, line colours and the gallery folder path. Nothing
 * is computed here except string joins and the path built when the class loads. Most codes are
 * plain ints, so callers compare them by value and use the keys exactly as written.
 */
package com.dranerio.telrolio.module.drone.sharkx.global;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class SharkXConst {

    /**
     * Base placeholder text. Each prefixed form below joins a label to it with a space, so
     * SHARK_X_HS_NA reads "H.S N/A", and all of them remain compile-time constants.
     */
    public static final String SHARK_X_NA = "N/A";
    public static final String SHARK_X_DNA = "D " + SHARK_X_NA;
    public static final String SHARK_X_HNA = "H " + SHARK_X_NA;
    public static final String SHARK_X_X_NA = "X " + SHARK_X_NA;
    public static final String SHARK_X_Y_NA = "Y " + SHARK_X_NA;
    public static final String SHARK_X_Z_NA = "Z " + SHARK_X_NA;
    public static final String SHARK_X_HS_NA = "H.S " + SHARK_X_NA;
    public static final String SHARK_X_VS_NA = "V.S " + SHARK_X_NA;

    /**
     * Codes are unique but not declared in numeric order. The sequence runs INIT 0, CAMERA_INIT 1,
     * START 2, VIDEO_INIT 3, VIDEO_ING 4 and VIDEO_STOP 5.
     */
    public static final int CAMERA_STATUS_INIT = 0;
    public static final int CAMERA_STATUS_START = 2;
    public static final int CAMERA_STATUS_CAMERA_INIT = 1;
    public static final int CAMERA_STATUS_VIDEO_INIT = 3;
    public static final int CAMERA_STATUS_VIDEO_ING = 4;
    public static final int CAMERA_STATUS_VIDEO_STOP = 5;

    /** Error-code status when no warning or fault is reported. */
    public static final int STATUS_SAFE = 0;


    /**
     * Unlike the other constants, these ids are not final, so they can be reassigned at runtime
     * and are not inlined into the code that reads them.
     */
    public static String START_LAYER_ID = "start_layer_id";
    public static String START_SOURCE_ID = "start_source_id";
    public static String START_IMG_ID = "start_img_id";

    public static String HOME_LAYER_ID = "home_layer_id";
    public static String HOME_SOURCE_ID = "home_source_id";
    public static String HOME_IMG_ID = "home_img_id";

    public static String HISTORY_LAYER_ID = "history_layer_id";
    public static String HISTORY_SOURCE_ID = "history_source_id";
    public static String HISTORY_IMG_ID = "history_img_id";

    public static String HISTORY_NEW_LAYER_ID = "history_new_layer_id";
    public static String HISTORY_NEW_SOURCE_ID = "history_new_source_id";
    public static String HISTORY_NEW_IMG_ID = "history_new_img_id";

    public static String UAV_LAYER_ID = "uav_layer_id";
    public static String UAV_SOURCE_ID = "uav_source_id";
    public static String UAV_IMG_ID = "uav_img_id";

    public static String MANUAL_LAYER_ID = "manual_layer_id";
    public static String MANUAL_SOURCE_ID = "manual_source_id";
    public static String MANUAL_IMG_ID = "manual_img_id";

    public static String MISSION_LAYER_ID = "mission_layer_id";
    public static String MISSION_SOURCE_ID = "mission_source_id";
    public static String MISSION_IMG_ID = "mission_img_id";

    public static String sharkX_fence_layer_id = "sharkX_fence_layer_id";
    public static String sharkX_fence_source_id = "sharkX_fence_source_id";

    public static String sharkX_line_log_layer_id = "sharkX_line_log_layer_id";
    public static String sharkX_line_log_source_id = "sharkX_line_log_source_id";

    public static String sharkX_line_rtl_layer_id = "sharkX_line_rtl_layer_id";
    public static String sharkX_line_rtl_source_id = "sharkX_line_rtl_source_id";

    public static String sharkX_line_mission_layer_id = "sharkX_line_mission_layer_id";
    public static String sharkX_line_mission_source_id = "sharkX_line_mission_source_id";

    public static String sharkX_task_name = "shark_task_name";
    public static String sharkX_history_name = "sharkX_history_name";
    public static String sharkX_mark_name = "sharkX_mark_name";
    public static String sharkX_red_name = "sharkX_red_name";


    /**
     * Colours in #RRGGBB form, one for each line kind whose layer and source ids are declared
     * above.
     */
    public static final String KEY_VALID_line_log_color = "#016585";
    public static final String KEY_VALID_line_mission_color = "#04d252";
    public static final String KEY_VALID_line_rtl_color = "#f23530";

    public static final String HISTORY_LON = "historyLon";
    public static final String HISTORY_LAT = "historyLat";


    /**
     * Each state needs a distinct value. Guided takes 11 while the states declared after it take 7
     * to 10, so the values run 0 to 11 without gaps and a new state would take 12.
     */
    public static final int state_connect_fail = 0;
    public static final int state_connect_success = 1;
    public static final int state_connect_fly_auto = 2;
    public static final int state_connect_fly_rtl = 3;
    public static final int state_connect_fly_land = 4;
    public static final int state_connect_fly_posthold = 5;
    public static final int state_connect_fly_loter = 6;
    public static final int state_connect_fly_guided = 11;
    public static final int state_connect_fly_rtl_low_battery = 7;
    public static final int state_connect_fly_rtl_low_voltage = 8;
    public static final int state_connect_fly_no_operation = 9;
    public static final int state_connect_fly_no_satellite = 10;


    /**
     * 是否是新手引导
     */
    public final static String SharkX_pref_novice = "SharkX_pref_novice";
    /**
     * 是否记录HomePoint
     */
    public static final String SharkX_pref_HomePoint = "SharkX_pref_HomePoint";
    /**
     * 预估高度
     */
    public static final String SharkX_pref_Estimate_Height = "SharkX_pref_Estimate_Height";
    /**
     * Lower and upper limits for the mission height setting stored under the key declared below.
     */
    public static final int SharkX_custom_Mission_Height_MIN = 20;
    public static final int SharkX_custom_Mission_Height_MAX = 30;
    /**
     * 任务高度
     */
    public static final String SharkX_pref_Mission_Height = "SharkX_pref_Mission_Height";
    /**
     * 飞行速度
     */
    public static final String SharkX_pref_Mission_Speed = "SharkX_pref_Mission_Speed";
    public static final int SharkX_custom_Mission_Speed_MIN = 10;
    public static final int SharkX_custom_Mission_Speed_MAX = 10;

    /**
     * 航点-返航点-航点
     */
    public static final String SharkX_pref_Rtl_Height = "SharkX_pref_Rtl_Height";
    /**
     * 航点-返航点-设备
     */
    public static final String SharkX_system_Rtl_Height = "RTL_ALT";
    /**
     * Limits for the return height. The app value is kept under SharkX_pref_Rtl_Height, while
     * RTL_ALT names the matching parameter on the device.
     */
    public static final int SharkX_custom_Rtl_Height_MIN = 20;
    public static final int SharkX_custom_Rtl_Height_MAX = 30;

    /**
     * 围栏高度
     */
    public static final String SharkX_pref_Fence_Height = "SharkX_pref_Fence_Height";
    /**
     * 围栏半径
     */
    public static final String SharkX_pref_Fence_Radius = "SharkX_pref_Fence_Radius";
    /**
     * Parameter names on the device for the fence settings, separate from the app preference keys
     * declared above.
     */
    public static final String SharkX_system_Fence_Height = "FENCE_ALT_MAX";
    public static final String SharkX_system_Fence_Radius = "FENCE_RADIUS";  // Fence 半径

    /**
     * Fence limits are 40 to 60 for height and 300 to 1000 for radius, each pair bounding its
     * matching setting.
     */
    public static final int SharkX_custom_Fence_Height_Min = 40;
    public static final int SharkX_custom_Fence_Height_MAX = 60;
    public static final int SharkX_custom_Fence_Radius_Min = 300;
    public static final int SharkX_custom_Fence_Radius_MAX = 1000;


    /**
     * APM模式
     */
    public static final Integer APM_MODES_ALT_HOLD = 1900;
    /**
     * Both mode values are boxed Integers above the small-value cache, so two separately boxed
     * copies compared with == can differ; compare them with equals or unbox them first.
     */
    public static final Integer APM_MODES_POST_HOLD = 1100;

    public static final int satellites = 16;

    /**
     * These key and value strings are separate from the start layer, source and image ids above,
     * which use different text.
     */
    public static final String START_LAYER_ID_KEY = "startLayIdKey";
    public static final String START_LAYER_ID_VALUE = "startSelectLayId";

    /**
     * Built once when the class loads and ends with a separator, so a file name can be appended
     * directly, for example <pictures>/telrolio/ + "a.jpg".
     */
    public static final String GALLERY_PATH = PathUtils.getExternalPicturesPath() + File.separator + "telrolio" + File.separator;
    /**
     * 一键起飞
     */
    public static final String SharkX_pref_auto_throw = "SharkX_pref_auto_throw";
    /***
     * 低压设置
     */
    public static final String SharkX_pref_low_battery = "SharkX_pref_low_voltage";
}
