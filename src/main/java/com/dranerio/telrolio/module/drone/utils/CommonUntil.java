/*
 * Static helpers for the drone screens: spherical and ellipsoidal distance, a no-fly-zone check,
 * filtering and clustering saved points inside map bounds, drawing text and badges on bitmaps,
 * loading and saving images, formatting times, sizes and numbers, reading Wi-Fi and network
 * status, and building overlay window parameters. Drone command helpers send a command through the
 * console from TelrolioApp.getConsole() with an ACKListener. On a successful acknowledgment, some
 * of them update preferences, speak a TTS cue or notify a callback, and most show a toast for
 * either outcome. The two drawTextToLeftTop variants scale an image, work out a text position in
 * its lower half, and then hand off to the private drawTextToBitmap, which draws on a mutable
 * copy. The class holds no mutable state; its only field is the earth radius used by the spherical
 * distance.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.IxbeNex.common.msg_command_ack;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.module.drone.BaseDroneActivity;
import com.dranerio.telrolio.module.drone.dao.RtlNotice;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MPoint;
import com.dranerio.telrolio.module.drone.db.domodle.MSpotItem;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.db.domodle.WifiName;
import com.dranerio.telrolio.module.drone.mapalg.map.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.dranerio.telrolio.module.drone.mapalg.map.algo.PreCachingAlgorithmDecorator;
import com.dranerio.telrolio.module.drone.mapalg.map.model.Cluster;
import com.dranerio.telrolio.module.drone.task.MissionType;
import com.dranerio.telrolio.module.drone.thread.ThreadCountDown;
import com.dranerio.telrolio.other.TelrolioApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUntil {
    /**
     * Equatorial radius of the WGS84 ellipsoid in metres; getDistance(double, double, double,
     * double) treats the earth as a sphere of this radius, so its results differ slightly from the
     * ellipsoidal LatLng overload.
     */
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Reverse-geocodes the location to at most one address using the device locale. Returns null
     * when mLocation is null or the lookup throws, for example an IOException when no geocoding
     * backend is reachable. The lookup blocks while it runs and may also return an empty list.
     */
    public static List<Address> getCurrentAddress(Context context, Location mLocation) {
        List<Address> addresses = null;
        if (mLocation != null) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                double latitude = mLocation.getLatitude();
                double longitude = mLocation.getLongitude();
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addresses;
    }

    /**
     * Converts degrees to radians; 180 gives π.
     */
    private static double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

    // 两点间的球面距离（米），保留到整数
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        // Haversine formula; note that longitude comes before latitude in the parameter list. For
        // two points on the same meridian 0.001 degrees of latitude apart, the central angle is
        // about 1.745e-5 radians, which times the radius gives about 111.32 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double difference = radLat1 - radLat2;
        double mdifference = rad(lon1) - rad(lon2);
        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(mdifference / 2), 2)));
        distance = distance * EARTH_RADIUS*10000;
        // Math.round returns a long and 10000 is an int, so this is integer division and the
        // fractional metres are dropped: 111.3195 m becomes 1113195 and then 111.0.
        distance = Math.round(distance) / 10000;
        return distance;
    }


    /**
     * Draws one or two strings onto a mutable copy of bitmap and returns the copy, leaving the
     * input bitmap as it was. With one string, it is drawn at (x, y) with the caller's paint. With
     * two, the first is drawn at (x, y); the paint's text size is then doubled and it is switched
     * to white with the default typeface before the second string is drawn, so the caller's Paint
     * object is changed. Arrays of any other length draw nothing.
     */
    private static Bitmap drawTextToBitmap(Context gContext, Bitmap bitmap, String[] text, Paint paint, Rect bounds, float x, float y) {

        Bitmap.Config bitmapConfig = bitmap.getConfig();

        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);

        // 新加抗锯齿
        paint.setDither(true);
        paint.setFilterBitmap(true);

        if(text.length == 1){
            // 一个字要居中
            String txt1 = text[0];
            canvas.drawText(txt1, x , y , paint);

        } else if (text.length == 2){

            // 数值
            String txt1 = text[0];

            canvas.drawText(txt1, x, y, paint);

            // 单位
            String txt2 = text[1];

            paint.setTextSize(paint.getTextSize() * 2);

            Typeface type = Typeface.DEFAULT;

            paint.setTypeface(type);

            paint.setColor(Color.WHITE);


            // The position comes from integer divisions of the bitmap size: for a 100×200 bitmap
            // the second string's baseline starts at (33 + 5, 50 + 10) = (38, 60).
            canvas.drawText(txt2, bitmap.getWidth() / 3 + 5, bitmap.getHeight() / 4 + 10, paint);
        }

        return bitmap;
    }

    /**
     * Writes text in white, at twice the default Paint text size, onto a mutable copy of bitmap
     * and returns the copy. A null config falls back to ARGB_8888 so that copy() has a concrete
     * target format.
     */
    public static Bitmap drawDistanceToBitmap(Bitmap bitmap, String text) {

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one

        Paint paint = new Paint();

        // 新加抗锯齿
        paint.setDither(true);
        paint.setFilterBitmap(true);

        bitmap = bitmap.copy(bitmapConfig, true);


        Canvas canvas = new Canvas(bitmap);

        // 距离
        String txt2 = text;

        paint.setTextSize(paint.getTextSize() * 2);

        Typeface type = Typeface.DEFAULT;

        paint.setTypeface(type);

        paint.setColor(Color.WHITE);


        // The paint keeps its default left alignment, so the text starts at the horizontal centre
        // rather than being centred on it; the baseline sits 2 dp below the vertical centre.
        canvas.drawText(txt2, bitmap.getWidth() / 2, bitmap.getHeight() / 2 + ConvertUtils.dp2px(2), paint);

        return bitmap;
    }


    /**
     * 缩略图右上角 - 圆形角标
     *
     * @param bitmap          需要修改的图片
     * @param strNumber       角标文字
     * @return 带圆形角标的图片
     */
    public static Bitmap drawRoundTextToBitmap(Bitmap bitmap, String strNumber) {
        // Draws straight onto the given bitmap without copying and returns that same object, so
        // the bitmap must be mutable; creating a Canvas on an immutable bitmap throws
        // IllegalStateException.
        Canvas canvas = new Canvas (bitmap) ;
        Paint paint = new Paint();
        paint.setColor(Color.RED);//圆形角标颜色
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8f);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect recttext = new Rect();//存放文字矩形的容器
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(strNumber.length()>1? ConvertUtils.dp2px(10): ConvertUtils.dp2px(12));//字号
        textPaint.getTextBounds(strNumber, 0, strNumber.length(), recttext);//获取文字大小和位置等信息
        // The radius is derived from the measured text width using int division. One character 10
        // px wide gives 10 + 5 = 15; two characters 20 px wide give 10 + 5 = 15; three characters
        // 30 px wide give 15 + 15 = 30. An empty string takes the last branch with width 0 and
        // gets a radius of 15.
        float radius;
        if(strNumber.length() == 1){
            radius = recttext.width()+recttext.width()/2;
        }else if(strNumber.length() == 2){
            radius = recttext.width()/2+recttext.width()/4;
        }else{
            radius = 15+recttext.width()/2;//在这里自行调整角标大小
        }
        //绘制圆形角标
        canvas.drawCircle(bitmap.getWidth() - radius, radius, radius, paint);
        // Centring the circle at (width - radius, radius) makes it touch the top and right edges.
        // The text's left edge is half its width left of that centre and its baseline half its
        // height below it, which centres the text in the circle.
        canvas.drawText(strNumber, bitmap.getWidth()-radius-recttext.width()/2, (radius)+recttext.height()/2,
                textPaint);//绘制文字并实现居中
        return bitmap;
    }
    /**
     * Scales bitmap to 50×87 dp, measures the first string in bold at gTextSize sp, and centres it
     * in the lower half before handing off to drawTextToBitmap. Only gText[0] is measured, so the
     * position of a second string does not depend on its own size.
     */
    public static Bitmap drawTextToLeftTopCatchx(Context gContext, Bitmap bitmap, String[] gText, int gTextSize, int gTextColor, int temp, int i) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(gTextColor);

        Typeface typeface = Typeface.DEFAULT_BOLD;

        paint.setTypeface(typeface);

        paint.setTextSize(ConvertUtils.sp2px(gTextSize));

        Rect bounds = new Rect();
        paint.getTextBounds(gText[0], 0, gText[0] == null ? 0 : gText[0].length(), bounds);


        Bitmap transImg = Bitmap.createScaledBitmap(bitmap, ConvertUtils.dp2px(50), ConvertUtils.dp2px(87),//宽高  DP转为像素
                false);//缩放

        // Y is the baseline that centres text of the measured height in the lower half of the
        // image: for a 200 px tall image and 20 px tall text, (100 - 20) / 2 + 100 = 140.
        float Y = (transImg.getHeight() / 2.0F - bounds.height()) / 2.0F + transImg.getHeight() / 2.0F;//文字Y

        // Int division; an image 150 px wide with text 50 px wide gives X = 50.
        int X = (transImg.getWidth() - bounds.width()) / 2;
        return drawTextToBitmap(gContext, transImg, gText, paint, bounds, X, Y);
    }


    /**
     * 缩放图片并在下半部分绘制文字
     *
     * @param gContext
     * @param bitmap
     * @param gText
     * @param gTextSize
     * @param gTextColor
     * @param temp
     * @param i
     * @return
     */
    public static Bitmap drawTextToLeftTop(Context gContext, Bitmap bitmap, String[] gText, int gTextSize, int gTextColor, int temp, int i) {
        // Uses the same layout as drawTextToLeftTopCatchx, but with a 35×60 dp image, normal
        // weight, and a text size converted from dp instead of sp.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(gTextColor);
        paint.setTextSize(ConvertUtils.dp2px(gTextSize));

        Rect bounds = new Rect();
        paint.getTextBounds(gText[0], 0, gText[0] == null ? 0 : gText[0].length(), bounds);


        Bitmap transImg = Bitmap.createScaledBitmap(bitmap, ConvertUtils.dp2px(35), ConvertUtils.dp2px(60),//宽高  DP转为像素
                false);//缩放

        float Y = (transImg.getHeight() / 2.0F - bounds.height()) / 2.0F + transImg.getHeight() / 2.0F;//文字Y

        int X = (transImg.getWidth() - bounds.width()) / 2;
        return drawTextToBitmap(gContext, transImg, gText, paint, bounds, X, Y);
    }


    public static void wakeUpAndUnlock(Context context){
    }


    /**
     * 获取版本号
     *
     * @return
     * @throws Exception
     */
    public static String getVersionName(Context context) throws Exception {
        // 获取packagemanager的实例
        String ApVersionName = "";
        // Reads versionName from this app's own package info. getPackageInfo can throw
        // PackageManager.NameNotFoundException, which propagates through the throws clause, and
        // versionName is null when the manifest sets none.
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        ApVersionName = packInfo.versionName;
        return ApVersionName;
    }

    /**
     * 格式化时间为00:00:00格式(时，分，秒)
     *
     * @param time 秒
     * @return 时:分:秒 或 分:秒
     */
    public static String formatTimeS(long time) {
        // Formats a count of seconds. Only values above 3600 get an hour field: 3725 gives
        // "01:02:05" (1 hour, 125 / 60 = 2 minutes, 5 seconds), while 125 gives "02:05". Hours
        // take as many digits as they need, so 360000 gives "100:00:00".
        StringBuffer timer = new StringBuffer();

        if (time > 60 * 60) {
            timer.append(time / 3600 < 10 ? "0" + time / 3600 + ":" : time / 3600 + ":");
            changeSeconds(time, (int) ((time % 3600) / 60), timer);
        } else {
            changeSeconds(time, (int) ((time % 3600) / 60), timer);
        }

        return timer.toString();
    }

    /**
     * Appends mm:ss, with each part padded to two digits. min arrives already computed, while the
     * seconds are taken from the full count as seconds % 3600 % 60.
     */
    private static void changeSeconds(long seconds, int min, StringBuffer timer) {
        timer.append(min < 10 ? "0" + min + ":" : "" + min + ":");
        int s = (int) (((seconds % 3600) % 60));
        timer.append(s < 10 ? "0" + s : "" + s);
    }

    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) {
        // Parses s with the pattern yyyy-MM-dd HH:mm:ss in the default time zone and locale, and
        // returns Unix epoch seconds as a decimal string. The millisecond value is divided by
        // 1000, so "1970-01-01 00:00:01" in a UTC zone gives "1".
        String res;
        //设置时间模版
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // 获取日期
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long ts = date.getTime();
        res = String.valueOf(ts / 1000);
        return res;
    }

    /**
     * Sends a loiter command. The stored mission type is reset to NONE only on a successful
     * acknowledgment, so a failed command leaves it unchanged.
     */
    public static void setCancelLoiter() {
        TelrolioApp.getConsole().setLoiter(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("loiter cmd: success");
                    TelrolioApp.pref.setMissionType(MissionType.NONE);
                } else {
                    ToastUtils.showShort("loiter failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * Convenience overload that has no countdown to stop.
     */
    public static void droneRtl(RtlNotice rtlNotice, boolean isplayDrops){
        droneRtl(null,rtlNotice, isplayDrops);
    }
    /**
     * 无人机返航方法
     */
    public static void droneRtl(ThreadCountDown rl, RtlNotice rtlNotice, boolean isplayDrops) {
        // The countdown is set to -1 before the return command is sent, whether or not the command
        // later succeeds.
        if(rl != null){
            rl.setCount(-1);
        }
        TelrolioApp.getConsole().setReturn(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("success");
                    if(rtlNotice != null){
                        // The callback runs on a new thread rather than inside the listener, so
                        // DroneRtl implementations must not touch views directly.
                        new Thread(){
                            @Override
                            public void run() {
                                rtlNotice.DroneRtl(isplayDrops);
                            }
                        }.start();
                    }
                } else {
                    ToastUtils.showShort("return failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * 无人机降落方法
     */
    public static void droneLand(Activity context) {
        // Sends the land command. On success it plays TTS cue "12" through TTSUtils with the given
        // Activity; a toast reports the result for either outcome.
        TelrolioApp.getConsole().setLand(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    TTSUtils.getInstance(context).playVoice("12", null);
                    ToastUtils.showShort("land cmd: success");
                } else {
                    ToastUtils.showShort("land failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * 无人机悬停方法
     */
    public static void droneLoiter(Activity context) {
        // Follows the same flow as droneLand with the loiter command and cue "130". Unlike
        // setCancelLoiter, it does not reset the stored mission type.
        TelrolioApp.getConsole().setLoiter(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    TTSUtils.getInstance(context).playVoice("130",null);
                    ToastUtils.showShort("loiter cmd: success");
                } else {
                    ToastUtils.showShort("loiter failed: " + response.getErrorMessage());
                }
            }
        });
    }

    public static void droneTakeoff(Activity context) {
        // Takeoff plays no TTS cue and changes no stored state; only a toast reports the result.
        TelrolioApp.getConsole().setTakeoff(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    ToastUtils.showShort("take off cmd: success");
                } else {
                    ToastUtils.showShort("take off failed: " + response.getErrorMessage());
                }
            }
        });
    }


    /**
     * 关闭钓鱼钩
     *
     */
    public static void setColseHook(Activity context) {
        // setCastFishLine(false) closes the hook. The hook switch preference is written as false
        // only after a successful acknowledgment, and then cue "27" plays.
        TelrolioApp.getConsole().setCastFishLine(false,new ACKListener<msg_command_ack>(){
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    TelrolioApp.pref.setHookSwitch(false);
                    TTSUtils.getInstance(context).playVoice("27",null);
                    ToastUtils.showShort("turn on success");
                }else{
                    ToastUtils.showShort("turn on failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * 开启钓鱼钩
     *
     */
    public static void setOpenHook(Activity context) {
        // Mirror of setColseHook using true and cue "26". The preference is set only on success,
        // so it follows the acknowledged state.
        TelrolioApp.getConsole().setCastFishLine(true,new ACKListener<msg_command_ack>(){
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    TTSUtils.getInstance(context).playVoice("26",null);
                    TelrolioApp.pref.setHookSwitch(true);
                    ToastUtils.showShort("turn off success");
                }else{
                    ToastUtils.showShort("turn off failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * 关闭抛饵器
     *
     */
    public static void setCloseBurley(Activity content) {
        // The burley switch, stored through setBiatSwitch, follows the same success-only rule; cue
        // "29" plays for closing.
        TelrolioApp.getConsole().setCastBurley(false, new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    TelrolioApp.pref.setBiatSwitch(false);
                    TTSUtils.getInstance(content).playVoice("29",null);
                    ToastUtils.showShort("turn on success");
                }else{
                    ToastUtils.showShort("turn on failed: " + response.getErrorMessage());
                }
            }
        });
    }
    /**
     * 开启拋饵器
     * @param context
     */
    public static void setOpenBurley(Activity context) {

        // Opening counterpart: setCastBurley(true), then on success the preference is set to true
        // and cue "28" plays.
        TelrolioApp.getConsole().setCastBurley(true, new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                if (response.isSuccess()) {
                    TelrolioApp.pref.setBiatSwitch(true);
                    TTSUtils.getInstance(context).playVoice("28",null);
                    ToastUtils.showShort("turn off success");
                }else{
                    ToastUtils.showShort("turn off failed: " + response.getErrorMessage());
                }
            }
        });
    }

    /**
     * 关闭指南针
     */
    public static void setCompassOff() {
        TelrolioApp.getConsole().setCompassOff(new ACKListener<msg_command_ack>(){
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                response.isSuccess();
            }
        });
    }

    /**
     * 按文件名中的坐标（纬度_经度_...）筛选范围内的声呐图文件
     */
    public static List<File> getSonarMapByLatLng(Activity activity, int dirIndex, double lonMax, double latMin, double lonMin, double latMax) {
        List<File> list = new ArrayList<>();
        // The directory path is the app's external files path with dirIndex appended directly,
        // with no separator, so index 2 reads a directory whose path ends in "files2".
        File[] files = new File(activity.getExternalFilesDir(null).getPath() + dirIndex).listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                String name = file.getName();
                // Each file name must begin with "lat_lon_". A name with no underscore throws
                // ArrayIndexOutOfBoundsException and a non-numeric part throws
                // NumberFormatException, which ends the scan.
                String lat = name.split("_")[0];
                String lon = name.split("_")[1];
                // All four bounds are exclusive. The parameter order is lonMax, latMin, lonMin,
                // latMax.
                if (Double.parseDouble(lon) > lonMin && Double.parseDouble(lat) > latMin && Double.parseDouble(lon) < lonMax
                        && Double.parseDouble(lat) < latMax) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * Writes bitmap as JPEG at quality 60 to filePath/fileName, replacing any file of that name.
     * mkdir creates only the last directory level, so the parent of filePath must already exist.
     * Errors are printed and not rethrown, so the caller gets no signal of failure.
     */
    public static void saveImageToGallery(String filePath, Bitmap bitmap,String fileName) {
        //生成路径
        File dirFile = new File(filePath);
        //文件夹是否存在，不存在则创建
        if (!dirFile.exists()) {
            try {
                //创建文件夹
                dirFile.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //声明文件对象
        File file = null;
        //声明输出流
        FileOutputStream outStream = null;
        file = new File(dirFile, fileName);
        Log.d( "CommonUntil", filePath);
        try {
            //创建一个写入流
            outStream = new FileOutputStream(file);
            //写入数据
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
            //关闭流，释放资源
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the view's own drawing-cache bitmap, which stays tied to the view and is replaced
     * when the cache is rebuilt; copy it if it has to outlive that. The drawing cache stays
     * enabled afterwards. A null view gives null.
     */
    public static Bitmap loadBitmapFromViewBySystem(View v) {
        if (v == null) {
            return null;
        }
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * Picks the bitmap size from the laid-out width and height first, then from the measured size,
     * and, if both are zero, uses the screen width by twice the screen height. The whole view is
     * drawn into a new ARGB_8888 bitmap that the caller owns.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } else if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(),  ScreenUtils.getScreenHeight() * 2, Bitmap.Config.ARGB_8888);

        }

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);


        return bitmap;
    }

    /**
     * 加载本地图片
     *
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // try-with-resources closes the stream on every path. decodeStream returns null for data
        // it cannot decode, and a missing or unreadable file goes to the IOException branch, which
        // also returns null.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean fileIsExists(String path) {
        try {
            // Any exception while checking, such as a SecurityException, is reported as false.
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static void deleteLocalFile(String url) {
        try {
            File file = new File(url);
            if(file.exists()){
                file.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //获取wifi列表，按信号强度降序
    public static List<WifiName> getWifiList(Context mContext) {
        //声明mWifiManager
        List<WifiName> list = new ArrayList<WifiName>();
        // getScanResults returns the results of the most recent scan; no new scan is started here.
        WifiManager mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        ArrayList<ScanResult> mWifiList = (ArrayList<ScanResult>) mWifiManager.getScanResults();
        // rhs.level - lhs.level puts the strongest network first. Levels are negative dBm, so -40
        // sorts before -70, and the subtraction cannot overflow at these magnitudes.
        Collections.sort(mWifiList, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                int diff = rhs.level - lhs.level;
                return diff;
            }
        });

        for (int i = 0; i < mWifiList.size(); i++) {
            WifiName wifiName = new WifiName();
            wifiName.setBssid(mWifiList.get(i).BSSID);
            wifiName.setSsid(mWifiList.get(i).SSID);
            // The capabilities string, which carries the security flags, is stored in the name
            // field.
            wifiName.setName(mWifiList.get(i).capabilities);
            wifiName.setLevel(mWifiList.get(i).level);
            list.add(wifiName);
        }
        return list;
    }
    public static boolean isNumeric(String str) {
        // The whole string must match: an optional sign, at least one digit, an optional dot, then
        // any digits. "-12.5" and "12." pass; ".5", "1e3" and "" fail.
        Pattern pattern = Pattern.compile("([+\\-]?[0-9]+[.]?[\\d]*)");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
    public static String getFileName(String pathandname) {

        // Returns the text between the last '/' and the last '.', so "/sdcard/a/photo.jpg" gives
        // "photo". A path missing either character, such as "photo.jpg", gives null.
        int start=pathandname.lastIndexOf("/");
        int end=pathandname.lastIndexOf(".");
        if(start!=-1&&end!=-1)
        {
            return pathandname.substring(start+1, end);
        }else{
            return null;

        }


    }
    public static Bitmap getDcimCameraBitmap(Context context, String filePath) {
        // Looks up the MediaStore image whose DATA column equals filePath, ordered by _ID. context
        // is cast to Activity for managedQuery, so any other Context throws ClassCastException. A
        // match returns its full-screen thumbnail loaded by id; no match returns null.
        String[] mediaColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = ((Activity) context).managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mediaColumns,
                MediaStore.Images.Media.DATA + " = ?" ,
                new String[]{filePath},
                MediaStore.Images.Media._ID);
        int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
        Bitmap bitmap = null;
        if (idIndex >= 0 && cursor.moveToFirst()) {
            cursor.moveToPosition(0);
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // The path is compared again here, so only an exact string match yields a bitmap.
            if (filePath.equals(data)) {
                int myID = cursor.getInt(idIndex);
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), myID, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND, null);
            }
        }
        cursor.close();
        return bitmap;
    }

    public static Uri getDcimCameraUri(Context context, String filePath) {
        String[] mediaColumns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = ((Activity) context).managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mediaColumns,
                MediaStore.Images.Media.DATA + " = ?" ,
                new String[]{filePath},
                MediaStore.Images.Media._ID);

        Uri uri = null;
        if (cursor.getColumnIndex(MediaStore.Images.Media._ID) >= 0 && cursor.moveToFirst()) {
            cursor.moveToPosition(0);
            // Column 0 is _ID because it comes first in mediaColumns; reordering the projection
            // would change what this reads.
            long myID = cursor.getLong(0);
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, myID);
        }
        cursor.close();
        return uri;
    }
    public static Bitmap getDiskBitmap(String pathString)
    {
        Bitmap bitmap = null;
        // A null or empty path, a missing file, and any exception during decoding all return null.
        if (TextUtils.isEmpty(pathString))
        {
            return null;
        }
        try
        {
            File file = new File(pathString);
            if (file.exists())
            {
                BitmapFactory.Options bfOptions = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 1000×1000 image
                // takes about 2 MB rather than 4 MB, but alpha is dropped.
                bfOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                bfOptions.inPurgeable = true;   //创建可删除的定义
                bfOptions.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(pathString, bfOptions);
            }
        }
        catch (Exception e)
        {
        }
        return bitmap;
    }
    /**
     * Divides the byte count by 1024 repeatedly and, at the first unit where the value is at least
     * 1, rounds half up to two decimals. 1536 bytes gives "1.50K  " and 5242880 gives "5.00M  ",
     * while anything under 1024 bytes is "0KB  ". Every result ends with two spaces.
     */
    public static String getFormatSize(double size) {

        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB  ";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString means the short decimal form is rounded, rather than
            // the exact binary expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K  ";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M  ";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB  ";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB  ";
    }

    /**
     * Reads the RSSI of the current Wi-Fi connection in dBm and maps it to a level from 1 to 4.
     */
    public static int getWifiRssi(Context mContext) {
        int rssi = 0;
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        rssi = wifiInfo.getRssi();

        // Each lower bound is inclusive. Values below -80, and any value of 0 or above, fall
        // through to 1. For example, -60 gives 3.
        if (rssi >= -50 && rssi < 0) {//最强
            return 4;
        } else if (rssi >= -70 && rssi < -50) {//较强
            return 3;
        } else if (rssi >= -80 && rssi < -70) {//较弱
            return 2;
        } else {//微弱
            return 1;
        }
    }

    /**
     * 获得是否有网络连接
     *
     * @return false:网络没有连接 true:网络已经连接
     */
    public static boolean isNetworkConnected(Context mContext) {
        // A null context, no active network, or an active network reported as unavailable all give
        // false.
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nw = cm.getActiveNetworkInfo();
            if (nw != null) {
                return nw.isAvailable();
            }
        }
        return false;
    }
    public static List<MyPoints> getAllPoint(double pixelDistance, double lonEast, double latSouth, double lonWest, double latNorth) {
        List<MyPoints> mls = null;

        // Loads the saved points matching the two type arguments "4" and "5". If this list is
        // empty, the method returns null rather than an empty list.
        List<MyPoints> list = TelrolioDBManager.getInstance().getAllMyPoints(
                new String[]{
                        "4",
                        "5"
                });
        Collection<MSpotItem> collection = new ArrayList<>();
        Collection<MSpotItem> collectionNew = new ArrayList<>();

        // Each stored point becomes an MSpotItem: the user name goes into the customer id and the
        // serial number into the fishing spot id, while icon, name and city are left blank.
        for (int i=0;i<list.size();i++) {
            MSpotItem m = new MSpotItem();
            m.setCustomerIcon("");
            m.setCustomerName("");
            m.setCityId("");
            m.setCustomerId(list.get(i).getUserName());
            m.setFishingSpotId(list.get(i).getSerialNum());
            m.setLatitude(list.get(i).getLat());
            m.setLongitude(list.get(i).getLot());
            m.setType(list.get(i).getType());
            m.setDataType(list.get(i).getDataType());
            m.setSaveTime(list.get(i).getSaveTime());
            collection.add(m);
        }

        if (!collection.isEmpty()) {
            for (MSpotItem item:collection) {
                // Bounds are exclusive. Coordinates are held as strings and parsed here, so a
                // non-numeric value throws NumberFormatException.
                if (Double.parseDouble(item.getLongitude()) >lonWest
                        &&Double.parseDouble(item.getLatitude()) > latSouth
                        &&Double.parseDouble(item.getLongitude()) < lonEast
                        &&Double.parseDouble(item.getLatitude()) < latNorth) {
                    collectionNew.add(item);
                }
            }
            // The distance-based algorithm, wrapped in the pre-caching decorator, groups the
            // filtered items with pixelDistance as its argument. Both objects are created per
            // call, so nothing is cached between calls to getAllPoint.
            PreCachingAlgorithmDecorator<MSpotItem> algorithm = new PreCachingAlgorithmDecorator<>(new NonHierarchicalDistanceBasedAlgorithm<MSpotItem>());
            algorithm.addItems(collectionNew);
            Set<? extends Cluster<MSpotItem>> clusters = algorithm.getClusters(pixelDistance);
            if (clusters != null && !clusters.isEmpty()) {
                // Each cluster's items are cleared before the Gson round trip, so serialization
                // sees the clusters as they are after clearing.
                for (Object cluster : clusters) {
                    if (cluster instanceof Cluster) {
                        ((Cluster) cluster).clearItems();
                    }
                }
            }


            if (clusters.getClass().isArray()) {
                int length = Array.getLength(clusters);
                MPoint[] points = new MPoint[length];
                for (int i = 0; i < length; i++) {
                    Object o = Array.get(clusters, i);
                    points[i] = (MPoint) o;
                }
            }

            // The clusters are converted to MPoint by a Gson round trip rather than a cast:
            // serialize to JSON, then parse it as List<MPoint>. Gson matches fields by name, so
            // MPoint's field names must equal those of the cluster class and its item type, or the
            // values come back null.
            Object [] objects = clusters.toArray();

            Gson gson = new Gson();
            String content = gson.toJson(objects);

            List<MPoint> sp = null;
            sp = new Gson().fromJson(content, new TypeToken<List<MPoint>>() {
            }.getType());

            mls = new ArrayList<>();

            // Each cluster becomes one MyPoints carrying the coordinates and metadata of its
            // cluster item, with pointNum set to the cluster size.
            for (MPoint mPoint : sp) {
                MyPoints myPoints = new MyPoints();
                myPoints.setLot(mPoint.getmClusterItem().getLongitude());
                myPoints.setLat(mPoint.getmClusterItem().getLatitude());
                myPoints.setUserName(mPoint.getmClusterItem().getCustomerName());
                myPoints.setSerialNum(mPoint.getmClusterItem().getFishingSpotId());
                myPoints.setType(mPoint.getmClusterItem().getType());
                myPoints.setDataType(mPoint.getmClusterItem().getDataType());
                myPoints.setSaveTime(mPoint.getmClusterItem().getSaveTime());
                myPoints.setPointNum(mPoint.getSize());
                mls.add(myPoints);
            }
        } else {
            return null;
        }
        return mls;
    }

    /**
     * 获取两点间的距离
     */
    public static float getDistance(LatLng start, LatLng end) {
        // Location.distanceBetween measures on the WGS84 ellipsoid. results[0] receives the
        // distance in metres and results[1] the initial bearing, so the 99999 starting value is
        // always replaced.
        float distanceM = 99999;
        float[] results = new float[2];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), results);
        distanceM = results[0];

        return distanceM;
    }

    /**
     * 判断是否处于禁飞区
     *
     */
    public static HashMap<String,String> isInNoFlyZone(LatLng currentLatLng) {
        List<NoflyZoneBean> noflyList = TelrolioApp.pref.getNoFlyZoneData();
        HashMap<String,String> hashMap = new HashMap<>();
        //0未在禁飞区内 2在禁飞区内
        hashMap.put("isIn","0");
        // Every zone is checked with no early exit, so a point inside several zones gets the
        // description of the last matching one in list order.
        for (NoflyZoneBean nb:noflyList
        ) {
            LatLng ll = new LatLng(nb.getLatitude(),nb.getLongitude());
            float distance = CommonUntil.getDistance(ll,currentLatLng);
            // getDistance returns metres, so the zone radius is compared as metres; a distance
            // equal to the radius counts as inside.
            if(distance <= nb.getRadius()){
                hashMap.put("isIn","2");
                hashMap.put("describe",nb.getDescriptions());
            }
        }
        return hashMap;
    }

    /**
     * 判断activity是否还存在
     */
    public static boolean isContextExisted(Context context) {
        // Only a BaseDroneActivity that is not finishing counts; any other Context, including
        // other Activity types, returns false.
        if (context != null) {
            if (context instanceof BaseDroneActivity && !((BaseDroneActivity) context).isFinishing()) {
                return true;
            }
        }

        return false;
    }
    /**
     * Builds parameters for a full-screen overlay window. From Android 8.0 (API 26) the type is
     * TYPE_APPLICATION_OVERLAY, which that version requires for app overlays; older versions use
     * TYPE_SYSTEM_ERROR. Either type needs the draw-over-other-apps permission before the window
     * can be added.
     */
    public static WindowManager.LayoutParams getLayoutParams(Context context) {
        // 窗口属性
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR

        );

        params.x = 0;
        params.y = 0;


        // 无边框风格
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // flags was assigned, not OR-ed, so FLAG_FULLSCREEN is the only window flag. These
        // visibility flags hide the status and navigation bars, and IMMERSIVE_STICKY lets the bars
        // reappear briefly on a swipe before they hide again.
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        return params;
    }

}
