/*
 * Gives out one shared Gson instance that registers a NullStringToEmptyAdapterFactory. The holder
 * class defers building it until the first getGson call, and class initialization runs only once.
 */
package c2.mobile.msg.util;

import c2.mobile.msg.net.gson.NullStringToEmptyAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * C2 gson util
 */
public class GsonUtil {

    private static class GsonHolder {
        private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
    }

    public static Gson getGson() {
        return GsonHolder.gson;
    }
}
