package com.c2.mobile.container.jsbridge;

import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeAdditional;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.container.plugins.module.C2AbsJsModule;

import java.lang.reflect.Method;

/**
 * One exposed method of a module. Its arguments are filled by type: the page's arguments as
 * C2JsBridgeMap, their "onSuccess" callback as a bare C2JsBridgeCallback, and C2JsBridgeAdditional.
 */
public class C2JsMethod {
    private final C2AbsJsModule module;
    private final Method method;

    public C2JsMethod(C2AbsJsModule module, Method method) {
        this.module = module;
        this.method = method;
    }

    public void invoke(C2JsBridgeMap args, C2JsBridgeAdditional additional) throws Exception {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i] == C2JsBridgeMap.class) {
                values[i] = args;
            } else if (types[i] == C2JsBridgeCallback.class) {
                values[i] = args.getCallback("onSuccess");
            } else if (types[i] == C2JsBridgeAdditional.class) {
                values[i] = additional;
            }
        }
        method.invoke(module, values);
    }
}
