/*
 * Holds the shared constants for the catchx screens. It defines string keys for point and history
 * properties, integer codes for point kinds and mission stages, and arrays of drawable resource
 * ids. It also defines string ids grouped as image, source and layer ids, plus layer/source pairs
 * for lines, fences and logs. Callers must use these constants rather than retyping the literals,
 * because only the string value links a writer to a reader.
 */
package com.dranerio.telrolio.module.drone.catchx.global;

import com.dranerio.telrolio.R;

public class CatchXConst {

    /**
     * A final boolean set to false is a compile-time constant, so any test of it is compiled as
     * the non-simulator case.
     */
    public static final boolean isSimulator = false;
    /**
     * Point keys are snake_case strings; the two select keys store whether a point is selected and
     * the layer id it was selected on.
     */
    public static final String POINT_SERIAL_NUM = "point_serial_num";
    public static final String POINT_LAT = "point_lat";
    public static final String POINT_LNG = "point_lng";
    public static final String POINT_PROPERTY_SELECT = "selected";
    public static final String POINT_PROPERTY_SELECT_LAYER_ID = "selected_layer_id";

    /**
     * History keys use camelCase text, so they never match the snake_case point keys even where
     * the meaning is close.
     */
    public static final String HISTORY_SERIAL_NUM = "historySerialNum";
    public static final String HISTORY_LAT = "historyLat";
    public static final String HISTORY_LON = "historyLon";

    /**
     * A point's kind is stored under CATCHX_POINT_TYPE as one of the codes 1, 2 or 3 below; the
     * codes are distinct, so a switch on them separates the three kinds.
     */
    public static final String CATCHX_POINT_TYPE = "catchx_point_type";
    public static final String CATCHX_POINT_CHECKED = "catchx_point_checked";
    public static final int CATCHX_POINT_TYPE_HISTORY = 1;
    public static final int CATCHX_POINT_TYPE_FISH = 2;
    public static final int CATCHX_POINT_TYPE_MANUAL = 3;

    public static final float MAKER_ICON_SIZE = 0.8f;

    /**
     * Mission stage codes run 1 to 3 and share those numbers with the point type codes, so a
     * stored int alone does not tell the two apart.
     */
    public static final int MISSION_READY = 1;
    public static final int MISSION_WORK = 2;
    public static final int WORK_STEP_COMPLETE = 3;

    /**
     * Ten drawable ids ordered so index i holds image i+1 (index 0 is blue_1, index 9 is blue_10);
     * index 10 or above throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] POINT_BLUE_SOURCE = {
            R.mipmap.catchx_point_blue_1,
            R.mipmap.catchx_point_blue_2,
            R.mipmap.catchx_point_blue_3,
            R.mipmap.catchx_point_blue_4,
            R.mipmap.catchx_point_blue_5,
            R.mipmap.catchx_point_blue_6,
            R.mipmap.catchx_point_blue_7,
            R.mipmap.catchx_point_blue_8,
            R.mipmap.catchx_point_blue_9,
            R.mipmap.catchx_point_blue_10
    };

    /**
     * Only indexes 0 and 1 are valid here.
     */
    public static final int[] POINT_GREEN_SOURCE = {
            R.mipmap.catchx_point_green_1,
            R.mipmap.catchx_point_green_2,
    };

    /**
     * These id fields are static but not final, so their values can be reassigned at run time,
     * unlike the constants above; each image id has a matching source id and layer id further
     * down.
     */
    public static String POP_IMG_ID = "pop_img_id";
    public static String FISH_IMG_ID = "fish_img_id";
    public static String MANUAL_IMG_ID = "manual_img_id";
    public static String FENCE_IMG_ID = "fence_img_id";
    public static String BOAT_IMG_ID = "boat_img_id";
    public static String MISSION_IMG_ID = "mission_img_id";
    public static String START_IMG_ID = "start_img_id";
    public static String HOME_IMG_ID = "home_img_id";
    public static String SONAR_IMG_ID = "sonar_img_id";
    public static String DELETE_IMG_ID = "delete_img_id";
    public static String HISTORY_IMG_ID = "history_cast_img_id";
    public static String HISTORY_NEW_IMG_ID = "history_new_img_id";
    public static String HISTORY_ADD_IMG_ID = "history_add_img_id";
    public static String MANUAL_CHECKED_IMG_ID = "manual_checked_img_id";
    public static String FISH_CHECKED_IMG_ID = "fish_checked_img_id";
    public static String HISTORY_CHECKED_IMG_ID = "history_checked_img_id";
    public static String NONE_IMG_ID = "none_img_id";
    public static String MISSION_SELECT_IMG_ID = "mission_select_img_id";

    /**
     * Source ids name the data sources that the layer ids below draw from.
     */
    public static String POP_SOURCE_ID = "pop_source_id";
    public static String FISH_SOURCE_ID = "fish_source_id";
    public static String MANUAL_SOURCE_ID = "manual_source_id";
    public static String DELETE_SOURCE_ID = "fish_source_id";
    public static String FENCE_SOURCE_ID = "fence_source_id";
    public static String MISSION_SOURCE_ID = "mission_source_id";
    public static String START_SOURCE_ID = "start_source_id";
    public static String HOME_SOURCE_ID = "home_source_id";
    public static String SONAR_SOURCE_ID = "sonar_source_id";
    public static String BOAT_SOURCE_ID = "boat_source_id";
    public static String HISTORY_SOURCE_ID = "history_cast_source_id";
    public static String HISTORY_NEW_SOURCE_ID = "history_new_source_id";
    public static String HISTORY_ADD_SOURCE_ID = "history_add_source_id";
    public static String MANUAL_CHECKED_SOURCE_ID = "manual_checked_source_id";
    public static String FISH_CHECKED_SOURCE_ID = "fish_checked_source_id";
    public static String HISTORY_CHECKED_SOURCE_ID = "history_checked_source_id";
    public static String NONE_SOURCE_ID = "none_source_id";
    public static String MISSION_SELECT_SOURCE_ID = "mission_select_source_id";


    public static String POP_LAYER_ID = "pop_layer_id";
    public static String FISH_LAYER_ID = "fish_layer_id";
    public static String MANUAL_LAYER_ID = "manual_layer_id";
    public static String DELETE_LAYER_ID = "fish_layer_id";
    public static String FENCE_LAYER_ID = "fence_layer_id";
    public static String MISSION_LAYER_ID = "mission_layer_id";
    public static String START_LAYER_ID = "start_layer_id";
    public static String HOME_LAYER_ID = "home_layer_id";
    public static String SONAR_LAYER_ID = "sonar_layer_id";
    public static String BOAT_LAYER_ID = "boat_layer_id";
    public static String HISTORY_LAYER_ID = "history_cast_layer_id";
    public static String HISTORY_NEW_LAYER_ID = "history_new_layer_id";
    public static String HISTORY_ADD_LAYER_ID = "history_add_layer_id";
    public static String MANUAL_CHECKED_LAYER_ID = "manual_checked_layer_id";
    public static String FISH_CHECKED_LAYER_ID = "fish_checked_layer_id";
    public static String HISTORY_CHECKED_LAYER_ID = "history_checked_layer_id";
    public static String NONE_LAYER_ID = "none_layer_id";
    public static String MISSION_SELECT_LAYER_ID = "mission_select_layer_id";

    /**
     * Route lines come as layer/source pairs with the same prefix.
     */
    public static String LINE_RTL_LAYER_ID = "line_rtl_layer_id";
    public static String LINE_RTL_SOURCE_ID = "line_rtl_source_id";

    public static String LINE_MISSION_LAYER_ID = "line_mission_layer_id";
    public static String LINE_MISSION_SOURCE_ID = "line_mission_source_id";

    /**
     * These lower-case fields hold exactly their own name as text.
     */
    public static String catchx_fence_layer_id = "catchx_fence_layer_id";
    public static String catchx_fence_source_id = "catchx_fence_source_id";

    public static String catchx_line_log_layer_id = "catchx_line_log_layer_id";
    public static String catchx_line_log_source_id = "catchx_line_log_source_id";

}
