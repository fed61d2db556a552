/*
 * Stores the last booth for each position under "C2BoothUtils_" + position and returns that stored
 * copy at once while a request for the current booth runs. The callback replaces or removes the
 * stored booth and starts the picture download, so a change shows on a later call. Pictures are
 * cached in the external "booth" directory under names taken from the MD5 of their URL.
 * checkLocalPic and checkGuidePic return the cached path when the file exists and otherwise start
 * the download.
 */
package com.c2.mobile.runtime.advertisement;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2BoothAnalysisBean;
import com.c2.mobile.runtime.constant.Urls;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c2.mobile.persistent.C2PersistentLoader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Ad booths (e.g. "splash"): the last booth the gateway gave for a position is kept and its
 * picture downloaded to external storage, so the next launch shows it at once.
 */
public class C2BoothUtils {

    private static final String KEY = "C2BoothUtils_";

    /**
     * The stored booth of this position (null if none) and a request for the current one.
     */
    public C2BoothAnalysisBean analysisBoothDb(Context context, String clientId, String orgId, String position) {
        // Read before the request is sent, so the returned booth is the stored one and never the
        // result of this call.
        String stored = C2PersistentLoader.getInstance().getString(KEY + position);
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("orgId", orgId);
        params.put("position", position);
        C2RuntimeNet.get(Urls.GET_BOOTH).setQueryParams(params).execute(new C2RuntimeCallBack<C2BoothAnalysisBean>() {
            @Override
            public void onSuccess(String code, C2BoothAnalysisBean data, Map<String, List<String>> headers) {
                // A missing booth or an empty picture clears the stored entry, so the next call
                // returns null.
                if (data == null || TextUtils.isEmpty(data.image)) {
                    C2PersistentLoader.getInstance().remove(KEY + position);
                    return;
                }
                C2PersistentLoader.getInstance().put(KEY + position, new Gson().toJson(data));
                download(context, data.image);
            }
        });
        return TextUtils.isEmpty(stored) ? null : new Gson().fromJson(stored, C2BoothAnalysisBean.class);
    }

    /**
     * The booth with its picture's local path in place of the URL once the picture is downloaded.
     */
    public C2BoothAnalysisBean checkLocalPic(Application application, C2BoothAnalysisBean bean) {
        File file = localFile(application, bean.image);
        // Replaces bean.image in place, so the returned object is the argument itself.
        if (file != null && file.exists()) bean.image = file.getAbsolutePath();
        else download(application, bean.image);
        return bean;
    }

    /**
     * The local path of the start picture at this URL, or "" (its download then starts).
     */
    public String checkGuidePic(String url) {
        Context context = C2ApplicationWrapper.getContext();
        File file = localFile(context, url);
        if (file != null && file.exists()) return file.getAbsolutePath();
        download(context, url);
        return "";
    }

    private static File localFile(Context context, String url) {
        File dir = context.getExternalFilesDir("booth");
        // Returns null when external storage isn't available, or when the URL is empty or doesn't
        // start with "http". Callers then neither find nor download a file.
        if (dir == null || TextUtils.isEmpty(url) || !url.startsWith("http")) return null;
        try {
            // BigInteger.toString(16) drops leading zeros, so a name can be shorter than 32 hex
            // digits. The same URL always maps to the same name.
            String name = new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes())).toString(16);
            return new File(dir, name);
        } catch (Exception e) {
            return null;
        }
    }

    private static void download(Context context, String url) {
        File file = localFile(context, url);
        // A picture whose file already exists is not downloaded again.
        if (file == null || file.exists()) return;
        new Thread(() -> {
            // Writes to a per-thread .part file and renames it at the end. This way a half-written
            // picture never appears under the final name that localFile checks.
            File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
                if (!part.renameTo(file)) C2Log.e("booth picture not saved: " + file);
            } catch (Exception e) {
                C2Log.e("booth picture download failed: " + url, e);
            }
        }).start();
    }
}
