package c2.mobile.im.core.model;

/**
 * Connection status of the messaging client, from not logged in through connected or failed.
 */
public enum C2MsgConnectState {
    NoLogin,             //未登录
    NoNetwork,           //未连网
    Connecting,          //连接中
    Connected,           //已连接
    Fail,                //连接失败
}
