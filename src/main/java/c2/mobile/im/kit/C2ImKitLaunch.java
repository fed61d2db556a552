/*
 * Hooks the IM kit into the app's launch and account lifecycle. The two @C2Juxtapose methods set
 * the map SDK's privacy flags, and they initialise the IM core from the runtime config while
 * registering this object as a runtime lifecycle observer. From then on, the @C2RuntimeMethod
 * methods answer account events by logging the IM client in or out, or by handing it a refreshed
 * token. Login, auto login and anonymous login all go through toIMClientLogin, which reads the
 * token stored under "c2_authorization_token".
 */
package c2.mobile.im.kit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.js.C2IMModule;
import c2.mobile.persistent.C2PersistentLoader;

import com.amap.api.maps.MapsInitializer;
import com.c2.mobile.container.plugins.C2MicroContainerPlugins;
import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.application.launch.C2Juxtapose;
import com.c2.mobile.core.application.launch.C2LauncherStep;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2RuntimeConfig;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;

/**
 * @des   IM KIT 模块启动步骤
 */
public class C2ImKitLaunch implements C2LauncherStep, C2RuntimeLifeCycleObserver {

    @Override
    public int launchStep() {
        return 1;
    }

    @C2Juxtapose
    public void initAmap(Context context){
        // Tells the map SDK that its privacy notice was shown and that the user agreed.
        MapsInitializer.updatePrivacyShow(context, true, true);
        MapsInitializer.updatePrivacyAgree(context, true);

    }


    @C2Juxtapose
    public void initImKit(Context context) {
        // Registration comes first, so lifecycle events reach this object even when no runtime
        // config exists and the IM core stays uninitialised.
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(this);
        C2RuntimeConfig c2RuntimeConfig = C2AbsRuntimeManager.getInstance().getC2RuntimeConfig();

        // Without a runtime config the IM core is not initialised at all, yet the JS bridge module
        // below is still registered.
        if (c2RuntimeConfig != null) {
            C2Log.i("C2IMClient init C2ApplicationWrapper.getContext() = " + C2ApplicationWrapper.getContext());
            //初始化 IM SDK
            C2ImKitClient.getInstance().initForImCore(
                    (Application) context.getApplicationContext(),
                    c2RuntimeConfig.getBaseUrl(),
                    c2RuntimeConfig.getMqttUrl(),
                    c2RuntimeConfig.getClientId()
            );
        }

        C2MicroContainerPlugins.getInstance().getJsBridgeConfig().registerDefaultModule(C2IMModule.class);
    }

    @C2RuntimeMethod(event = "ON_LOGIN")
    public void onLogin() {
        toIMClientLogin();
    }

    @C2RuntimeMethod(event = "ON_AUTO_LOGIN")
    public void onAutoLogin() {
        toIMClientLogin();
    }

    @C2RuntimeMethod(event = "ON_ANONYMOUSUSE_LOGIN")
    public void anonymoususeLogin() {
        toIMClientLogin();
    }

    @C2RuntimeMethod(event = "ON_USERINFO_UPDATE ")
    public void onUserinfoUpdate() {
        C2Log.i("hptest 用户信息变更");
        // A change of user info only logs the IM client out; it is not logged back in here.
        C2ImKitClient.getInstance().logoutForImCore();
    }

    @C2RuntimeMethod(event = "ON_LOGOUT")
    public void onLogout() {
        C2ImKitClient.getInstance().logoutForImCore();
    }

    @C2RuntimeMethod(event = "ON_REFRESH_TOKEN")
    public void onRefreshToken() {
        // Reads the token from the same key that toIMClientLogin uses and hands it to the IM
        // client without checking it for emptiness.
        String token = C2PersistentLoader.getInstance().getString("c2_authorization_token");
        C2Log.i("C2ImKitLaunch onRefreshToken called");
        C2IMClient.getInstance().refreshToken(token);
    }

    /**
     * Needs both user info and a non-empty token. The nickname becomes the IM display name. A sign-in
     * may announce itself before the user info it fetches alongside has come: that info is then
     * fetched here, and the IM login follows it.
     */
    private void toIMClientLogin() {
        C2UserInfo userInfo = C2AccountManager.getInstance().getUserInfo();
        String token = C2PersistentLoader.getInstance().getString("c2_authorization_token");
        if (userInfo == null && !TextUtils.isEmpty(token)) {
            C2AccountManager.getInstance().updateUserInfo(new C2AccountManager.OnUpdateUserListener() {
                @Override
                public void onUpdateUserSucess(C2UserInfo info) {
                    // called before the account manager stores the info: the IM login follows on the
                    // main thread, so that neither its time nor a throw (an IM client never
                    // initialised) holds that up
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            C2ImKitClient.getInstance().loginForImCore(info.getNickname(), info.getUserId(), token);
                        } catch (RuntimeException e) {
                            C2Log.e("C2IMClient login failed", e);
                        }
                    });
                }

                @Override
                public void onUpdateUserFail(String code, String errMsg) {
                    // On failure the IM login is skipped and only the message is logged.
                    C2Log.i("C2IMClient login userInfo is null: " + errMsg);
                }
            });
        } else if (userInfo != null && !TextUtils.isEmpty(token)) {
            C2ImKitClient.getInstance().loginForImCore(userInfo.getNickname(), userInfo.getUserId(), token);
        } else {
            // An empty token always ends here, even when user info is present, and this method
            // does not retry the login.
            C2Log.i("C2IMClient login userInfo is null or token is null");
        }
    }

    @Override
    public String getPluginName() {
        return "C2ImKitLaunch";
    }


}
