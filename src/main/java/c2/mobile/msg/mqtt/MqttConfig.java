/*
 * Holds the MQTT connection settings and builds them through a nested Builder, since the
 * constructor is private. Builder.create seeds a fresh config with every field of the config
 * MqttManager currently returns, or with the field defaults when it returns none, so callers only
 * set what changes. Each setter writes straight into the builder's single config and returns the
 * builder for chaining. get hands that object out, and apply passes it to MqttManager.initMqtt.
 */
package c2.mobile.msg.mqtt;

import java.io.Serializable;
import java.util.Properties;

/**
 * MqttConfig 配置类
 */
public class MqttConfig implements Serializable {
    /**
     * These field defaults only take effect when create finds no current config; otherwise the
     * copy overwrites every field.
     */
    private String ClientId = "";
    private String Host = "tcp://172.17.81.71:30151";
    private String UserName = "";
    private String PassWord = "";
    private String SystemTopic = "";
    private String DevicesTopic = "";
    private boolean CleanSession = true;
    private int ConnectionTimeout = 10;
    private int KeepAliveInterval = 10;
    private boolean AutomaticReconnect = true;
    /**
     * Null means no extra headers; userToken creates the Properties on first use.
     */
    private Properties CustomWebSocketHeaders = null;

    /**
     * Private, so code outside this class can only obtain an instance through Builder.create,
     * which applies the copy-or-default seeding.
     */
    private MqttConfig() {
    }

    public String getClientId() {
        return ClientId;
    }

    public String getHost() {
        return Host;
    }

    public String getUserName() {
        return UserName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public String getSystemTopic() {
        return SystemTopic;
    }

    public String getDevicesTopic() {
        return DevicesTopic;
    }

    public boolean isCleanSession() {
        return CleanSession;
    }

    public int getConnectionTimeout() {
        return ConnectionTimeout;
    }

    public int getKeepAliveInterval() {
        return KeepAliveInterval;
    }

    public boolean isAutomaticReconnect() {
        return AutomaticReconnect;
    }

    public Properties getCustomWebSocketHeaders() {
        return CustomWebSocketHeaders;
    }

    public static class Builder {
        /**
         * 创建构造器
         * 具体的参数值查看 {@link MqttConfig#ClientId}
         *
         * @return {@link Builder}
         */
        public static Builder create() {
            Builder builder = new Builder();
            // Reads the manager's current config; a null result leaves sub with the defaults
            // declared on the fields.
            MqttConfig cfg = MqttManager.getConfig();
            MqttConfig sub = new MqttConfig();
            if (cfg != null) {
                sub.ClientId = cfg.ClientId;
                sub.Host = cfg.Host;
                sub.UserName = cfg.UserName;
                sub.PassWord = cfg.PassWord;
                sub.SystemTopic = cfg.SystemTopic;
                sub.DevicesTopic = cfg.DevicesTopic;
                sub.CleanSession = cfg.CleanSession;
                sub.ConnectionTimeout = cfg.ConnectionTimeout;
                sub.KeepAliveInterval = cfg.KeepAliveInterval;
                sub.AutomaticReconnect = cfg.AutomaticReconnect;
                // The Properties object is copied, not shared, so userToken on a new builder does
                // not edit the current config's headers.
                sub.CustomWebSocketHeaders = cfg.CustomWebSocketHeaders == null
                        ? null : (Properties) cfg.CustomWebSocketHeaders.clone();
            }
            builder.config = sub;
            return builder;
        }

        private Builder() {
        }

        /**
         * Each builder has one config, and every setter mutates that same object, so a config
         * obtained through get keeps changing if the builder is used again afterwards.
         */
        private MqttConfig config;

        /**
         * {@link MqttConfig#ClientId}
         */
        public Builder clientId(String clientId) {
            config.ClientId = clientId;
            return this;
        }

        /**
         * {@link MqttConfig#Host}
         */
        public Builder host(String host) {
            config.Host = host;
            return this;
        }

        /**
         * {@link MqttConfig#UserName}
         */
        public Builder userName(String userName) {
            config.UserName = userName;
            return this;
        }

        /**
         * {@link MqttConfig#PassWord}
         */
        public Builder password(String password) {
            config.PassWord = password;
            return this;
        }

        /**
         * {@link MqttConfig#SystemTopic}
         */
        public Builder systemTopic(String systemTopic) {
            config.SystemTopic = systemTopic;
            return this;
        }

        /**
         * {@link MqttConfig#DevicesTopic}
         */
        public Builder devicesTopic(String devicesTopic) {
            config.DevicesTopic = devicesTopic;
            return this;
        }

        /**
         * {@link MqttConfig#CleanSession}
         */
        public Builder cleanSession(boolean cleanSession) {
            config.CleanSession = cleanSession;
            return this;
        }

        /**
         * {@link MqttConfig#ConnectionTimeout}
         */
        public Builder connectionTimeout(int connectionTimeout) {
            config.ConnectionTimeout = connectionTimeout;
            return this;
        }

        /**
         * {@link MqttConfig#KeepAliveInterval}
         */
        public Builder keepAliveInterval(int keepAliveInterval) {
            config.KeepAliveInterval = keepAliveInterval;
            return this;
        }

        /**
         * {@link MqttConfig#AutomaticReconnect}
         */
        public Builder automaticReconnect(boolean automaticReconnect) {
            config.AutomaticReconnect = automaticReconnect;
            return this;
        }

        /**
         * {@link MqttConfig#CustomWebSocketHeaders}
         */
        public Builder customWebSocketHeaders(Properties customWebSocketHeaders) {
            // Stores the caller's Properties by reference, so a later userToken call writes the
            // Authorization entry into that same object.
            config.CustomWebSocketHeaders = customWebSocketHeaders;
            return this;
        }

        /**
         * {@link MqttConfig#CustomWebSocketHeaders}
         *
         * @param userToken
         * @return
         */
        @Deprecated
        public Builder userToken(String userToken) {
            // Adds to the existing headers rather than replacing them. After
            // customWebSocketHeaders(p) then userToken(t), p holds its own entries plus
            // Authorization=t. In the reverse order, the later customWebSocketHeaders call
            // discards the Authorization entry.
            Properties properties = config.CustomWebSocketHeaders;
            if (properties == null) {
                properties = new Properties();
            }
            // A null userToken throws NullPointerException here, since Properties rejects null
            // values.
            properties.setProperty("Authorization", userToken);
            config.CustomWebSocketHeaders = properties;
            return this;
        }

        /**
         * Returns the builder's own config, not a copy, and does not register it with MqttManager.
         */
        public MqttConfig get() {
            return config;
        }

        /**
         * 初始化并适用
         */
        public void apply() {
            // Only this call hands the built config to MqttManager; get alone leaves the manager
            // untouched.
            MqttManager.initMqtt(config);
        }
    }
}
