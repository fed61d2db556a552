/*
 * Storage key strings for the badge count, device info and device JWS values.
 */
package c2.mobile.msg.constant;

public interface PersistentConstant {

    String APP_BADGE = "c2.mobile.msgapp_badge_num";
    String APP_DEVICE_INFO = "c2.mobile.msgc2_device_info";
    String APP_DEVICE_JWS = "c2.mobile.msgapp_device_jws";

}
