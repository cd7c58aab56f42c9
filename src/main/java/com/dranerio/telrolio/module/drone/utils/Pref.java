/*
 * Keeps app settings for the drone, the CatchX boat and the sonar in one SPUtils preference file
 * named "myApp", as getter and setter pairs that share a private key string. Setters write
 * straight through with sp.put, and getters read with a typed sp.get call that supplies a default,
 * so a read before any write returns that default. Points and connection and mission types are
 * stored as JSON text through GsonUtils and parsed again on each read, with a fixed fallback when
 * parsing yields null. A key must be written and read with the same value type, because
 * SharedPreferences throws ClassCastException when a typed getter meets a value of another type.
 */
package com.dranerio.telrolio.module.drone.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lantavio.mavlink.connection.ConnectionType;
import com.lantavio.mavlink.model.Point;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.module.drone.task.MissionType;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreference
 *
 * 通过SPUtils读写名为"myApp"的本地配置
 */
public class Pref {

    /**
     *
     * 每一个key值，都有对应的数据类型，注意这两个地方的值要一一对应
     *
     */

    private static final String VERSION_SHARKX = "version_sharkx";
    private static final String VERSION_CATCHX_BLACK = "version_catchx_black";
    private static final String VERSION_CATCHX_FOUR = "version_catchx_four";
    private static final String VERSION_CATCHX_PRO = "version_catchx_por";
    /**
     * The string literals are the names saved on the device, so renaming a constant is harmless,
     * but changing a literal leaves values saved under the old name unreachable.
     */
    private static final String MAP_STYLE_TYPE = "MAP_STYLE_TYPE";
    private static final String SONAR_MODE = "SONAR_MODE";
    /**
     * Written with a long and read with getLong; writing it with put(int) would make
     * getFirmwareUpdateTime throw.
     */
    private static final String FIRMWARE_UPDATE_TIME = "firmware_update_time";


    /**
     * SharedPreferences treats putString with null as a remove, so passing null clears the key and
     * the getter falls back to its default.
     */
    public void setSharkXVersion(String sharkXVersion) {
        sp.put(VERSION_SHARKX, sharkXVersion);
    }

    public String getSharkXVersion() {
        return sp.getString(VERSION_SHARKX);
    }

    public void setCatchXBlackVersion(String catchXBlackVersion) {
        sp.put(VERSION_CATCHX_BLACK, catchXBlackVersion);
    }

    public String getCatchXBlackVersion() {
        return sp.getString(VERSION_CATCHX_BLACK);
    }

    public void setCatchXFourVersion(String catchXFourVersion) {
        sp.put(VERSION_CATCHX_FOUR, catchXFourVersion);
    }

    public String getCatchXFourVersion() {
        return sp.getString(VERSION_CATCHX_FOUR);
    }

    public void setCatchXProVersion(String catchXProVersion) {
        sp.put(VERSION_CATCHX_PRO, catchXProVersion);
    }

    public String getCatchXProVersion() {
        return sp.getString(VERSION_CATCHX_PRO);
    }

    public void setMapStyleType(int type) {
        sp.put(MAP_STYLE_TYPE, type);
    }

    public int getMapStyleType() {
        // Returns 1 when no style has been saved; any int written by setMapStyleType comes back
        // unchanged, with no range check.
        return sp.getInt(MAP_STYLE_TYPE, 1);
    }


    /**
     * 设置声纳显示模式
     *
     * @param model 0：偏移剩余 1：平移(默认)
     */
    public void setSonarMode(int model) {
        // No range check is made, so values other than the 0 and 1 in the javadoc are stored and
        // returned as given.
        sp.put(SONAR_MODE, model);
    }

    /**
     *
     * 获取声纳显示模式
     *
     */
    public int getSonarMode() {
        return sp.getInt(SONAR_MODE, 1);
    }


    /**
     * 获取指定key的EKF提示状态，默认 false
     *
     */
    public boolean getCatchXEkfPrompt(String key) {
        // The key comes from the caller and shares the "myApp" namespace with every key in this
        // class, so a caller key equal to one of those literals would read or overwrite that
        // setting instead.
        return sp.getBoolean(key, false);
    }

    public void setCatchXEkfPrompt(String key, boolean today) {
        sp.put(key, today);
    }

    /**
     * 获取是否显示鱼图标 true-显示 false-不显示
     * 默认 true
     *
     * @return
     */
    public boolean getSonarShowFish() {
        return sp.getBoolean(Sonar_show_fish, true);
    }

    /**
     * 设置是否显示鱼图标 true-显示 false-不显示
     *
     * @param sonarShowFish
     */
    public void setSoanrShowFish(boolean sonarShowFish) {
        sp.put(Sonar_show_fish, sonarShowFish);
    }

    /**
     * 获取声纳选WiFi模式状态 是否作为终端接入 默认 false
     *
     * @return
     */
    public boolean getSoanrWifiModelClient() {
        // The client flag and the AP flag are separate keys, defaulting to false and true. Nothing
        // here keeps them exclusive, so switching mode means writing both.
        return sp.getBoolean(Sonar_wifi_model_Client, false);
    }

    /**
     * 设置声纳WiFi模式 是否作为终端接入
     *
     * @param wifiModel
     */
    public void setSoanrWifiModelClient(boolean wifiModel) {
        sp.put(Sonar_wifi_model_Client, wifiModel);
    }

    /**
     * 获取声纳选WiFi模式状态 是否作为热点接入 true-选中-默认
     *
     * @return
     */
    public boolean getSoanrWifiModelAp() {
        return sp.getBoolean(Sonar_wifi_model_Ap, true);
    }

    /**
     * 设置声纳WiFi模式 是否作为热点接入
     *
     * @param wifiModel
     */
    public void setSoanrWifiModelAp(boolean wifiModel) {
        sp.put(Sonar_wifi_model_Ap, wifiModel);
    }

    /**
     * 获取声纳设置灵敏度
     *
     * @return
     */
    public int getSonarSensitivity() {
        // Returns 60 until a sensitivity is saved, and the setter does not clamp the value.
        return sp.getInt(Sonar_sensitivity, 60);
    }

    /**
     * 设置声纳设置灵敏度
     *
     * @param sensitivity
     */
    public void setSonarSensitivity(int sensitivity) {
        sp.put(Sonar_sensitivity, sensitivity);
    }

    /**
     * 获取声纳单位设置
     *
     * @return 0:默认米 1:英尺（feet）
     */
    public int getSonarUnitDept() {
        // Returns 0 until a unit is saved; the 0 and 1 codes are only a convention between
        // callers.
        return sp.getInt(Sonar_unit_dept, 0);
    }

    /**
     * 设置声纳单位设置
     *
     * @param unit
     */
    public void setSonarUnitDept(int unit) {
        sp.put(Sonar_unit_dept, unit);
    }

    /**
     * 获取声纳水温设置
     *
     * @return 0:默认摄氏度 1:华氏度
     */
    public int getSonarUnitTemperature() {
        return sp.getInt(Sonar_unit_temperature, 0);
    }

    /**
     * 设置声纳水温设置
     *
     * @param unit
     */
    public void setSonarUnitTemperature(int unit) {
        sp.put(Sonar_unit_temperature, unit);
    }

    /**
     * 获取声纳警报方式
     *
     * @return 默认 1
     */
    public int getSonarAlarm() {
        // Returns 1 until an alarm mode is saved.
        return sp.getInt(Sonar_alarm, 1);
    }

    /**
     * 设置声纳警报方式
     *
     * @param alarm
     */
    public void setSonarAlarm(int alarm) {
        sp.put(Sonar_alarm, alarm);
    }

    /**
     * 获取声纳模式设置
     *
     * @return 默认 true
     */
    public boolean getSoanrModelView() {
        return sp.getBoolean(Sonar_modelView, true);
    }

    /**
     * 设置声纳模式设置
     *
     * @param use
     */
    public void setSoanrModelView(boolean use) {
        sp.put(Sonar_modelView, use);
    }

    /**
     * 获取声纳过滤小鱼
     *
     * @return
     */
    public boolean getSonarFilterSamllFish() {
        return sp.getBoolean(Sonar_filterSamllFish, false);
    }

    /**
     * 设置声纳过滤小鱼
     *
     * @param use
     */
    public void setSonarFilterSamllFish(boolean use) {
        sp.put(Sonar_filterSamllFish, use);
    }

    /**
     * 获取是否启用声纳 false-不启用 true-启用-默认关闭
     *
     * @return
     */
    public boolean getSonarSwitch() {
        return sp.getBoolean(Sonar_switch, false);
    }

    /**
     * 设置是否启用声纳 false-不启用 true-启用
     *
     * @param isUser
     */
    public void setSonarSwitch(boolean isUser) {
        sp.put(Sonar_switch, isUser);
    }

    /**
     * 获取“启用模拟”状态 false-未选中 true-选中
     *
     * @return
     */
    public boolean getSonarModel() {
        // Defaults to true, so the simulation checkbox starts ticked on a fresh install.
        return sp.getBoolean(Sonar_model, true);
    }

    /**
     * 设置“启用模拟”状态 false-未选中 true-选中
     *
     * @param isSonarModel
     */
    public void setSonarModel(boolean isSonarModel) {
        sp.put(Sonar_model, isSonarModel);
    }

    /**
     * 设置是否启用声纳模拟 false-不启用 true-启用
     *
     * @param sonarModel
     */
    public void setSonarSimulate(boolean sonarModel) {
        sp.put(Sonar_simulate, sonarModel);
    }

    /**
     * 获取声纳最小深度报警值
     *
     * @return
     */
    public int getSonarMinDeepAlarm() {
        // Defaults to 1 and the max to 6. Neither setter checks that min stays below max, so
        // callers keep that order themselves.
        return sp.getInt(Sonar_deep_alarm_min, 1);
    }

    /**
     * 设置声纳最小深度警报值
     *
     * @param minDeep
     */
    public void setSonarMinDeepAlarm(int minDeep) {
        sp.put(Sonar_deep_alarm_min, minDeep);
    }

    /**
     * 获取声纳最大深度报警值
     *
     * @return
     */
    public int getSonarMaxDeepAlarm() {
        return sp.getInt(Sonar_deep_alarm_max, 6);
    }

    /**
     * 设置声纳最大深度警报值
     *
     * @param maxDeep
     */
    public void setSonarMaxDeepAlarm(int maxDeep) {
        sp.put(Sonar_deep_alarm_max, maxDeep);
    }


    /**
     * 获取船TCP的 IP
     *
     * @return
     */
    public String getCatchX_tcp_ip() {
        // The key literal is "ship_tcp_ip", not the drone's "tcp_ip", so the boat address and the
        // drone address are stored independently, each with its own fixed default.
        return sp.getString(CatchX_tcp_ip, "192.168.4.1");
    }

    /**
     * 设置船TCP的 IP
     *
     * @param tcp_ip
     */
    public void setCatchX_tcp_ip(String tcp_ip) {
        sp.put(CatchX_tcp_ip, tcp_ip);
    }

    /**
     * 获取船TCP的 端口
     *
     * @return
     */
    public int getCatchX_tcp_port() {
        // Falls back to a fixed default port when none is saved; stored independently of the
        // drone's tcp_port.
        return sp.getInt(CatchX_tcp_port, 5000);
    }

    /**
     * 设置船TCP的 端口
     *
     * @param tcp_port
     */
    public void setCatchX_tcp_port(int tcp_port) {
        sp.put(CatchX_tcp_port, tcp_port);
    }

    /**
     * 获取CatchX学习模式---CatchX4
     *
     * @return
     */
    public boolean getLearnerModeCatchX4() {
        // Each CatchX model has its own learner-mode key, all defaulting to true and independent
        // of the drone's getLearnerMode key.
        return sp.getBoolean(CatchX_LearnerMode4, true);
    }

    /**
     * 设置CatchX学习模式---CatchX4
     *
     * @param learnerModeCatchX4
     */
    public void setLearnerModeCatchX4(boolean learnerModeCatchX4) {
        sp.put(CatchX_LearnerMode4, learnerModeCatchX4);
    }

    /**
     * 获取CatchX学习模式---CatchX2
     *
     * @return
     */
    public boolean getLearnerModeCatchX2() {
        return sp.getBoolean(CatchX_LearnerMode2, true);
    }

    /**
     * 设置CatchX学习模式---CatchX2
     *
     * @param learnerModeCatchX2
     */
    public void setLearnerModeCatchX2(boolean learnerModeCatchX2) {
        sp.put(CatchX_LearnerMode2, learnerModeCatchX2);
    }

    /**
     * 获取CatchX学习模式---CatchX Pro
     *
     * @return
     */
    public boolean getLearnerModeCatchXPro() {
        return sp.getBoolean(CatchXPro_LearnerMode_linhui, true);
    }

    /**
     * 设置CatchX学习模式---CatchX Pro
     *
     * @param learnerModeCatchXPro
     */
    public void setLearnerModeCatchXPro(boolean learnerModeCatchXPro) {
        sp.put(CatchXPro_LearnerMode_linhui, learnerModeCatchXPro);
    }

    /**
     * 获取CatchX学习模式---CatchX Pro---bohai
     *
     * @return
     */
    public boolean getCatchXPro_LearnerMode_bohai() {
        return sp.getBoolean(CatchXPro_LearnerMode_bohai, true);
    }

    /**
     * 设置CatchX学习模式---CatchX Pro---bohai
     *
     * @param learnerModeCatchXPro_bohai
     */
    public void setCatchXPro_LearnerMode_bohai(boolean learnerModeCatchXPro_bohai) {
        sp.put(CatchXPro_LearnerMode_bohai, learnerModeCatchXPro_bohai);
    }

    /**
     * 获取CatchX设置---红象款---回字的宽度
     *
     * @return
     */
    public int getCatchX_REGIONROW_WIDTH() {
        // Defaults to 300 until set; units are not fixed here and callers decide them.
        return sp.getInt(CatchX_REGIONROW_WIDTH, 300);
    }

    /**
     * 设置CatchX设置---红象款---回字的宽度
     *
     * @param width
     */
    public void setCatchX_REGIONROW_WIDTH(int width) {
        sp.put(CatchX_REGIONROW_WIDTH, width);
    }

    /**
     * 获取CatchX设置---等待下一拨鱼上线时间
     *
     * @return
     */
    public int getCatchX_CASTSTOP_TIME() {
        // Defaults to 5, as does getCatchX_MULPSTOP_TIME, under a different key.
        return sp.getInt(CatchX_CASTSTOP_TIME, 5);
    }

    /**
     * 设置CatchX设置---等待下一拨鱼上线时间
     *
     * @param time
     */
    public void setCatchX_CASTSTOP_TIME(int time) {
        sp.put(CatchX_CASTSTOP_TIME, time);
    }

    /**
     * 获取CatchX设置---红象款---单圈重复次数
     *
     * @return
     */
    public int getCatchX_MULPSTOP_TIME() {
        return sp.getInt(CatchX_MULPSTOP_TIME, 5);
    }

    /**
     * 设置CatchX设置---红象款---单圈重复次数
     *
     * @param time
     */
    public void setCatchX_MULPSTOP_TIME(int time) {
        sp.put(CatchX_MULPSTOP_TIME, time);
    }

    /**
     * 获取CatchX设置---红象款---安全距离（回字和E字型）
     *
     * @return
     */
    public int getCatchX_SAFE_DISTANCE() {
        // Defaults to 300. The Pro model keeps its own distance under a separate key with default
        // 100, so each model's value is changed independently.
        return sp.getInt(CatchX_SAFE_DISTANCE, 300);
    }

    /**
     * 设置CatchX设置---红象款---安全距离（回字和E字型）
     *
     * @param distance
     */
    public void setCatchX_SAFE_DISTANCE(int distance) {
        sp.put(CatchX_SAFE_DISTANCE, distance);
    }

    /**
     * 获取CatchX设置---Pro---安全距离
     *
     * @return
     */
    public int getCatchX_Pro_SAFE_DISTANCE() {
        return sp.getInt(CatchX_PRO_SAFE_DISTANCE, 100);
    }

    /**
     * 设置CatchX设置---Pro---安全距离
     *
     * @param distance
     */
    public void setCatchX_Pro_SAFE_DISTANCE(int distance) {
        sp.put(CatchX_PRO_SAFE_DISTANCE, distance);
    }

    /**
     * 获取CatchX设置---是否可以修改安全距离----默认可以修改
     *
     * @return
     */
    public boolean getCatchX_SAFE_DISTANCE_Set() {
        // Defaults to true. The distance setters do not consult this flag, so callers must check
        // it before allowing an edit.
        return sp.getBoolean(CatchX_SAFE_DISTANCE_SET, true);
    }

    /**
     * 设置CatchX设置---是否可以修改安全距离
     *
     * @param safe_distance_set
     */
    public void setCatchX_SAFE_DISTANCE_Set(boolean safe_distance_set) {
        sp.put(CatchX_SAFE_DISTANCE_SET, safe_distance_set);
    }

    /**
     * 获取CatchX设置---报警的最低电压
     *
     * @return
     */
    public float getCatchX_low_voltage_electricity() {
        // Stored as a float and read with getFloat; the default is 10.2 until a value is saved.
        return sp.getFloat(CatchX_low_voltage_electricity, 10.2f);
    }

    /**
     * 设置CatchX设置---报警的最低电压
     *
     * @param low_voltage_electricity
     */
    public void setCatchX_low_voltage_electricity(float low_voltage_electricity) {
        sp.put(CatchX_low_voltage_electricity, low_voltage_electricity);
    }

    /**
     * 获取CatchX设置---围栏坐标，未保存时为(0, 0)
     *
     * @return
     */
    public LatLng getCatchX_fence_coordinates() {
        // Reads the JSON text written by setCatchX_fence_coordinates.
        String fence_lat_lng = sp.getString(CatchX_fence_coordinates);
        Point point = GsonUtils.fromJson(fence_lat_lng, Point.class);
        // Any read where GsonUtils yields no Point falls back to the origin, so callers always
        // receive a non-null LatLng.
        if (point == null) {
            point = new Point(0.0, 0.0);
        }
        // Converts to a Mapbox LatLng, latitude first then longitude, taken from the stored Point.
        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
        return latLng;
    }

    /**
     * 设置CatchX设置---围栏坐标
     *
     * @param point
     */
    public void setCatchX_fence_coordinates(Point point) {
        // The point is kept as GsonUtils JSON text, the same form the getter parses back into a
        // Point.
        String fence_lat_lng = GsonUtils.toJson(point);
        sp.put(CatchX_fence_coordinates, fence_lat_lng);
    }


    /**
     * 获取DRONE固件版本号
     *
     * @return
     */
    public String getDroneVersion() {
        // Returns the text "0" until a version has been saved; any comparison with other versions
        // is left to callers.
        return sp.getString(DRONE_VERSION, "0");
    }

    /**
     * 设置DRONE固件版本号
     */
    public void setDroneVersion(String DroneVersion) {
        sp.put(DRONE_VERSION, DroneVersion);
    }

    /**
     * 获取禁飞区数据
     *
     * @return ArrayList<NoflyZoneBean>
     */
    public List<NoflyZoneBean> getNoFlyZoneData() {
        List<NoflyZoneBean> beansList = new ArrayList<>();
        // An explicit null default separates "never saved" from stored text, so the parse is
        // skipped and an empty list is returned.
        String json = sp.getString(NOFLYZONE, null);
        if (json != null && !json.equals("")) {
            try {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // If the stored text is not a JSON array, getAsJsonArray throws, the catch
                // swallows it and the method returns an empty list.
                JsonArray jsonArray = parser.parse(json).getAsJsonArray();
                // Elements are converted one at a time, so if element three fails to parse,
                // elements one and two stay in the returned list.
                for (JsonElement driStu : jsonArray) {
                    NoflyZoneBean bean = gson.fromJson(driStu, NoflyZoneBean.class);
                    beansList.add(bean);
                }
            } catch (Exception e) {
                // 解析失败时返回已解析的部分
            }
        }
        // Always returns a new list and never null, even when nothing is stored.
        return beansList;
    }

    /**
     * 保存禁飞区数据
     */
    public void setNoFlyZoneData(List<NoflyZoneBean> beanList) {
        Gson gson = new Gson();
        // Gson writes the list as a JSON array of bean objects, the exact form getNoFlyZoneData
        // parses element by element.
        String json = gson.toJson(beanList);
        sp.put(NOFLYZONE, json);
    }

    /**
     * 设置当前位置地址
     *
     * @param address
     */
    public void setLocationAddress(String address) {
        sp.put(LOCATION_Adress, address);
    }

    /**
     * 获取当前位置地址，默认为“”
     *
     * @return
     */
    public String getLocationAddress() {
        return sp.getString(LOCATION_Adress, "");
    }

    /**
     * 获取模式，采用学习模式还是恒定巡航模式，打开学习模式，自动获取是否在禁飞区内
     *
     * @return true=学习模式，false=恒定巡航模式(即按照规划边界和目标水深画网格点生成网捕线动作）
     */
    public boolean getLearnerMode() {
        // Defaults to true, so learner mode is on until set otherwise.
        return sp.getBoolean(LearnerMode, true);
    }

    /**
     * 设置模式，采用学习模式还是恒定巡航模式，打开学习模式，自动获取是否在禁飞区内
     *
     * @param isLearnerMode true=学习模式，false=恒定巡航模式(即按照规划边界和目标水深画网格点生成网捕线动作）
     */
    public void setLearnerMode(boolean isLearnerMode) {
        sp.put(LearnerMode, isLearnerMode);
    }

    /**
     * 获取飞行高度，默认值为40
     * 单位：米
     *
     * @return
     */
    public int getFlyFence() {
        // Falls back to 40 when unset; getFlyDistance uses 300 and getLow_electricity uses 50 the
        // same way.
        int fence = sp.getInt(fly_Fence, 40);
        return fence;
    }

    /**
     * 设置飞行高度，单位：米
     *
     * @param flyFence
     */
    public void setFlyFence(int flyFence) {
        sp.put(fly_Fence, flyFence);
    }

    /**
     * 获取飞行距离，默认值为300
     * 单位：米
     *
     * @return
     */
    public int getFlyDistance() {
        int distance = sp.getInt(fly_Distance, 300);
        return distance;
    }

    /**
     * 设置飞行距离，单位：米
     *
     * @param flyDistance
     */
    public void setFlyDistance(int flyDistance) {
        sp.put(fly_Distance, flyDistance);
    }

    /**
     * 获取电量报警最低值，默认为50
     * 单位：%
     *
     * @return
     */
    public int getLow_electricity() {
        int electricity = sp.getInt(low_electricity, 50);
        return electricity;
    }

    /**
     * 设置电量报警最低值，默认为50
     * 单位：%
     *
     * @param low
     */
    public void setLow_electricity(int low) {
        sp.put(low_electricity, low);
    }

    /**
     * 获取连接方式
     *
     * @return ConnectionType 默认为 ConnectionType.TCP
     * @see ConnectionType
     */
    public ConnectionType getConnectionType() {
        String json = sp.getString(connectionType);
        // The connection type is kept as GsonUtils JSON, not as a name string, so it must be read
        // back with the same GsonUtils parsing.
        ConnectionType type = GsonUtils.fromJson(json, ConnectionType.class);
        // A null parse result, as when nothing has been saved, becomes ConnectionType.TCP, so
        // callers never see null.
        return type != null ? type : ConnectionType.TCP;
    }

    /**
     * 设置连接方式
     *
     * @param type
     */
    public void setConnectionType(ConnectionType type) {
        String json = GsonUtils.toJson(type);
        sp.put(connectionType, json);
    }

    /**
     * 开启/关闭 吸附鱼鳔开关，默认true
     *
     * @return
     */
    public boolean getHookSwitch() {
        boolean b = sp.getBoolean(hookSwitch, true);
        return b;
    }

    /**
     * 开启/关闭 吸附鱼鳔开关，默认true
     *
     * @param isOpen
     */
    public void setHookSwitch(boolean isOpen) {
        sp.put(hookSwitch, isOpen);
    }

    /**
     * 开启/关闭 吸附消震开关，默认true
     *
     * @return
     */
    public boolean getBiatSwitch() {
        boolean b = sp.getBoolean(biatSwitch, true);
        return b;
    }

    /**
     * 开启/关闭 吸附消震开关，默认true
     *
     * @param isOpen
     */
    public void setBiatSwitch(boolean isOpen) {
        // Uses this.biatSwitch explicitly for the key field; with no local of that name, it
        // matches the plain field use in getBiatSwitch.
        sp.put(this.biatSwitch, isOpen);
    }

    /**
     * 获取IP
     *
     * @return IP
     */
    public String getTcp_ip() {
        // Uses the "tcp_ip" key, separate from the boat's "ship_tcp_ip", with its own fixed
        // default.
        return sp.getString(tcp_ip, "192.168.2.220");
    }

    /**
     * 设置IP
     *
     * @param tcp_ip
     */
    public void setTcp_ip(String tcp_ip) {
        // The parameter tcp_ip shadows the key field, so this.tcp_ip is required. Without it the
        // IP text itself would become the key and the getter would never see the saved value.
        sp.put(this.tcp_ip, tcp_ip);
    }

    /**
     * 获取端口
     *
     * @return Port
     */
    public int getTcp_port() {
        return sp.getInt(tcp_port, 2016);
    }

    /**
     * 设置端口
     *
     * @param port
     */
    public void setTcp_port(int port) {
        sp.put(tcp_port, port);
    }

    /**
     * 获取蓝牙地址
     *
     * @return Address
     */
    public String getBluetoothAddress() {
        // Uses the SPUtils overload with no explicit default, so an unset address comes back as
        // whatever SPUtils supplies.
        return sp.getString(bluetoothAddress);
    }

    /**
     * 设置蓝牙地址
     *
     * @param address 蓝牙地址
     */
    public void setBluetoothAddress(String address) {
        sp.put(bluetoothAddress, address);
    }

    /**
     * 获取起飞高度
     *
     * @return 起飞高度 默认为 30M
     */
    public float getFlightAltitude() {
        // Altitudes are floats read with getFloat. Takeoff defaults to 30, task to 5 and return to
        // 30 until saved.
        return sp.getFloat(flightAltitude, 30f);
    }

    /**
     * 设置起飞高度
     *
     * @param altitude 起飞高度
     */
    public void setFlightAltitude(float altitude) {
        sp.put(flightAltitude, altitude);
    }

    /**
     * 获取任务飞行高度
     *
     * @return 任务飞行高度，默认为 5M
     */
    public float getTaskAltitude() {
        return sp.getFloat(taskAltitude, 5f);
    }

    /**
     * 设置任务飞行高度
     *
     * @param altitude 任务飞行高度
     */
    public void setTaskAltitude(float altitude) {
        sp.put(taskAltitude, altitude);
    }

    /**
     * 获取返航高度
     *
     * @return 返航高度 默认 30M
     */
    public float getReturnAltitude() {
        return sp.getFloat(returnAltitude, 30f);
    }

    /**
     * 设置返航高度
     *
     * @param altitude
     */
    public void setReturnAltitude(float altitude) {
        sp.put(returnAltitude, altitude);
    }

    /**
     * 有无软编码的拦鱼栏
     */
    public boolean getIsLeanfish() {
        return sp.getBoolean(isLeanfish, false);
    }

    /**
     * 有无软编码的拦鱼栏
     */
    public void setIsLeanfish(boolean is) {
        sp.put(isLeanfish, is);
    }

    public MissionType getMissionType() {
        String json = sp.getString(missionType);
        MissionType type = GsonUtils.fromJson(json, MissionType.class);
        // A null parse result, as when nothing is saved, becomes MissionType.NONE, so callers
        // never receive null.
        return type == null ? MissionType.NONE : type;
    }


    public void setMissionType(MissionType type) {
        sp.put(missionType, GsonUtils.toJson(type));
    }

    /**
     * getHomePoint, getHomeLatLng and getHomeStr all read the homePoint key written by
     * setHomePoint, and each parses the stored text again on every call.
     */
    public Point getHomePoint() {
        String json = sp.getString(homePoint);
        Point point = GsonUtils.fromJson(json, Point.class);
        // Returns a new origin Point when nothing parses, so callers can use the result without a
        // null check.
        return point != null ? point : new Point(0.0, 0.0);
    }

    public LatLng getHomeLatLng() {
        String json = sp.getString(homePoint);
        Point point = GsonUtils.fromJson(json, Point.class);
        // Same parse as getHomePoint, converted to a Mapbox LatLng, with the origin as fallback.
        return point != null ? new LatLng(point.getLatitude(), point.getLongitude()) : new LatLng(0.0, 0.0);
    }

    /**
     * 获取捕捉航线最后一个航点，用于扩网任务
     *
     * @return String
     */
    public String getHomeStr() {
        // Returns the raw JSON text as setHomePoint wrote it, without parsing.
        return sp.getString(homePoint);
    }

    /**
     * 设置捕捉航线最后一个航点
     *
     * @param point
     */
    public void setHomePoint(Point point) {
        sp.put(homePoint, GsonUtils.toJson(point));
    }

    /**
     * 姿态仪表盘
     */
    public void setAttitudeIndicator(boolean isFlightTask) {
        sp.put(ATTITUDE_INDICATOR, isFlightTask);
    }

    public boolean getAttitudeIndicator() {
        // Defaults to true; getVibrationValue also defaults to true and getBatteryVoltage to
        // false.
        return sp.getBoolean(ATTITUDE_INDICATOR, true);
    }

    /**
     * 震动数值
     */
    public void setVibrationValue(boolean isVibrationValue) {
        sp.put(VIBRATION_VALUE, isVibrationValue);
    }

    public boolean getVibrationValue() {
        return sp.getBoolean(VIBRATION_VALUE, true);
    }

    /**
     * 电池电压
     */
    public void setBatteryVoltage(boolean isBatteryVoltage) {
        sp.put(BATTERY_VOLTAGE, isBatteryVoltage);
    }

    public boolean getBatteryVoltage() {
        return sp.getBoolean(BATTERY_VOLTAGE, false);
    }

    /**
     * 设置航线飞行巡航点 用于航线规划
     *
     * @param point
     */
    public void setFlyPoint(Point point) {
        sp.put(flyPoint, GsonUtils.toJson(point));
    }

    /**
     * 航线飞行巡航点
     *
     * @return
     */
    public Point getFlyPoint() {
        String json = sp.getString(flyPoint);
        Point point = GsonUtils.fromJson(json, Point.class);
        // Falls back to a new origin Point when the stored text yields no Point.
        return point != null ? point : new Point(0.0, 0.0);
    }

    /**
     * 航点飞行速度m/s
     *
     * @return 获取巡航速度
     */
    public float getWayPointSpeed() {
        // Speed is a float with default 5 until set.
        return sp.getFloat(wayPointSpeed, 5f);
    }

    /**
     * 航点飞行速度m/s
     *
     * @param speed
     */
    public void setWayPointSpeed(float speed) {
        sp.put(wayPointSpeed, speed);
    }

    public String getSonar_accountList() {
        // The "" default gives getSonarAccountList and setSonar_accountList a non-null string to
        // split and extend.
        return sp.getString(Sonar_accountList, "");
    }

    /**
     * 获取选择声纳位置引导 false-未选中  true-选中(默认)
     *
     * @return
     */
    public boolean getSonarGuide() {
        return sp.getBoolean(Sonar_guide, true);
    }

    /**
     * @param isSonarGuide
     */
    public void setSonarGuide(boolean isSonarGuide) {
        sp.put(Sonar_guide, isSonarGuide);
    }

    /**
     * 最近在该手机上成功连接过的声纳设备
     *
     * @return 以“|”分隔保存的非空条目
     */
    public List<String> getSonarAccountList() {
        // Reads the raw "|"-joined string and returns its non-empty pieces, newest first, as
        // setSonar_accountList stores them.
        List<String> list = new ArrayList<>();
        String ser_num = getSonar_accountList();
        // "|" is a regex metacharacter, so it is escaped for split. Trailing empty pieces are
        // dropped by String.split, so "D|C|" gives ["D", "C"].
        String[] similarAdress = ser_num.split("\\|");
        if (similarAdress.length > 0) {
            for (String item : similarAdress) {
                // Empty pieces, such as the one between "||" after a removal, are skipped.
                if (item.length() > 0) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 将新的SeIP加入最近在该手机上成功连接过的声纳设备列表
     * <p>
     * 去掉左右空格并转为大写后插入到列表最前面
     *
     * @param ip--IP地址
     */
    public void setSonar_accountList(String ip) {
        String ips = getSonar_accountList();
        // The new entry is trimmed and upper-cased before the presence check and before storing,
        // so " ab " is stored as "AB".
        if (!ips.contains(ip.trim().toUpperCase())) {
            // New entries go in front with a trailing "|", so the string always ends in "|". For
            // example, adding "A" to "" gives "A|", and adding "B" then gives "B|A|".
            ips = ip.trim().toUpperCase() + "|" + ips;
            // Limits the list to four entries. For "E|D|C|B|A|", the split gives 5 pieces,
            // lastIndexOf("|", 8) finds index 7, and substring(0, 8) keeps "E|D|C|B|", dropping
            // the oldest entry.
            if (ips.split("\\|").length > 4) {
                ips = ips.substring(0, ips.lastIndexOf("|", ips.length() - 2) + 1);
            }
            // Writes only when something was added; an entry already present leaves the stored
            // string untouched.
            sp.put(Sonar_accountList, ips);
        }
    }

    /**
     * 删除声纳账号列表
     *
     * @param account--账号
     */
    public void removeSonarAccount(String account) {
        String ips = getSonar_accountList();
        // Removes every occurrence of the trimmed text but keeps the separators. For example,
        // removing "C" from "D|C|B|" leaves "D||B|", which getSonarAccountList reads as [D, B].
        if (ips.contains(account.trim())) {
            if (ips.indexOf("|") != -1) {
                ips = ips.replace(account.trim(), "");
            } else {
                ips = ips.replace(account.trim(), "");
            }
            sp.put(Sonar_accountList, ips);
        }
    }

    /**
     * 保存当前声纳的AP账号
     *
     * @param ip
     */
    public void setSonarAccount(String ip) {
        sp.put(Sonar_account, ip);
    }

    /**
     * 获取当前声纳的AP账号
     */
    public String getSonarAccount() {
        return sp.getString(Sonar_account, "ceshiceshi");
    }


    /**
     * 获取跨桨蓝瞄数量
     *
     * @return Figure_Snap_number---默认为1
     */
    public String getFigureSnapNum() {
        // The count is stored as text, default "1", so callers must parse it into a number
        // themselves.
        return sp.getString(Figure_Snap_number, "1");
    }

    /**
     * 设置跨桨蓝瞄数量
     *
     * @param figureSnapNum 跨桨蓝瞄数量
     */
    public void setFigureSnapNum(String figureSnapNum) {
        sp.put(Figure_Snap_number, figureSnapNum);
    }

    /**
     * 设置DRONE固件升级更新时间
     */
    public void setFirmwareUpdateTime(long time) {
        sp.put(FIRMWARE_UPDATE_TIME, time);
    }

    /**
     * 获取DRONE固件升级更新时间
     *
     * @return
     */
    public long getFirmwareUpdateTime() {
        // Returns 0 when no update time has been saved.
        return sp.getLong(FIRMWARE_UPDATE_TIME, 0);
    }

    /**
     * 是否启用声纳模拟，始终返回 false
     */
    public boolean getSonarSimulate() {
        return false;
    }


    /**
     * Key fields are instance fields holding fixed literals; changing a literal loses values
     * already saved under it.
     */
    private String tcp_ip = "tcp_ip";
    private String tcp_port = "tcp_port";
    private String bluetoothAddress = "bluetoothAddress";
    /**
     * 通信方式
     **/
    private String connectionType = "connectionType";
    /**
     * 起飞高度
     **/
    private String flightAltitude = "flightAltitude";
    /**
     * 航线飞行高度
     **/
    private String taskAltitude = "taskAltitude";
    /**
     * 返航高度
     **/
    private String returnAltitude = "returnAltitude";
    /**
     * 航线动作
     **/
    private String missionType = "missionType";
    /**
     * 捕捉航线最后一个航点
     **/
    private String homePoint = "homePoint";
    /**
     * 航线飞行巡航点
     **/
    private String flyPoint = "flyPoint";
    /**
     * 航点飞行期间速度
     **/
    private String wayPointSpeed = "wayPointSpeed";
    /**
     * 吸附鱼鱼鳔开关
     */
    private String hookSwitch = "hookSwitch";
    /**
     * 吸附鱼消震开关
     */
    private String biatSwitch = "biatSwitch";
    /**
     * 有无软编码的拦鱼集
     */
    private String isLeanfish = "isLeanfish";
    /**
     * 电量报警最低值
     */
    private String low_electricity = "low_electricity";
    /**
     * 模式，采用学习模式还是恒定巡航模式，打开学习模式，自动获取是否在禁飞区内
     */
    private String LearnerMode = "LearnerMode";
    /**
     * 飞行高度
     */
    private String fly_Fence = "fly_Fence";
    /**
     * 飞行距离
     */
    private String fly_Distance = "fly_Distance";
    /**
     * 当前位置地址
     */
    private String LOCATION_Adress = "location_adress";
    /**
     * 禁飞区保存的sp 标记
     */
    private String NOFLYZONE = "NOFLYZONE";
    /**
     * 版本号
     */
    private String DRONE_VERSION = "Drone_version";
    /**
     * 姿态仪表盘
     */
    private String ATTITUDE_INDICATOR = "attitude_idicator";
    /**
     * 震动数值
     */
    private String VIBRATION_VALUE = "vibration_value";
    /**
     * 电池电压
     */
    private String BATTERY_VOLTAGE = "battery_voltage";

    /***************************CatchX***********************************/


    private String Catchx_ekf_prompt = "Catchx_ekf_prompt";
    /**
     * The literals carry a "ship_" prefix, which keeps them apart from the drone's "tcp_ip" and
     * "tcp_port" keys.
     */
    private String CatchX_tcp_ip = "ship_tcp_ip";
    private String CatchX_tcp_port = "ship_tcp_port";
    /**
     * CatchX学习模式---CatchX4
     **/
    private String CatchX_LearnerMode4 = "catchxLearnerMode";
    /**
     * CatchX学习模式---CatchX2
     **/
    private String CatchX_LearnerMode2 = "catchxLearnerMode2";
    /**
     * CatchX学习模式---CatchX Pro
     **/
    private String CatchXPro_LearnerMode_linhui = "catchxProLearnerMode";
    /**
     * CatchX学习模式---CatchX Pro---bohai
     **/
    private String CatchXPro_LearnerMode_bohai = "catchxProLearnerMode_bohai";

    /**
     * CatchX设置---红象款---回字的宽度
     **/
    private String CatchX_REGIONROW_WIDTH = "regionrowwidth";
    /**
     * CatchX设置---等待下一拨鱼上线时间
     **/
    private String CatchX_CASTSTOP_TIME = "caststoptime";
    /**
     * CatchX设置---红象款---单圈重复次数
     **/
    private String CatchX_MULPSTOP_TIME = "mulpstoptime";
    /**
     * CatchX设置---安全距离---红象款
     **/
    private String CatchX_SAFE_DISTANCE = "shipsafedistance";
    /**
     * CatchX设置---安全距离---Pro款-发明模式撒网产卵时回字安全距离
     **/
    private String CatchX_PRO_SAFE_DISTANCE = "shipsafeProDistance";
    /**
     * CatchX设置---是否支持修改安全距离
     **/
    private String CatchX_SAFE_DISTANCE_SET = "CatchX_SAFE_DISTANCE_SET";
    /**
     * CatchX设置---围栏坐标点
     */
    private String CatchX_fence_coordinates = "CatchX_Fence_Coordinates";
    /**
     * CatchX设置---报警的最低电压
     */
    private String CatchX_low_voltage_electricity = "CatchX_low_voltage_electricity";

    /***************************CatchX***********************************/

    /***************************Sonar对象属性*****************************/

    // 声纳水温、声纳显示、声纳警报、声纳显示鱼、声纳测量单位、声纳灵敏度、

    /**
     * 记录声纳开关
     **/
    private String Sonar_switch = "Sonar_switch";
    /**
     * 记录声纳 显示鱼的开关
     **/
    private String Sonar_show_fish = "";
    /**
     * 声纳模式---DEMO模式、正式模式
     **/
    private String Sonar_model = "Sonar_model";
    /**
     * 声纳有限判断是否启用模拟
     **/
    private String Sonar_simulate = "Sonar_simulate";
    /**
     * 报警深度-最小深度
     **/
    private String Sonar_deep_alarm_min = "Sonar_deep_alarm_min";
    /**
     * 报警深度-最大深度
     **/
    private String Sonar_deep_alarm_max = "Sonar_deep_alarm_max";
    /**
     * 模式设置
     **/
    private String Sonar_modelView = "Sonar_modelView";
    /**
     * 过滤小鱼
     **/
    private String Sonar_filterSamllFish = "Sonar_filterSamllFish";
    /**
     * 警报方式
     **/
    private String Sonar_alarm = "Sonar_alarm";
    /**
     * 单位设置---深度的单位（默认则是米、英尺）
     **/
    private String Sonar_unit_dept = "Sonar_unit_dept";
    /**
     * 单位设置---水温的单位（默认则是摄氏度、华氏度）
     **/
    private String Sonar_unit_temperature = "Sonar_unit_temperature";
    /**
     * 声纳设置灵敏度---默认是60
     **/
    private String Sonar_sensitivity = "Sonar_sensitivity";
    /**
     * 声纳WiFi模式---是否作为终端接入(默认不作为终端接入)
     **/
    private String Sonar_wifi_model_Client = "Sonar_wifi_model_Client";
    /**
     * 声纳WiFi模式---是否作为热点接入(默认是热点接入)
     **/
    private String Sonar_wifi_model_Ap = "Sonar_wifi_model";
    /**
     * 声纳IP列表
     **/
    private String Sonar_accountList = "Sonar_accountList";
    /**
     * 声纳账号
     **/
    private String Sonar_account = "Sonar_account";
    /**
     * 设置声纳位置引导
     **/
    private String Sonar_guide = "Sonar_guide";

   /**
    * 跨桨蓝瞄的数量---图片数量
    */
    private String Figure_Snap_number = "Figure_Snap_number";


    /**
     * Every Pref instance opens the same "myApp" file, so values written through one instance are
     * visible through any other.
     */
    private SPUtils sp = SPUtils.getInstance("myApp");

}
