package com.c2.mobile.container.plugins.config;

import com.c2.mobile.container.plugins.module.C2AbsJsModule;

public abstract class C2AbsJsBridgeConfig {

    /** The name of the JavaScript interface pages call. */
    public abstract C2AbsJsBridgeConfig setProtocol(String protocol);

    public abstract String getProtocol();

    /** The page function called once the bridge is ready. */
    public abstract C2AbsJsBridgeConfig setLoadReadyMethod(String readyName);

    public abstract C2AbsJsBridgeConfig registerDefaultModule(Class<? extends C2AbsJsModule>... clazz);
}
