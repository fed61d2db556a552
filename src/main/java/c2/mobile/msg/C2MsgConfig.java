/*
 * Immutable settings holder built in two steps. The Builder takes the required client id and API
 * gateway in its constructor and the MQTT server URI through an optional setter, and build copies
 * all three into final fields.
 */
package c2.mobile.msg;

public class C2MsgConfig {
    private final String apiGateway;
    private final String clientId;
    private final String mqttServerURI;

    private C2MsgConfig(C2MsgConfig.Builder builder) {
        apiGateway = builder.apiGateway;
        clientId = builder.clientId;
        mqttServerURI = builder.mqttServerURI;
    }

    public String getApiGateway() {
        return apiGateway;
    }

    public String getClientId() {
        return clientId;
    }

    public String getMqttServerURI() {
        return mqttServerURI;
    }


    public static class Builder{
        private final String clientId;
        private final String apiGateway;
        /**
         * Stays null unless mqttServerURI is called before build.
         */
        private String mqttServerURI;

        public Builder(String clientId, String apiGateway) {
            this.clientId = clientId;
            this.apiGateway = apiGateway;
        }

        public C2MsgConfig.Builder mqttServerURI(String mqttServerURI){
            this.mqttServerURI = mqttServerURI;
            return this;
        }
        public C2MsgConfig build(){
            return new C2MsgConfig(this);
        }
    }
}
