/*
 * A singleton created when the class is initialised. Its constructor registers the five built-in
 * modules with the shared C2JsBridgeConfig, so any code that reaches the config through
 * getInstance, as C2WebView does, finds them already registered. getJsBridgeConfig returns that
 * same shared config.
 */
package com.c2.mobile.container.plugins;

import com.c2.mobile.container.plugins.config.C2JsBridgeConfig;
import com.c2.mobile.container.plugins.module.C2DeviceModule;
import com.c2.mobile.container.plugins.module.C2NavigationModule;
import com.c2.mobile.container.plugins.module.C2PermissionModule;
import com.c2.mobile.container.plugins.module.C2SystemModule;
import com.c2.mobile.container.plugins.module.C2UtilModule;

/**
 * Entry of the micro container. Its first use registers the container's own js modules.
 */
public class C2MicroContainerPlugins {
    private static final C2MicroContainerPlugins INSTANCE = new C2MicroContainerPlugins();

    private C2MicroContainerPlugins() {
        C2JsBridgeConfig.getInstance().registerDefaultModule(C2PermissionModule.class, C2SystemModule.class,
                C2UtilModule.class, C2NavigationModule.class, C2DeviceModule.class);
    }

    public static C2MicroContainerPlugins getInstance() {
        return INSTANCE;
    }

    public C2JsBridgeConfig getJsBridgeConfig() {
        return C2JsBridgeConfig.getInstance();
    }
}
