/*
 * Exposes the app's account operations to JavaScript through the bridge: login state,
 * registration, login, logout, profile reads and updates, password change, SMS codes and
 * organisation switching. Each bridge method reads its arguments and its onSuccess/onFail
 * callbacks from the call's map, then hands the work to the C2AccountManager singleton or sends a
 * request through C2MobileContainerNetFactory. Either callback may be absent, so each is
 * null-checked before use. Shared state lives in C2PersistentLoader: updateUserInfo writes
 * "customUserInfo", getUserInfo prefers it, logout removes it, and "c2_authorization_token" is
 * read to build Bearer tokens. Depending on the method, failures reach JavaScript as a C2ErrorUtil
 * info object, as a raw code/message pair, or as a call with no arguments.
 */
package com.c2.mobile.container.plugins.module;

import android.text.TextUtils;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.container.bean.C2CustomLoginInfo;
import com.c2.mobile.container.bean.C2CustomUserInfo;
import com.c2.mobile.container.bean.C2LoginV2Bean;
import com.c2.mobile.container.jsbridge.C2ErrorUtil;
import com.c2.mobile.container.jsbridge.C2JsBridgeMethod;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.net.C2MobileContainerNetFactory;
import com.c2.mobile.core.encryption.C2CodeType;
import com.c2.mobile.core.encryption.C2Encryption;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.event.C2Event;
import com.c2.mobile.runtime.net.base.C2MethodInvoke;
import com.c2.mobile.runtime.net.base.C2RuntimeCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public methods marked C2JsBridgeMethod are the entry points callable from the bridge; getSuffix
 * is a plain static helper used only by modifyPassword to pad the password-derived key.
 */
public class C2PermissionModule extends C2AbsJsModule {

    private static final String TAG = "C2PermissionModule";

    @Override
    public String getModuleName() {
        // Returns "auth" as this module's name to the C2AbsJsModule base class.
        return "auth";
    }

    /**
     * 查询登录状态
     *
     * @param callback
     */
    @C2JsBridgeMethod
    public void checkLogin(C2JsBridgeCallback callback, C2JsBridgeAdditional additional) {
        C2Log.i("checkLogin 调用了");
        C2CustomLoginInfo c2CustomLoginInfo = new C2CustomLoginInfo();
        // With no context, the method returns without invoking the callback at all, so the
        // JavaScript caller gets no reply.
        if (additional.getmContext() != null) {
            // Login state is decided only by whether the account manager currently holds a user
            // info object; no token or server check is made here.
            if (C2AccountManager.getInstance().getUserInfo() != null) {
                c2CustomLoginInfo.setLogined(true);
                C2Log.i("checkLogin 返回了 true");
            } else {
                c2CustomLoginInfo.setLogined(false);
                C2Log.i("checkLogin 返回了 false");
            }
            if (callback != null) {
                callback.apply(c2CustomLoginInfo);
            }
        }
    }

    /**
     * 注册
     *
     * @param map
     */
    @C2JsBridgeMethod
    public void register(C2JsBridgeMap map) {
        String username = map.getString("username");
        String password = map.getString("password");
        String verifyCode = map.getString("verifyCode");
        String phone = map.getString("phone");
        // The password is encrypted before the emptiness check below runs. The AES key is
        // C2AppConstant.AppSecretKey, or a fixed literal when that constant is null.
        String passWord = C2Encryption.encode(C2CodeType.AES, password, C2AppConstant.AppSecretKey == null ? "1234567812345678" : C2AppConstant.AppSecretKey);
        final C2JsBridgeCallback successCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");

        // The check is made on the raw password, not the encrypted one. If the username or
        // password is empty, the failure is only logged and neither callback runs, so the caller
        // is never answered.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            C2AccountManager.getInstance().register(username, verifyCode, phone, passWord, new C2AccountManager.OnRegisterListener() {
                @Override
                public void onRegisterSuccess(C2RegisterBean c2RegisterBean) {
                    if (successCallback != null) {
                        // Copies six fields from the runtime C2RegisterBean into the container
                        // bean of the same simple name. The fully qualified name is needed because
                        // the imported runtime class already takes the short name.
                        com.c2.mobile.container.bean.C2RegisterBean registerBean = new com.c2.mobile.container.bean.C2RegisterBean();
                        registerBean.setNickname(c2RegisterBean.getNickname());
                        registerBean.setPassword(c2RegisterBean.getPassword());
                        registerBean.setPhone(c2RegisterBean.getPhone());
                        registerBean.setUserId(c2RegisterBean.getUserId());
                        registerBean.setUsername(c2RegisterBean.getUsername());
                        registerBean.setCreatedAt(c2RegisterBean.getCreatedAt());
                        successCallback.apply(registerBean);
                    }
                }

                @Override
                public void onRegisterFail(String code, String errMsg) {
                    if (errorCallback != null) {
                        // C2ErrorUtil wraps the manager's code and message into a single error
                        // object for the fail callback.
                        errorCallback.apply(C2ErrorUtil.getErrorInfo(code, errMsg));
                    }
                }
            });
        } else {
            C2Log.e("register username or password is null");
        }
    }

    /**
     * 登录
     *
     * @param map
     * @param additional
     */
    @C2JsBridgeMethod
    public void login(C2JsBridgeMap map, C2JsBridgeAdditional additional) {
        String type = map.getString("type");
        String account = map.getString("account");
        String imageCode = map.getString("imageCode");
        String authType = map.getString("authType");
        String pwd = map.getString("pwd");
        boolean isAutoLogin = map.getBoolean("isAutoLogin");
        // The auto-login flag is persisted before the login request is made, so it is stored even
        // when the login later fails.
        C2PersistentLoader.getInstance().put("c2_auto_login", isAutoLogin);
        final C2JsBridgeCallback successCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");

        // None of the fields is validated here. Missing keys are passed on as whatever the map
        // returns for them, and the CA data, certificate, signature and user code go through
        // unchanged.
        C2LoginParamsBean c2LoginParamsBean = new C2LoginParamsBean();
        c2LoginParamsBean.setType(type);
        c2LoginParamsBean.setUsername(account);
        c2LoginParamsBean.setImageCode(imageCode);
        c2LoginParamsBean.setPassword(pwd);
        c2LoginParamsBean.setCaData(map.getString("caData"));
        c2LoginParamsBean.setCaCert(map.getString("caCert"));
        c2LoginParamsBean.setCaSign(map.getString("caSign"));
        c2LoginParamsBean.setUserCode(map.getString("userCode"));
        c2LoginParamsBean.setAuthType(authType);
        C2AccountManager.getInstance().loginV2(c2LoginParamsBean, new C2AccountManager.OnLoginV2Listener() {
            @Override
            public void onLoginV2Success(String token) {
                if (successCallback != null) {
                    C2LoginV2Bean loginBean = new C2LoginV2Bean();
                    // The token from loginV2 reaches JavaScript as the authCode field of a
                    // C2LoginV2Bean.
                    loginBean.setAuthCode(token);
                    successCallback.apply(loginBean);
                }
            }

            @Override
            public void onLoginV2Fail(String code, String errMsg) {
                C2Log.e("onLoginFail code = " + code + "  errMsg = " + errMsg);
                if (errorCallback != null) {
                    errorCallback.apply(C2ErrorUtil.getErrorInfo(code, errMsg));
                }
            }
        });
    }

    /**
     * 登录成功
     *
     * @param map
     */
    @C2JsBridgeMethod
    public void loginSuccess(C2JsBridgeMap map) {
    }

    /**
     * 退出登录
     *
     * @param map
     */
    @C2JsBridgeMethod
    public void logout(C2JsBridgeMap map) {
        // cleanCache is passed straight to the account manager, which decides what clearing it
        // involves.
        boolean cleanCache = map.getBoolean("cleanCache");
        final C2JsBridgeCallback successCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");
        C2AccountManager.getInstance().logout(cleanCache, new C2AccountManager.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                // Removing "customUserInfo" makes the next getUserInfo build its result from the
                // live user info instead of the copy cached by updateUserInfo.
                C2PersistentLoader.getInstance().remove("userInfo");
                C2PersistentLoader.getInstance().remove("customUserInfo");
                if (successCallback != null) {
                    successCallback.apply();
                }
            }

            @Override
            public void onLogoutFail() {
                if (errorCallback != null) {
                    // Both outcomes call their callbacks with no arguments, so a logout failure
                    // carries no code or message.
                    errorCallback.apply();
                }
            }
        });
    }

    /**
     * 获取授权码
     *
     * @param map
     * @param additional
     */
    @C2JsBridgeMethod
    public void requestAuthCode(C2JsBridgeMap map, C2JsBridgeAdditional additional) {
        final C2JsBridgeCallback successCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");
        // The query sends the calling app's id from additional and a fixed list of three scopes.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("appId",additional.getAppId());
        List<String> scopes = new ArrayList<>();
        scopes.add("openid");
        scopes.add("nickname");
        scopes.add("avatar");
        map1.put("scopes",scopes);
        C2MobileContainerNetFactory.request("/mams/api/auth/usercode", C2MethodInvoke.invoke("get"))
                .setQueryParams(map1)
                .execute(new C2RuntimeCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String result, Map<String, List<String>> headers) {
                        if (successCallback != null){
                            // The server's result string is passed to JavaScript unparsed.
                            successCallback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        // The base class's onError runs first. Code and message then go to the
                        // fail callback as two separate arguments, not as a C2ErrorUtil object.
                        super.onError(code, errorMsg);
                        if (errorCallback != null){
                            errorCallback.apply(String.valueOf(code), errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取个人信息
     *
     * @param callback
     * @param additional
     */
    @C2JsBridgeMethod
    public void getUserInfo(C2JsBridgeCallback callback, C2JsBridgeAdditional additional) {
        // As in checkLogin, a missing context means no reply at all.
        if (additional.getmContext() != null) {
            C2CustomUserInfo c2CustomUserInfo = null;
            C2UserInfo c2UserInfo = C2AccountManager.getInstance().getUserInfo();
            // When no user is logged in, c2CustomUserInfo stays null and the caller receives "{}"
            // below.
            if (c2UserInfo != null) {
                String userInfoJsonStr = C2PersistentLoader.getInstance().getString("customUserInfo");
                // The cached JSON is the one written by updateUserInfo. Profile fields come from
                // that cache, while organisation and employee fields are overlaid from the live
                // user info on every read.
                if (!TextUtils.isEmpty(userInfoJsonStr)) { //应该有值就取改变量中的值
                    c2CustomUserInfo = new Gson().fromJson(userInfoJsonStr, C2CustomUserInfo.class);
                    c2CustomUserInfo.setOrgId(c2UserInfo.getOrgId());
                    // Each employee field falls back to an empty string when the user has no
                    // employee record.
                    c2CustomUserInfo.setEmpId(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getEmpId());
                    c2CustomUserInfo.setEmpPhone(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getPhone());
                    c2CustomUserInfo.setEmpAvatar(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getAvatar());
                    c2CustomUserInfo.setRealName(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getRealname());
                } else {
                    // Without a cache, the object is built from the live user info, and the same
                    // user id fills userid, openId and unionid.
                    c2CustomUserInfo = new C2CustomUserInfo();
                    c2CustomUserInfo.setUserid(c2UserInfo.getUserId());
                    c2CustomUserInfo.setOpenId(c2UserInfo.getUserId());
                    c2CustomUserInfo.setUnionid(c2UserInfo.getUserId());
                    c2CustomUserInfo.setNickname(c2UserInfo.getNickname());
                    c2CustomUserInfo.setPhone(c2UserInfo.getPhone());
                    c2CustomUserInfo.setAvatar(c2UserInfo.getAvatar());
                    c2CustomUserInfo.setSex(c2UserInfo.getSex());
                    c2CustomUserInfo.setEmail(c2UserInfo.getEmail());
                    c2CustomUserInfo.setOrgId(c2UserInfo.getOrgId());
                    c2CustomUserInfo.setEmpId(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getEmpId());
                    c2CustomUserInfo.setEmpPhone(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getPhone());
                    c2CustomUserInfo.setEmpAvatar(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getAvatar());
                    c2CustomUserInfo.setRealName(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getRealname());
                    c2CustomUserInfo.setToken("Bearer " + C2PersistentLoader.getInstance().getString("c2_authorization_token"));
                }
            }
            if (c2CustomUserInfo != null && callback != null) {
                // The token is rebuilt from storage on every call and replaces a differing cached
                // one. For example, a cached "Bearer a" with a stored token "b" becomes "Bearer
                // b". Because of the prefix this string is never empty.
                String token = "Bearer " + C2PersistentLoader.getInstance().getString("c2_authorization_token");
                if (!TextUtils.isEmpty(token) && !token.equals(c2CustomUserInfo.getToken())) {
                    c2CustomUserInfo.setToken(token);
                }
                callback.apply(c2CustomUserInfo);
                // Logging happens after the callback, using the object's convertJS form.
                C2Log.i("getUserInfo:  " + c2CustomUserInfo.convertJS());
            } else {
                C2Log.i("getUserInfo:  信息为空");
                if (callback != null) {
                    // The empty result is sent as the string "{}", not as an object.
                    callback.apply("{}");
                }
            }
        }
    }

    /**
     * 更新个人信息
     *
     * @param map
     */
    @C2JsBridgeMethod
    public void updateUserInfo(C2JsBridgeMap map) {
        final C2JsBridgeCallback sucessCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");

        // On success, the refreshed user info is turned into the cached profile that getUserInfo
        // reads.
        C2AccountManager.getInstance().updateUserInfo(new C2AccountManager.OnUpdateUserListener() {
            @Override
            public void onUpdateUserSucess(C2UserInfo c2UserInfo) {
                // orgId and empId are not set on this object; getUserInfo fills them from the live
                // user info when it reads the cache.
                C2CustomUserInfo c2CustomUserInfo = new C2CustomUserInfo();
                c2CustomUserInfo.setUserid(c2UserInfo.getUserId());
                c2CustomUserInfo.setOpenId(c2UserInfo.getUserId());
                c2CustomUserInfo.setUnionid(c2UserInfo.getUserId());
                c2CustomUserInfo.setNickname(c2UserInfo.getNickname());
                c2CustomUserInfo.setPhone(c2UserInfo.getPhone());
                c2CustomUserInfo.setAvatar(c2UserInfo.getAvatar());
                c2CustomUserInfo.setSex(c2UserInfo.getSex());
                c2CustomUserInfo.setEmail(c2UserInfo.getEmail());
                c2CustomUserInfo.setEmpPhone(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getPhone());
                c2CustomUserInfo.setEmpAvatar(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getAvatar());
                c2CustomUserInfo.setRealName(c2UserInfo.getEmpDTO() == null ? "" : c2UserInfo.getEmpDTO().getRealname());
                c2CustomUserInfo.setToken("Bearer " + C2PersistentLoader.getInstance().getString("c2_authorization_token"));
                // Stores the profile as JSON under "customUserInfo", the key getUserInfo checks
                // first and logout removes.
                C2PersistentLoader.getInstance().put("customUserInfo", new Gson().toJson(c2CustomUserInfo));
                if (sucessCallback != null) {
                    sucessCallback.apply();
                }
            }

            @Override
            public void onUpdateUserFail(String code, String errMsg) {
                if (errorCallback != null) {
                    // The fail callback gets no arguments, so the code and errMsg from the manager
                    // are dropped.
                    errorCallback.apply();
                }
            }
        });
    }

    /**
     * 修改密码
     *
     * @param map
     */
    @C2JsBridgeMethod
    public void modifyPassword(C2JsBridgeMap map) {
        String password = map.getString("password");
        String newPassWord = map.getString("newPassword");
        final C2JsBridgeCallback successCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");

        // If either password is empty, the method reports error code "0" and returns before any
        // encryption or network call.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(newPassWord)) {
            if (errorCallback != null) {
                errorCallback.apply(C2ErrorUtil.getErrorInfo("0", "旧密码或者新密码均不能为空"));
            }
            return;
        }

        // the old password, cut or zero-padded to 16 chars, is the key for the new one
        String oldKey;
        // Example: "abc" becomes "abc" followed by thirteen zeros from getSuffix(13). A
        // 20-character password keeps only its first 16 characters. A password of exactly 16
        // characters gets getSuffix(0), which is an empty suffix, so it is used unchanged.
        if (password.length() > 16) {
            oldKey = password.substring(0, 16);
        } else {
            oldKey = password + getSuffix(16 - password.length());
        }

        try {
            // The old password is encoded with a fixed literal in both trailing arguments. The new
            // password uses oldKey in both positions, so the same old password always yields the
            // same key.
            String oldPwd = C2Encryption.encode(C2CodeType.AES, password, "1234567812345678", "1234567812345678");
            String newPwd = C2Encryption.encode(C2CodeType.AES, newPassWord, oldKey, oldKey);
            // The map is sized for its two entries.
            Map<String, Object> params = new HashMap<>(2);
            params.put("password", oldPwd);
            params.put("newPassword", newPwd);
            C2MobileContainerNetFactory.request("/mams/api/password/change", C2MethodInvoke.invoke("post")).setBodyParams(params)
                    .execute(new C2RuntimeCallBack<String>() {
                        @Override
                        public void onSuccess(String code, String result, Map<String, List<String>> headers) {
                            // Success is reported only when the server returns a non-null result.
                            // A null result is turned into error code "0".
                            if (result != null) {
                                if (successCallback != null) {
                                    successCallback.apply();
                                }
                            } else {
                                if (errorCallback != null) {
                                    errorCallback.apply(C2ErrorUtil.getErrorInfo("0", "修改密码失败"));
                                }
                            }
                        }

                        @Override
                        public void onError(String code, String errorMsg) {
                            super.onError(code, errorMsg);
                            if (errorCallback != null) {
                                errorCallback.apply(C2ErrorUtil.getErrorInfo(String.valueOf(code), errorMsg));
                            }
                        }
                    });
        } catch (Exception e) {
            // The catch covers exceptions thrown synchronously while encoding or building the
            // request. It reports them with code "0" and the exception's message; errors that
            // arrive later go through onError instead.
            e.printStackTrace();
            if (errorCallback != null) {
                errorCallback.apply(C2ErrorUtil.getErrorInfo("0", e.getMessage()));
            }
        }
    }

    /**
     * 发送短信验证码
     *
     * @param map
     */
    @C2JsBridgeMethod
    public void sendVerificationCode(C2JsBridgeMap map) {
        String phone = map.getString("phone");
        String type = map.getString("type");
        final C2JsBridgeCallback successCallback = map.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = map.getCallback("onFail");

        // Phone and type are sent as query parameters without validation, so empty or missing
        // values still reach the server.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        C2MobileContainerNetFactory.request("/mams/api/auth/sendMsgCode", C2MethodInvoke.invoke("get"))
                .setQueryParams(params)
                .execute(new C2RuntimeCallBack<String>() {
                    @Override
                    public void onSuccess(String code, String result, Map<String, List<String>> headers) {
                        if (successCallback != null) {
                            successCallback.apply(result);
                        }
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        super.onError(code, errorMsg);
                        if (errorCallback != null) {
                            errorCallback.apply(String.valueOf(code), errorMsg);
                        }
                    }
                });
    }

    /**
     * 自定义切换组织
     *
     * @param jsonData
     */
    @C2JsBridgeMethod
    public void chooseOrg(C2JsBridgeMap jsonData) {
        final String orgId = jsonData.getString("orgId");
        final C2JsBridgeCallback callback = jsonData.getCallback("onSuccess");
        final C2JsBridgeCallback errorCallback = jsonData.getCallback("onFail");
        // The account manager performs the switch for the given orgId and reports back through
        // OnOrgTokenListener.
        C2AccountManager.getInstance().chooseOrg(true, orgId, new C2AccountManager.OnOrgTokenListener() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.apply();
                }
                // The "user_login" event fires only on success, after the JavaScript callback has
                // run.
                C2Event.event("user_login");
            }

            @Override
            public void onError(String code, String errMsg) {
                if (errorCallback != null) {
                    // The error is passed as a raw code and message pair rather than a C2ErrorUtil
                    // object.
                    errorCallback.apply(code, errMsg);
                }
            }
        });
    }

    public static String getSuffix(int no) {
        // Builds a string of `no` zeros by repeated concatenation. getSuffix(3) returns "000", and
        // any value of zero or less returns an empty string because the loop never runs.
        String s = "";
        for (int i = 0; i < no; i++) {
            s += "0";
        }
        return s;
    }
}
