package com.c2.mobile.container.plugins.module;

import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeArray;
import com.c2.mobile.container.jsbridge.jsobject.C2JsBridgeMap;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A js module: pages call its C2JsBridgeMethod methods as {moduleName}.{method}. Modules are made
 * by their no-arg constructor and also receive runtime events (C2RuntimeMethod).
 */
public abstract class C2AbsJsModule implements C2RuntimeLifeCycleObserver {

    public abstract String getModuleName();

    @Override
    public String getPluginName() {
        return getModuleName();
    }

    /** The page's object as plain Java values (maps, lists, strings, numbers, booleans). */
    protected Map<String, Object> getMap(C2JsBridgeMap map) {
        if (map == null) {
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        for (String key : map.keySet()) {
            result.put(key, toJava(map.get(key)));
        }
        return result;
    }

    /** A request body object, kept as a map so it is sent as JSON. */
    protected Object getJsonMap(C2JsBridgeMap map) {
        return getMap(map);
    }

    private Object toJava(Object value) {
        if (value instanceof C2JsBridgeMap) {
            return getMap((C2JsBridgeMap) value);
        } else if (value instanceof C2JsBridgeArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((C2JsBridgeArray) value).size(); i++) {
                list.add(toJava(((C2JsBridgeArray) value).get(i)));
            }
            return list;
        }
        return value;
    }
}
