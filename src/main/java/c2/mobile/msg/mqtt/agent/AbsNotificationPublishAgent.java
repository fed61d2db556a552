/*
 * Abstract publish agent that adds a push taking an Android context and a message bean, for
 * status-bar notifications.
 */
package c2.mobile.msg.mqtt.agent;

import android.content.Context;

import c2.mobile.msg.mqtt.IMsgPublishAgent;
import c2.mobile.msg.mqtt.bean.MqttMessageBean;

public abstract class AbsNotificationPublishAgent implements IMsgPublishAgent {
    /**
     * 设置状态栏消息通知
     */
    public abstract void pushMessage(Context context, MqttMessageBean mqttMessageBean);
}
