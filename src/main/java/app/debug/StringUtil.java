/*
 * Compares two strings for equality, treating null as the empty string, so null equals "".
 */
package app.debug;

public class StringUtil {

    public static boolean equalsNullSafe(String s1, String s2) {
        if (s1 == s2) {
            return true;
        }

        if (s1 == null) {
            s1 = "";
        }
        if (s2 == null) {
            s2 = "";
        }

        return s1.equals(s2);
    }
}
