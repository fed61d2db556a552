/*
 * Callback contract that receives a command string and its body.
 */
package c2.mobile.msg.interfaces;

/**
 * @数据说明:设备指令接收回调
 * @功能描述:设备指令接收回调
 */
public interface C2MsgDeviceCmdListener {
    void onReceiveCMD(String cmd, String body);
}
