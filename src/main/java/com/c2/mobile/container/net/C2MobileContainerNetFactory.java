package com.c2.mobile.container.net;

import com.c2.mobile.runtime.net.C2RuntimeNetConfig;
import com.c2.mobile.runtime.net.base.C2Method;
import com.c2.mobile.runtime.net.base.C2RuntimeHybridRequest;

/**
 * Requests of js modules to the platform gateway: the runtime's headers and {code, data, message}
 * envelope.
 */
public class C2MobileContainerNetFactory {

    public static C2RuntimeHybridRequest request(String path, C2Method method) {
        return new C2RuntimeHybridRequest(new C2RuntimeNetConfig(), path, method);
    }
}
