package c2.mobile.msg.interfaces;

import c2.mobile.msg.push.C2PushType;

import java.util.Map;

/**
 * @描述 推送消息点击回调
 */
public interface C2MsgPushClickDataListener {

    /**
     * 返回消息内容
     *
     * @param pushType
     * @param msg
     */
    void onNotificationClick(C2PushType pushType, Map<String, Object> msg);

}
