/*
 * Shows one web app in a C2WebView: the fragment keeps the app's url and appId, sets up the web
 * view's JS bridge, clients and UI callback in initData, and then loads the url. The url and appId
 * come from the two-argument constructor and are also written to and read back from the
 * saved-instance bundle, because recreation goes through the empty constructor. Most UI-callback
 * methods defer to the base behaviour. File picking, scanning, tab switching and org changes are
 * handed to the hosting C2MainActivity when there is one, and orientation requests rotate the
 * activity and answer through success or error callbacks.
 */
package com.c2.mobile.core.kit.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.bean.C2PullRefreshEnum;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.webview.view.C2WebChromeClient;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewClient;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.kit.databinding.FragmentCommonBinding;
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

/**
 * 标准应用
 */
public class C2CommonFragment extends C2BaseFragment<FragmentCommonBinding> {
    //标准应用链接
    private String url;
    //标准应用id
    private String appId;
    /**
     * Set in initView from the binding; it is null until then, which onHiddenChanged checks before
     * resuming it.
     */
    private C2WebView webView;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        C2Log.e("状态回收 onSaveInstanceState 保存url = " + url);
        // The keys "url" and "appId" must match the ones read back in onCreate.
        outState.putString("url", url);
        outState.putString("appId", appId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so the fields are in place before any base-class creation
        // code runs; on first creation the bundle is null and the constructor values stand, while
        // a fragment rebuilt through the empty constructor would otherwise have a null url and
        // initData would take the empty-url branch.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            appId = savedInstanceState.getString("appId");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Used when the system recreates the fragment; url and appId then come only from the bundle
     * read in onCreate.
     */
    public C2CommonFragment() {
    }

    public C2CommonFragment(String url, String appId) {
        this.url = url;
        this.appId = appId;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public FragmentCommonBinding inflaterView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // container and attachToRoot are not used; the binding is always inflated without a
        // parent.
        return FragmentCommonBinding.inflate(inflater);
    }

    @Override
    public void initView(FragmentCommonBinding binding) {
        // Only keeps the web view reference; bridge setup and loading are done in initData, not
        // here.
        webView = binding.webMine;
    }

    @Override
    protected void initData(FragmentCommonBinding binding) {
        super.initData(binding);
        // A null or empty url skips all web view setup and the load; appId is not checked here and
        // goes to initJsBridge as it is, even if empty.
        if (!TextUtils.isEmpty(url)) {
            // All wiring below happens before loadUrl at the end of this branch, so the first page
            // load already has the bridge, clients and UI callback in place.
            binding.webMine.initJsBridge(getActivity(), appId);
            binding.webMine.addLifeCycleObserver(getLifecycle());
            binding.webMine.setWebViewClient(new C2WebViewClient());
            binding.webMine.setWebChromeClient(new C2WebChromeClient(getActivity()));
            // Overrides that only call super keep the base C2WebViewUiCallBack behaviour; only the
            // methods below that add code behave differently.
            binding.webMine.setC2WebViewUiCallBack(new C2WebViewUiCallBack() {
                @Override
                public void setOnSelectMembersCallback(C2JsBridgeCallback callback) {
                    super.setOnSelectMembersCallback(callback);
                }

                @Override
                public void startAcForResult(Intent intent) {
                    super.startAcForResult(intent);
                }

                @Override
                public void setRefreshCallBack(C2JsBridgeCallback callback) {
                    super.setRefreshCallBack(callback);
                }

                @Override
                public void setTitleName(String title) {
                    super.setTitleName(title);
                }

                @Override
                public void setRightText(String withImage, String img, String txt, C2JsBridgeCallback callback) {
                    super.setRightText(withImage, img, txt, callback);
                }

                @Override
                public void setMenu(List<C2MenuItemBean> mTitle, C2JsBridgeCallback callback) {
                    super.setMenu(mTitle, callback);
                }

                @Override
                public void goBack(String path) {
                    super.goBack(path);
                }

                @Override
                public void close(String path, int paramLengh) {
                    super.close(path, paramLengh);
                }

                @Override
                public void quit() {
                    super.quit();
                }

                @Override
                public void setProgressBarColor(String color) {
                    super.setProgressBarColor(color);
                }

                @Override
                public void setRefreshStatus(C2PullRefreshEnum type) {
                    super.setRefreshStatus(type);
                }

                @Override
                public void setChooseLocalFileCallback(C2JsBridgeCallback readLocalFileCallback) {
                    super.setChooseLocalFileCallback(readLocalFileCallback);
                    // Only with a C2MainActivity host, the JS callback is stored on the activity
                    // and the activity asks for storage permission; with any other host only the
                    // base behaviour runs.
                    if (getActivity() instanceof C2MainActivity) {
                        ((C2MainActivity) getActivity()).readLocalFileCallback = readLocalFileCallback;
                        ((C2MainActivity) getActivity()).requestPermission(
                                C2PermissionGroup.STORAGE.getP(),
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // On grant, opens local file reading through the activity
                                        // with request code 1001.
                                        C2FileManager.readLocalFile(getActivity(), 1001);
                                        return null;
                                    }
                                },
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // On denial nothing is called from here, so the stored
                                        // readLocalFileCallback is not invoked by this code.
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
                        // The scan callback is stored on the activity, but unlike the file picker
                        // the permission request goes through the fragment's own
                        // requestPermission.
                        requestPermission(C2PermissionGroup.CAMERA.getP(),
                                new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> strings) {
                                        // Prefers the scan activity class from the runtime
                                        // plugins, started from the top activity of the app stack;
                                        // if either is missing, it falls back to the router path
                                        // /scan/capture from this fragment's activity, and both
                                        // routes use request code 1000.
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
                                        // Denial only shows a short toast asking for camera
                                        // permission; cancelCallback is not called here.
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
                    // Tab switching is delegated to the host activity; with other hosts only super
                    // runs.
                    if (getActivity() instanceof C2MainActivity) {
                        ((C2MainActivity) getActivity()).switchMainTab(mainTabId);
                    }
                }

                @Override
                public void onChangeOrg(C2JsBridgeCallback sgCallBack) {
                    super.onChangeOrg(sgCallBack);
                    // Callbacks are kept per app in the activity's mOrgCallbackMaps under this
                    // fragment's appId, so a later registration from the same app replaces the
                    // earlier one; null callbacks are not stored.
                    if (getActivity() instanceof C2MainActivity && sgCallBack != null) {
                        ((C2MainActivity) getActivity()).mOrgCallbackMaps.put(getAppId(), sgCallBack);
                    }
                }

                @Override
                public void orientation(String domain, C2JsBridgeCallback successCallback, C2JsBridgeCallback errorCallback) {
                    super.orientation(domain, successCallback, errorCallback);
                    if (getActivity() != null) {
                        // Maps domain to orientation: "left" gives landscape, "right" reverse
                        // landscape and "portrait" portrait; any other value, including null,
                        // calls errorCallback and returns without changing orientation, so for
                        // example "up" produces only the error.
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
                        // Reached only after one of the three orientations has been applied.
                        if (successCallback != null) {
                            successCallback.apply();
                        }
                    } else {
                        // With no activity there is nothing to rotate, so the request is answered
                        // only through errorCallback.
                        if (errorCallback != null) {
                            errorCallback.apply();
                        }
                    }
                }
            });
            binding.webMine.loadUrl(this.url);
        } else {
            // Empty url: logs both values and shows a short toast, leaving the web view
            // unconfigured and unloaded.
            C2Log.e("url = " + url + " appId = " + appId);
            C2ToastUtils.showShort("url 为空 + " + url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resumes only when the fragment becomes visible again; hiding does not pause the web view
        // here, and a null webView means initView has not run yet.
        if (webView != null && !hidden) {
            webView.onResume();
        }
    }
}
