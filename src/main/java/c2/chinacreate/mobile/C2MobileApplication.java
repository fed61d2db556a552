package c2.chinacreate.mobile;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.chinacreate.mobile.constant.C2MicoConstant;

import c2.mobile.im.kit.C2ImKitClient;

import com.c2.mobile.runtime.base.C2Application;
import com.c2.mobile.runtime.base.C2BaseActivity;
import com.c2.mobile.runtime.bean.C2PreMicroAppBean;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2RuntimeConfig;

/**
 * The app's Application: gives the runtime its configuration before C2Application starts it.
 * The gateway and MQTT addresses come from the system properties c2.gateway and c2.mqtt (and the
 * client id from c2.clientId); without them the code's defaults stay.
 */
public class C2MobileApplication extends C2Application {

    @Override
    public void onCreate() {
        C2RuntimeConfig.Builder builder = new C2RuntimeConfig.Builder()
                .clientId(System.getProperty("c2.clientId", ApiConstant.Client.ClientId))
                .appId(BuildConfig.APPLICATION_ID)
                .takeDebug(BuildConfig.DEBUG)
                // the key the code falls back to where no key is configured (login passwords are AES-encrypted with it)
                .appSecretKey("1234567812345678")
                // the login screen's page: assets/auth1.zip (a placeholder page)
                .authMicroApp(new C2PreMicroAppBean(C2MicoConstant.MICRO_APP_ID.AUTH_APP_ID, C2MicoConstant.MICRO_APP_CODE.AUTH_APP_CODE, "登录", C2MicoConstant.MICRO_APP_CODE.AUTH_APP_CODE, 1))
                // the contact pages (member info): assets/contact.zip (a placeholder page)
                .contactMicroApp(new C2PreMicroAppBean(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID, C2MicoConstant.MICRO_APP_CODE.CONTACT_APP_CODE, "通讯录", C2MicoConstant.MICRO_APP_CODE.CONTACT_APP_CODE, 1))
                // the message tab is native (IM), so it needs no web package in assets
                .msgMicroApp(new C2PreMicroAppBean(C2MicoConstant.MICRO_APP_ID.MESSAGE_APP_ID, C2MicoConstant.MICRO_APP_CODE.MESSAGE_APP_CODE, "消息", C2MicoConstant.MICRO_APP_CODE.MESSAGE_APP_CODE, 1));
        String gateway = System.getProperty("c2.gateway");
        if (gateway != null) builder.baseUrl(gateway);
        String mqtt = System.getProperty("c2.mqtt");
        if (mqtt != null) builder.mqttUrl(mqtt);
        C2AbsRuntimeManager.getInstance().setC2RuntimeConfig(builder.build(null));
        super.onCreate();
        C2ImKitClient.getInstance().setContactAppId(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID);
    }

    /**
     * The app's splash, where it restarts after a crash.
     */
    @Override
    public Class<? extends C2BaseActivity> getSplashActivity() {
        return CustomSplashActivity.class;
    }
}
