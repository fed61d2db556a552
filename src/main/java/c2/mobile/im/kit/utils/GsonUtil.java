/*
 * Hands out one shared Gson, built on the first getGson call through the holder class and
 * registered with NullStringToEmptyAdapterFactory.
 */
package c2.mobile.im.kit.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    private static final class GsonHolder{
        private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
    }

    public static Gson getGson(){
        return GsonHolder.gson;
    }

}
