/*
 * Sends GET and POST requests through OkGo from one lazily created instance, and adds the same
 * standard headers to each. The headers are rebuilt on every request from the stored access token,
 * so a token written to storage later applies to the next call. The POST variants serialize a
 * string map into a JSON body. When query parameters are given, buildUrl folds them into the URL
 * first. Calls return at once, and results reach the caller only through the OkGo callback it
 * passes.
 */
package c2.chinacreate.mobile.customUtils;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.Set;

/**
 * 网络请求工具类
 */
public class customHttpUtil {
    /**
     *构造方法
     */
    private customHttpUtil() {}

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the single instance
     * is created lazily and exactly once.
     */
    private static class customHttpUtilHolder {
        private static customHttpUtil instance = new customHttpUtil();
    }

    //获取引用
    public static  customHttpUtil getInstance() {
        return customHttpUtil.customHttpUtilHolder.instance;
    }

    //Get
    public void requestGet(String sourceUrl, Callback callback) {
        OkGo.<String>get(sourceUrl)
                .headers(getHttpHeaders())
                .execute(callback);
    }

    //Get
    public void requestGet(String sourceUrl, Map<String, String> params, Callback callback) {
        OkGo.<String>get(sourceUrl)
                .headers(getHttpHeaders())
                .headers(getHttpHeaders())
                .params(params)
                .execute(callback);
    }

    //Get
    public void requestGet(String sourceUrl, Map<String, String> params, HttpHeaders header, Callback callback) {
        // The caller's headers go on first, and the standard set from getHttpHeaders is added
        // after them.
        OkGo.<String>get(sourceUrl)
                .headers(header)
                .headers(getHttpHeaders())
                .params(params)
                .execute(callback);
    }

    //Post
    public void requestPost(String sourceUrl, Map<String, String> body, Callback callback) {
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        OkGo.<String>post(sourceUrl)
                .upJson(gson.toJson(body))
                .headers(getHttpHeaders())
                .execute(callback);
    }

    //repuestpost
    public void requestPost(String sourceUrl, Map<String, String> param, Map<String, String> body, Callback callback) {
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        // The query parameters go into the URL string because the request body is taken by the
        // JSON map.
        OkGo
                .<String>post(buildUrl(sourceUrl,param).toString())
                .upJson(gson.toJson(body))
                .headers(getHttpHeaders())
                .execute(callback);
    }

    //requestPost
    public void requestPost(String sourceUrl, Map<String, String> param, Map<String, String> body, HttpHeaders header, Callback callback) {
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        OkGo
                .<String>post(buildUrl(sourceUrl,param).toString())
                .upJson(gson.toJson(body))
                .headers(header)
                .headers(getHttpHeaders())
                .execute(callback);
    }

    //Private
    private HttpHeaders getHttpHeaders() {
        HttpHeaders headers = new HttpHeaders();
        // The token is read from storage on every request, so a refresh that stores a new access
        // token takes effect on the next call.
        String Token = customStorageUtil.getInstance().getItem("Haina_At");
        headers.put("Connection", "keep-alive");
        headers.put("platform", "android");
        headers.put("accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + Token);
        return headers;
    }

    //Param
    private StringBuffer buildUrl(String url, Map<String, String> param){
        // Example: url "/list" with {page:"1", q:"a b"} gives "/list?page=1&q=a%20b". Pair order
        // follows the map's iteration order, values are percent-encoded with Uri.encode, and keys
        // are appended as given.
        StringBuffer u = new StringBuffer(url);
        // A null or empty map leaves the URL unchanged, with no "?" added.
        if (param != null && param.size() > 0) {
            StringBuffer p = new StringBuffer();
            u.append("?");
            Set<Map.Entry<String, String>> entrys = param.entrySet();
            for (Map.Entry<String, String> sparam : entrys) {
                // Every pair starts with "&", and the substring(1) below drops the first one so
                // the query begins directly after "?".
                p.append("&");
                p.append(sparam.getKey());
                p.append("=");
                p.append(Uri.encode(sparam.getValue()));
            }
            u.append(p.substring(1));
        }
        return u;
    }
}
