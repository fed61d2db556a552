/*
 * A plain holder of five strings with a getter and setter each, none checked. Every field stays
 * null until it is set, so the reader must cope with missing values.
 */
package c2.mobile.msg.base;

/**
 * What the client hands to the push service to set up MQTT.
 */
public class C2MqttInitBean {
    private String clientId;
    private String mqttServerURI;
    private String userToken;
    private String deviceJws;
    private String splashClass;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMqttServerURI() {
        return mqttServerURI;
    }

    public void setMqttServerURI(String mqttServerURI) {
        this.mqttServerURI = mqttServerURI;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getDeviceJws() {
        return deviceJws;
    }

    public void setDeviceJws(String deviceJws) {
        this.deviceJws = deviceJws;
    }

    public String getSplashClass() {
        return splashClass;
    }

    public void setSplashClass(String splashClass) {
        this.splashClass = splashClass;
    }
}
