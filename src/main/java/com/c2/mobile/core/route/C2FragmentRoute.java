package com.c2.mobile.core.route;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Route parameters travel as strings in a fragment's arguments: plain values as their text,
 * beans as JSON. These read them back in the wanted type (0 / null when absent).
 */
public class C2FragmentRoute {

    private static final Gson gson = new Gson();

    public static String formatValue(Object src) {
        if (src == null) return "";
        if (src instanceof String || src instanceof Number || src instanceof Boolean || src instanceof Character) {
            return String.valueOf(src);
        }
        return gson.toJson(src);
    }

    public static String getArgumentStringValue(Fragment fragment, String argsName) {
        Bundle args = fragment.getArguments();
        return args == null ? null : args.getString(argsName);
    }

    public static <T> T getArgumentTypeValue(Fragment fragment, String argsName, Type type) {
        String value = getArgumentStringValue(fragment, argsName);
        return TextUtils.isEmpty(value) ? null : gson.fromJson(value, type);
    }

    public static <T> T getArgumentTypeValue(Fragment fragment, String argsName, Class<T> clazz) {
        String value = getArgumentStringValue(fragment, argsName);
        return TextUtils.isEmpty(value) ? null : gson.fromJson(value, clazz);
    }

    public static int getArgumentIntValue(Fragment fragment, String argsName) {
        String value = getArgumentStringValue(fragment, argsName);
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public static double getArgumentDoubleValue(Fragment fragment, String argsName) {
        String value = getArgumentStringValue(fragment, argsName);
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    public static long getArgumentLongValue(Fragment fragment, String argsName) {
        String value = getArgumentStringValue(fragment, argsName);
        return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value);
    }

    public static float getArgumentFloatValue(Fragment fragment, String argsName) {
        String value = getArgumentStringValue(fragment, argsName);
        return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
    }
}
