package c2.mobile.msg.interfaces;

/**
 * @数据说明:绑定用户的设备通道token注册回调
 * @功能描述:绑定用户的设备通道token注册回调
 */
public interface C2MsgDeviceRegisterListener {
    //注册成功
    void onSuccess();

    //注册失败
    void onFail(Throwable e);
}
