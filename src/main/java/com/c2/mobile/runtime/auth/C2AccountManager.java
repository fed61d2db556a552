/*
 * Manages the signed-in account for the runtime. It sends register, login, logout, device-binding,
 * user-info, organisation and token requests through C2RuntimeNet, and keeps the results in
 * C2PersistentLoader and C2UserStorageDaoImpl. A completed login stores access and refresh tokens,
 * logs the message client in, dispatches ON_LOGIN and starts loopRefreshToken. There are three
 * ways to complete one: login, ToC, or loginV2's ToB followed by chooseOrg with isLogin true. The
 * shared timer then calls refreshToken, and each successful refresh schedules the next one, until
 * logoutForNative cancels it. Server error codes parsed into C2ErrorBean decide what follows:
 * A0230 ends the session, and A1013 records the other device's login time and model, then raises
 * ON_OFF_LINE or shows an offline dialog.
 */
package com.c2.mobile.runtime.auth;

import android.app.Dialog;
import android.text.TextUtils;

import c2.mobile.msg.C2MsgClient;
import c2.mobile.msg.base.DeviceInfo;
import c2.mobile.msg.interfaces.C2MsgDeviceRegisterListener;
import c2.mobile.msg.interfaces.C2MsgUserActionListener;
import c2.mobile.msg.util.ToolUtil;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.encryption.C2CodeType;
import com.c2.mobile.core.encryption.C2Encryption;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2DeviceBean;
import com.c2.mobile.runtime.bean.C2ErrorBean;
import com.c2.mobile.runtime.bean.C2LoginBean;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2LoginV2Bean;
import com.c2.mobile.runtime.bean.C2OfflineBean;
import com.c2.mobile.runtime.bean.C2OrgBean;
import com.c2.mobile.runtime.bean.C2OrgTokenBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;
import com.c2.mobile.runtime.bean.C2TokenBean;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.c2.mobile.runtime.cachemanager.C2UserStorageDaoImpl;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2OfflineDialogManager;
import com.c2.mobile.runtime.net.C2RuntimeNet;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.stack.C2AppStackManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Singleton whose only mutable state is the two offline-detail fields and the refresh timer.
 * Network callbacks, the timer thread and the UI thread all reach them.
 */
public class C2AccountManager {
    /**
     * Login time of the other device, taken from the last A1013 error that parsed. It fills the
     * offline dialog text and is null until such an error is parsed or setOfflineTime is called;
     * String.format prints a null as "null".
     */
    private String offlineTime;
    /**
     * Model of the other device, from the same A1013 error message as offlineTime. It is kept
     * until the next parsed A1013 error or a setDeviceModel call.
     */
    private String deviceModel;
    /**
     * Private so that the holder class builds the only instance.
     */
    private C2AccountManager() {
    }

    /**
     * The first call loads AccountManagerHolder, and the JVM runs its static initialiser exactly
     * once, so every caller shares the same instance.
     */
    public static C2AccountManager getInstance() {
        return AccountManagerHolder.instance;
    }

    /**
     * 注册用户
     */
    public void register(String username,
                         String verifyCode,
                         String phone,
                         String password,
                         OnRegisterListener onRegisterListener) {
        // The capacity of 4 holds the four entries without a resize. All four values travel as
        // query parameters on the register request.
        Map<String, Object> params = new HashMap<>(4);
        params.put("username", username);
        params.put("verifyCode", verifyCode);
        params.put("phone", phone);
        try {
            params.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        C2RuntimeNet.post("/mams/api/register")
                .setQueryParams(params)
                .execute(new C2RuntimeCallBack<C2RegisterBean>() {
                    @Override
                    public void onSuccess(String code, C2RegisterBean registerBean, Map<String, List<String>> headers) {
                        // A successful response with a null bean is reported as failure code "0".
                        // Otherwise the listener is told first and ON_REGISTER is dispatched after
                        // it.
                        if (registerBean != null) {
                            if (onRegisterListener != null) {
                                onRegisterListener.onRegisterSuccess(registerBean);
                            }
                            C2Log.d("[-------------------------------------------------------------------\n" +
                                    "===> runtime 分发注册用户成功事件\n    " +
                                    "-------------------------------------------------------------------]");
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_REGISTER");
                        } else {
                            if (onRegisterListener != null) {
                                onRegisterListener.onRegisterFail("0", "注册失败");
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        // The base class handles the error first; the listener then receives the
                        // server's code and message unchanged.
                        super.onError(code, error);
                        if (onRegisterListener != null) {
                            onRegisterListener.onRegisterFail(code, error);
                        }
                    }
                });
    }

    /**
     * 注册设备
     */
    public void registerDevice() {
        // Only success has an effect, dispatching ON_REGISTER_DEVICE; a failure is dropped, so
        // callers get no signal. ToB and ToC call this after saving a device token and the device
        // info that came back from login.
        C2MsgClient.getInstance().register(new C2MsgDeviceRegisterListener() {
            @Override
            public void onSuccess() {
                C2Log.d("[-------------------------------------------------------------------\n" +
                        "===> runtime 分发注册设备成功事件\n    " +
                        "-------------------------------------------------------------------]");
                C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_REGISTER_DEVICE");
            }

            @Override
            public void onFail(Throwable cause) {
            }
        });
    }

    /**
     * 登录(老方式登录)
     */
    public void login(C2LoginParamsBean params,
                      OnLoginListener onLoginListener) {
        // Fallback key, used only when the runtime config is absent; otherwise the config's app
        // secret key encodes the password.
        String appSecretKey = "1234567812345678";
        if (C2AbsRuntimeManager.getInstance().c2RuntimeConfig != null) {
            appSecretKey = C2AbsRuntimeManager.getInstance().c2RuntimeConfig.getAppSecretKey();
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", params.getType());
        paramsMap.put("deviceId", C2MsgClient.getInstance().getDeviceId());
        C2Log.d("mqtt login deviceId = " + C2MsgClient.getInstance().getDeviceId());
        paramsMap.put("username", params.getUsername());
        paramsMap.put("imageCode", params.getImageCode());
        // For the SMSCode type, the value in the password field is the code, and it is sent
        // unencoded under the SMSCode key. Any other type AES-encodes the password, passing the
        // key as both the third and fourth arguments. If encoding throws, the listener gets code
        // "0" and no request is made.
        if ("SMSCode".equals(params.getType())) {
            paramsMap.put("SMSCode", params.getPassword());
        } else {
            try {
                String encodePassword = C2Encryption.encode(C2CodeType.AES, params.getPassword(), appSecretKey, appSecretKey);
                paramsMap.put("password", encodePassword);
            } catch (Exception e) {
                e.printStackTrace();
                if (onLoginListener != null) {
                    onLoginListener.onLoginFail("0", "登录失败");
                }
                return;
            }
        }
        paramsMap.put("caData", params.getCaData());
        paramsMap.put("caCert", params.getCaCert());
        paramsMap.put("caSign", params.getCaSign());
        paramsMap.put("userCode", params.getUserCode());

        // The login fields travel in the request body to the loginV2 endpoint and decode as
        // C2LoginBean.
        C2RuntimeNet.post("/mams/api/auth/loginV2")
                .setBodyParams(paramsMap)
                .execute(new C2RuntimeCallBack<C2LoginBean>() {
                    @Override
                    public void onSuccess(String code, C2LoginBean loginBean, Map<String, List<String>> headers) {
                        if (loginBean != null) {

                            // ON_USERINFO_UPDATE fires only when a stored user with a non-empty id
                            // exists and that id differs from the one returned. A first login,
                            // with no stored userInfo, dispatches nothing.
                            if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getUserId()) && !getUserInfo().getUserId().equals(loginBean.getUserId())) {
                                C2Log.d("[-------------------------------------------------------------------\n" +
                                        "===> runtime 新用户登录，发出登出事件，告知上层业务，登出老用户的相关信息\n    " +
                                        "-------------------------------------------------------------------]");
                                C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_USERINFO_UPDATE ");
                            }

                            // The tokens are written to the DAO and also to the persistent loader.
                            // refreshToken and refreshCheckToken read the loader key
                            // "refreshToken", so both writes are needed.
                            C2UserStorageDaoImpl.getInstance().saveAuthToken(loginBean.getToken());
                            C2UserStorageDaoImpl.getInstance().saveRefreshAuthToken(loginBean.getRefreshToken());

                            C2PersistentLoader.getInstance().put("c2_authorization_token", loginBean.getToken());
                            C2PersistentLoader.getInstance().put("refreshToken", loginBean.getRefreshToken());

                            C2PersistentLoader.getInstance().put("username", loginBean.getUser().getUsername());
                            C2PersistentLoader.getInstance().put("nickname", loginBean.getUser().getNickname());
                            C2PersistentLoader.getInstance().put("email", loginBean.getUser().getEmail());
                            // "expires" is read by loopRefreshToken as seconds, so it must be
                            // stored before that call. "tokenTime" records the local clock in
                            // milliseconds at login.
                            C2PersistentLoader.getInstance().put("expires", loginBean.getExpires());
                            C2PersistentLoader.getInstance().put("refreshExpires", loginBean.getRefreshExpires());
                            C2PersistentLoader.getInstance().put("tokenTime", System.currentTimeMillis());

                            // The message-client login result is ignored, so a failure there does
                            // not affect the login outcome.
                            C2MsgClient.getInstance().login(loginBean.getUserId(), loginBean.getToken(), new C2MsgUserActionListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFail(Throwable cause) {

                                }
                            });

                            if (onLoginListener != null) {
                                onLoginListener.onLoginSuccess(loginBean);
                            }

                            C2Log.d("[-------------------------------------------------------------------\n" +
                                    "===> runtime 分发登录事件\n    " +
                                    "-------------------------------------------------------------------]");
                            // ON_LOGIN goes out after the listener succeeds. loopRefreshToken then
                            // schedules the first refresh from the expires value stored just
                            // above.
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGIN");
                            loopRefreshToken();
                            C2Log.d("[-------------------------------------------------------------------\n" +
                                    "===> 登录成功 开启轮询刷新token\n    " +
                                    "-------------------------------------------------------------------]");

                        } else {
                            if (onLoginListener != null) {
                                onLoginListener.onLoginFail("0", "登录失败");
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);

                        if (onLoginListener != null) {
                            onLoginListener.onLoginFail(code, error);
                        }
                    }
                });
    }

    /**
     * 登录（V2）
     */
    public void loginV2(C2LoginParamsBean params,
                        OnLoginV2Listener onLoginListener) {
        // Same fallback key as in login, replaced by the config's key when a runtime config
        // exists.
        String appSecretKey = "1234567812345678";
        if (C2AbsRuntimeManager.getInstance().c2RuntimeConfig != null) {
            appSecretKey = C2AbsRuntimeManager.getInstance().c2RuntimeConfig.getAppSecretKey();
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", params.getType());
        paramsMap.put("deviceId", C2MsgClient.getInstance().getDeviceId());
        C2Log.d("mqtt login deviceId = " + C2MsgClient.getInstance().getDeviceId());
        paramsMap.put("username", params.getUsername());
        paramsMap.put("imageCode", params.getImageCode());
        if ("SMSCode".equals(params.getType())) {
            paramsMap.put("SMSCode", params.getPassword());
        } else {
            try {
                String encodePassword = C2Encryption.encode(C2CodeType.AES, params.getPassword(), appSecretKey, appSecretKey);
                paramsMap.put("password", encodePassword);
            } catch (Exception e) {
                e.printStackTrace();
                if (onLoginListener != null) {
                    onLoginListener.onLoginV2Fail("0", "登录失败");
                }
                return;
            }
        }
        paramsMap.put("caData", params.getCaData());
        paramsMap.put("caCert", params.getCaCert());
        paramsMap.put("caSign", params.getCaSign());
        paramsMap.put("userCode", params.getUserCode());

        // authType is sent only when it is non-empty and is not the literal text "null"; that text
        // counts as absent here and in the routing below.
        if (!TextUtils.isEmpty(params.getAuthType()) && !"null".equals(params.getAuthType())) {
            paramsMap.put("authType", params.getAuthType());
        }

        // 检查本地是否已存在deviceToken, 不存在则上传鉴权, 存在则不上传鉴权
        String deviceToken = C2MsgClient.getInstance().getDeviceToken();
        // The device descriptors are gathered even when a device token already exists, because ToB
        // and ToC use them to build DeviceInfo if the server returns a new token.
        String tagCode = ToolUtil.getDeviceId(C2ApplicationWrapper.getContext());
        String manufacturers = ToolUtil.getDeviceBrand();
        String model = ToolUtil.getSystemModel();
        String sysVersion = ToolUtil.getSystemVersion();
        String deviceType = ToolUtil.isPad(C2ApplicationWrapper.getContext()) ? "PAD" : "PHONE";
        // A device description is attached only when the message client has no stored device
        // token, so a device that already has one is not described again.
        if (TextUtils.isEmpty(deviceToken)) {
            C2DeviceBean c2DeviceBean = new C2DeviceBean();
            c2DeviceBean.setDeviceType(deviceType);
            c2DeviceBean.setManufacturers(manufacturers);
            c2DeviceBean.setModel(model);
            c2DeviceBean.setPlatType("android");
            c2DeviceBean.setSysVersion(sysVersion);
            c2DeviceBean.setTagCode(tagCode);
            paramsMap.put("device", c2DeviceBean);
        }
        // Routing examples: an authType of "", "null" or "1" goes to ToB and "2" goes to ToC.
        // Anything else, for example "3", reports failure "0" with no request.
        if (TextUtils.isEmpty(params.getAuthType()) || "null".equals(params.getAuthType())) {
            ToB(paramsMap, tagCode, manufacturers, model, sysVersion, deviceType, onLoginListener);
        } else {
            if ("2".equals(params.getAuthType())) {
                /**C端*/
                ToC(paramsMap, tagCode, manufacturers, model, sysVersion, deviceType, onLoginListener);
            } else if ("1".equals(params.getAuthType())) {
                /**B端*/
                ToB(paramsMap, tagCode, manufacturers, model, sysVersion, deviceType, onLoginListener);
            } else if (onLoginListener != null) {
                onLoginListener.onLoginV2Fail("0", "登录失败");
            }
        }
    }

    /**
     * First half of a two-step login. It stores only AUTH_CODE and any device registration, with
     * no access tokens. chooseOrg with isLogin true later reads AUTH_CODE to get the organisation
     * token.
     */
    private void ToB(HashMap<String, Object> paramsMap, String tagCode, String manufacturers, String model, String sysVersion, String deviceType, OnLoginV2Listener onLoginListener) {
        C2RuntimeNet.post("/mams/api/auth/login")
                .setBodyParams(paramsMap)
                .setRetryTimes(1)
                .execute(new C2RuntimeCallBack<C2LoginV2Bean>() {
                    @Override
                    public void onSuccess(String code, C2LoginV2Bean loginBean, Map<String, List<String>> headers) {
                        if (loginBean != null) {

                            // 预先保存authCode
                            C2PersistentLoader.getInstance().put("AUTH_CODE", loginBean.getAuthCode());

                            // 登录返回了deviceToken时，保存并注册该设备
                            if (!TextUtils.isEmpty(loginBean.getDeviceToken())) {
                                // When the response carries a device token, it is saved, together
                                // with a JSON DeviceInfo. That DeviceInfo combines the client's
                                // device id, the server's device id, the token and the local
                                // descriptors; registerDevice runs after both are stored.
                                C2Log.d("登录返回设备token:" + loginBean.getDeviceToken());
                                // 保存参数
                                C2MsgClient.getInstance().saveDeviceToken(loginBean.getDeviceToken());
                                // 保存设备注册信息
                                DeviceInfo deviceInfo = new DeviceInfo(C2MsgClient.getInstance().getDeviceId(), loginBean.getDeviceId(),
                                        loginBean.getDeviceToken(), tagCode, manufacturers, model, sysVersion, deviceType);
                                Gson gson = new Gson();
                                C2MsgClient.getInstance().saveDeviceInfo(gson.toJson(deviceInfo));
                                C2AccountManager.getInstance().registerDevice();
                            }

                            // The authCode is handed back, to be passed on to the organisation
                            // step.
                            onLoginListener.onLoginV2Success(loginBean.getAuthCode());

                        } else if (onLoginListener != null) {
                            onLoginListener.onLoginV2Fail("0", "登录失败");
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);

                        if (onLoginListener != null) {
                            onLoginListener.onLoginV2Fail(code, error);
                        }
                    }
                });
    }

    /**
     * One-step login. It posts to the same endpoint as ToB but decodes C2LoginBean, then stores
     * the tokens and user, logs the message client in and starts polling without an organisation
     * step.
     */
    private void ToC(HashMap<String, Object> paramsMap, String tagCode, String manufacturers, String model, String sysVersion, String deviceType, OnLoginV2Listener onLoginListener) {
        C2RuntimeNet.post("/mams/api/auth/login")
                .setBodyParams(paramsMap)
                .setRetryTimes(1)
                .execute(new C2RuntimeCallBack<C2LoginBean>() {
                    @Override
                    public void onSuccess(String code, C2LoginBean loginBean, Map<String, List<String>> headers) {
                        if (loginBean != null) {

                            // 登录返回了deviceToken时，保存并注册该设备
                            if (!TextUtils.isEmpty(loginBean.getDeviceToken())) {
                                // This follows the same device-token handling as ToB: save the
                                // token, save the DeviceInfo JSON, then register the device.
                                C2Log.d("登录返回设备token:" + loginBean.getDeviceToken());
                                // 保存参数
                                C2MsgClient.getInstance().saveDeviceToken(loginBean.getDeviceToken());
                                // 保存设备注册信息
                                DeviceInfo deviceInfo = new DeviceInfo(C2MsgClient.getInstance().getDeviceId(), loginBean.getDeviceId(),
                                        loginBean.getDeviceToken(), tagCode, manufacturers, model, sysVersion, deviceType);
                                Gson gson = new Gson();
                                C2MsgClient.getInstance().saveDeviceInfo(gson.toJson(deviceInfo));
                                C2AccountManager.getInstance().registerDevice();
                            }

                            // An empty authCode is reported because no organisation step follows
                            // this login.
                            onLoginListener.onLoginV2Success("");

                            // 登录用户与本地保存的用户不同时分发用户信息更新事件
                            if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getUserId()) && !getUserInfo().getUserId().equals(loginBean.getUserId())) {
                                C2Log.d("新用户登录，发出登出事件，告知上层业务，登出老用户的相关信息");
                                C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_USERINFO_UPDATE ");
                            }

                            C2UserStorageDaoImpl.getInstance().saveAuthToken(loginBean.getAccessToken());
                            C2UserStorageDaoImpl.getInstance().saveRefreshAuthToken(loginBean.getRefreshToken());

                            C2PersistentLoader.getInstance().put("c2_authorization_token", loginBean.getAccessToken());
                            C2PersistentLoader.getInstance().put("refreshToken", loginBean.getRefreshToken());

                            // When the response has no user, the username and nickname keys keep
                            // whatever earlier logins wrote.
                            if (loginBean.getUser() != null) {
                                C2PersistentLoader.getInstance().put("username", loginBean.getUser().getUsername());
                                C2PersistentLoader.getInstance().put("nickname", loginBean.getUser().getNickname());
                            }
                            C2PersistentLoader.getInstance().put("expires", loginBean.getExpires());
                            C2PersistentLoader.getInstance().put("refreshExpires", loginBean.getRefreshExpires());
                            C2PersistentLoader.getInstance().put("tokenTime", System.currentTimeMillis());

                            C2MsgClient.getInstance().login(loginBean.getUserId(), loginBean.getToken(), new C2MsgUserActionListener() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFail(Throwable cause) {
                                }
                            });

                            // ON_REFRESH_TOKEN is dispatched before the user-info fetch and
                            // ON_LOGIN, the same order chooseOrg uses.
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_REFRESH_TOKEN");

                            // The fetch runs after the new tokens are stored. Its result replaces
                            // the stored userInfo and copies ORG_ID into it.
                            C2AccountManager.getInstance().updateUserInfo(null);

                            /**分发登录事件*/
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGIN");
                            // Polling starts from the expires value stored a few steps earlier.
                            loopRefreshToken();
                            C2Log.d("登录成功 开启轮询刷新token");

                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);

                        if (onLoginListener != null) {
                            onLoginListener.onLoginV2Fail(code, error);
                        }
                    }
                });
    }

    /**
     * 登出 分发登出事件(调用后会签退登录用户并登出设备)
     */
    public void logout(boolean clearCache, OnLogoutListener onLogoutListener) {
        // Full logout. Server success or the A0250 error ends in logoutForNative, which dispatches
        // ON_LOGOUT and stops token polling.
        C2RuntimeNet.post("/mams/api/auth/logout")
                .execute(new C2RuntimeCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String s, Map<String, List<String>> headers) {
                        C2Log.e("logout onSuccess code = " + code);

                        /**清除缓存**/
                        if(clearCache){
                            C2UserStorageDaoImpl.getInstance().clearAll();
                        }
                        logoutForNative(onLogoutListener);
                    }

                    @Override
                    public void onError(String code, String error) {
                        C2Log.e("logout onError code = " + code + " error = " + error);
                        super.onError(code, error);
                        // The error body is parsed as C2ErrorBean. A0250 still completes the local
                        // logout. Other codes, an empty body that Gson turns into null, or
                        // non-JSON text report onLogoutFail and leave local state untouched.
                        try {
                            Gson gson = new Gson();
                            C2ErrorBean errorBean = gson.fromJson(error, C2ErrorBean.class);
                            if (errorBean != null && "A0250".equals(errorBean.getErrorCode())) {
                                /**登出过期**/
                                C2Log.e("refreshToken LOGOUT_INVALID 登出过期");
                                logoutForNative(onLogoutListener);
                            } else if (onLogoutListener != null) {
                                onLogoutListener.onLogoutFail();
                            }
                        } catch (JsonSyntaxException jsonSyntaxException) {
                            jsonSyntaxException.printStackTrace();
                            if (onLogoutListener != null) {
                                onLogoutListener.onLogoutFail();
                            }
                        }
                    }
                });
    }

    /**
     * 登出(不分发登出事件)
     */
    public void logoutForOnly(boolean clearCache, OnLogoutListener onLogoutListener) {
        // Logout that dispatches no ON_LOGOUT. The message client is logged out whether the server
        // call succeeds or fails. The listener hears success or failure from the server result
        // alone.
        C2RuntimeNet.post("/mams/api/auth/logout")
                .execute(new C2RuntimeCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String s, Map<String, List<String>> headers) {
                        C2Log.e("logout onSuccess code = " + code);
                        C2MsgClient.getInstance().logout(new C2MsgUserActionListener() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFail(Throwable cause) {

                            }
                        });
                        if (onLogoutListener != null) {
                            onLogoutListener.onLogoutSuccess();
                        }

                    }

                    @Override
                    public void onError(String code, String error) {
                        C2Log.e("logout onError code = " + code + " error = " + error);
                        super.onError(code, error);
                        C2MsgClient.getInstance().logout(new C2MsgUserActionListener() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onFail(Throwable cause) {

                                    }
                                });
                        if (onLogoutListener != null) {
                            onLogoutListener.onLogoutFail();
                        }

                    }
                });
    }

    /**
     * Local end of a session. It logs out of the message client, dispatches ON_LOGOUT, resets the
     * offline dialog manager, tells the listener, and cancels the refresh timer.
     */
    private void logoutForNative(OnLogoutListener onLogoutListener){
        C2MsgClient.getInstance().logout(new C2MsgUserActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Throwable cause) {
            }
        });
        C2Log.d("[-------------------------------------------------------------------\n" +
                "===> runtime 分发登出事件\n    " +
                "-------------------------------------------------------------------]");
        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGOUT");
        C2OfflineDialogManager.Companion.getInstance().restore();
        if (onLogoutListener != null) {
            onLogoutListener.onLogoutSuccess();
        }
        // timer is null if polling never started; the resulting exception is caught. Timer.cancel
        // on an already cancelled timer does nothing, and once cancelled the timer runs no further
        // refresh.
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定用户
     */
    public void bindUser(String deviceToken) {
        // The device token goes as a query parameter. A non-empty response body is stored as
        // deviceJwt with isBindUser set to true, then ON_BIND is dispatched; an empty body changes
        // nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        C2RuntimeNet.post("/mams/api/devices/bindUser")
                .setQueryParams(params)
                .execute(new C2RuntimeCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String s, Map<String, List<String>> headers) {
                        if (!TextUtils.isEmpty(s)) {
                            C2PersistentLoader.getInstance().put("isBindUser", true);
                            C2PersistentLoader.getInstance().put("deviceJwt", s);
                            C2Log.d("[-------------------------------------------------------------------\n" +
                                    "===> runtime 分发绑定用户成功事件\n    " +
                                    "-------------------------------------------------------------------]");
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_BIND");
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                    }
                });
    }

    /**
     * 解绑用户
     */
    public void unBindUser(String deviceToken) {
        // An empty token returns without any request.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deviceToken", deviceToken);
        // userId is added only when a stored user exists; otherwise the body carries just the
        // device token.
        C2UserInfo c2UserInfo = C2AccountManager.getInstance().getUserInfo();
        if (c2UserInfo != null) {
            params.put("userId", c2UserInfo.getUserId());
        }
        C2RuntimeNet.post("/mams/api/devices/unbindUser")
                .setBodyParams(params)
                .execute(new C2RuntimeCallBack<Object>() {
                    // Any success dispatches ON_UNBIND, whatever the response body holds.
                    @Override
                    public void onSuccess(String code, Object s, Map<String, List<String>> headers) {
                        C2Log.d("[-------------------------------------------------------------------\n" +
                                "===> runtime 分发解绑用户成功事件\n    " +
                                "-------------------------------------------------------------------]");
                        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_UNBIND");
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                    }
                });
    }

    /**
     * 更新本地用户信息
     */
    public void updateUserInfo(OnUpdateUserListener onUpdateUserListener) {
        // Fetches the current user and replaces the stored "userInfo" JSON; getUserInfo and every
        // user-change comparison in this class read that value.
        C2RuntimeNet.get("/mams/api/auth/user")
                .execute(new C2RuntimeCallBack<C2UserInfo>() {
                    @Override
                    public void onSuccess(String code, C2UserInfo c2UserInfo, Map<String, List<String>> headers) {
                        // A null user on success stores nothing and calls no listener.
                        if (c2UserInfo != null) {
                            // The listener runs before ORG_ID is copied into the object, so at
                            // call time it sees the orgId as the server sent it.
                            if (onUpdateUserListener != null) {
                                onUpdateUserListener.onUpdateUserSucess(c2UserInfo);
                            }
                            // The organisation id saved by chooseOrg replaces the server's value,
                            // so the stored user carries the chosen organisation; an empty ORG_ID
                            // is copied in the same way.
                            c2UserInfo.setOrgId(C2PersistentLoader.getInstance().getString("ORG_ID"));
                            // This reads the old stored user, and it must come before the put
                            // below overwrites it; otherwise a change of user would never raise
                            // ON_USERINFO_UPDATE.
                            if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getUserId()) && !getUserInfo().getUserId().equals(c2UserInfo.getUserId())) {
                                C2Log.d("[-------------------------------------------------------------------\n" +
                                        "===> runtime 新用户登录，发出登出事件，告知上层业务，登出老用户的相关信息\n    " +
                                        "-------------------------------------------------------------------]");
                                C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_USERINFO_UPDATE ");
                            }
                            C2PersistentLoader.getInstance().put("userInfo", new Gson().toJson(c2UserInfo));
                        }

                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);

                        if (onUpdateUserListener != null) {
                            onUpdateUserListener.onUpdateUserFail(code, error);
                        }
                    }
                });
    }

    /**
     * 当用户进行了密码修改后 更新用户isAlertChangePassword状态
     */
    public void updateUserInfoByModifyPwd(){
        // A stored user id is required because it forms part of the request path; without one,
        // nothing is sent.
        if (getUserInfo() == null || TextUtils.isEmpty(getUserInfo().getUserId())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("isAlertChangePassword", "0");
        // Sends isAlertChangePassword as the string "0". A success refetches the user so the
        // stored copy picks up the new flag; an error only reaches the base callback.
        C2RuntimeNet.post("/mams/api/v2/users/" + getUserInfo().getUserId())
                .setBodyParams(params)
                .execute(new C2RuntimeCallBack<Object>() {
                    @Override
                    public void onSuccess(String code, Object o, Map<String, List<String>> headers) {
                        updateUserInfo(null);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public C2UserInfo getUserInfo() {
        // Parses the stored JSON afresh on each call, so callers that test getUserInfo several
        // times in one condition read it each time. Malformed JSON throws JsonSyntaxException, a
        // RuntimeException, and is turned into null here just like an empty value.
        try {
            String userjson = C2PersistentLoader.getInstance().getString("userInfo");
            C2Log.d("getUserInfo = " + userjson);
            if (TextUtils.isEmpty(userjson)) {
                return null;
            }
            Gson gson = new Gson();
            C2UserInfo c2UserInfo = gson.fromJson(userjson, C2UserInfo.class);
            return c2UserInfo;
        } catch (RuntimeException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取组织列表
     */
    public List<C2OrgBean> getOrgBeanList(OnOrgListener orgListener) {
        // A cache hit parses the saved list and calls the listener synchronously. A miss returns
        // null at once and reports later through requestOrgs, which also fills the cache.
        List<C2OrgBean> c2OrgBeanList = null;
        String orgData = C2UserStorageDaoImpl.getInstance().getOrgData();
        if (!TextUtils.isEmpty(orgData)) {
            c2OrgBeanList = new Gson().fromJson(orgData, new TypeToken<ArrayList<C2OrgBean>>() {
            }.getType());
            if (orgListener != null) {
                orgListener.onResult(c2OrgBeanList);
            }
        } else {
            requestOrgs(new OnOrgListener() {
                @Override
                public void onResult(List<C2OrgBean> c2OrgBeans) {
                    if (orgListener != null) {
                        orgListener.onResult(c2OrgBeans);
                    }
                }

                @Override
                public void onError(String code, String errMsg) {
                    if (orgListener != null) {
                        orgListener.onError(code, errMsg);
                    }
                }
            });
        }

        // The caller gets the cached list, or null while a fetch is pending; in that case the
        // result arrives only through orgListener.
        return c2OrgBeanList;
    }

    /**
     * 保存当前组织bean
     */
    public void saveCurrentOrgBean(C2OrgBean c2OrgBean) {
        // The whole bean is saved as JSON; chooseOrg saves a bean holding only the id and an empty
        // name.
        C2UserStorageDaoImpl.getInstance().saveCurrentOrgData(new Gson().toJson(c2OrgBean));
    }

    /**
     * 获取当前组织bean
     */
    public C2OrgBean getCurrentOrgBean() {
        // Returns null when nothing has been saved; otherwise it returns a fresh bean parsed from
        // the stored JSON.
        String orgjson = C2UserStorageDaoImpl.getInstance().getCurrentOrgData();
        if (!TextUtils.isEmpty(orgjson)) {
            Gson gson = new Gson();
            C2OrgBean c2OrgBean = gson.fromJson(orgjson, C2OrgBean.class);
            return c2OrgBean;
        }
        return null;
    }

    /**
     * 刷新token，成功后分发token更新事件；登录过期或设备被踢下线时通过回调通知。
     */

    public void refreshToken(String secrectKey,
                             OnRefreshTokenListener onRefreshTokenListener) {
        // The listener is required; a null one throws NullPointerException before any request is
        // made.
        Objects.requireNonNull(onRefreshTokenListener);
        Map<String, Object> params = new HashMap<>();
        // The refresh token comes from the persistent loader key that the login paths and earlier
        // refreshes write.
        params.put("refreshToken", C2PersistentLoader.getInstance().getString("refreshToken"));
        C2RuntimeNet.get("/mams/api/auth/refresh")
                .setQueryParams(params)
                .execute(new C2RuntimeCallBack<C2TokenBean>() {
                    @Override
                    public void onSuccess(String code, C2TokenBean c2TokenBean, Map<String, List<String>> headers) {
                        C2Log.i("refreshToken onSuccess");
                        if (c2TokenBean != null) {

                            // The new pair replaces both stored copies, so the next refresh and
                            // refreshCheckToken send the new refresh token.
                            C2UserStorageDaoImpl.getInstance().saveAuthToken(c2TokenBean.getAccessToken());
                            C2UserStorageDaoImpl.getInstance().saveRefreshAuthToken(c2TokenBean.getRefreshToken());

                            C2PersistentLoader.getInstance().put("c2_authorization_token", c2TokenBean.getAccessToken());
                            C2PersistentLoader.getInstance().put("refreshToken", c2TokenBean.getRefreshToken());

                            onRefreshTokenListener.onRefreshTokenSuccess();

                            // Rescheduling here makes the refreshes a chain: each success queues
                            // the next one. The error outcomes below queue nothing, so the timer
                            // is left without a pending task.
                            loopRefreshToken();
                            C2Log.d("[-------------------------------------------------------------------\n" +
                                    "===> 刷新token成功 开启轮询刷新token\n    " +
                                    "-------------------------------------------------------------------]");

                            // The message client gets the new access token before plugins hear
                            // ON_REFRESH_TOKEN.
                            C2MsgClient.getInstance().refreshToken(c2TokenBean.getAccessToken());
                            C2Log.d("[-------------------------------------------------------------------\n" +
                                    "===> runtime 分发token更新事件\n    " +
                                    "-------------------------------------------------------------------]");
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_REFRESH_TOKEN");

                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                        C2Log.e("refreshToken onError code = " + code + " error = " + error);
                        // Error outcomes: A0230 calls onTokenInvalid. A1013 calls onDeviceOffLine
                        // after trying to read the offline details. Any other code, or a body that
                        // is not JSON, calls onRefreshTokenFail.
                        try {
                            Gson gson = new Gson();
                            C2ErrorBean errorBean = gson.fromJson(error, C2ErrorBean.class);
                            if ("A0230".equals(errorBean.getErrorCode())) {
                                /**登录过期**/
                                C2Log.e("refreshToken LOGIN_INVALID 登录过期");
                                onRefreshTokenListener.onTokenInvalid();
                            } else if ("A1013".equals(errorBean.getErrorCode())) {
                                /**离线**/
                                C2Log.e("refreshToken DEVICE_OFFLINE 设备被踢下线");
                                try {
                                    // The error message is itself JSON holding the other device's
                                    // login time and model. If it fails to parse, the previous
                                    // offline values stay, and onDeviceOffLine is still called.
                                    C2OfflineBean offlineBean = gson.fromJson(errorBean.getErrorMessage(), C2OfflineBean.class);
                                    offlineTime = offlineBean.getLoginTime();
                                    deviceModel = offlineBean.getDeviceModel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                onRefreshTokenListener.onDeviceOffLine();

                            } else {

                                onRefreshTokenListener.onRefreshTokenFail();
                            }
                        } catch (JsonSyntaxException jsonSyntaxException) {
                            onRefreshTokenListener.onRefreshTokenFail();
                            jsonSyntaxException.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 检查刷新凭证是否有效
     */
    public void refreshCheckToken() {
        // Checks the stored refresh token and reacts only to errors; a successful check just logs.
        C2ConfigManager.C2ConfigModel configModel = C2ConfigManager.getInstance().getAppConfig();
        //判断如果是匿名访问的 不调用
        if(configModel != null && !configModel.isAnonymousUse()){
            Map<String, Object> params = new HashMap<>();
            params.put("refreshToken", C2PersistentLoader.getInstance().getString("refreshToken"));
            C2RuntimeNet.get("/mams/api/auth/checkRefreshToken")
                    .setQueryParams(params)
                    .execute(new C2RuntimeCallBack<C2TokenBean>() {
                        @Override
                        public void onSuccess(String code, C2TokenBean c2TokenBean, Map<String, List<String>> headers) {
                            C2Log.i("检查用户刷新凭证有效性 onSuccess");
                        }

                        @Override
                        public void onError(String code, String error) {
                            super.onError(code, error);
                            C2Log.e("检查用户刷新凭证有效性 onError code = " + code + " error = " + error);
                            try {
                                Gson gson = new Gson();
                                C2ErrorBean errorBean = gson.fromJson(error, C2ErrorBean.class);
                                // A1013 means another device logged in. The offline details are
                                // read the same way as in refreshToken before the UI is told.
                                if ("A1013".equals(errorBean.getErrorCode())) {
                                    /**离线**/
                                    try {
                                        C2OfflineBean offlineBean = gson.fromJson(errorBean.getErrorMessage(), C2OfflineBean.class);
                                        offlineTime = offlineBean.getLoginTime();
                                        deviceModel = offlineBean.getDeviceModel();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    C2Log.e("检查用户刷新凭证有效性 设备已被踢下线");
                                    /**分发设备下线事件**/
                                    C2AppStackManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            C2Log.d("[-------------------------------------------------------------------\n" +
                                                    "===> runtime 发送设备下线事件\n    " +
                                                    "-------------------------------------------------------------------]");
                                            // dispatchEvent returning true means a plugin took
                                            // ON_OFF_LINE, and the account is then logged out
                                            // quietly with the cache cleared. Otherwise the dialog
                                            // is shown, and its button dismisses it and runs a
                                            // full logout that dispatches ON_LOGOUT.
                                            if (C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_OFF_LINE")) {
                                                logoutForOnly(true, null);
                                            } else {
                                                C2OfflineDialogManager.Companion.getInstance().showOfflineDialog(C2AppStackManager.getInstance().currentActivity()
                                                        , String.format("您的账号已于[%s]在[%s]设备登录，当前设备已下线。如果这不是你本人操作，那么你的账号密码可能已经泄露，请尽快重新登录并修改密码!", offlineTime, deviceModel)
                                                        , new Function1<Dialog, Unit>() {

                                                            @Override
                                                            public Unit invoke(Dialog dialog) {
                                                                try {
                                                                    dialog.dismiss();
                                                                    logout(true, null);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                return null;
                                                            }
                                                        });
                                            }
                                        }
                                    });

                                } else if ("A0230".equals(errorBean.getErrorCode())) {
                                    /**刷新凭证过期**/
                                    C2Log.e("检查用户刷新凭证有效性 凭证过期 直接登出");
                                    // An expired refresh credential logs out at once with the
                                    // cache cleared; other error codes, and bodies that are not
                                    // JSON, are ignored.
                                    logout(true, null);
                                }
                            } catch (JsonSyntaxException jsonSyntaxException) {
                                jsonSyntaxException.printStackTrace();
                            }


                        }
                    });
        }

    }

    /**
     * 获取组织列表
     */
    public void requestOrgs() {
        // Fetch with no callback. Only a non-empty list replaces the cached organisations; a null
        // or empty result leaves the previous cache in place.
        C2RuntimeNet.get("/mams/api/orgs")
                .execute(new C2RuntimeCallBack<List<com.c2.mobile.runtime.bean.C2OrgBean>>() {
                    @Override
                    public void onSuccess(String code, List<com.c2.mobile.runtime.bean.C2OrgBean> c2OrgBeans, Map<String, List<String>> headers) {
                        if (c2OrgBeans != null && c2OrgBeans.size() > 0) {
                            /**保存组织列表**/
                            C2UserStorageDaoImpl.getInstance().saveOrgData(new Gson().toJson(c2OrgBeans));
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                        C2Log.e("requestOrgs onError code = " + code + " error = " + error);
                    }
                });
    }

    /**
     * 获取组织列表
     */
    public void requestOrgs(OnOrgListener onOrgListener) {
        // Same caching rule as the callback-free version, but the listener receives the list even
        // when it is null or empty, and also receives errors.
        C2RuntimeNet.get("/mams/api/orgs")
                .execute(new C2RuntimeCallBack<List<com.c2.mobile.runtime.bean.C2OrgBean>>() {
                    @Override
                    public void onSuccess(String code, List<com.c2.mobile.runtime.bean.C2OrgBean> c2OrgBeans, Map<String, List<String>> headers) {
                        if (c2OrgBeans != null && c2OrgBeans.size() > 0) {
                            /**保存组织列表**/
                            C2UserStorageDaoImpl.getInstance().saveOrgData(new Gson().toJson(c2OrgBeans));
                        }

                        if (onOrgListener != null) {
                            onOrgListener.onResult(c2OrgBeans);
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        super.onError(code, error);
                        C2Log.e("requestOrgs onError code = " + code + " error = " + error);
                        if (onOrgListener != null) {
                            onOrgListener.onError(code, error);
                        }
                    }
                });
    }

    /**
     * 切换组织获取token
     *
     * @param isLogin  是首次认证登录
     * @param orgId    组织id
     * @param listener 回调
     */

    public void chooseOrg(boolean isLogin, String orgId, OnOrgTokenListener listener) {
        // Exchanges an organisation id for tokens. On a login, the authCode that ToB saved under
        // AUTH_CODE is sent too; a plain organisation switch sends only orgId.
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        if (isLogin) {
            params.put("authCode", C2PersistentLoader.getInstance().getString("AUTH_CODE"));
        }
        C2RuntimeNet.get("/mams/api/auth/getOrgToken")
                .setQueryParams(params)
                .execute(new C2RuntimeCallBack<C2OrgTokenBean>() {
                    @Override
                    public void onSuccess(String code, C2OrgTokenBean c2orgTokenBean, Map<String, List<String>> headers) {
                        C2Log.e("chooseOrg onSuccess code = " + code);
                        if (c2orgTokenBean != null) {
                            // This is the same change-of-user check as the login paths, against
                            // the user id in the organisation token.
                            if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getUserId()) && !getUserInfo().getUserId().equals(c2orgTokenBean.getUserId())) {
                                C2Log.d("[-------------------------------------------------------------------\n" +
                                        "===> runtime 新用户登录，发出登出事件，告知上层业务，登出老用户的相关信息\n    " +
                                        "-------------------------------------------------------------------]");
                                C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_USERINFO_UPDATE ");
                            }

                            // Both token stores are updated, as in login, so refreshToken reads
                            // the new refresh token.
                            C2UserStorageDaoImpl.getInstance().saveAuthToken(c2orgTokenBean.getAccessToken());
                            C2UserStorageDaoImpl.getInstance().saveRefreshAuthToken(c2orgTokenBean.getRefreshToken());

                            C2PersistentLoader.getInstance().put("c2_authorization_token", c2orgTokenBean.getAccessToken());
                            C2PersistentLoader.getInstance().put("refreshToken", c2orgTokenBean.getRefreshToken());

                            C2PersistentLoader.getInstance().put("username", c2orgTokenBean.getUsername());
                            C2PersistentLoader.getInstance().put("nickname", c2orgTokenBean.getNickname());
                            C2PersistentLoader.getInstance().put("expires", c2orgTokenBean.getExpires());
                            C2PersistentLoader.getInstance().put("refreshExpires", c2orgTokenBean.getRefreshExpires());
                            C2PersistentLoader.getInstance().put("tokenTime", System.currentTimeMillis());
                            // ORG_ID is stored here so that the following updateUserInfo copies it
                            // into the saved user.
                            C2PersistentLoader.getInstance().put("ORG_ID", orgId);
                            // The message client logs in with the organisation's access token, and
                            // its result is ignored.
                            C2MsgClient.getInstance().login(c2orgTokenBean.getUserId(), c2orgTokenBean.getAccessToken(), new C2MsgUserActionListener() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFail(Throwable cause) {

                                }
                            });
                            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_REFRESH_TOKEN");

                            /**临时保存组织**/
                            C2OrgBean c2OrgBean = new C2OrgBean();
                            // This is a placeholder bean with only the id and an empty name;
                            // getCurrentOrgBean returns it until something saves a fuller bean.
                            c2OrgBean.setOrgId(orgId);
                            c2OrgBean.setOrgName("");
                            C2AccountManager.getInstance().saveCurrentOrgBean(c2OrgBean);

                            /**获取用户信息**/
                            updateUserInfo(null);

                            // The listener succeeds before the organisation list is refreshed. A
                            // plain switch, with isLogin false, ends here without ON_LOGIN,
                            // leaving any running timer as it was.
                            listener.onSuccess();

                            // On a login, ON_LOGIN and token polling start only after the
                            // organisation request finishes, whether it succeeds or fails.
                            if (isLogin) {
                                /**刷新组织**/
                                requestOrgs(new OnOrgListener() {
                                    @Override
                                    public void onResult(List<C2OrgBean> data) {
                                        C2Log.d("[-------------------------------------------------------------------\n" +
                                                "===> runtime 分发登录事件\n    " +
                                                "-------------------------------------------------------------------]");
                                        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGIN");

                                        loopRefreshToken();
                                        C2Log.d("[-------------------------------------------------------------------\n" +
                                                "===> 登录成功 开启轮询刷新token\n    " +
                                                "-------------------------------------------------------------------]");
                                    }

                                    @Override
                                    public void onError(String code, String errMsg) {
                                        C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_LOGIN");
                                        loopRefreshToken();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        // A failed exchange stores nothing and passes the server code and message
                        // to the listener.
                        super.onError(code, error);
                        C2Log.e("chooseOrg onError code = " + code + " error = " + error);
                        listener.onError(code, error);
                    }
                });
    }

    /**
     * Callbacks for register: success carries the decoded bean; failure carries the server code,
     * or "0" when the body decoded to null.
     */
    public interface OnRegisterListener {
        void onRegisterSuccess(C2RegisterBean registerBean);

        void onRegisterFail(String code, String error);
    }

    /**
     * Callbacks for the older login. Failure code "0" covers an encoding failure and an empty
     * response; other codes come from the server.
     */
    public interface OnLoginListener {

        void onLoginSuccess(C2LoginBean loginBean);

        void onLoginFail(String code, String error);
    }

    /**
     * Callbacks for loginV2. ToB passes the authCode needed by chooseOrg, and ToC passes an empty
     * string.
     */
    public interface OnLoginV2Listener {
        void onLoginV2Success(String authCode);

        void onLoginV2Fail(String code, String error);
    }

    /**
     * Callbacks for logout and logoutForOnly. Failure carries no detail, only that the server call
     * did not end the session.
     */
    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFail();
    }

    /**
     * Callbacks for updateUserInfo; success receives the object that is then stored.
     */
    public interface OnUpdateUserListener {
        void onUpdateUserSucess(C2UserInfo c2UserInfo);

        void onUpdateUserFail(String code, String error);
    }

    /**
     * Outcomes of refreshToken, chosen by the error code: A0230 gives onTokenInvalid, A1013 gives
     * onDeviceOffLine, and anything else gives onRefreshTokenFail.
     */
    public interface OnRefreshTokenListener {
        void onRefreshTokenSuccess();

        void onTokenInvalid();

        void onDeviceOffLine();

        void onRefreshTokenFail();
    }

    /**
     * Results of the organisation list, either read from the cache or fetched from the server.
     */
    public interface OnOrgListener {
        void onResult(List<C2OrgBean> c2OrgBeans);

        void onError(String code, String errMsg);
    }

    /**
     * Outcome of chooseOrg, told after the tokens and ORG_ID are stored.
     */
    public interface OnOrgTokenListener {
        void onSuccess();

        void onError(String code, String error);
    }

    /**
     * The one pending refresh schedule. loopRefreshToken replaces it and logoutForNative cancels
     * it.
     */
    private Timer timer;

    /**
     * 轮询刷新token
     */
    private void loopRefreshToken() {


        // "expires" holds seconds and is converted to milliseconds. For example, 7200 becomes
        // 7,200,000 ms, which is over a minute, so the refresh runs after 7,170,000 ms. A value of
        // 50 stays at 50,000 ms, and 0 runs the refresh right away.
        long time = C2PersistentLoader.getInstance().getLong("expires") * 1000;

        if(time > 60 * 1000){
            // 有效期超过一分钟时，提前30秒刷新
            time = time - 30 * 1000;
        }

        // Cancelling the old timer first keeps a single pending refresh, even when login,
        // chooseOrg and a refresh success all call this method.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs on the Timer's own background thread, which is why the offline branch
        // moves its work to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The secret key is read from the runtime config when present, else null, and is
                // passed on to refreshToken.
                String secretKey = C2AbsRuntimeManager.getInstance().c2RuntimeConfig != null
                        ? C2AbsRuntimeManager.getInstance().c2RuntimeConfig.getAppSecretKey() : null;
                C2AccountManager.getInstance().refreshToken(secretKey, new OnRefreshTokenListener() {
                    @Override
                    public void onRefreshTokenSuccess() {
                        C2Log.d("loopRefreshToken onRefreshTokenSuccess");
                    }

                    @Override
                    public void onTokenInvalid() {
                        // An expired refresh credential ends the session through a full logout
                        // with the cache cleared.
                        C2AccountManager.getInstance().logout(true, null);
                        C2Log.d("loopRefreshToken onTokenInvalid");
                    }

                    @Override
                    public void onDeviceOffLine() {
                        // This is the same offline handling as refreshCheckToken, moved to the
                        // current activity's UI thread because this callback runs off it.
                        C2AppStackManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                C2Log.d("[-------------------------------------------------------------------\n" +
                                        "===> runtime 发送设备下线事件\n    " +
                                        "-------------------------------------------------------------------]");
                                // A plugin that takes ON_OFF_LINE gets a quiet logout; otherwise
                                // the dialog asks the user, and its button runs a full logout.
                                if (C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_OFF_LINE")) {
                                    C2AccountManager.getInstance().logoutForOnly(true, null);
                                } else {
                                    C2OfflineDialogManager.Companion.getInstance().showOfflineDialog(C2AppStackManager.getInstance().currentActivity()
                                            , String.format("您的账号已于[%s]在[%s]设备登录，当前设备已下线。如果这不是你本人操作，那么你的账号密码可能已经泄露，请尽快重新登录并修改密码!", offlineTime, deviceModel)
                                            , new Function1<Dialog, Unit>() {

                                                @Override
                                                public Unit invoke(Dialog dialog) {
                                                    try {
                                                        dialog.dismiss();
                                                        C2AccountManager.getInstance().logout(true, null);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return null;
                                                }
                                            });
                                }
                            }
                        });

                    }

                    @Override
                    public void onRefreshTokenFail() {
                        // A failed refresh only logs, and no new refresh is scheduled from here.
                        C2Log.d("loopRefreshToken onRefreshTokenFail");
                    }
                });
            }
        }, time);
    }

    /**
     * 获取离线时间
     */
    public String getOfflineTime() {
        // Returns the value last parsed from an A1013 error or set directly; it is null before
        // either happens.
        return offlineTime;
    }

    /**
     * 获取离线设备型号
     */
    public String getDeviceModel() {
        // Returns the other device's model under the same rule as getOfflineTime.
        return deviceModel;
    }
    /**
     * 保存离线时间
     */
    public void setOfflineTime(String time) {
        // Overwrites the value used in the next offline dialog text; a later A1013 error that
        // parses replaces it again.
        offlineTime = time;
    }
    /**
     * 保存离线设备型号
     */
    public void setDeviceModel(String model) {
        // Overwrites the model used in the next offline dialog text, under the same rule as
        // setOfflineTime.
        deviceModel = model;
    }

    /**
     * Initialization-on-demand holder: the instance is built when this class is first used, on the
     * first getInstance call.
     */
    private static class AccountManagerHolder {
        private static C2AccountManager instance = new C2AccountManager();
    }
}
