/*
 * Builds requests for the runtime's hybrid request class with a RawConfig. RawConfig takes its
 * base path from the gateway URL of C2ApplicationWrapper. It adds the runtime's headers only when
 * platformHeaders is true and gives the HTTP status, raw body and response headers straight to the
 * callback. It never serves a cached answer. C2ThirdContainerNetFactory uses the same config with
 * false.
 */
package com.c2.mobile.container.net;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.runtime.net.C2RuntimeNetConfig;
import com.c2.mobile.runtime.net.base.C2Method;
import com.c2.mobile.runtime.net.base.C2RuntimeHybridRequest;
import com.c2.mobile.runtime.net.base.C2RuntimeStringCallBack;
import com.c2.mobile.runtime.net.base.INetConfig;

import java.util.List;
import java.util.Map;

/**
 * Requests a page sends through system.request to the platform's own host: the runtime's headers
 * go along, and the answer reaches the page as it came (HTTP status, raw body, headers).
 */
public class C2ContainerNetFactory {

    /**
     * Always sends the platform headers.
     */
    public static C2RuntimeHybridRequest request(String url, C2Method method) {
        return new C2RuntimeHybridRequest(new RawConfig(true), url, method);
    }

    static class RawConfig extends INetConfig {
        private final boolean platformHeaders;

        RawConfig(boolean platformHeaders) {
            this.platformHeaders = platformHeaders;
        }

        @Override
        public String modelBasePath() {
            return C2ApplicationWrapper.getGateWayUrl();
        }

        @Override
        public Map<String, Object> initModelHeader(Map<String, Object> head) {
            // The platform headers come from a fresh C2RuntimeNetConfig; with false, the page's
            // header map is returned as given.
            return platformHeaders ? new C2RuntimeNetConfig().initModelHeader(head) : head;
        }

        @Override
        public <V> boolean onRuntimeSuccess(int statusCode, String response, Map<String, List<String>> headers, C2RuntimeStringCallBack<V> callBack) {
            // The status code is passed as text, e.g. 404 becomes "404", and the body is not
            // unwrapped from any envelope.
            return callBack.callback(String.valueOf(statusCode), response, headers);
        }

        @Override
        public <V> boolean onRuntimeCache(String cache, C2RuntimeStringCallBack<V> callBack) {
            // Returning false means no cached answer is used.
            return false;
        }
    }
}
