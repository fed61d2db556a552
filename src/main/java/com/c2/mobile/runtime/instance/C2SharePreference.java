/*
 * Static string put and get on the shared C2PersistentLoader instance, under whatever key the
 * caller passes.
 */
package com.c2.mobile.runtime.instance;

import c2.mobile.persistent.C2PersistentLoader;

/**
 * Plain string preferences of the runtime.
 */
public class C2SharePreference {

    public static void putString(String key, String value) {
        C2PersistentLoader.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return C2PersistentLoader.getInstance().getString(key);
    }
}
