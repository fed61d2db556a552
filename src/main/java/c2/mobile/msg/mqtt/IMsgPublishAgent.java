/*
 * Contract for an agent that recognises its own subjects, accepts pushed content, reports to a
 * listener and closes.
 */
package c2.mobile.msg.mqtt;

import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;

/**
 * @描述 消息队列处理接口
 */
public interface IMsgPublishAgent {
    boolean isFrom(String subject);

    void pushMessage(String subject, String content);

    void setSubjectListener(C2MqttReceiveListener mC2MqttReceiveListener);

    void close();
}
