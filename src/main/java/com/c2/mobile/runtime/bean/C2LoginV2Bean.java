package com.c2.mobile.runtime.bean;

/**
 * The answer of a B-side login: the auth code for choosing an organisation, and the registered device.
 */
public class C2LoginV2Bean {
    private String authCode;
    private String deviceToken;
    private String deviceId;

    public String getAuthCode() {
        return authCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

}
