/*
 * Maps a battery level to a color resource id, not a resolved color value.
 */
package com.telrolio.ebell.utils;

import com.telrolio.ebell.R;

public class SourceUtils {
    /**
     * 根基电量格式化颜色
     */
    public static int formatColorByVoltage(int battery_level){
        // Ranges: 10 or below, including negatives, gives _F23530; 11 to 20 gives _FF8500; above
        // 20 gives _333333.
        if (battery_level <= 10){
            return R.color._F23530;
        }else if (battery_level > 10 && battery_level <= 20){
            return R.color._FF8500;
        }else {
            return R.color._333333;
        }
    }
}
