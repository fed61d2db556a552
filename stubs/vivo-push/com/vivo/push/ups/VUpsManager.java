// Stand-in for the vivo push SDK (a vendor aar no registry serves): only the members this app calls.
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {
    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void unRegisterToken(Context context, UPSRegisterCallback callback) {
        context.getApplicationContext().getSharedPreferences("vivo_push", Context.MODE_PRIVATE).edit().remove("regId").commit();
        callback.onResult(new TokenResult(0));
    }
}
