/*
 * Holds eight strings about a device, all set at once by the constructor and none changeable
 * afterwards. Only the id and token have getters. isDiff lets a caller check whether the stored
 * facts still match the current ones.
 */
package c2.mobile.msg.base;

import android.text.TextUtils;

/**
 * The device as registered with the push server; stored as JSON (Gson) in both processes.
 */
public class DeviceInfo {
    private String clientId;
    private String deviceId;
    private String deviceToken;
    private String tagCode;
    private String manufacturers;
    private String model;
    private String sysVersion;
    private String deviceType;

    public DeviceInfo(String clientId, String deviceId, String deviceToken, String tagCode, String manufacturers,
                      String model, String sysVersion, String deviceType) {
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.tagCode = tagCode;
        this.manufacturers = manufacturers;
        this.model = model;
        this.sysVersion = sysVersion;
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /** True when any of the given device facts differs from the stored ones. */
    public boolean isDiff(String clientId, String tagCode, String manufacturers, String model, String sysVersion, String deviceType) {
        // Compares six of the eight fields; deviceId and deviceToken are left out.
        // TextUtils.equals treats two nulls as equal but null and "" as different, so a model
        // stored as null and given as "" counts as a difference.
        return !TextUtils.equals(this.clientId, clientId) || !TextUtils.equals(this.tagCode, tagCode)
                || !TextUtils.equals(this.manufacturers, manufacturers) || !TextUtils.equals(this.model, model)
                || !TextUtils.equals(this.sysVersion, sysVersion) || !TextUtils.equals(this.deviceType, deviceType);
    }

    @Override
    public String toString() {
        // Prints four of the eight fields; deviceToken, manufacturers, sysVersion and deviceType
        // are not included.
        return "DeviceInfo{clientId=" + clientId + ", deviceId=" + deviceId + ", tagCode=" + tagCode + ", model=" + model + "}";
    }
}
