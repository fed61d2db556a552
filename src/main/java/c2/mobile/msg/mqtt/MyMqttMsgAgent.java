/*
 * Routes parsed MQTT payloads to per-source publish agents, kept in one static concurrent map
 * keyed by source name. Three built-in agents are registered when the class loads. An unknown
 * source gets a custom agent, created on its first message or on its first listener registration.
 * The single instance from getInstance holds no state of its own, so every caller shares the map.
 */
package c2.mobile.msg.mqtt;

import android.content.Context;
import android.text.TextUtils;

import c2.mobile.msg.mqtt.agent.AbsNotificationPublishAgent;
import c2.mobile.msg.mqtt.agent.CustomMsgPublishAgent;
import c2.mobile.msg.mqtt.agent.ImMsgPublishAgent;
import c2.mobile.msg.mqtt.agent.NotificationPublishAgent;
import c2.mobile.msg.mqtt.agent.SysMsgPublishAgent;
import c2.mobile.msg.mqtt.bean.MqttMessageBean;
import c2.mobile.msg.mqtt.callback.C2MqttReceiveListener;
import c2.mobile.msg.mqtt.callback.C2NotificationListener;
import c2.mobile.msg.util.GsonUtil;

import com.c2.mobile.log.C2Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class MyMqttMsgAgent {

    private final static ConcurrentMap<String/*from*/, IMsgPublishAgent> mMsgAgents = new ConcurrentHashMap<>();

    //初始化
    static {
        mMsgAgents.put("IM", new ImMsgPublishAgent());
        mMsgAgents.put("systemCommand",new SysMsgPublishAgent());
        //推送到通知栏
        mMsgAgents.put("NOTIFICATION",new NotificationPublishAgent());
    }

    /**
     * The holder defers construction until the first getInstance call, and class initialization
     * makes that single creation thread-safe.
     */
    private static class MqttMessageAgentHolder {
        private static final MyMqttMsgAgent INSTANCE = new MyMqttMsgAgent();
    }

    private MyMqttMsgAgent() {
    }

    public static MyMqttMsgAgent getInstance() {
        return MqttMessageAgentHolder.INSTANCE;
    }

    /**
     * An empty payload, a null bean or an empty body stops here, while a Gson syntax error
     * propagates to the caller. The topic check repeats the one in MqttManager.
     */
    void parseMessage(Context context, String topic, String message) {
        if (TextUtils.isEmpty(message)) return;
        MqttMessageBean mmb = GsonUtil.getGson().fromJson(message, MqttMessageBean.class);
        if (mmb == null || TextUtils.isEmpty(mmb.getBody())) return;
        if (!MqttManager.getSubscriptionTopics().contains(topic)) {
            return;
        }
        //首先发布到通知栏，可以过滤用户的其他element
        if ("1".equals(mmb.getType())) {
            // Type "1" messages go to the notification agent only while it is not in the
            // foreground, and they still continue to source routing below.
            if (mMsgAgents.containsKey("NOTIFICATION") &&
                    !NotificationPublishAgent.isForeground){
                C2Log.d("mqtt 接收到推送通知栏消息");
                AbsNotificationPublishAgent notificationAgent = (AbsNotificationPublishAgent) mMsgAgents.get("NOTIFICATION");
                notificationAgent.pushMessage(context, mmb);
            }
        }
        boolean hasFrom = false;
        //通过from找出对应的pub
        for (Map.Entry<String, IMsgPublishAgent> publishAgentEntry : mMsgAgents.entrySet()) {
            IMsgPublishAgent msgPublishAgent = publishAgentEntry.getValue();
            // Every agent whose isFrom matches receives the message, so more than one agent can
            // get it.
            if (msgPublishAgent.isFrom(mmb.getFrom())) {
                msgPublishAgent.pushMessage(mmb.getFrom(), mmb.getBody());
                hasFrom = true;
            }
        }
        // A custom agent is created only for a non-null source that no agent claimed. It receives
        // this message before any listener is set on it, and is then stored for later messages.
        if (hasFrom || mmb.getFrom() == null) return;

        //创建自定义的pub
        CustomMsgPublishAgent customPublish = new CustomMsgPublishAgent(mmb.getFrom());
        customPublish.pushMessage(mmb.getFrom(), mmb.getBody());
        mMsgAgents.put(mmb.getFrom(), customPublish);
    }

    /**
     * Only keys already in the map get the listener; unknown keys are ignored.
     */
    void setDefaultSubjectListener(String from, C2MqttReceiveListener listener) {
        IMsgPublishAgent pub = mMsgAgents.get(from);
        if (pub!=null)
        pub.setSubjectListener(listener);
    }

    /**
     * Built-in sources are refused. An existing entry, such as a custom agent created by
     * parseMessage, gets the new listener; otherwise a custom agent is registered ahead of any
     * messages.
     */
    void setCustomSubjectListener(String from, C2MqttReceiveListener listener) {
        if ("IM".equals(from)
                ||"systemCommand".equals(from)) return;

        if (mMsgAgents.containsKey(from)) {
            IMsgPublishAgent customAgent = mMsgAgents.get(from);
            if (customAgent!=null) customAgent.setSubjectListener(listener);
        } else {
            CustomMsgPublishAgent customAgent = new CustomMsgPublishAgent(from);
            customAgent.setSubjectListener(listener);
            mMsgAgents.put(from, customAgent);
        }
    }

    void setNotificationSubjectListener(C2NotificationListener listener){
        if (mMsgAgents.containsKey("NOTIFICATION")) {
            NotificationPublishAgent agent = (NotificationPublishAgent) mMsgAgents.get("NOTIFICATION");
            agent.setNotificationListener(listener);
        }
    }

    /**
     * Closes every agent but leaves it in the map, so later messages still reach the closed
     * agents.
     */
    protected void onCleared() {
        for (IMsgPublishAgent agent : mMsgAgents.values()) {
            agent.close();
        }
    }
}
