/*
 * Login screen that hosts the authentication micro app in a web view and moves on to the main
 * screen once login succeeds. Creating the layout resets the app badge, and initView registers the
 * activity for runtime lifecycle events. initData starts a version check and then loads the micro
 * app stored under the auth code into the web view, after pushing a LOGIN entry on the app stack.
 * An ON_LOGIN event waits for the runtime's main-launch signal and then starts the main activity
 * in a fresh task. A result for the version checker's permission request resumes the APK install,
 * and the back key restores runtime state and closes the screen.
 */
package com.c2.mobile.core.kit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;

import c2.mobile.msg.util.BadgeUtil;

import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.bean.C2PullRefreshEnum;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.webview.view.C2WebChromeClient;
import com.c2.mobile.container.webview.view.C2WebViewClient;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.kit.databinding.ActivityLoginBinding;
import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;
import com.c2.mobile.runtime.app.C2VersionCheckManager;
import com.c2.mobile.runtime.app.C2VersionUpdateDialog;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.base.watermark.C2WaterMarkManager;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2MicroStackBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2MainLaunchListener;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;
import com.c2.mobile.runtime.stack.C2AppStackManager;
import com.c2.mobile.runtime.util.C2SoftHideKeyBoardUtil;

import java.util.List;

/**
 * 登录页面
 */
public class C2LoginActivity extends C2ViewBindActivity<ActivityLoginBinding> implements C2RuntimeLifeCycleObserver {

    /**
     * Installs the APK at the path the version checker holds, but only when the version checker's
     * permission request comes back with RESULT_OK; any other request code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == C2VersionCheckManager.REQUEST_PERMISSION_CODE) {
            C2VersionCheckManager.getInstance().startInstallApk(this, C2VersionCheckManager.getInstance().getApkPath());
        }
    }

    @Override
    public ActivityLoginBinding inflateView() {
        // Resets the app badge through BadgeUtil whenever the login layout is created.
        BadgeUtil.setBadgeNumber(this, null, 0, 0);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(ActivityLoginBinding binding) {
        // Registers this activity as a runtime lifecycle observer, until it is destroyed. The
        // methods marked C2RuntimeMethod below handle its ON_LOGIN and ON_LOGOUT events.
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(this);
        C2SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void initData(ActivityLoginBinding binding) {
        // The base class setup runs first, before the version check and the web view load.
        super.initData(binding);
        // Checks for a new version of the app id from the runtime config; check errors are ignored
        // and do not block the login page.
        C2VersionCheckManager.getInstance().checkVersion(C2LoginActivity.this, new C2VersionCheckManager.CheckVersionBack() {
            @Override
            public void haveNewVersion(boolean hasNewVersion, C2VersionUpdateDialog dialog) {
                // The dialog is shown only when a new version exists and a dialog was supplied;
                // the hook runs after show.
                if (hasNewVersion && dialog != null) {
                    dialog.show();
                    onVersionDialogShow(dialog);
                }
            }

            @Override
            public void checkVersionErr(String msg) {
            }
        }, C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getAppId());
        // Takes the first micro app with the auth code; without one the web view is left unloaded,
        // although the version check above has already started.
        C2MicroAppBean appBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(C2AppConstant.AUTH_CODE);
        if (appBean != null) {
            binding.loginWebView.initJsBridge(this, appBean.getAppId());
            binding.loginWebView.addLifeCycleObserver(getLifecycle());
            binding.loginWebView.setWebViewClient(new C2WebViewClient());
            binding.loginWebView.setWebChromeClient(new C2WebChromeClient(this));


            // Unlike the contact screen, goBack, close and quit here only delegate to super and do
            // not route back to this activity; only orientation has its own logic.
            binding.loginWebView.setC2WebViewUiCallBack(new C2WebViewUiCallBack() {
                @Override
                public void setOnSelectMembersCallback(C2JsBridgeCallback selectMembersCallback) {
                    super.setOnSelectMembersCallback(selectMembersCallback);

                }

                @Override
                public void startAcForResult(Intent intent) {
                    super.startAcForResult(intent);
                }

                @Override
                public void setChooseLocalFileCallback(C2JsBridgeCallback chooseLocalFileCallback) {
                    super.setChooseLocalFileCallback(chooseLocalFileCallback);
                }

                @Override
                public void setRefreshCallBack(C2JsBridgeCallback refreshCallBack) {
                    super.setRefreshCallBack(refreshCallBack);
                }

                @Override
                public void setTitleName(String titleName) {
                    super.setTitleName(titleName);
                }

                @Override
                public void setRightText(String rightText, String rightColor, String clickSkipUrl, C2JsBridgeCallback successCallback) {
                    super.setRightText(rightText, rightColor, clickSkipUrl, successCallback);
                }

                @Override
                public void setMenu(List<C2MenuItemBean> menuItemBeans, C2JsBridgeCallback onMenuClickedCallback) {
                    super.setMenu(menuItemBeans, onMenuClickedCallback);

                }

                @Override
                public void goBack(String backResultJson) {
                    super.goBack(backResultJson);
                }

                @Override
                public void close(String closeResultJson, int popCount) {
                    super.close(closeResultJson, popCount);
                }

                @Override
                public void quit() {
                    super.quit();
                }

                @Override
                public void setProgressBarColor(String progressBarColor) {
                    super.setProgressBarColor(progressBarColor);
                }

                @Override
                public void setRefreshStatus(C2PullRefreshEnum refreshEnum) {
                    super.setRefreshStatus(refreshEnum);
                }

                @Override
                public void orientation(String requestedOrientation, C2JsBridgeCallback success, C2JsBridgeCallback fail) {
                    super.orientation(requestedOrientation,success,fail);
                    // Same orientation mapping as the contact screen: an unknown value calls only
                    // fail and returns before success.
                    if ("left".equals(requestedOrientation)){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }else if ("right".equals(requestedOrientation)){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }else if ("portrait".equals(requestedOrientation)){
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }else{
                        if (fail != null){
                            fail.apply();
                        }
                        return;
                    }
                    if (success != null){
                        success.apply();
                    }
                }
            });
            String startFile;
            // "login.html" becomes "/login.html"; a value that already starts with a slash is
            // kept, and an empty one falls back to "/index.html".
            if (!TextUtils.isEmpty(appBean.getStartFile())) {
                if (appBean.getStartFile().startsWith("/")) {
                    startFile = appBean.getStartFile();
                } else {
                    startFile = "/" + appBean.getStartFile();
                }
            } else {
                startFile = "/index.html";
            }

            C2MicroStackBean stackBean = new C2MicroStackBean(this, appBean.getAppId());
            stackBean.setPageType(C2MicroStackBean.ActivityType.LOGIN);
            C2AppStackManager.getInstance().pushMicroApp(stackBean);
            String hostUrl = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appBean.getAppId(), appBean.getLocalPath());
            // The start parameter is appended as is, with no separator added, e.g. "?a=1" gives
            // "/index.html?a=1"; a null or empty parameter adds nothing.
            binding.loginWebView.loadUrl(hostUrl + startFile + (TextUtils.isEmpty(appBean.getStartParam()) ? "" : appBean.getStartParam()));
        }
    }

    /**
     * Hook called right after the update dialog is shown; it does nothing here and subclasses may
     * override it.
     */
    protected void onVersionDialogShow(C2VersionUpdateDialog dialog) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//物理返回上路监听
            // Restores runtime state before finishing; returning true consumes the key so the
            // default back handling does not also run.
            C2AbsRuntimeManager.getInstance().restoreState();
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getPluginName() {
        return "C2LoginActivity";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 清除截屏水印
        C2WaterMarkManager.removeMark(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the observer before super.onDestroy, pairing with the registration in initView
        // so that no more runtime events reach a destroyed activity.
        C2AbsRuntimePlugins.getInstance().removeRuntimeLifecycleObserver(this);
        super.onDestroy();
    }

    /**
     * Called for the runtime ON_LOGIN event; the main screen is started only once the runtime
     * reports the main launch through the listener.
     */
    @C2RuntimeMethod(event = "ON_LOGIN")
    public void onLogin() {
        C2Log.i("onLogin called");
        C2AbsRuntimeManager.getInstance().subscribeMainLaunch(new C2MainLaunchListener() {
            @Override
            public void onMainLaunch() {
                // runOnUiThread makes the activity start run on the main thread, whatever thread
                // calls the listener.
                C2LoginActivity.this.runOnUiThread(() -> {
                    // A custom main class registered with the runtime plugins takes precedence;
                    // otherwise C2MainActivity is used.
                    Intent mainActivity = new Intent(C2LoginActivity.this, C2AbsRuntimePlugins.getInstance().getCustomMainClass() == null ? C2MainActivity.class : C2AbsRuntimePlugins.getInstance().getCustomMainClass());
                    // NEW_TASK together with CLEAR_TASK removes the existing task, including this
                    // login screen, so back from the main screen does not return here.
                    mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainActivity);
                    C2Log.i("onLogin start C2MainActivity");
                });
            }
        });
    }

    @C2RuntimeMethod(event = "ON_LOGOUT")
    public void onLogout() {
        // Only logs; logout needs no action from the login screen.
        C2Log.i("onLogout called");
    }
}
