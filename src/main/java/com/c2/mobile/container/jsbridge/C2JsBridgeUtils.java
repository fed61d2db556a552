/*
 * Builds the name-to-method table of a module's page-callable methods.
 */
package com.c2.mobile.container.jsbridge;

import com.c2.mobile.container.plugins.module.C2AbsJsModule;

import java.lang.reflect.Method;
import java.util.HashMap;

public class C2JsBridgeUtils {

    /**
     * The public methods of clazz (inherited ones included) marked with C2JsBridgeMethod, by name.
     */
    public static HashMap<String, C2JsMethod> getAllMethod(C2AbsJsModule module, Class<?> clazz, String protocol) {
        HashMap<String, C2JsMethod> methods = new HashMap<>();
        // Lists only public methods, inherited ones included, so an annotated method that is not
        // public is never exposed.
        for (Method method : clazz.getMethods()) {
            if (method.isAnnotationPresent(C2JsBridgeMethod.class)) {
                // Overloads share one key, so only one of them is kept.
                methods.put(method.getName(), new C2JsMethod(module, method));
            }
        }
        return methods;
    }
}
