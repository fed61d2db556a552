/*
 * Relative API paths; all but GET_BADGE are built by prefixing MSG_API_URL, so changing that
 * prefix moves them together.
 */
package c2.mobile.msg.constant;

public interface Urls {
    String MSG_API_URL = "/msg/api";
    String REGISTER_DEVICE = MSG_API_URL + "/devices/registerDevice";
    String BIND_USER = MSG_API_URL + "/devices/bindUser";
    String UNBIND_USER_API = MSG_API_URL + "/devices/unbindUser";
    String GET_BADGE = "/mgs/v2/badge";
    String UPDATE_CHANNEL_TOKEN = MSG_API_URL + "/devices/updateChannelToken";
}
