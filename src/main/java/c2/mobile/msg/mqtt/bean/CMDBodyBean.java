/*
 * Holds a device command's operation, user, device, login time and model, and classifies the
 * operation by exact, case-sensitive comparison with the OFFLINE and DATA_WIPING constants.
 * isOffline and isDataWiping are both false when operation is null or any other string, and they
 * can never both be true. deviceId has a getter but no setter here.
 */
package c2.mobile.msg.mqtt.bean;

/**
 * The body of a "systemCommand" message, addressed to one device.
 */
public class CMDBodyBean {
    public static final String OFFLINE = "offline";
    public static final String DATA_WIPING = "dataWiping";

    private String operation;
    private String userId;
    private String deviceId;
    private String loginTime;
    private String deviceModel;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public boolean isOffline() {
        // The constant goes first so a null operation gives false instead of a
        // NullPointerException.
        return OFFLINE.equals(operation);
    }

    public boolean isDataWiping() {
        return DATA_WIPING.equals(operation);
    }
}
