// Stand-in for Huawei HMS Push / AppGallery Connect (vendor SDKs no registry serves): only the members this app calls.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/** Values of the app's agconnect-services.json (in assets), read by "section/key" path. */
public class AGConnectServicesConfig {
    private final JSONObject json;

    private AGConnectServicesConfig(JSONObject json) {
        this.json = json;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            return new AGConnectServicesConfig(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (Exception e) {
            return new AGConnectServicesConfig(new JSONObject());
        }
    }

    public String getString(String path) {
        JSONObject node = json;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1 && node != null; i++) {
            node = node.optJSONObject(keys[i]);
        }
        return node == null ? null : node.optString(keys[keys.length - 1], null);
    }
}
