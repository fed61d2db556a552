/*
 * Holds the settings read by the runtime manager: server addresses, client and app identifiers,
 * feature switches, the VPN verify object, the preset micro apps and a download thread count.
 * Builder collects values with defaults (message center on, four download threads, an empty preset
 * list) and build copies them through the setters into a new config. The role-specific preset
 * methods also write each bean's code into static C2AppConstant fields, so for each role the last
 * non-null call wins for the whole process.
 */
package com.c2.mobile.runtime.instance;

import com.c2.mobile.runtime.bean.C2PreMicroAppBean;
import com.c2.mobile.runtime.constant.C2AppConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * runtime 对象配置信息
 */

public class C2RuntimeConfig {
    //基础域名
    private String baseUrl;
    //mqtt域名
    private String mqttUrl;
    /**
     * 单位id
     */
    private String clientId;
    /**
     * 小程序标识
     */
    private String appId;
    /**
     * appSecretKey
     */
    private String appSecretKey;
    /**
     * 应用主题色
     */
    private String appTextColor;
    /**
     * 是否执行切换域名监听
     */
    private boolean switchNetListener;
    /**
     * 是否是debug模式
     */
    private boolean isDebug;
    /**
     * 是否初始化消息中心
     */
    private boolean isInitMsg;
    /**
     * 是否启用安全策略配置
     */
    private boolean useSecurity;
    /**
     * 证书配置
     */
    private C2VpnVerify vpnVerify;
    /**
     * 预置微应用列表
     */
    private List<C2PreMicroAppBean> c2PreMicroAppBeans;
    /**
     * 微应用依赖包下载线程数
     */
    private int downLoadThreadCount;

    public String getAppTextColor() {
        return appTextColor;
    }

    public void setAppTextColor(String appTextColor) {
        this.appTextColor = appTextColor;
    }

    public boolean isSwitchNetListener() {
        return switchNetListener;
    }

    public void setSwitchNetListener(boolean switchNetListener) {
        this.switchNetListener = switchNetListener;
    }

    /**
     * The runtime manager uses this flag to decide whether to configure the message client and to
     * check its service on foreground.
     */
    public boolean isInitMsg() {
        return isInitMsg;
    }

    public void setInitMsg(boolean initMsg) {
        isInitMsg = initMsg;
    }

    /**
     * The runtime manager uses this flag to decide whether to remove the blur view when the app
     * returns to the foreground.
     */
    public boolean isUseSecurity() {
        return useSecurity;
    }

    public void setUseSecurity(boolean useSecurity) {
        this.useSecurity = useSecurity;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public void setMqttUrl(String mqttUrl) {
        this.mqttUrl = mqttUrl;
    }

    public C2VpnVerify getVpnVerify() {
        return vpnVerify;
    }

    public void setVpnVerify(C2VpnVerify vpnVerify) {
        this.vpnVerify = vpnVerify;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this config.
     */
    public List<C2PreMicroAppBean> getC2PreMicroAppBeans() {
        return c2PreMicroAppBeans;
    }

    public void setC2PreMicroAppBeans(List<C2PreMicroAppBean> c2PreMicroAppBeans) {
        this.c2PreMicroAppBeans = c2PreMicroAppBeans;
    }

    /**
     * Passed to the account manager when the runtime refreshes the token during auto-login.
     */
    public String getAppSecretKey() {
        return appSecretKey;
    }

    public void setAppSecretKey(String appSecretKey) {
        this.appSecretKey = appSecretKey;
    }

    public int getDownLoadThreadCount() {
        return downLoadThreadCount;
    }

    /**
     * The value is stored without a range check, so zero or negative counts are kept as given.
     */
    public void setDownLoadThreadCount(int downLoadThreadCount) {
        this.downLoadThreadCount = downLoadThreadCount;
    }

    public static class Builder {
        /**
         * Used when baseUrl is never called; mqttUrl has the same default.
         */
        private String baseUrl = "http://apis.mobile.platform.example";
        private String mqttUrl = "http://apis.mobile.platform.example";
        private String clientId;
        private String appId;
        private String appSecretKey;
        private String appTextColor;
        private boolean switchNetListener;
        private boolean isDebug;
        /**
         * The message center is on unless initMsg(false) is called.
         */
        private boolean isInitMsg = true;
        private boolean useSecurity;
        /**
         * Collects every preset bean from preMicroAppBeans and the role methods, in call order and
         * without removing duplicates.
         */
        private List<C2PreMicroAppBean> c2PreMicroAppBeans = new ArrayList<>();
        //线程下载个数，默认4个
        private int downLoadThreadCount = 4;

        public Builder() {
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder mqttUrl(String mqttUrl) {
            this.mqttUrl = mqttUrl;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appTextColor(String appTextColor) {
            this.appTextColor = appTextColor;
            return this;
        }

        public Builder switchNetListener(boolean switchNetListener) {
            this.switchNetListener = switchNetListener;
            return this;
        }

        public Builder takeDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Appends to the beans already collected rather than replacing them; a bean also passed to
         * a role method is added twice.
         */
        public Builder preMicroAppBeans(C2PreMicroAppBean... c2PreMicroAppBeans) {
            this.c2PreMicroAppBeans.addAll(Arrays.asList(c2PreMicroAppBeans));
            return this;
        }

        public Builder appSecretKey(String appSecretKey) {
            this.appSecretKey = appSecretKey;
            return this;
        }

        public Builder initMsg(boolean initMsg) {
            this.isInitMsg = initMsg;
            return this;
        }

        public Builder useSecurity(boolean useSecurity) {
            this.useSecurity = useSecurity;
            return this;
        }

        /**
         * A null bean is ignored. Otherwise its code is set as both auth codes in C2AppConstant at
         * once, when this builder method is called rather than at build time, and the bean is
         * added to the preset list.
         */
        public Builder authMicroApp(C2PreMicroAppBean c2PreMicroAppBean) {
            if (c2PreMicroAppBean != null) {
                C2AppConstant.AUTH_CODE = c2PreMicroAppBean.getCode();
                C2AppConstant.MICRO_APP_CODE.AUTH_APP_CODE = c2PreMicroAppBean.getCode();
                this.c2PreMicroAppBeans.add(c2PreMicroAppBean);
            }
            return this;
        }

        /**
         * Same pattern as authMicroApp, for the message codes.
         */
        public Builder msgMicroApp(C2PreMicroAppBean c2PreMicroAppBean) {
            if (c2PreMicroAppBean != null) {
                C2AppConstant.MESSAGE_CODE = c2PreMicroAppBean.getCode();
                C2AppConstant.MICRO_APP_CODE.MESSAGE_APP_CODE = c2PreMicroAppBean.getCode();
                this.c2PreMicroAppBeans.add(c2PreMicroAppBean);
            }
            return this;
        }

        /**
         * Same pattern as authMicroApp, for the mine codes.
         */
        public Builder mineMicroApp(C2PreMicroAppBean c2PreMicroAppBean) {
            if (c2PreMicroAppBean != null) {
                C2AppConstant.MINE_CODE = c2PreMicroAppBean.getCode();
                C2AppConstant.MICRO_APP_CODE.MINE_APP_CODE = c2PreMicroAppBean.getCode();
                this.c2PreMicroAppBeans.add(c2PreMicroAppBean);
            }
            return this;
        }

        /**
         * Same pattern as authMicroApp, for the contact codes.
         */
        public Builder contactMicroApp(C2PreMicroAppBean c2PreMicroAppBean) {
            if (c2PreMicroAppBean != null) {
                C2AppConstant.CONTACT_CODE = c2PreMicroAppBean.getCode();
                C2AppConstant.MICRO_APP_CODE.CONTACT_APP_CODE = c2PreMicroAppBean.getCode();

                this.c2PreMicroAppBeans.add(c2PreMicroAppBean);
            }
            return this;
        }

        /**
         * Same pattern as authMicroApp, for the platform codes.
         */
        public Builder platformMicroApp(C2PreMicroAppBean c2PreMicroAppBean) {
            if (c2PreMicroAppBean != null) {
                C2AppConstant.PLATFORM_APP_CODE = c2PreMicroAppBean.getCode();
                C2AppConstant.MICRO_APP_CODE.PLATFORM_APP_CODE = c2PreMicroAppBean.getCode();

                this.c2PreMicroAppBeans.add(c2PreMicroAppBean);
            }
            return this;
        }

        public Builder downLoadThreadCount(int downLoadThreadCount) {
            this.downLoadThreadCount = downLoadThreadCount;
            return this;
        }

        /**
         * The VPN verify object can only be supplied here. The config receives the builder's own
         * list object, so beans added through this builder after build also appear in the built
         * config.
         */
        public C2RuntimeConfig build(C2VpnVerify c2VpnVerify) {
            C2RuntimeConfig c2RuntimeConfig = new C2RuntimeConfig();
            c2RuntimeConfig.setAppId(appId);
            c2RuntimeConfig.setBaseUrl(baseUrl);
            c2RuntimeConfig.setMqttUrl(mqttUrl);
            c2RuntimeConfig.setClientId(clientId);
            c2RuntimeConfig.setAppTextColor(appTextColor);
            c2RuntimeConfig.setSwitchNetListener(switchNetListener);
            c2RuntimeConfig.setDebug(isDebug);
            c2RuntimeConfig.setInitMsg(isInitMsg);
            c2RuntimeConfig.setUseSecurity(useSecurity);
            c2RuntimeConfig.setVpnVerify(c2VpnVerify);
            c2RuntimeConfig.setAppSecretKey(appSecretKey);
            c2RuntimeConfig.setC2PreMicroAppBeans(c2PreMicroAppBeans);
            c2RuntimeConfig.setDownLoadThreadCount(downLoadThreadCount);
            return c2RuntimeConfig;
        }
    }
}
