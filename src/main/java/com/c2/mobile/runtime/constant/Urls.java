/*
 * Holds the request paths the runtime uses, each built at class load by appending a fixed segment
 * to one of two prefixes. The strings start with "/" and carry no scheme or host.
 */
package com.c2.mobile.runtime.constant;

public class Urls {

    /**
     * Prefix for every path below except REGISTER_DEVICE; for example GET_USER_INFO becomes
     * /mams/api/auth/user.
     */
    public static final String API_URL = "/mams/api";
    /**
     * Only REGISTER_DEVICE is built on this prefix, giving /msg/api/devices/registerDevice.
     */
    public static final String MSG_API_URL = "/msg/api";

    public static final String GET_USER_INFO = API_URL + "/auth/user";
    public static final String UPDATE_USER_INFO = API_URL + "/v2/users";
    public static final String GET_ORG_TOKEN = API_URL + "/auth/getOrgToken";

    public static final String LOG_COLLECT = API_URL + "/log/collect";

    /**
     * version update
     */
    public static final String GET_VERSION_RELEASE_V2 = API_URL + "/versions/releaseV2";

    /**
     * config
     */
    public static final String GET_APP_CONFIG = API_URL + "/config";
    public static final String GET_HOME_APP_ICON = API_URL + "/config/homeAppIcon";
    public static final String GET_CONFIGURATION = API_URL + "/differenceConfigs/getConfigValue";

    public static final String GET_ORGS = API_URL + "/orgs";

    public static final String REGISTER = API_URL + "/register";
    public static final String LOGIN = API_URL + "/auth/login";
    public static final String LOGIN_V2 = API_URL + "/auth/loginV2";
    /**
     * Resolves to /mams/api/auth/refresh, the same string as AUTH_REFRESH; each constant has its
     * own literal, so editing one path leaves the other unchanged.
     */
    public static final String AUTH_REFRESH_V2 = API_URL + "/auth/refresh";
    public static final String LOGOUT = API_URL + "/auth/logout";
    public static final String AUTH_USER_TOKEN = API_URL + "/auth/getUserToken";
    public static final String AUTH_REFRESH = API_URL + "/auth/refresh";
    public static final String AUTH_REFRESH_CHECK = API_URL + "/auth/checkRefreshToken";


    public static final String REGISTER_DEVICE = MSG_API_URL + "/devices/registerDevice";
    /**
     * Binding and unbinding a user use the /mams/api prefix, while device registration above uses
     * /msg/api.
     */
    public static final String BIND_USER = API_URL + "/devices/bindUser";
    public static final String UNBIND_USER_API = API_URL + "/devices/unbindUser";

    public static final String GET_DEPT_INFO = API_URL + "/depts/getDeptInfo";
    public static final String GET_BOOTH = API_URL + "/ads/getResouce";
}
