package com.c2.mobile.runtime.bean;

/**
 * When and on which device the account logged in again (A1013).
 */
public class C2OfflineBean {
    private String loginTime;
    private String deviceModel;

    public String getLoginTime() {
        return loginTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

}
