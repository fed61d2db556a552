/*
 * Shows a contact-selection micro app in a web view and returns the chosen users to the activity
 * that started it. initData finds the micro app stored under the contact code, pushes a CONTACT
 * entry on the app stack and loads its start file at the address/check route. A selection posted
 * to ContactResultLiveData is turned into a result Intent, after which the activity quits the
 * micro app and finishes. The top-bar back button and the hardware back key first try a
 * page-registered fallBack callback; otherwise goBack walks the web history until it reaches the
 * first loaded URL, then leaves. appId, tag and url are set during setup and are read by goBack,
 * close and quit to choose between popping the stack and finishing.
 */
package com.c2.mobile.core.kit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.container.bean.C2ContactConfigBean;
import com.c2.mobile.container.bean.C2ContactSelectedBean;
import com.c2.mobile.container.bean.C2ContactUserInfoBean;
import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.bean.C2PullRefreshEnum;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.livedata.ContactResultLiveData;
import com.c2.mobile.container.plugins.route.C2IntentPoolManager;
import com.c2.mobile.container.webview.view.C2WebChromeClient;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewClient;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.kit.binder.C2ContactSelectBinder;
import com.c2.mobile.core.kit.databinding.ActivityContactBinding;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.base.watermark.C2WaterMarkManager;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2MicroStackBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class C2ContactActivity extends C2ViewBindActivity<ActivityContactBinding> implements C2RuntimeLifeCycleObserver {

    private C2WebView webView;
    /**
     * Stays null when no micro app record exists for the contact code; goBack then finishes the
     * activity instead of popping the app stack.
     */
    private String appId;
    /**
     * Appended to appId to build the stack key; while it is empty the key is appId alone, e.g.
     * "abc" + "" gives "abc".
     */
    private String tag = "";
    /**
     * First URL loaded; goBack treats it as the root page and will not step back past it.
     */
    private String url;
    private String jsCallbackTag;
    private String pageResult;
    /**
     * When non-null, goBack and close pass it any non-empty result JSON and then remove the entry
     * under jsCallbackTag from the intent pool.
     */
    private C2JsBridgeCallback onPageResultCallback;
    /**
     * Set by the page through the bridge; while non-null it replaces the default back handling for
     * both the top bar and the hardware key.
     */
    private C2JsBridgeCallback fallBack;

    @Override
    public ActivityContactBinding inflateView() {
        return ActivityContactBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityContactBinding binding) {
        webView = binding.contactWebview;
        binding.topbar.setLeftOnClick(v -> {
            // A handler registered by the page takes precedence over the default back navigation.
            if (fallBack != null) {
                fallBack.apply();
            } else {
                goBack("");//左侧返回按钮监听
            }
        });

        //监听返回
        ContactResultLiveData.getInstance().observe(this, new Observer<C2ContactSelectedBean>() {
            @Override
            public void onChanged(C2ContactSelectedBean bean) {
                // The set removes duplicate ids, so a user selected twice appears once in userIds;
                // a HashSet does not keep selection order, and a null or empty selection gives an
                // empty list.
                Set<String> tmpUidSet = new HashSet<>();
                if (bean.getSelectedUsers() != null && !bean.getSelectedUsers().isEmpty()) {
                    for (C2ContactUserInfoBean chooseContactsItemBean : bean.getSelectedUsers()) {
                        tmpUidSet.add(chooseContactsItemBean.getUserId());
                    }
                }
                Intent data = new Intent();
                Bundle mBundle = new Bundle();
                // The full user beans travel as a binder object, while the ids travel as a plain
                // string list under userIds.
                mBundle.putBinder("contactResult", new C2ContactSelectBinder(bean.getSelectedUsers()));
                mBundle.putStringArrayList("userIds", new ArrayList<>(tmpUidSet));
                data.putExtras(mBundle);
                // The result is set before quit and finish, so the caller receives RESULT_OK with
                // this data.
                setResult(Activity.RESULT_OK, data);
                quit();//退出miniApp
                finish();
            }
        });

        // The launching intent must carry a contactConfig extra, because toString is called on it
        // below; it is also stored in the persistent loader under the same key for later lookup.
        C2ContactConfigBean parcelableExtra = getIntent().getParcelableExtra("contactConfig");
        C2PersistentLoader.getInstance().put("contactConfig", parcelableExtra);

        Log.d("hptest", "打开传参:" + parcelableExtra.toString());
    }

    @Override
    protected void initData(ActivityContactBinding binding) {
        // Takes the first micro app with the contact code; if there is none, the web view is not
        // configured or loaded and appId stays null.
        C2MicroAppBean appBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(C2AppConstant.CONTACT_CODE);
        if (appBean != null) {
            appId = appBean.getAppId();
            binding.contactWebview.initJsBridge(this, appBean.getAppId());
            binding.contactWebview.addLifeCycleObserver(getLifecycle());
            binding.contactWebview.setWebViewClient(new C2WebViewClient());
            binding.contactWebview.setWebChromeClient(new C2WebChromeClient(this));


            // Most overrides only delegate to super; fallBack, goBack, close and quit also forward
            // to this activity, and orientation applies the requested screen orientation.
            binding.contactWebview.setC2WebViewUiCallBack(new C2WebViewUiCallBack() {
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
                public void fallBack(C2JsBridgeCallback callback) {
                    super.fallBack(callback);
                    // Keeping the callback makes the top bar and the back key invoke it instead of
                    // goBack.
                    C2ContactActivity.this.fallBack = callback;
                }

                @Override
                public void goBack(String backResultJson) {
                    super.goBack(backResultJson);
                    C2ContactActivity.this.goBack(backResultJson);
                }

                @Override
                public void close(String closeResultJson, int popCount) {
                    super.close(closeResultJson, popCount);
                    C2ContactActivity.this.close(closeResultJson, popCount);
                }

                @Override
                public void quit() {
                    super.quit();
                    C2ContactActivity.this.quit();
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
                    super.orientation(requestedOrientation, success, fail);
                    // Maps "left" to landscape, "right" to reverse landscape and "portrait" to
                    // portrait; any other value, such as "up", calls only fail and returns without
                    // calling success.
                    if ("left".equals(requestedOrientation)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if ("right".equals(requestedOrientation)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else if ("portrait".equals(requestedOrientation)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        if (fail != null) {
                            fail.apply();
                        }
                        return;
                    }
                    if (success != null) {
                        success.apply();
                    }
                }
            });
            String startFile;
            // Normalises the start file to begin with a slash: "index.html" becomes "/index.html",
            // "/app.html" is kept, and an empty value falls back to "/index.html".
            if (!TextUtils.isEmpty(appBean.getStartFile())) {
                if (appBean.getStartFile().startsWith("/")) {
                    startFile = appBean.getStartFile();
                } else {
                    startFile = "/" + appBean.getStartFile();
                }
            } else {
                startFile = "/index.html";
            }

            // The CONTACT entry is pushed before loading; goBack, close and quit later address it
            // by appId + tag.
            C2MicroStackBean stackBean = new C2MicroStackBean(this, appBean.getAppId());
            stackBean.setPageType(C2MicroStackBean.ActivityType.CONTACT);
            C2AppStackManager.getInstance().pushMicroApp(stackBean);
            String hostUrl = C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(appBean.getAppId(), appBean.getLocalPath());
            // The hash route follows the start file, e.g. the host followed by
            // "/index.html#/address/check", so the page opens on the address check view.
            String tempUrl = hostUrl + startFile + "#/address/check";
            binding.contactWebview.loadUrl(tempUrl);
            // Remembered as the root URL that goBack compares against.
            url = tempUrl;
        }
    }

    /**
     * Steps the web view back one page while it has history and is not on the root URL; otherwise
     * it delivers a non-empty result to onPageResultCallback and leaves, by popping the micro app
     * when appId is known or by finishing when it is not. Always returns true.
     */
    public boolean goBack(String backResultJson) {
        this.pageResult = backResultJson;
        if (!TextUtils.isEmpty(appId)) {
            // Comparing with url keeps the back step from going past the first loaded page, even
            // when the web view still reports history.
            if (webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().equals(url)) {

                webView.goBack();
                showHideCloseView();
            } else {
                if (onPageResultCallback != null && !TextUtils.isEmpty(backResultJson)) {
                    onPageResultCallback.apply(backResultJson);
                    C2IntentPoolManager.getInstance().removeJsCallback(jsCallbackTag);
                }
                C2AppStackManager.getInstance().popMicroApp(appId + tag);
            }
        } else {
            if (webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().equals(url)) {

                webView.goBack();
                showHideCloseView();
            } else {
                if (onPageResultCallback != null && !TextUtils.isEmpty(backResultJson)) {
                    onPageResultCallback.apply(backResultJson);
                    C2IntentPoolManager.getInstance().removeJsCallback(jsCallbackTag);
                }
                finish();
            }
        }
        return true;
    }

    public void close(String closeResultJson, int popCount) {
        // An empty closeResultJson is not delivered, so the callback and its pool entry stay in
        // place.
        if (onPageResultCallback != null && !TextUtils.isEmpty(closeResultJson)) {
            onPageResultCallback.apply(closeResultJson);
            C2IntentPoolManager.getInstance().removeJsCallback(jsCallbackTag);
        }
        //小程序结束
        for (int i = 0; i < popCount; i++) {
            C2AppStackManager.getInstance().popMicroApp(appId + tag);
        }
        if (appId == null && tag == null) {
            finish();
        }

    }

    /**
     * Asks the stack manager to pop to the entry keyed appId + tag; the live-data result handler
     * calls this just before finish.
     */
    public void quit() {
        C2AppStackManager.getInstance().popToMicroApp(appId + tag);
    }


    private void showHideCloseView() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//物理返回上路监听
            // Same precedence as the top-bar button; returning true consumes the key, so the
            // default back handling does not run.
            if (fallBack != null) {
                fallBack.apply();
            } else {
                goBack("");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public String getPluginName() {
        // Name under which this activity identifies itself as a runtime lifecycle observer.
        return "C2ContactActivity";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 清除截屏水印
        C2WaterMarkManager.removeMark(this);
    }
}
