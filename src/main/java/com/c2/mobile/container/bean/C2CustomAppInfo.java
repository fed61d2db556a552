/*
 * Holds the app name and version, device model and id, system version and platform that
 * system.getAppInfo returns, each set through its own unchecked setter.
 */
package com.c2.mobile.container.bean;

/** system.getAppInfo answer. */
public class C2CustomAppInfo {
    private String appVersion;
    private String deviceModel;
    private String systemVersion;
    private String platform;
    private String appName;
    private String deviceId;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
