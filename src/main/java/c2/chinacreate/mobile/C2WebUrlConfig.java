package c2.chinacreate.mobile;

import android.text.TextUtils;

/**
 * Adds the signed-in user's token to a main-screen web tab's URL (as the query parameter
 * "token", before any "#" fragment).
 */
public class C2WebUrlConfig {

    public static String getCompleteUrl(String url, String token) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(token)) return url;
        int hash = url.indexOf('#');
        String base = hash < 0 ? url : url.substring(0, hash);
        String fragment = hash < 0 ? "" : url.substring(hash);
        String sep = !base.contains("?") ? "?" : (base.endsWith("?") || base.endsWith("&") ? "" : "&");
        return base + sep + "token=" + token + fragment;
    }
}
