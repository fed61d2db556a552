/*
 * Serves as the kit's single entry point. It holds UI-side settings (router, route interceptors,
 * account UI, custom message UI and a contact app id) and forwards setup, login, logout and
 * session creation to the IM core client. initForImCore must run before loginForImCore, which
 * needs a user id and a token. Session creation reports back through the kit's own callback with
 * plain strings. Message UI customizations live in C2MessageUIControl, so setCustomMessageUI and
 * getUICustomizationOnMessageType use the same registry.
 */
package c2.mobile.im.kit;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.C2Auth;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.C2IMConfig;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.content.C2CustomMessageContent;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.route.C2ImIRouter;
import c2.mobile.im.kit.route.C2ImKitDefaultRouteImpl;
import c2.mobile.im.kit.route.C2RouterInterceptor;
import c2.mobile.im.kit.template.C2AccountUICustomization;
import c2.mobile.im.kit.template.C2MessageUICustomization;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.util.C2PathUtil;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.C2RuntimeClient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class C2ImKitClient {

    private static C2ImKitClient instance;

    private C2ImKitClient() {
    }

    /**
     * Lazy singleton: the second null check inside the lock stops two threads that both saw null
     * from each building an instance.
     */
    public static C2ImKitClient getInstance() {
        if (instance == null) {
            synchronized (C2ImKitClient.class) {
                if (instance == null) {
                    instance = new C2ImKitClient();
                }
            }
        }
        return instance;
    }


    /**
     * Interceptors are keyed by name, and a later set with the same key replaces the earlier one.
     */
    private final ConcurrentMap<String, C2RouterInterceptor> mRouteInterceptor = new ConcurrentHashMap<>();


    private C2ImIRouter mRouter;

    public C2ImIRouter getRouter() {
        // Falls back to the default router until setCustomRouter supplies one; setting null there
        // brings the default back on the next call.
        if (mRouter == null) {
            mRouter = new C2ImKitDefaultRouteImpl();
        }
        return mRouter;
    }



    public C2MessageUICustomization getUICustomizationOnMessageType(C2MessageType messageType){
        return C2MessageUIControl.getInstance().get(messageType);
    }

    public void setCustomRouter(C2ImIRouter router) {
        mRouter = router;
    }

    /**
     * Null or empty keys are ignored silently. The interceptor itself must not be null, because
     * ConcurrentHashMap.put throws NullPointerException for null values.
     */
    public void setRouteInterceptor(String key, C2RouterInterceptor routerInterceptor) {
        if (!TextUtils.isEmpty(key)) {
            mRouteInterceptor.put(key, routerInterceptor);
        }
    }

    public void removeRouteInterceptor(String key) {
        if (!TextUtils.isEmpty(key)) {
            mRouteInterceptor.remove(key);
        }
    }

    public void setCustomMessageUI(C2MessageUICustomization<C2CustomMessageContent> customMessageUI){
        C2MessageUIControl.getInstance().put(C2MessageType.CUSTOM, customMessageUI);
    }

    private C2AccountUICustomization accountUICustomization;
    public void setCustomAccountUI(C2AccountUICustomization accountUICustomization){
        this.accountUICustomization = accountUICustomization;
    }
    public C2AccountUICustomization getAccountUICustomization() {
        return accountUICustomization;
    }

    public void cleanRouteInterceptor() {
        mRouteInterceptor.clear();
    }

    /**
     * Returns the live map, not a copy, so callers in the package see later additions and
     * removals.
     */
    Map<String, C2RouterInterceptor> getRouterInterceptors() {
        return mRouteInterceptor;
    }

//    ================ im core =================================================================

    public void initForImCore(Application context, String baseUrl, String mqttUrl, String clientId) {
        // The runtime client is set up first, then the IM client, and both get the same base URL.
        C2RuntimeClient.getInstance().init(context, baseUrl);

        C2IMConfig c2IMConfig = C2IMConfig.Builder.Create(context)
                .setBaseUrl(baseUrl)
                .setMqttUrl(mqttUrl)
                .setClientId(clientId)
                .build();
        C2IMClient.getInstance().init(c2IMConfig);
    }

    public void loginForImCore(String name, String userId, String userToken) {
        // Login is skipped, leaving only a log line, unless both the user id and the token are
        // non-empty; the name may be empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userToken)) {
            // Per-user directories for the "IM" module are set up before login, using the global
            // application context.
            C2PathUtil.getInstance().initDirs("IM", userId, C2ApplicationWrapper.getContext());

            C2Auth auth = new C2Auth.Builder()
            .setName(name)
            .setUserId(userId)
            .setUserToken(userToken)
            .build();
            C2Log.i("C2IMClient login");
            C2IMClient.getInstance().login(auth);

           // The three loads below start one after another without waiting for each other. Their
           // outcomes are only logged, so a failure here does not undo the login.
           C2IMClient.getInstance().getSessionManager().loadMySession(new OnResultCallBack<Object>() {
               @Override
               public void onSuccess(Object o) {
                   Log.d("hptest", "加载我的会话列表成功");
               }

               @Override
               public void onError(String s, String s1) {
                   Log.e("hptest", "加载我的会话列表出错:" + s1);
               }
           });

           C2IMClient.getInstance().getSessionManager().loadEmoticons(new OnResultCallBack<Object>() {
               @Override
               public void onSuccess(Object o) {
                   Log.d("hptest", "表情包下载完毕");
               }

               @Override
               public void onError(String s, String s1) {
                   Log.e("hptest", "自定义表情下载失败：" + s1);
               }
           });

           C2IMClient.getInstance().getSessionManager().loadCollectionEmoji(new OnResultCallBack<Object>() {
               @Override
               public void onSuccess(Object o) {
                   Log.d("hptest", "同步收藏表情完成");
               }

               @Override
               public void onError(String s, String s1) {
                   Log.e("hptest", "收藏表情同步失败：" + s1);
               }
           });

        } else {
            C2Log.i("C2IMClient login userId is null or token is null");
        }
    }

    public void logoutForImCore() {
        C2IMClient.getInstance().logout();
    }

// ==============================================================================
    private String contactAppId;

    /**
     * contactAppId is only stored and returned; nothing in this class reads it.
     */
    public String getContactAppId() {
        return contactAppId;
    }

    public void setContactAppId(String contactAppId) {
        this.contactAppId = contactAppId;
    }

    /**
     * 扩展api
     */
    public void createSingleSession(String user2Id, OnCreateSessionCallBack callBack ){
        C2IMClient.getInstance().getSessionManager().createSingleSession(user2Id, new OnResultCallBack<C2Session>() {
            @Override
            public void onSuccess(C2Session c2Session) {
                if (callBack != null) {
                    // A success that carries a null session is dropped, so the caller hears
                    // neither onSuccess nor onError.
                    if (c2Session != null) {
                        callBack.onSuccess(c2Session.getSessionId(), c2Session.getName(), c2Session.getType().getName());
                    }
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorCode, errorMsg);
                }
            }
        });

    }

    public void createGroupSession(List<String> userIds, String name, OnCreateSessionCallBack callBack ){
        C2IMClient.getInstance().getSessionManager().createGroupSession(userIds, name, new OnResultCallBack<C2Session>() {
            @Override
            public void onSuccess(C2Session s) {
                if (callBack != null) {
                    if (s != null) {
                        callBack.onSuccess(s.getSessionId(), s.getName(), s.getType().getName());
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorCode, errorMsg);
                }
            }
        });
    }


    public interface OnCreateSessionCallBack {
        void onSuccess(String sessionId, String sessionName, String sessionType);

        void onError(String errorCode, String errorMsg);
    }


}
