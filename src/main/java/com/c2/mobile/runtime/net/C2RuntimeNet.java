package com.c2.mobile.runtime.net;

import com.c2.mobile.runtime.net.base.C2Method;
import com.c2.mobile.runtime.net.base.C2RuntimeHybridRequest;

/**
 * Requests to the platform gateway: paths under C2RuntimeNetConfig's base path, with its headers
 * (clientId, Authorization, deviceToken) and its reading of the {code, data, message} envelope.
 */
public class C2RuntimeNet {

    public static C2RuntimeHybridRequest get(String path) {
        return new C2RuntimeHybridRequest(new C2RuntimeNetConfig(), path, C2Method.GET);
    }

    public static C2RuntimeHybridRequest post(String path) {
        return new C2RuntimeHybridRequest(new C2RuntimeNetConfig(), path, C2Method.POST);
    }
}
