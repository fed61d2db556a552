/*
 * A process-wide registry that maps a tag string to a page's callback. C2MicroContainerRoute
 * stores a callback under a fresh tag when it opens a page; readers look the callback up and
 * remove it by that tag. All three methods synchronize on the single instance, so they can be
 * called from different threads. Storing under an existing tag replaces the earlier callback.
 */
package com.c2.mobile.container.plugins.route;

import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a page's onPageResult callback under a tag while the page it opened is showing.
 */
public class C2IntentPoolManager {
    private static final C2IntentPoolManager INSTANCE = new C2IntentPoolManager();
    private final Map<String, C2JsBridgeCallback> callbacks = new HashMap<>();

    public static C2IntentPoolManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setJsCallback(String tag, C2JsBridgeCallback callback) {
        callbacks.put(tag, callback);
    }

    public synchronized C2JsBridgeCallback getJsCallback(String tag) {
        // Returns null for an unknown or removed tag.
        return callbacks.get(tag);
    }

    public synchronized void removeJsCallback(String tag) {
        callbacks.remove(tag);
    }
}
