package com.c2.mobile.container.net;

import com.c2.mobile.runtime.net.base.C2Method;
import com.c2.mobile.runtime.net.base.C2RuntimeHybridRequest;

/**
 * system.request to another host: only the page's own headers are sent (no platform token), and
 * the answer comes back as it came.
 */
public class C2ThirdContainerNetFactory {

    public static C2RuntimeHybridRequest request(String url, C2Method method) {
        return new C2RuntimeHybridRequest(new C2ContainerNetFactory.RawConfig(false), url, method);
    }
}
