package c2.mobile.msg.interfaces;

/**
 * @数据说明:绑定用户的回调
 * @功能描述:绑定用户的回调
 */
public interface C2MsgUserActionListener {
    //绑定用户成功
    void onSuccess();

    //绑定用户失败
    void onFail(Throwable e);
}
