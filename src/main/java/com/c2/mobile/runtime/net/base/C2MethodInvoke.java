package com.c2.mobile.runtime.net.base;

import java.util.Locale;

/**
 * The C2Method named by a string ("get", "POST" ...), or null for an unknown one.
 */
public class C2MethodInvoke {

    public static C2Method invoke(String method) {
        if (method == null) {
            return null;
        }
        try {
            return C2Method.valueOf(method.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
