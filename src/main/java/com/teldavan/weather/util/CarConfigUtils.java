/*
 * Reads and writes Android system properties by running the getprop and setprop commands, and
 * returns the first output line trimmed. The result is "" when there is no output or any exception
 * is thrown, so failure and an unset property look the same.
 */
package com.teldavan.weather.util;

import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class CarConfigUtils {

    public static String getClientProp(String key) {
        String result = "";
        try {
            // The key is appended unquoted, so a key with spaces becomes several arguments.
            Process process = Runtime.getRuntime().exec("getprop " + key);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // only the first output line is used
            String line = input.readLine();
            if (line != null) {
                result = line.trim();
            }
            // The process is destroyed after one line; its exit status is never checked.
            input.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Runs "setprop key value". Runtime.exec splits on whitespace, so spaces in either become
     * extra arguments.
     */
    public static String setClientProp(String key ,String value) {
        String result = "";
        try {
            // As with getprop, only the first line is kept and any exception yields "".
            Process process = Runtime.getRuntime().exec("setprop " + key+" " + value);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // only the first output line is used
            String line = input.readLine();
            if (line != null) {
                result = line.trim();
            }
            input.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
