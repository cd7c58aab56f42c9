/*
 * Wraps one SharedPreferences file behind a lazily created singleton whose constructor fills the
 * static sp and editor fields that every method reads or writes. Each put through the shared
 * editor is committed at once, one commit per put. The user's profile is spread over separate
 * keys: saveUserInfo writes them together and getUserInfo reads them back with a default for each
 * key. The static helpers answer from a fresh getUserInfo call. Device-connection counts are
 * written only while the stored login flag is true.
 */
package com.dranerio.telrolio.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.mvp.api.Api;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.HashMap;
import java.util.Map;

public class SpUtil {

    /**
     * Created on the first getInstance call; until then sp and editor are null, so static methods
     * that use them directly, such as isFrozen and getDroneMap, need getInstance to have run once.
     */
    private static SpUtil spUtil;
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    public static SpUtil getInstance() {
        if (spUtil == null) {
            spUtil = new SpUtil();
        }
        return spUtil;
    }

    @SuppressLint("WrongConstant")
    private SpUtil() {
        // 文件名为资源id的数字字符串
        sp = TelrolioApp.getInstance().getSharedPreferences(String.valueOf(R.string.app_name), Context.MODE_MULTI_PROCESS);
        editor = sp.edit();
    }

    public void clearUserInfo() {
        // Overwrites every key saveUserInfo writes with the values of a newly constructed bean;
        // loginStatus and unit are separate keys and are left as they are.
        saveUserInfo(new UserInfoBean());
    }

    public void saveUserInfo(UserInfoBean bean) {
        // Each put is committed on its own, so the profile is written as many synchronous commits;
        // a null string value removes its key, which getUserInfo then reads back as that key's
        // default.
        editor.putString("customerId", bean.getCustomerId()).commit();
        editor.putString("icon", bean.getIcon()).commit();
        editor.putString("firstName", bean.getFirstName()).commit();
        editor.putString("lastName", bean.getLastName()).commit();
        editor.putString("token", bean.getToken()).commit();
        editor.putString("email", bean.getEmail()).commit();
        editor.putInt("gender", bean.getGender()).commit();
        editor.putString("birth", bean.getBirth()).commit();
        editor.putString("country", bean.getCountry()).commit();
        editor.putString("city", bean.getCity()).commit();
        editor.putString("cityId", bean.getCityId()).commit();
        editor.putString("platform", bean.getPlatform()).commit();
        // fullName is always stored empty; getFullName builds the name from firstName and lastName
        // instead.
        editor.putString("fullName", "").commit();
        editor.putInt("isFrozen", bean.getIsFrozen()).commit();
        editor.putBoolean("publishSpotStatus", bean.isPublishSpotStatus()).commit();
        editor.putBoolean("hasDrone", bean.isHasDrone()).commit();// 用户是否连接过无人机

        editor.putInt("userDrone", bean.getDrone()).commit();// 当前用户连接无人机数量
        editor.putInt("userShip", bean.getShip()).commit();// 当前用户连接船数量
        editor.putInt("userOtherDevice", bean.getOtherDevice()).commit();// 当前用户连接其他设备数量
    }

    public UserInfoBean getUserInfo() {
        UserInfoBean bean = new UserInfoBean();

        // These defaults apply whenever a key is absent, such as before any saveUserInfo call or
        // after a null was saved for it.
        bean.setToken(sp.getString("token", "000000000"));
        bean.setCustomerId(sp.getString("customerId", ""));
        bean.setIcon(sp.getString("icon", ""));
        bean.setFirstName(sp.getString("firstName", ""));
        bean.setLastName(sp.getString("lastName", ""));
        bean.setEmail(sp.getString("email", ""));
        bean.setGender(sp.getInt("gender", 99));
        bean.setBirth(sp.getString("birth", ""));
        bean.setCountry(sp.getString("country", ""));
        bean.setCity(sp.getString("city", "Auckland"));
        bean.setCityId(sp.getString("cityId", "1c13daf2c70043a99dfbcf860d0f2207"));
        bean.setPlatform(sp.getString("platform", ""));
        bean.setIsFrozen(sp.getInt("isFrozen", 0));
        bean.setPublishSpotStatus(sp.getBoolean("publishSpotStatus", false));
        bean.setHasDrone(sp.getBoolean("hasDrone", false));
        bean.setDrone(sp.getInt("userDrone", 0));
        bean.setShip(sp.getInt("userShip", 0));
        bean.setOtherDevice(sp.getInt("userOtherDevice", 0));

        return bean;
    }

    public void saveString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void saveFloat(String key, float value) {
        editor.putFloat(key, value).commit();
    }

    public float getFloat(String key) {
        return sp.getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInteger(String key) {
        return sp.getInt(key, 0);
    }

    public int getInteger(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public int saveInteger(String key) {
        return sp.getInt(key, 0);
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void saveInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public void saveLoginStatus(boolean isLogin) {
        editor.putBoolean("loginStatus", isLogin).commit();
    }

    public boolean getLoginState() {
        return sp.getBoolean("loginStatus", false);
    }

    public static boolean isFrozen() {
        // Any nonzero stored value counts as frozen, negatives included.
        return sp.getInt("isFrozen", 0) != 0;
    }

    public boolean isFirstTime() {
        Log.e("222", "88  " + sp.getInt("version", 0));
        // True while the stored "version" is below 88, which includes when it was never saved and
        // reads as 0.
        return (88 > sp.getInt("version", 0));
    }

    public static String getUserCityName() {
        String city = SpUtil.getInstance().getUserInfo().getCity();
        // Falls back to Auckland also when the stored city is an empty string, not only when the
        // key is absent.
        if (TextUtils.isEmpty(city)) city = "Auckland";
        return city;
    }

    public static String getUserCityId() {
        return SpUtil.getInstance().getUserInfo().getCityId();
    }

    public String getUnitState() {// 获取当前的单位(英制british/公制metric)    metric  british
        return sp.getString("unit", "british");
    }

    public static String getToken() {
        return SpUtil.getInstance().getUserInfo().getToken();
    }

    public static String getFullName() {
        // Reads the whole profile twice, once per name part; with both parts empty the result is a
        // single space.
        return SpUtil.getInstance().getUserInfo().getFirstName() + " " + SpUtil.getInstance().getUserInfo().getLastName();
    }

    public static String getCustomerId() {
        return SpUtil.getInstance().getUserInfo().getCustomerId();
    }

    public static boolean getShowSpot() {
        return SpUtil.getInstance().getUserInfo().isPublishSpotStatus();
    }

    public static boolean isThridLogin() {
        // Any platform other than "telrolio", including the empty default, counts as a third-party
        // login.
        return !SpUtil.getInstance().getUserInfo().getPlatform().equals("telrolio");
    }

    public static boolean haDrone() {
        return SpUtil.getInstance().getUserInfo().isHasDrone();
    }

    public static void setShowSpot(boolean isHide) {// 是否展示钓点
        // The value is stored as given under publishSpotStatus, the same key getShowSpot reads
        // through getUserInfo.
        editor.putBoolean("publishSpotStatus", isHide).commit();
    }

    public void setHomePoint(String key, LatLng latLng) {
        editor.putString(key, GsonUtils.toJson(latLng)).commit();
    }

    public LatLng getHomePoint(String key) {
        LatLng latLng = GsonUtils.fromJson(sp.getString(key, ""), LatLng.class);
        // Whenever parsing yields null, (0, 0) is returned, so callers never get null.
        if (latLng == null) latLng = new LatLng(0, 0);
        return latLng;
    }

    public static void connectDrone(int drone) {// 连接无人机
        // A logged-out call leaves the stored count untouched.
        if (!SpUtil.getInstance().getLoginState()) return;//未登录
        editor.putInt("userDrone", drone).commit();
    }

    public static void connectShip(int ship) {// 连接船
        if (!SpUtil.getInstance().getLoginState()) return;//未登录
        editor.putInt("userShip", ship).commit();
    }

    public static void connectOtherDevice(int otherDevice) {// 连接其他设备 马达
        if (!SpUtil.getInstance().getLoginState()) return;//未登录
        editor.putInt("userOtherDevice", otherDevice).commit();
    }

    public static boolean hasDeviceDrone() {// 是否连接过任一设备
        // A logged-out user always gets false even if counts remain stored; otherwise any of the
        // three counts above zero gives true.
        if (!SpUtil.getInstance().getLoginState()) return false;// 未登录
        if (sp.getInt("userDrone", 0) > 0) {
            return true;
        }
        if (sp.getInt("userShip", 0) > 0) {
            return true;
        }
        return sp.getInt("userOtherDevice", 0) > 0;
    }

    public static Map<String, Object> getDroneMap() {// 已连接设备数量
        // Only positive counts are added, under the keys drone, ship and otherDevice rather than
        // the preference names, so the map is empty when nothing is connected; unlike
        // hasDeviceDrone it does not check the login flag.
        Map<String, Object> map = new HashMap<>();

        int drone = sp.getInt("userDrone", 0);
        if (drone > 0) {
            map.put("drone", drone);
        }

        int ship = sp.getInt("userShip", 0);
        if (ship > 0) {
            map.put("ship", ship);
        }

        int otherDevice = sp.getInt("userOtherDevice", 0);
        if (otherDevice > 0) {
            map.put("otherDevice", otherDevice);
        }

        return map;
    }
}
