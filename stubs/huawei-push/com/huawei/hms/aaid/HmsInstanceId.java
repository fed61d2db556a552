// Stand-in for Huawei HMS Push / AppGallery Connect (vendor SDKs no registry serves): only the members this app calls.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

/** The device's HMS push token, made once per app id and kept in the app's preferences. */
public class HmsInstanceId {
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hms_push", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("missing app id");
        }
        String token = prefs.getString(appId + scope, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(appId + scope, token).commit();
        }
        return token;
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        prefs.edit().remove(appId + scope).commit();
    }
}
