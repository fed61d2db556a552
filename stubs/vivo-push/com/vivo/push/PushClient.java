// Stand-in for the vivo push SDK (a vendor aar no registry serves): only the members this app calls.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * vivo push runs only on vivo devices; turnOnPush makes the registration id once and keeps it in
 * the app's preferences.
 */
public class PushClient {
    private final SharedPreferences prefs;

    private PushClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (getRegId() == null) {
            prefs.edit().putString("regId", UUID.randomUUID().toString().replace("-", "")).commit();
        }
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return prefs.getString("regId", null);
    }
}
