/*
 * Wraps the micro app list; convertJS emits {apps:[...]} with an unquoted key, which is a JS
 * literal rather than strict JSON.
 */
package com.c2.mobile.container.bean;

import com.c2.mobile.container.jsbridge.jsobject.C2JsObject;

import org.json.JSONArray;

/** system.getMicroAppsInfo answer: {apps: [...]}. */
public class C2MicroAppInfo implements C2JsObject {
    public JSONArray apps;

    @Override
    public String convertJS() {
        return "{apps:" + apps + "}";
    }
}
