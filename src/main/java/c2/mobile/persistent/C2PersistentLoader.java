/*
 * Gives one shared key-value store over a private SharedPreferences file. initialize must run
 * before any get or put, because prefs() opens the file from appContext. Primitives go straight
 * into preferences. A Parcelable is written to a Parcel, and its bytes are Base64-encoded and
 * stored as a string under the same key; getParcelable reads it back through the class's public
 * CREATOR. Missing keys read as 0, false, "" or null.
 */
package c2.mobile.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

/**
 * 键值持久化：SharedPreferences 保存基本类型，Parcelable 以 Parcel 字节（Base64）保存。
 */
public class C2PersistentLoader {

    private static final String NAME = "c2_persistent";
    private static volatile C2PersistentLoader instance;
    /**
     * Set only by initialize; until then prefs() throws NullPointerException.
     */
    private static Context appContext;

    private SharedPreferences preferences;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null) {
            // Drops the cached preferences so the next access reopens them from the new context.
            instance.preferences = null;
        }
    }

    public static C2PersistentLoader getInstance() {
        if (instance == null) {
            synchronized (C2PersistentLoader.class) {
                if (instance == null) {
                    instance = new C2PersistentLoader();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            preferences = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void put(String key, String value) {
        // apply updates memory at once and disk in the background, so a get right after sees the
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // NO_WRAP keeps the text on one line; getParcelable decodes with the same flag.
            put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        String value = prefs().getString(key, null);
        if (value == null) {
            return null;
        }
        byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end, so it is rewound before the creator
            // reads.
            parcel.setDataPosition(0);
            // Only a public CREATOR is found; any reflective failure comes out as
            // IllegalStateException.
            java.lang.reflect.Field field = clazz.getField("CREATOR");
            field.setAccessible(true);
            return ((Parcelable.Creator<T>) field.get(null)).createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
