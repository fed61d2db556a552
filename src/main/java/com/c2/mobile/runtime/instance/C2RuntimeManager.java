/*
 * Runs the runtime's startup and launch sequence through one lazily created instance. start()
 * reports map privacy consent, registers this object as a lifecycle observer, runs initAhead() and
 * then init(), either at once or after a VPN check reports completion. The subscribe methods read
 * the runtimeState field inherited from the base manager to choose between splash and main-launch
 * dispatch, and they advance that state. finishADLaunch, resetRuntimeState and the logout event
 * move the state forward or back, so the order of these calls decides what a later splash
 * subscription does.
 */
package com.c2.mobile.runtime.instance;

import c2.mobile.msg.C2MsgClient;

import com.amap.api.maps.MapsInitializer;
import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;

import java.util.Objects;

class C2RuntimeManager extends C2AbsRuntimeManager implements C2RuntimeLifeCycleObserver {


    private C2RuntimeManager() {
    }

    /**
     * The holder class is initialised by the JVM only on first access, and only once, so every
     * caller receives the same instance.
     */
    public static C2RuntimeManager getInstance() {
        return C2RuntimeManagerHolder.instance;
    }

    @Override
    public void start() {
        // Passing true sets the AMap SDK's privacy-shown and privacy-agreed flags on every start,
        // whatever the user chose.
        MapsInitializer.updatePrivacyShow(C2ApplicationWrapper.getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(C2ApplicationWrapper.getContext(), true);
        C2Log.i("C2Runtime start");
        // Throws NullPointerException if no config was assigned before start(), so the config must
        // be set first.
        Objects.requireNonNull(c2RuntimeConfig);
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(this);
        //预初始化
        initAhead();
        // When a VPN verifier exists, init() runs only from its onComplete callback; if that
        // callback never fires, init() never runs.
        if (c2RuntimeConfig.getVpnVerify() != null) {
            c2RuntimeConfig.getVpnVerify().startVpnVerify(new C2VpnVerifyCallBack() {
                @Override
                public void onComplete() {
                    init();
                }
            });
        } else {
            init();
        }
    }

    @Override
    public void subscribeSplashLaunch(C2SplashLaunchListener c2SplashLaunchListener) {
        // A finished main launch is rewound to ON_MAIN_START so the branch below calls
        // onMainLaunch again for the new listener and returns the state to ON_MAIN_END.
        if (runtimeState == C2RuntimeState.ON_MAIN_END) {
            updateState(C2RuntimeState.ON_MAIN_START);
        }
        Objects.requireNonNull(c2SplashLaunchListener);
        this.c2SplashLaunchListener = c2SplashLaunchListener;
        // In any of these three states a splash is still pending, so goToSplash() takes over; in
        // other states the listener is only stored.
        if (runtimeState == C2RuntimeState.ON_SPLASH_START || runtimeState == C2RuntimeState.ON_INIT_PREMICRO_FINISH || runtimeState == C2RuntimeState.ON_AD_FINISH) {
            goToSplash();
        } else if (runtimeState == C2RuntimeState.ON_MAIN_START) {
            c2SplashLaunchListener.onMainLaunch();
            updateState(C2RuntimeState.ON_MAIN_END);
        }
    }

    /**
     * 主页就绪订阅
     *
     */
    @Override
    public void subscribeMainLaunch(C2MainLaunchListener c2MainLaunchListener) {

        Objects.requireNonNull(c2MainLaunchListener);

        // Called at once whatever the current state, and the state then moves to ON_MAIN_END.
        c2MainLaunchListener.onMainLaunch();
        updateState(C2RuntimeState.ON_MAIN_END);
    }

    @Override
    public void subscribeAppLinkLaunch(C2AppLinkListener c2AppLinkListener) {
        Objects.requireNonNull(c2AppLinkListener);
        c2AppLinkListener.onAppLinkLaunch(appLinkStr);
        // Clearing the link after delivery means a second subscriber receives an empty string
        // rather than the same link again.
        appLinkStr = "";
    }

    @Override
    public void checkClientUpdate() {
    }

    @Override
    public void finishADLaunch(C2AbsRuntimeLaunchListener c2AbsRuntimeLaunchListener) {
        Objects.requireNonNull(c2AbsRuntimeLaunchListener);
        this.c2AbsRuntimeLaunchListener = c2AbsRuntimeLaunchListener;
        // After this, a later subscribeSplashLaunch call goes to goToSplash().
        updateState(C2RuntimeState.ON_AD_FINISH);
        if (c2RuntimeConfig.isInitMsg()){
            C2MsgClient.getInstance().checkRemoteServiceAlive();
        }

    }

    @Override
    public void resetRuntimeState() {
        runtimeState = C2RuntimeState.ON_SPLASH_START;
        c2SplashLaunchListener = null;
        c2AbsRuntimeLaunchListener = null;
    }


    @C2RuntimeMethod(event = "ON_LOGOUT")
    public void onLogout() {
        C2Log.i("onLogout called");
        // Rewinding to ON_AD_FINISH makes the next splash subscription call goToSplash() instead
        // of onMainLaunch.
        runtimeState = C2RuntimeState.ON_AD_FINISH;
    }

    @Override
    public String getPluginName() {
        return "C2RuntimeManager";
    }

    private static class C2RuntimeManagerHolder {
        private static C2RuntimeManager instance = new C2RuntimeManager();
    }

}
