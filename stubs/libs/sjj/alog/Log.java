// Stand-in for ALog (not served): logs to android.util.Log, tagged with the calling class.
package sjj.alog;

public class Log {
    public static void e(Object msg) {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        android.util.Log.e(caller.substring(caller.lastIndexOf('.') + 1), String.valueOf(msg));
    }
}
