package com.tencent.map.lib.util;

/**
 * Stand-in for the Tencent map SDK's string helper (a renderer, not rebuilt).
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
