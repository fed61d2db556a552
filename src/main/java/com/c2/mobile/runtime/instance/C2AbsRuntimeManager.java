/*
 * Drives app startup from first initialization to the first screen, and reacts to server commands
 * and foreground changes afterward. initAhead sets up the user log, the app database and event
 * reporting. init then configures the message client and steps updateState through ON_SPLASH_START
 * and ON_INIT_PREMICRO_FINISH, which hand control to the subscribed splash and launch listeners.
 * verifyUser chooses a login, biometric, main or device-offline launch from the stored user, the
 * auto-login flag and the refresh-token age. The volatile runtimeState is shared with the
 * offline-command and foreground callbacks, which act only once it is ON_MAIN_END, and
 * restoreState clears it on re-entry.
 */
package com.c2.mobile.runtime.instance;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import c2.mobile.msg.C2MsgClient;
import c2.mobile.msg.C2MsgConfig;
import c2.mobile.msg.interfaces.C2MsgAbsDeviceCmdListener;
import c2.mobile.msg.interfaces.C2MsgPushClickDataListener;
import c2.mobile.msg.push.C2PushType;
import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.lifecycle.application.C2LifeCycleListenerAdapter;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.log.C2LogUtils;
import com.c2.mobile.runtime.R;
import com.c2.mobile.runtime.advertisement.C2BoothUtils;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.event.C2EventManager;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class C2AbsRuntimeManager {

    /**
     * 静态常量
     */
    protected static final String LOG_TAG = "C2_LOG";
    /**
     * Name of the app database that initAhead opens through C2AppDbHelper.
     */
    protected static final String APP_DB = "APP_DB";
    /**
     * Key looked up in a notification's custom data; its value becomes appLinkStr.
     */
    protected static final String APPLINKURLS = "appLinkUrls";
    /**
     * Written by updateState and read from message-client and lifecycle callbacks, which may run
     * on other threads, hence volatile.
     */
    protected volatile C2RuntimeState runtimeState;
    public C2RuntimeConfig c2RuntimeConfig;
    protected C2AbsRuntimeLaunchListener c2AbsRuntimeLaunchListener;
    protected C2SplashLaunchListener c2SplashLaunchListener;
    //离线通知
    private static final String OFFLINE = "offline";
    //数据擦除
    private static final String DATA_WIPING = "dataWiping";
    /**
     * Holds the app-link value from the most recent notification click that carried one; a later
     * click without the key leaves it unchanged.
     */
    protected String appLinkStr;


    /**
     * 获取本类的实例
     *
     * @return C2AbsRuntimeManager
     */
    public static C2AbsRuntimeManager getInstance() {
        // Resolves to the concrete C2RuntimeManager singleton, so static callers here and below
        // always reach the subclass implementation.
        return C2RuntimeManager.getInstance();
    }

    /**
     * 启动
     */
    public abstract void start();

    public void setC2RuntimeConfig(C2RuntimeConfig c2RuntimeConfig) {
        this.c2RuntimeConfig = c2RuntimeConfig;
    }

    public C2RuntimeConfig getC2RuntimeConfig() {
        return c2RuntimeConfig;
    }

    public C2RuntimeState getC2RuntimeState() {
        return runtimeState;
    }

    public abstract void subscribeSplashLaunch(C2SplashLaunchListener c2SplashLaunchListener);

    public abstract void subscribeAppLinkLaunch(C2AppLinkListener c2AppLinkListener);


    public abstract void subscribeMainLaunch(C2MainLaunchListener c2MainLaunchListener);

    public abstract void finishADLaunch(C2AbsRuntimeLaunchListener c2MainLaunchListener);


    /**
     * Needs c2RuntimeConfig to be set first, since it reads the client id and preset micro apps
     * from it.
     */
    protected void initAhead() {
        /**
         * 用户日志
         */
        C2Log.d("[-------------------------------------------------------------------\n" +
                "===> runtime 用户日志初始化，创建数据库\n" +
                "    -------------------------------------------------------------------]");
        C2LogUtils.initMyLog(C2ApplicationWrapper.getContext(), LOG_TAG, true, true, true);
        C2AppDbHelper.getInstance().initDb(C2ApplicationWrapper.getContext(), APP_DB);
        C2EventManager.setClientId(c2RuntimeConfig.getClientId());
        // With no stored user the event user id becomes an empty string rather than null.
        C2EventManager.setUserId(C2AccountManager.getInstance().getUserInfo() != null ? C2AccountManager.getInstance().getUserInfo().getUserId() : "");
        C2EventManager.setDeviceId(C2MsgClient.getInstance().getDeviceId());
        C2EventManager.init(C2ApplicationWrapper.getContext(), true);
        // Registers the builder's preset micro apps, including those added through the
        // role-specific builder methods.
        C2AppManager.initPreMicroApp(c2RuntimeConfig.getC2PreMicroAppBeans());
    }

    protected void init() {
        C2Log.d("[-------------------------------------------------------------------\n" +
                "===> runtime vpn拨号完成，初始化\n" +
                "    -------------------------------------------------------------------]");
        // With isInitMsg false the message client is not configured, but the push and command
        // listeners below are still attached to it.
        if (c2RuntimeConfig.isInitMsg()) {
            C2Log.d("[-------------------------------------------------------------------\n" +
                    "===> runtime 消息中心初始化\n" +
                    "    -------------------------------------------------------------------]");
            C2MsgConfig config = new C2MsgConfig.Builder(c2RuntimeConfig.getClientId(), c2RuntimeConfig.getBaseUrl())
                    .mqttServerURI(c2RuntimeConfig.getMqttUrl())
                    .build();
            C2MsgClient.getInstance().init(C2ApplicationWrapper.getContext(), config);
        }
        // If a splash listener is subscribed, goToSplash runs synchronously here and leaves the
        // state at ON_SPLASH_FINISH before the config check starts.
        updateState(C2RuntimeState.ON_SPLASH_START);
        C2ConfigManager.getInstance().checkAppConfigWithClientId(c2RuntimeConfig.getClientId());
        // Entering this state runs verifyUser at once when a launch listener is already
        // subscribed; otherwise only the state is recorded.
        updateState(C2RuntimeState.ON_INIT_PREMICRO_FINISH);
        //更新微应用
        C2AppManager.checkMicroAppUpdate();
        //更新用户信息
        C2AccountManager.getInstance().updateUserInfo(null);
        // Push clicks only record the app link for later use; a null push type is logged and
        // otherwise ignored.
        C2MsgClient.getInstance().setPushClickListener(new C2MsgPushClickDataListener() {
            @Override
            public void onNotificationClick(C2PushType pushTyp, Map<String, Object> customData) {
                C2Log.d("推送数据回调");
                if (pushTyp != null) {
                    C2Log.d("推送数据回调：pushTyp = " + pushTyp.getName());
                }
                if (customData != null && customData.containsKey(APPLINKURLS)) {
                    C2Log.d("推送数据回调：含有applink信息：" + customData.get(APPLINKURLS));
                    // The cast requires the value under appLinkUrls to be a String.
                    appLinkStr = (String) customData.get(APPLINKURLS);
                }
            }
        });

        C2MsgClient.getInstance().setCMDReceiveListener(new C2MsgAbsDeviceCmdListener() {
            @Override
            public void onReceiveCMD(String cmd, String commandId, String loginTime, String deviceModel) {
                super.onReceiveCMD(cmd, commandId, loginTime, deviceModel);
                C2Log.d("监听mqtt实时下线指令 cmd = " + cmd + " commandId = " + commandId + " loginTime = " + loginTime + " deviceModel = " + deviceModel);
                // Offline time and device model are stored for every command, before cmd is
                // checked, and the offline dialog text reads them back.
                C2AccountManager.getInstance().setOfflineTime(loginTime);
                C2AccountManager.getInstance().setDeviceModel(deviceModel);
                // The comparison ignores case, so "OFFLINE" and "offline" both trigger the offline
                // path.
                if (OFFLINE.equalsIgnoreCase(cmd)) {//下线指令
                    //需要登录成功以后才能发送下线
                    if (runtimeState == C2RuntimeState.ON_MAIN_END) {
                        // The offline command is ignored until the user has reached the main
                        // screen; the dialog work is posted to the current activity's UI thread
                        // because this callback is not guaranteed to run on it.
                        C2AppStackManager.getInstance().currentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                /**
                                 * 事件登记：设备下线
                                 */
                                C2Log.d("[-------------------------------------------------------------------\n" +
                                        "===> runtime 发送设备下线事件\n" +
                                        "    -------------------------------------------------------------------]");
                                // When a plugin handles ON_OFF_LINE and returns true, the account
                                // logs out without a dialog; otherwise the user sees the login
                                // time and device in a dialog.
                                if (C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_OFF_LINE")) {
                                    C2AccountManager.getInstance().logoutForOnly(true, null);
                                } else {
                                    C2OfflineDialogManager.Companion.getInstance().showOfflineDialog(C2AppStackManager.getInstance().currentActivity(),
                                            String.format("您的账号已于[%s]在[%s]设备登录，当前设备已下线。" +
                                                            "如果这不是你本人操作，那么你的账号密码可能已经泄露，请尽快重新登录并修改密码!",
                                                    C2AccountManager.getInstance().getOfflineTime(),
                                                    C2AccountManager.getInstance().getDeviceModel()),
                                            new Function1<Dialog, Unit>() {
                                                @Override
                                                public Unit invoke(Dialog dialog) {
                                                    // The dialog button dismisses first and then logs
                                                    // out; any exception from either is printed, and
                                                    // null is returned as the Kotlin Unit result.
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
                }
            }
        });

        C2ApplicationWrapper.initApplicationLifeCycle(C2ApplicationWrapper.getApplication(), new C2LifeCycleListenerAdapter() {

            @Override
            public void onForeground(boolean isForegrong) {
                super.onForeground(isForegrong);
                C2Log.d("onForeground " + isForegrong);
                //onForeground true为进入前台  false为进入后台
                if (isForegrong && runtimeState == C2RuntimeState.ON_MAIN_END) {//前台
                    // Token refresh and the message-service check run only when returning to the
                    // foreground after the main screen was reached.
                    C2AccountManager.getInstance().refreshCheckToken();
                    if (c2RuntimeConfig.isInitMsg()) {
                        C2MsgClient.getInstance().checkRemoteServiceAlive();
                    }
                }
                //去掉高斯模糊
                if (c2RuntimeConfig.isUseSecurity()) {
                    // With security enabled, returning to the foreground removes the view with id
                    // iv_blur from the current activity's decor view if it is present; going to
                    // the background does nothing here.
                    try {
                        Activity activity = C2AppStackManager.getInstance().currentActivity();
                        if (activity != null && isForegrong) {
                            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
                            ImageView iv_blur = (ImageView) parent.findViewById(R.id.iv_blur);
                            if (iv_blur != null) {
                                C2Log.i("onForeground 去掉高斯");
                                parent.removeView(iv_blur);
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        });
        //初始化广告数据
        C2BoothUtils c2BoothUtils = new C2BoothUtils();
        // Parses stored splash booth data for the configured client id, reaching the config
        // through the singleton.
        c2BoothUtils.analysisBoothDb(C2ApplicationWrapper.getContext(), getInstance().getC2RuntimeConfig().getClientId(), "", "splash");
    }

    //清除状态
    public abstract void resetRuntimeState();

    /**
     * Callers must ensure the splash listener is non-null, as updateState does; the state moves to
     * ON_SPLASH_FINISH only after onSplashLaunch returns.
     */
    protected void goToSplash() {
        synchronized (this) {
            c2SplashLaunchListener.onSplashLaunch();
            updateState(C2RuntimeState.ON_SPLASH_FINISH);
        }
    }

    /**
     * 生命周期管理
     */
    protected void updateState(C2RuntimeState c2RuntimeState) {
        // ON_SPLASH_START and ON_INIT_PREMICRO_FINISH act only when the matching listener is
        // subscribed, but ON_AD_FINISH calls verifyUser directly, so the launch listener must
        // already be set before that state is entered.
        // The state is stored before the case's side effects run, so a state they enter
        // (ON_SPLASH_FINISH, ON_MAIN_END) stays.
        runtimeState = c2RuntimeState;
        // States other than these three are only recorded and trigger nothing.
        switch (c2RuntimeState) {
            case ON_SPLASH_START:
                if (c2SplashLaunchListener != null) {
                    goToSplash();
                }
                break;
            case ON_INIT_PREMICRO_FINISH:
                if (c2AbsRuntimeLaunchListener != null) {
                    verifyUser(c2AbsRuntimeLaunchListener);
                }
                break;
            case ON_AD_FINISH:
                verifyUser(c2AbsRuntimeLaunchListener);
                break;
        }
    }

    /**
     * A missing app config counts as no anonymous use and leads to the login screen.
     */
    protected void isAnonymousUse(C2AbsRuntimeLaunchListener c2AbsRuntimeLaunchListener) {
        C2ConfigManager.C2ConfigModel c2ConfigModel = C2ConfigManager.getInstance().getAppConfig();
        if (c2ConfigModel != null && c2ConfigModel.isAnonymousUse()) {//免登陆，进入首页
            /**
             * 事件登记：免登录
             */
            C2Log.d("[-------------------------------------------------------------------\n" +
                    "===> runtime 不存在用户信息，是免登陆，则进首页，同时发出免登陆事件\n" +
                    "    -------------------------------------------------------------------]");
            C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_ANONYMOUSUSE_LOGIN");
            // onMainLaunch runs before the state becomes ON_MAIN_END, so the offline and
            // foreground callbacks stay inactive until it returns.
            c2AbsRuntimeLaunchListener.onMainLaunch();
            updateState(C2RuntimeState.ON_MAIN_END);
        } else {//去登陆
            c2AbsRuntimeLaunchListener.onLoginLaunch();
        }
    }

    /**
     * 验证用户是否登录
     *
     * @param c2AbsRuntimeLaunchListener
     */
    protected void verifyUser(C2AbsRuntimeLaunchListener c2AbsRuntimeLaunchListener) {

        // Decision order: no user leads to the anonymous check; a user without auto-login also
        // leads to the anonymous check; auto-login with a refresh token past its limit goes to
        // login; otherwise the token is refreshed. Example: stored user, auto-login on, token
        // within its limit, refresh succeeds and biometric verify is on, so onBiologyLaunch runs
        // and the state stays unchanged.
        if (C2AccountManager.getInstance().getUserInfo() == null) {//不存在用户信息，判断是否免登陆
            isAnonymousUse(c2AbsRuntimeLaunchListener);
        } else {
            //存在用户信息，判断是否自动登录
            if (C2PersistentLoader.getInstance().getBoolean(C2AppConstant.C2_AUTO_LOGIN)) {
                //RefreshToken未过期的情况
                if (isRefreshTokenInvalid()) {
                    // Each refresh outcome maps to exactly one listener call: success goes to
                    // biometric or main launch, invalid token and failure go to login, and device
                    // offline is passed through.
                    C2AccountManager.getInstance().refreshToken(c2RuntimeConfig.getAppSecretKey(), new C2AccountManager.OnRefreshTokenListener() {
                        @Override
                        public void onRefreshTokenSuccess() {
                            if (C2AccountManager.getInstance().getUserInfo() != null && C2AccountManager.getInstance().getUserInfo().isBiologyVerify()) {
                                c2AbsRuntimeLaunchListener.onBiologyLaunch();
                            } else {
                                //token在有效期内
                        /*
                          事件登记：token有效期内
                         */
                                C2Log.d("[-------------------------------------------------------------------\n" +
                                        "===> runtime 自动登录，跳转首页，同时发出自动登录事件\n" +
                                        "    -------------------------------------------------------------------]");
                                C2AbsRuntimePlugins.getInstance().dispatchEvent("ON_AUTO_LOGIN");
                                c2AbsRuntimeLaunchListener.onMainLaunch();
                                // Only this success path and the anonymous path set ON_MAIN_END.
                                updateState(C2RuntimeState.ON_MAIN_END);
                            }
                        }

                        @Override
                        public void onTokenInvalid() {
                            c2AbsRuntimeLaunchListener.onLoginLaunch();
                        }

                        @Override
                        public void onDeviceOffLine() {
                            c2AbsRuntimeLaunchListener.onDeviceOffLine();
                        }

                        @Override
                        public void onRefreshTokenFail() {
                            c2AbsRuntimeLaunchListener.onLoginLaunch();
                        }
                    });
                } else {
                    //如果token过期，则去到登录界面
                    c2AbsRuntimeLaunchListener.onLoginLaunch();
                }
            } else {
                //用户不存在自动登录，判断是否免登陆
                isAnonymousUse(c2AbsRuntimeLaunchListener);
            }
        }
    }

    //RefreshToken是否仍在有效期内
    protected boolean isRefreshTokenInvalid() {
        // Returns true while the refresh token is still within its lifetime. Example: tokenTime
        // 1,000,000 ms and refreshExpires 7200 s give a limit of 7,200,000 ms; at 5,000,000 ms the
        // interval is 4,000,000 ms, so the result is true.
        long lastLoginTime = C2PersistentLoader.getInstance().getLong("tokenTime");
        long refreshTokenExpires = C2PersistentLoader.getInstance().getLong("refreshExpires");
        long interval = System.currentTimeMillis() - lastLoginTime;
        // refreshExpires is stored in seconds and is scaled to milliseconds to match
        // currentTimeMillis.
        return interval < refreshTokenExpires * 1000L;
    }

    /**
     * 重新进入runtime，还原状态
     */
    public void restoreState() {
        // Resets only once startup got past the splash or ad stage or reached the main screen;
        // earlier states are left as they are.
        if (runtimeState == C2RuntimeState.ON_AD_FINISH
                || runtimeState == C2RuntimeState.ON_SPLASH_FINISH
                || runtimeState == C2RuntimeState.ON_MAIN_END) {
            getInstance().resetRuntimeState();
            // The offline dialog manager and the virtual-domain state are cleared together with
            // the runtime state.
            C2OfflineDialogManager.Companion.getInstance().restore();
            //同时清除虚拟域相关信息
            C2ContainerVirtualDomainHelper.getInstance().clearState();
        }
    }

    public abstract void checkClientUpdate();
}
