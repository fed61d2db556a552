/*
 * Keeps the stored access and refresh tokens current against an auth server. IntrospectToken posts
 * both tokens to the introspect endpoint. If the server reports them inactive, or the reply cannot
 * be parsed, it calls RefreshToken. RefreshToken posts a refresh_token grant. On code 200 it
 * writes the new pair back to storage, where customHttpUtil reads the access token for later
 * requests. On any other code or a parse failure it opens the login activity instead. Both methods
 * work through the shared HTTP and storage singletons and return nothing to the caller.
 */
package c2.chinacreate.mobile.customUtils;

import android.content.Context;
import android.content.Intent;

import c2.chinacreate.mobile.bean.IntrospectBean;
import c2.chinacreate.mobile.bean.TokenBean;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * token 刷新工具类
 */
public class customRefreshTokenUtil {
    private customRefreshTokenUtil(){

    }

    // inner class
    private static class customRefreshTokenUtilHolder {
        private static customRefreshTokenUtil instance = new customRefreshTokenUtil();
    }

    //get customRefreshTokenUtil
    public static customRefreshTokenUtil getInstance() {
        return customRefreshTokenUtil.customRefreshTokenUtilHolder.instance;
    }

    // The app-local auth server: the c2.gateway setting when it is given, else the server the code names.
    private static String authHost() {
        // The property is read on every call, so setting it at runtime redirects the next request.
        return System.getProperty("c2.gateway", "http://172.24.1.133:30766");
    }

    //introspect_token
    public void IntrospectToken(Context mContext) {
        String AccessToken = customStorageUtil.getInstance().getItem("Haina_At");
        String RefreshToken = customStorageUtil.getInstance().getItem("Haina_Rt");
        Map<String,String> params = new WeakHashMap<String, String>();
        params.put("access_token",AccessToken);
        params.put("refresh_token",RefreshToken);
        // This uses the three-argument requestPost, so the map becomes the JSON body. Only
        // onSuccess is overridden here, so a transport error leaves the tokens untouched and
        // starts no refresh.
        customHttpUtil.getInstance().requestPost(authHost() + "/auth/v1/introspect", params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    IntrospectBean introspectBean = new Gson().fromJson(response.body(), IntrospectBean.class);
                    // A null body, malformed JSON or a missing data object throws here and lands
                    // in the catch, which refreshes just as an inactive token does.
                    boolean Active = introspectBean.getData().getActive();
                    if (!Active) {
                        customRefreshTokenUtil.this.RefreshToken(mContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    customRefreshTokenUtil.this.RefreshToken(mContext);
                }
            }
        });
    }

    //RefreshToken
    public void RefreshToken(Context mContext) {
        String AccessToken = customStorageUtil.getInstance().getItem("Haina_At");
        String RefreshToken = customStorageUtil.getInstance().getItem("Haina_Rt");
        Map<String,String> params = new WeakHashMap<String, String>();
        params.put("access_token",AccessToken);
        // The client credentials and grant_type travel in the same JSON body as the tokens.
        params.put("client_id","YOUR_CLIENT_ID");
        params.put("client_secret","YOUR_CLIENT_SECRET");
        params.put("grant_type","refresh_token");
        params.put("refresh_token",RefreshToken);
        customHttpUtil.getInstance().requestPost(authHost() + "/auth/v1/refresh_token", params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    TokenBean tokenBean = new Gson().fromJson(response.body(), TokenBean.class);
                    // Only code 200 counts as success; any other code sends the user to login.
                    if (tokenBean.getCode() == 200) {
                        // Both tokens go through setItem, so they are stored Base64-encoded, and
                        // the next getHttpHeaders call picks up the new access token.
                        customStorageUtil.getInstance().setItem("Haina_Rt", tokenBean.getData().getRefresh_token());
                        customStorageUtil.getInstance().setItem("Haina_At", tokenBean.getData().getAccess_token());
                    } else {
                        final Intent intent = new Intent(mContext, C2LoginActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                        // Activity, such as an application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed is handled the same way as a rejected refresh.
                    final Intent intent = new Intent(mContext, C2LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
