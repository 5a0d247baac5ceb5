/*
 * Installed as an uncaught-exception handler, it records the crashing thread's name and full stack
 * text through AppLog before delegating.
 */
package app.crash;

import android.util.Log;

import app.util.AppLog;

/**
 * Logs an uncaught exception, then hands it on to the handler that was the default before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler() {
        // Captured once here, so this instance delegates to whatever default existed when it was
        // built, even if it is installed later; null means there was none.
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        AppLog.log("CrashHandler", "crash in " + thread.getName() + ": " + Log.getStackTraceString(ex));
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
