/*
 * Process-wide singleton holding the JS bridge's protocol name, ready-callback name and registered
 * modules. registerDefaultModule creates each module class, subscribes it to runtime lifecycle
 * events, keeps the named ones, orders them by name depth and scans each one once for its exposed
 * methods. The protocol field is read during that scan, so setProtocol must run before
 * registration to affect it. The getters hand out the live collections that registration fills.
 */
package com.c2.mobile.container.plugins.config;

import android.text.TextUtils;

import com.c2.mobile.container.jsbridge.C2JsBridgeUtils;
import com.c2.mobile.container.jsbridge.C2JsMethod;
import com.c2.mobile.container.plugins.module.C2AbsJsModule;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2JsBridgeConfig extends C2AbsJsBridgeConfig {
    public static String DEFAULT_PROTOCOL = "JsBridge";
    private String protocol;
    private String readyFuncName;
    private final List<C2AbsJsModule> mLoadModule = new ArrayList();
    /**
     * Keyed by module instance, so each module's methods are gathered only the first time it is
     * seen across registration calls.
     */
    private final Map<C2AbsJsModule, HashMap<String, C2JsMethod>> mExposedMethods = new HashMap();

    /**
     * The holder class is initialised on first access, which creates the single instance lazily
     * and with thread-safe class loading.
     */
    public static C2JsBridgeConfig getInstance() {
        return JsBridgeConfigHolder.instance;
    }

    private static class JsBridgeConfigHolder {
        private static C2JsBridgeConfig instance = new C2JsBridgeConfig();

        private JsBridgeConfigHolder() {
        }
    }

    private C2JsBridgeConfig() {
    }

    @Override // com.c2.mobile.container.plugins.config.C2AbsJsBridgeConfig
    public C2JsBridgeConfig setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    @Override // com.c2.mobile.container.plugins.config.C2AbsJsBridgeConfig
    public String getProtocol() {
        // An unset or empty protocol falls back to DEFAULT_PROTOCOL.
        return TextUtils.isEmpty(this.protocol) ? DEFAULT_PROTOCOL : this.protocol;
    }

    @Override // com.c2.mobile.container.plugins.config.C2AbsJsBridgeConfig
    public C2JsBridgeConfig setLoadReadyMethod(String readyName) {
        this.readyFuncName = readyName;
        return this;
    }

    /** Orders modules by the number of dot-separated segments in their names. */
    private static class ModuleComparator implements Comparator<C2AbsJsModule> {
        private ModuleComparator() {
        }

        @Override // java.util.Comparator
        public int compare(C2AbsJsModule f1, C2AbsJsModule f2) {
            // For example, "a.b.c" has 3 segments and "a" has 1, so the result is 2 and "a" sorts
            // first.
            return f1.getModuleName().split("\\.").length - f2.getModuleName().split("\\.").length;
        }
    }

    private void registerRuntimeObserver(C2AbsJsModule module) {
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(module);
    }

    public String getReadyFuncName() {
        if (TextUtils.isEmpty(this.readyFuncName)) {
            // With no ready name set and the default protocol, this yields "onJsBridgeReady".
            return String.format("on%sReady", getProtocol());
        }
        return this.readyFuncName;
    }

    @Override // com.c2.mobile.container.plugins.config.C2AbsJsBridgeConfig
    public synchronized C2AbsJsBridgeConfig registerDefaultModule(Class<? extends C2AbsJsModule>... clazz) {
        if (clazz != null) {
            try {
                for (Class<? extends C2AbsJsModule> c : clazz) {
                    // This needs an accessible no-arg constructor. A module that cannot be created
                    // is logged and skipped, and the remaining modules are still registered.
                    C2AbsJsModule module;
                    try {
                        module = c.newInstance();
                    } catch (Exception e) {
                        C2Log.e("loadingModule error：" + e);
                        continue;
                    }
                    // The observer is added before the name check, so a module with an empty name
                    // still receives lifecycle events but exposes no methods.
                    registerRuntimeObserver(module);
                    if (!TextUtils.isEmpty(module.getModuleName())) {
                        this.mLoadModule.add(module);
                    }
                }
                if (!this.mLoadModule.isEmpty()) {
                    // Collections.sort is stable, so modules of equal name depth keep their
                    // registration order; the whole accumulated list is re-sorted on each call.
                    Collections.sort(this.mLoadModule, new C2JsBridgeConfig.ModuleComparator());
                    for (C2AbsJsModule loadedModule : this.mLoadModule) {
                        // Modules kept by earlier calls are already in the map and are skipped
                        // here.
                        if (!this.mExposedMethods.containsKey(loadedModule)) {
                            // The raw protocol field is passed, not getProtocol(), so it is null
                            // unless setProtocol was called first.
                            this.mExposedMethods.put(loadedModule, C2JsBridgeUtils.getAllMethod(loadedModule, loadedModule.getClass(), this.protocol));
                            C2Log.d("[-------------------------------------------------------------------\n===> microContainer 注册js module name :" + loadedModule.getModuleName() + "\n    -------------------------------------------------------------------]");
                        }
                    }
                }
            } catch (Exception e) {
                C2Log.e("loadingModule error：" + e);
            }
        }
        return this;
    }

    public List<C2AbsJsModule> getmLoadModule() {
        // Returns the live list, so callers see later registrations and can modify it directly.
        return this.mLoadModule;
    }

    public Map<C2AbsJsModule, HashMap<String, C2JsMethod>> getmExposedMethods() {
        return this.mExposedMethods;
    }
}
