/*
 * No setters or constructor arguments, so a reflective parser such as Gson fills both strings.
 */
package c2.mobile.msg.base;

/**
 * Answer of /msg/api/devices/registerDevice.
 */
public class C2RegisterDeviceBean {
    private String deviceId;
    private String deviceToken;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
