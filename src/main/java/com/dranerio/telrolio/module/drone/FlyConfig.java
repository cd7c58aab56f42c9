/*
 * Provides one shared configuration object and a set of static helpers for the drone screens. The
 * instance from getIns carries the current work flag, which getSafeDistance uses to pick a
 * distance from the app's stored preferences. Static constants name connection and flight states,
 * hardware and EKF labels, history types and line colors. The helpers dim and enable views by
 * posting background alpha changes, compute a destination point from bearing and distance on a
 * sphere, build US-locale decimal formats, and switch the app's locale, which BaseDroneActivity
 * does with "en" on creation.
 */
package com.dranerio.telrolio.module.drone;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.other.TelrolioApp;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FlyConfig {

    /**
     * Created on the first getIns call and then returned to every caller, so WORKFLAG_2 is shared
     * by all users of the instance.
     */
    private static FlyConfig manager;

    /*
    主题色
     */
    public static final String KEY_VALID_line_green_color = "#04d252"; //绿色 预留点
    public static final String KEY_VALID_line_mission_color = "#f23530"; //红色 起始点，连线
    public static final String KEY_VALID_line_color = "#ffffff"; //白色 间隔点


    /**
     * Instance state read by getSafeDistance to choose which stored distance applies; starts at
     * WORK_CATCHX_2.
     */
    public WORKFLAG WORKFLAG_2 = WORKFLAG.WORK_CATCHX_2; //1.2代是否选择2代
    private static final DecimalFormat df = new DecimalFormat("0.000000000");

    private FlyConfig() {
    }

    public static final int satellites = -1;


    /**
     * Boat connection states; DroneActivity resets HomeFragment's last and current state fields to
     * ship_state_connect_fail.
     */
    public static final int ship_state_connect_fail = 0;                //未连接
    public static final int ship_state_connect_success = 1;            //连接成功
    public static final int ship_state_connect_success_fail = 2;     //连接成功，但未匹配到ekf,数据显示为灰色
    public static final int ship_state_connect_auto = 3;               //自动巡航，显示蓝色
    public static final int ship_state_connect_manual = 4;            //手动巡航
    public static final int ship_state_connect_rtl = 5;                 //return to launch 返回 位置显示红色
    public static final int ship_state_connect_land = 6;                //降落
    public static final int ship_state_connect_loter = 7;              //loter 留点
    public static final int ship_state_connect__low_battery = 8;       //低电量
    public static final int ship_state_connect_low_voltage = 9;      //无人船低电压
    /***
     * catchX
     */
    public static final int state_connect_fail = 0;                //未连接
    public static final int state_connect_success = 1;           //连接成功
    public static final int state_connect_fly_auto = 2;         //自动巡航，显示蓝色
    public static final int state_connect_fly_posthold = 5;    //收到manual巡航，显示绿色
    public static final int state_connect_fly_rtl = 3;        //return to launch 返回 位置显示红色
    public static final int state_connect_fly_land = 4;      //降落
    public static final int state_connect_fly_loter = 6;    //loter 留点
    public static final int state_connect_fly_rtl_low_battery = 7;       //低电量
    public static final int state_connect_fly_rtl_low_voltage = 8;      //catchX 低电压
    public static final int state_connect_fly_guided = 7;              //guided 模式
    public static final int state_connect_fly_no_operation = 9;     //10秒内无任何回传快门值
    public static final int state_connect_fly_no_satellite = 10;      //无卫星信号或信号很弱， 闪烁警告手机定位不可用
    public static final String HARD_MOBULA = "MOBULA";

    /*****
     * 新版无人船挂点类型
     */
    public static final int POINT_TYPE_SHARKX_HISTORY = 21;
    public static final int POINT_TYPE_SHARKX_SIGN = 22;
    public static final int POINT_TYPE_SHARKX_NEW = 23;
/*硬件类型*/
    public static final String HARD_CATCHX_2 = "CatchX Black Samurai";
    public static final String HARD_CATCHX_PRO_BOHAI = "CatchX Pro";
    public static final String HARD_CATCHX_Pro_LINHUI = "CatchX Pro";
    public static final String HARD_CATCHX_4 = "CatchX(4 Hoppers)";
    public static final String HARD_E_BELL = "BITEKEEPER Pro";
    public static final String HARD_LURA_MATE = "Lure Mate";
    public static final String HARD_E_BAIT_FISH = "E Bait Fish";
    public static final String HARD_SHARKX = "SharkX";
    public static final String HARD_SHARKX_PLUS = "SharkX Plus";
    public static final String HARD_SONAR_BOHAI = "HYDROBAT Fish Finder";
    public static final String HARD_SONAR_LINHUI = "Curiosity Fish Finder";
    /********************************************EKF*********************************************/
    public static final String EKF_CATCHX_2 = "EKF_CATCHX_2";
    public static final String EKF_CATCHX_4 = "EKF_CATCHX_4";
    public static final String EKF_CATCHX_PRO = "EKF_CATCHX_PRO";
    /**************************************History Type*****************************************/
    public static final int History_Mobula_type_4 = 4;
    public static final int History_Mobula_type_5 = 5;
    public static final int History_catchX_type_cast = 6;
    public static final int History_catchX_type_mulP = 7;
    public static final int History_catchX_type_region = 8;

    private static final double DEF_PI = 3.14159265359; // PI
    private static final double DEF_PI180 = 0.01745329252; // PI/180.0
    private static final double DEF_R = 6370693.5d; // radius of earth
    private static final double earth_R = 6371000; // 地球半径（米）

    public static FlyConfig getIns() {
        if (manager == null)
            manager = new FlyConfig();
        return manager;
    }

    /**
     * 获取安全距离 单位米
     *
     * @return
     */
    public int getSafeDistance() {

        // CATCHX_2 and CATCHXPRO each read their own stored value; any other flag falls back to
        // the CatchX value.
        if (WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {

            return TelrolioApp.pref.getCatchX_SAFE_DISTANCE();
        } else if (WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {

            return TelrolioApp.pref.getCatchX_Pro_SAFE_DISTANCE();
        }
        return TelrolioApp.pref.getCatchX_SAFE_DISTANCE();
    }

    /**
     * 设置按钮的可用性
     *
     * @param b_box
     * @param enbale
     */

    public static void setBtnEnable(final CheckBox b_box, boolean enbale) {
        // Alpha 255 is a fully opaque background and 100 dims it to about 39 percent. The alpha
        // change is posted to the view's message queue, so it applies later, while clickable and
        // enabled change at once.
        if (enbale) {
            b_box.post(new Runnable() {
                @Override
                public void run() {
                    b_box.getBackground().setAlpha(255);
                }
            });
        } else {
            b_box.post(new Runnable() {
                @Override
                public void run() {
                    b_box.getBackground().setAlpha(100);
                }
            });
        }
        b_box.setClickable(enbale);
        b_box.setEnabled(enbale);
    }

    /**
     * Same as the CheckBox form but only setEnabled is called, not setClickable.
     */
    public static void setBtnEnable(final Button btn, boolean enbale) {
        if (enbale) {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(255);
                }
            });

        } else {
            btn.post(new Runnable() {
                @Override
                public void run() {
                    btn.getBackground().setAlpha(100);
                }
            });
        }
        btn.setEnabled(enbale);
    }

    /**
     * 设置按钮的可用性
     *
     * @param b_box
     * @param enbale
     */

    public static void setBtnEnable(final TextView b_box, boolean enbale) {
        if (enbale) {
            b_box.post(new Runnable() {
                @Override
                public void run() {
                    b_box.getBackground().setAlpha(255);
                }
            });
        } else {
            b_box.post(new Runnable() {
                @Override
                public void run() {
                    b_box.getBackground().setAlpha(100);
                }
            });
        }
        // Only the enabled flag changes here; clickability is left as it was.
        b_box.setEnabled(enbale);
    }


    /**
     * 设置线性布局按钮的可用性
     *
     * @param b_box
     * @param enbale
     */

    public static void setLinBtnEnable(final LinearLayout lin, final TextView b_box, boolean enbale) {
        // The TextView's background is dimmed or restored, while only the LinearLayout's enabled
        // flag changes; the TextView's own enabled state is left alone.
        if (enbale) {
            b_box.post(new Runnable() {
                @Override
                public void run() {
                    b_box.getBackground().setAlpha(255);
                }
            });
        } else {
            b_box.post(new Runnable() {
                @Override
                public void run() {
                    b_box.getBackground().setAlpha(100);
                }
            });
        }
        lin.setEnabled(enbale);
    }

    /***
     * 根据距离和方位角计算坐标点
     *
     * @param angle          方位角
     * @param currentLongitude 当前地理的经度
     * @param currentLatitude  当前地理的纬度
     * @param distance         到该位置的距离
     * @return 该位置的经纬度
     */

    public static double[] calLocationByDistanceAndLocationAndDirection(double angle, double currentLongitude,
                                                                        double currentLatitude, double distance) {
        double[] location = new double[2];
        double longitude;
        double latitude;
        // Angular distance in radians: metres divided by a sphere radius of 6371000 m, the same
        // figure as earth_R.
        double d = distance / 6371000;
        double brng = Math.toRadians(angle);// 根据方位角换算弧度
        double radLongitude = Math.toRadians(currentLongitude);// longitudeArg的弧度
        double radLatitude = Math.toRadians(currentLatitude);// latitudeArg的弧度
        // Spherical destination-point formula: the new latitude comes from start latitude, angular
        // distance and bearing, then the longitude offset comes from atan2. Example: at 0,0 with
        // bearing 90 and 111195 m (d about pi/180), lat stays 0 and lon becomes d, so the result
        // is longitude 1, latitude 0.
        double lat = Math
                .asin(
                        Math.sin(radLatitude) * Math.cos(d) + Math.cos(radLatitude) * Math.sin(d) * Math.cos(brng));
        double lon = radLongitude
                + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(radLatitude), Math.cos(d) - Math.sin(radLatitude) * Math.sin(lat));
        // 换算后的偏移位置的经纬度
        longitude = Math.toDegrees(lon);
        latitude = Math.toDegrees(lat);
        // Rounds to 8 decimals by formatting and parsing back; the US-locale format keeps a dot
        // separator, so parseDouble accepts the text.
        DecimalFormat d_format = getFormatNumber("0.00000000");
        // Index 0 holds longitude and index 1 latitude, the reverse of the usual lat/lon order.
        location[0] = Double.parseDouble(d_format.format(longitude));
        location[1] = Double.parseDouble(d_format.format(latitude));
        return location;
    }

    /**
     * 格式化
     *
     * @param format 格式
     */
    public static DecimalFormat getFormatNumber(String format) {
        // Built for en_US so the decimal separator is a dot whatever the device locale; the cast
        // relies on getNumberInstance returning a DecimalFormat.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("en", "US"));
        // applyPattern replaces the locale's default pattern; a pattern such as 0.00000000 has no
        // grouping and gives exactly 8 fraction digits.
        decimalFormat.applyPattern(format);
        return decimalFormat;
    }

    /*
    上下文语言环境切换
    locale:语言
    返回值:void
     */
    public static void shiftLanguage(Context mContext, String locale) {//切换app语言类型（中文，英文）
        // Only the exact string "zh" selects Chinese; every other value, "en" included, selects
        // English, and a null locale throws.
        if (locale.equals("zh")) {
            // Sets both the JVM default locale and the resources configuration, so later string
            // lookups and default-locale formatting follow the choice.
            Locale.setDefault(Locale.CHINESE);
            Configuration config = mContext.getResources().getConfiguration();
//修改应用的 config.locale
            config.locale = Locale.CHINESE;
            // The Configuration from getConfiguration is changed in place and then applied with
            // updateConfiguration along with the current display metrics.
            mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());
        } else {
            Locale.setDefault(Locale.ENGLISH);
            Configuration config = mContext.getResources().getConfiguration();
//修改应用的 config.locale
            config.locale = Locale.ENGLISH;
            mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());
        }
    }
}
