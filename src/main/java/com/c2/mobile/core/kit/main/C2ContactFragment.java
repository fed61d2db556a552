/*
 * Hosts a web page in a C2WebView with the same JS-bridge setup as C2CommonFragment, but does all
 * setup and the load in initView and requires both a url and an appId. The url and appId arrive
 * through the two-argument constructor and survive recreation through the saved-instance bundle.
 * The UI callback overrides only file picking, scanning, tab switching, org changes and
 * orientation, passing them to the hosting C2MainActivity or to the activity's orientation.
 * Showing the fragment again resumes the web view.
 */
package com.c2.mobile.core.kit.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.webview.view.C2WebChromeClient;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewClient;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.kit.databinding.FragmentContactBinding;
import com.c2.mobile.core.permission.C2PermissionGroup;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2BaseFragment;
import com.c2.mobile.runtime.filemanager.C2FileManager;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.router.C2ARouterUtils;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class C2ContactFragment extends C2BaseFragment<FragmentContactBinding> {
    //标准应用链接
    private String url;
    //标准应用id
    private String appId;
    /**
     * Assigned at the start of initView even when setup is skipped, so onHiddenChanged can still
     * resume it.
     */
    private C2WebView webView;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        C2Log.e("状态回收 onSaveInstanceState 保存url = " + url);
        outState.putString("url", url);
        outState.putString("appId", appId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so a fragment rebuilt through the empty constructor
        // already has url and appId when initView checks them.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            appId = savedInstanceState.getString("appId");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Used on recreation; the fields are then filled only from the saved bundle.
     */
    public C2ContactFragment() {
    }

    public C2ContactFragment(String url, String appId) {
        this.url = url;
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public FragmentContactBinding inflaterView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // container and attachToRoot are ignored; the binding is inflated without a parent.
        return FragmentContactBinding.inflate(inflater);
    }

    @Override
    public void initView(FragmentContactBinding binding) {
        webView = binding.webContact;
        // Both values must be non-empty; an empty appId alone skips setup and the load, with no
        // toast and only the log below.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appId)) {
            binding.webContact.initJsBridge(getActivity(), appId);
            binding.webContact.addLifeCycleObserver(getLifecycle());
            binding.webContact.setWebViewClient(new C2WebViewClient());
            binding.webContact.setWebChromeClient(new C2WebChromeClient(getActivity()));
            binding.webContact.setC2WebViewUiCallBack(new C2WebViewUiCallBack() {
                @Override
                public void setChooseLocalFileCallback(C2JsBridgeCallback readLocalFileCallback) {
                    super.setChooseLocalFileCallback(readLocalFileCallback);
                    // Only with a C2MainActivity host, the JS callback is stored on the activity
                    // before the activity requests storage permission.
                    if (getActivity() instanceof C2MainActivity) {
                        ((C2MainActivity) getActivity()).readLocalFileCallback = readLocalFileCallback;
                        ((C2MainActivity) getActivity()).requestPermission(
                                C2PermissionGroup.STORAGE.getP(),
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // On grant, opens local file reading with request code
                                        // 1001.
                                        C2FileManager.readLocalFile(getActivity(), 1001);
                                        return null;
                                    }
                                },
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // Denial does nothing here; the stored callback is not
                                        // invoked by this code.
                                        return null;
                                    }
                                }
                        );
                    }
                }

                @Override
                public void scan(C2JsBridgeCallback scanCallback, C2JsBridgeCallback cancelCallback) {
                    super.scan(scanCallback, cancelCallback);
                    if (getActivity() instanceof C2MainActivity) {
                        ((C2MainActivity) getActivity()).scanCallback = scanCallback;
                        // The permission request uses the fragment's own requestPermission, while
                        // the scan callback is kept on the activity.
                        requestPermission(C2PermissionGroup.CAMERA.getP(),
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // Uses the plugin-provided scan activity from the top
                                        // stack activity when both exist, otherwise the
                                        // /scan/capture route; both routes use request code 1000.
                                        if (C2AbsRuntimePlugins.getInstance().getScanAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                                            Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getScanAcClass());
                                            C2AppStackManager.getInstance().currentActivity().startActivityForResult(intent, 1000);
                                        } else {
                                            C2ARouterUtils.navigation("/scan/capture", null, getActivity(), 1000);
                                        }
                                        return null;
                                    }
                                },
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // Denial only shows a toast; cancelCallback is not called
                                        // here.
                                        showShortToast("请授权相机权限！");
                                        return null;
                                    }
                                }
                        );
                    }
                }

                @Override
                public void switchMainTab(String mainTabId) {
                    super.switchMainTab(mainTabId);
                    if (getActivity() instanceof C2MainActivity) {
                        ((C2MainActivity) getActivity()).switchMainTab(mainTabId);
                    }
                }

                @Override
                public void onChangeOrg(C2JsBridgeCallback sgCallBack) {
                    super.onChangeOrg(sgCallBack);
                    // Stored per appId in the activity's map, so a repeat call from the same app
                    // overwrites the earlier callback; null is skipped.
                    if (getActivity() instanceof C2MainActivity && sgCallBack != null) {
                        ((C2MainActivity) getActivity()).mOrgCallbackMaps.put(getAppId(), sgCallBack);
                    }
                }

                @Override
                public void orientation(String domain, C2JsBridgeCallback successCallback, C2JsBridgeCallback errorCallback) {
                    super.orientation(domain, successCallback, errorCallback);
                    if (getActivity() != null) {
                        // "left", "right" and "portrait" select landscape, reverse landscape and
                        // portrait; anything else, null included, calls only errorCallback and
                        // returns before the success callback.
                        if ("left".equals(domain)) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else if ("right".equals(domain)) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } else if ("portrait".equals(domain)) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            if (errorCallback != null) {
                                errorCallback.apply();
                            }
                            return;
                        }
                        if (successCallback != null) {
                            successCallback.apply();
                        }
                    } else {
                        // With no activity the request fails through errorCallback.
                        if (errorCallback != null) {
                            errorCallback.apply();
                        }
                    }
                }
            });
            binding.webContact.loadUrl(this.url);
        } else {
            // The toast is shown only for a missing url; a missing appId shows up only in the log.
            if (TextUtils.isEmpty(url)) {
                C2ToastUtils.showShort("url 为空 + " + url);
            }
            C2Log.e("url = " + url + " appId = " + appId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resumes the web view when shown again; nothing is paused on hide.
        if (webView != null && !hidden) {
            webView.onResume();
        }
    }

}
