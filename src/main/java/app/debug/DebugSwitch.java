/*
 * Reports whether debug logging is switched on: the system property named by DEBUG_SWITCH must
 * read "1" in any case, or a file of that name must exist in the external storage root. The
 * property is checked first and the file only when the property does not enable it; every failure
 * counts as off.
 */
package app.debug;

import android.os.Environment;

import java.io.File;
import java.lang.reflect.Method;

public class DebugSwitch {

    private static final String DEBUG_SWITCH = "debug.hs.log.enabled";

    public static boolean isDebugEnabled() {
        return isEnabledByPropertyOrFile(DebugSwitch.DEBUG_SWITCH, false);
    }

    private static boolean isNullOrEmpty(String s) {
        return s == null || s.length() <= 0;
    }

    private static boolean matchesIgnoringCase(String actual, String expected) {
        if (actual == null && expected == null) {
            return true;
        }

        if (actual != null && expected != null) {
            return actual.equalsIgnoreCase(expected);
        }

        return false;
    }

    private static boolean isEnabledByPropertyOrFile(String name, boolean dft) {
        return isPropertyEnabled(name, dft) || debugFileExists(name);
    }

    // android.os.SystemProperties is hidden, so it is reached through reflection
    private static String getSystemProperty(String name, String dft) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            method.setAccessible(true);
            // A null receiver invokes the static get(String); any reflective or security failure
            // returns dft.
            return (String) method.invoke(null, name);
        } catch (Throwable e) {
            return dft;
        }
    }

    private static boolean debugFileExists(String name) {
        try {
            return new File(Environment.getExternalStorageDirectory(), name).exists();
        } catch (Throwable ex) {
            return false;
        }
    }

    private static boolean isPropertyEnabled(String name, boolean dft) {
        try {
            // The empty default sends an unreadable property down the unset branch, which returns
            // dft.
            String v = getSystemProperty(name, "");
            if (isNullOrEmpty(v)) {
                return dft;
            }

            return matchesIgnoringCase(v, "1");
        } catch (Throwable e) {
            return dft;
        }
    }
}
