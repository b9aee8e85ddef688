/*
 * Routes log calls to android.util.Log under one shared tag, prefixing each message with the
 * caller's own tag in brackets. Public helpers fix a level and forward to logAtLevel or
 * logAtLevelWithThrowable, which check the enabled flag, raise the level to minLevel and pick the
 * matching Log method. The settings are static and volatile, so a change made on one thread is
 * seen by logging on others.
 */
package app.debug;

import android.util.Log;

public class AppLog {

    /**
     * Checked on each call; while false every helper does nothing.
     */
    private static volatile boolean enabled = true;

    /**
     * Android tag for all output; FileLog also writes it into each persisted line.
     */
    public static volatile String tag = "HS";

    /**
     * Floor for levels: for example, if it were Log.WARN (5), a debug call (3) would be written
     * through Log.w.
     */
    private static volatile int minLevel = 0;

    public AppLog() {
    }

    private static void logAtLevel(int level, String tag, String message) {
        if (enabled) {
            // levels below the configured minimum are raised to it
            if (level < minLevel) {
                level = minLevel;
            }

            if (Log.VERBOSE == level) {
                Log.v(AppLog.tag, "[" + tag + "] " + message);
            } else if (Log.DEBUG == level) {
                Log.d(AppLog.tag, "[" + tag + "] " + message);
            } else if (Log.INFO == level) {
                Log.i(AppLog.tag, "[" + tag + "] " + message);
            } else if (Log.WARN == level) {
                Log.w(AppLog.tag, "[" + tag + "] " + message);
            } else if (Log.ERROR == level) {
                Log.e(AppLog.tag, "[" + tag + "] " + message);
            } else if (Log.ASSERT == level) {
                Log.wtf(AppLog.tag, "[" + tag + "] " + message);
            } else {
                // Any level that matches no Log constant is written as an error.
                Log.e(AppLog.tag, "[" + tag + "] " + message);
            }
        }
    }

    private static void logAtLevelWithThrowable(int level, String tag, String message, Throwable tr) {
        if (enabled) {
            // levels below the configured minimum are raised to it
            if (level < minLevel) {
                level = minLevel;
            }

            if (Log.VERBOSE == level) {
                Log.v(AppLog.tag, "[" + tag + "] " + message, tr);
            } else if (Log.DEBUG == level) {
                Log.d(AppLog.tag, "[" + tag + "] " + message, tr);
            } else if (Log.INFO == level) {
                Log.i(AppLog.tag, "[" + tag + "] " + message, tr);
            } else if (Log.WARN == level) {
                Log.w(AppLog.tag, "[" + tag + "] " + message, tr);
            } else if (Log.ERROR == level) {
                Log.e(AppLog.tag, "[" + tag + "] " + message, tr);
            } else if (Log.ASSERT == level) {
                Log.wtf(AppLog.tag, "[" + tag + "] " + message, tr);
            } else {
                Log.e(AppLog.tag, "[" + tag + "] " + message, tr);
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        AppLog.enabled = enabled;

        // Only switching on is announced, and it goes straight to Log under the fixed tag LOG
        // rather than the shared tag.
        if (enabled) {
            Log.i("LOG", "log enabled ...");
        }
    }

    public static void debug(String tag, String message) {
        logAtLevel(Log.DEBUG, tag, message);
    }

    public static void error(String tag, String message) {
        logAtLevel(Log.ERROR, tag, message);
    }

    public static void warnWithThrowable(String tag, String message, Throwable tr) {
        logAtLevelWithThrowable(Log.WARN, tag, message, tr);
    }

    public static void info(String tag, String message) {
        logAtLevel(Log.INFO, tag, message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable tr) {
        logAtLevelWithThrowable(Log.ERROR, tag, message, tr);
    }
}
