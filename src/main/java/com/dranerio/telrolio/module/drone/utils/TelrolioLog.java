/*
 * Appends timestamped lines to a daily log file under a "telrolio_Log" folder, but only while
 * isLog is true. The other overloads do nothing.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TelrolioLog {
    /** 是否打印Log */
    private static boolean isLog = false;
    /** 上一次写入文件的时间(精确到秒) */
    private static String currentDate = "2010-01-01 10-10-10";

    /**
     * <h2> 写入Rippton 日志日志</h2>
     */
    public static void writeTelrolioLog(Context context, String filename, String methodName, String fileContent){
        // Returns before any file work unless isLog is true.
        if(!isLog){
            return;
        }
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat myformat = new SimpleDateFormat("yyyy-MM-dd");
        // A no-break space separates the date and the time in each line's timestamp.
        SimpleDateFormat myFullformat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm:ss");
        String path;
        // Uses the app-specific external folder when external storage is mounted, otherwise the
        // internal files folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = context.getExternalFilesDir("telrolio_Log").getAbsolutePath();
        } else {
            path = context.getFilesDir() + File.separator + "telrolio_Log";
        }
        // The name is "log_" plus yyyy-MM-dd, so every call on the same day appends to one file.
        String filePath = path + "/" + "log_" + myformat.format(now);
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The second argument true opens the file in append mode, so earlier lines are kept.
            FileWriter writer = new FileWriter(filePath, true);
            // 打印时间
            writer.write(myFullformat.format(now));
            // 打印类名、方法名和内容
            writer.write(": class:["+ filename + "]   方法:["+methodName+"]   content:["+fileContent+"]");
            writer.write("\n");
            writer.flush();
            writer.close();
        } catch (IOException e) {
            // I/O failures are only printed, so logging never throws back into the caller.
            e.printStackTrace();
        }
    }


    /**
     * <h2> 写入Rippton 日志日志</h2>
     * 空实现
     */
    public static void writeTelrolioLog(String filename,String fileContent){
    }

    /**
     * <h2>写入纬度数据</h2>
     * 空实现
     */
    public static void writeTelrolioLogLat(String filename,String fileContent){
    }

    /**
     * <h2>写入纬度数据</h2>
     * 空实现
     */
    public static void writeTelrolioReached(String filename,String fileContent){
    }


    /**
     * <h2>删除纬度数据</h2>
     * 空实现
     */
    public static void deleteTelrolioLog(){
    }
}
