package c2.mobile.msg.mqtt.bean;

/**
 * The MQTT payload: {type, from, body, title, description, badge}. type "1" also shows a
 * notification; from picks the agent ("IM", "systemCommand" or a custom source).
 */
public class MqttMessageBean {
    private String type;
    private String from;
    private String body;
    private String title;
    private String description;
    private int badge;

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getBadge() {
        return badge;
    }
}
