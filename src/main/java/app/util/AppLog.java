/*
 * Static logging helpers. log, debug and d write at debug level, and info and i write at info
 * level. The one-argument log uses the tag AppLog, and every form ends in android.util.Log.
 */
package app.util;

import android.util.Log;

/** The app's logger; every form writes to logcat. */
public class AppLog {
    public static void log(String tag, String msg) {
        // String.valueOf passes a null msg on as the text null rather than as a null reference.
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log("AppLog", msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }
}
