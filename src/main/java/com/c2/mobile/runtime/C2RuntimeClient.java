package com.c2.mobile.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.application.launch.C2LauncherStep;
import com.c2.mobile.core.cache.C2Cache;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2RuntimeConfig;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import c2.mobile.persistent.C2PersistentLoader;

/**
 * Starts the runtime in the main process: storage, gateway, activity stack, the launcher steps
 * (given, else those named in the manifest), then the runtime itself once the first screen is
 * created (posted after its onCreate), so that the launcher screen has subscribed to the splash
 * before the runtime reaches it. Other processes only get storage and the gateway.
 */
public class C2RuntimeClient {

    private static final C2RuntimeClient instance = new C2RuntimeClient();

    public static C2RuntimeClient getInstance() {
        return instance;
    }

    /**
     * Storage and gateway only: for a client (the IM kit's launcher step) that runs inside a started runtime.
     */
    public void init(Application application, String baseUrl) {
        initSingleProcess(application, baseUrl);
    }

    public void init(Application application, String baseUrl, Class<? extends C2LauncherStep>[] launcherSteps) {
        initSingleProcess(application, baseUrl);
        C2Cache.init(application);
        C2AppStackManager.getInstance().init(application);
        C2ApplicationWrapper.launch(launcherSteps);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                application.unregisterActivityLifecycleCallbacks(this);
                new Handler(Looper.getMainLooper()).post(() -> C2AbsRuntimeManager.getInstance().start());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void initSingleProcess(Application application, String baseUrl) {
        C2PersistentLoader.initialize(application);
        C2RuntimeConfig config = C2AbsRuntimeManager.getInstance().getC2RuntimeConfig();
        C2ApplicationWrapper.init(application, baseUrl, config == null ? 0 : config.getDownLoadThreadCount());
    }
}
