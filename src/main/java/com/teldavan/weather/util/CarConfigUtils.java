package com.teldavan.weather.util;

import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class CarConfigUtils {

    /**
     * Runs the getprop command. Returns its trimmed first output line, or "" when there is no
     * output or the command throws.
     */
    public static String getClientProp(String key) {
        String result = "";
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // only the first output line is used
            String getText = input.readLine();
            if (getText != null) {
                result = getText.trim();
            }
            input.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Runs "setprop sys key", so sys is the property name and key its value. Runtime.exec splits
     * on whitespace, so spaces in either become extra arguments.
     */
    public static String setClientProp(String sys ,String key) {
        String result = "";
        try {
            Process process = Runtime.getRuntime().exec("setprop " + sys+" " + key);
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // only the first output line is used
            String getText = input.readLine();
            if (getText != null) {
                result = getText.trim();
            }
            input.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
