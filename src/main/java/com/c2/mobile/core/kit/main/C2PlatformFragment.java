/*
 * Hosts a web view for one app inside the main screen. It loads the app's URL with the current
 * organization id added. The account's organizations are fetched asynchronously and turned into
 * drop-down entries. The first one is shown, loaded and saved as the current org. Picking another
 * entry reloads the page, saves that org and tells the host activity. Constructor arguments are
 * written to the saved-state bundle and read back in onCreate, because Android recreates fragments
 * through the no-arg constructor. JavaScript bridge requests (file picking, scanning, tab
 * switching, org-change listening, orientation) are forwarded to the host activity when it is a
 * C2MainActivity.
 */
package com.c2.mobile.core.kit.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.c2.mobile.container.bean.C2DropMenuBean;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.view.C2DropDownMenu;
import com.c2.mobile.container.webview.view.C2WebChromeClient;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewClient;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.FragmentPlatformBinding;
import com.c2.mobile.core.permission.C2PermissionGroup;
import com.c2.mobile.core.util.C2StatusBarUtil;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.base.C2BaseFragment;
import com.c2.mobile.runtime.bean.C2OrgBean;
import com.c2.mobile.runtime.filemanager.C2FileManager;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.router.C2ARouterUtils;
import com.c2.mobile.runtime.stack.C2AppStackManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class C2PlatformFragment extends C2BaseFragment<FragmentPlatformBinding> implements View.OnClickListener {
    private C2DropDownMenu dropDownMenu;
    private TextView tvOrganization;
    private ImageView ivOrganization;
    /**
     * Built in handleOrgs in the order the account manager returns. The first entry is marked
     * selected. It feeds both the header label and the drop-down menu.
     */
    private List<C2DropMenuBean> menuBeanList = new ArrayList<>();
    private C2WebView webView;
    /**
     * url, appId, hideOrgMenu and immersiveStatusbar come from the four-argument constructor on
     * first creation, or from the bundle after recreation.
     */
    private String url;
    private String appId;
    private boolean hideOrgMenu;
    private boolean immersiveStatusbar;

    /**
     * Used when the system recreates the fragment; the fields then stay at their defaults until
     * onCreate reads the saved bundle.
     */
    public C2PlatformFragment() {
    }

    public C2PlatformFragment(String url, String appId, boolean hideOrgMenu, boolean immersiveStatusbar) {
        this.url = url;
        this.appId = appId;
        this.hideOrgMenu = hideOrgMenu;
        this.immersiveStatusbar = immersiveStatusbar;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        C2Log.e("状态回收 onSaveInstanceState 保存url = " + url);
        // These keys must match the ones read in onCreate, or restored fields come back as null or
        // false.
        outState.putString("url", url);
        outState.putString("appId", appId);
        outState.putBoolean("hideOrgMenu", hideOrgMenu);
        outState.putBoolean("immersiveStatusbar", immersiveStatusbar);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bundle is null on first creation, so the constructor values stand. After recreation
        // it refills the fields the no-arg constructor left empty.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            appId = savedInstanceState.getString("appId");
            hideOrgMenu = savedInstanceState.getBoolean("hideOrgMenu");
            immersiveStatusbar = savedInstanceState.getBoolean("immersiveStatusbar");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getAppId() {
        // Also used as the key under which onChangeOrg stores this fragment's callback in the
        // activity's map.
        return appId;
    }

    @Override
    public FragmentPlatformBinding inflaterView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, boolean inflateOrThrow) {
        // The container and attach flag are ignored; the binding is inflated without a parent.
        return FragmentPlatformBinding.inflate(inflater);
    }

    @Override
    public void initView(FragmentPlatformBinding binding) {
        binding.tvArrowDown.setOnClickListener(this);
        binding.tvOrganization.setOnClickListener(this);
        tvOrganization = binding.tvOrganization;
        ivOrganization = binding.ivOrganization;
        webView = binding.webPlatform;
        // Hides the whole organization bar, but organizations are still fetched, loaded and saved
        // in initData.
        if(hideOrgMenu){
            binding.relOrgMenu.setVisibility(View.GONE);
        }
        // Sizes a spacer view to the status bar height, so the content starts below the status bar
        // in immersive mode.
        if (immersiveStatusbar && getActivity() != null) {
            binding.viewStatusBar.setVisibility(View.VISIBLE);
            binding.viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, C2StatusBarUtil.getStatusBarHeight(getActivity())));
        }
    }

    @Override
    protected void initData(FragmentPlatformBinding binding) {
        super.initData(binding);
        // The page is loaded only once this returns a non-empty list, or later from the drop-down.
        // A null list, an empty list or an error leaves the web view blank; errors are only
        // logged.
        C2AccountManager.getInstance().getOrgBeanList(new C2AccountManager.OnOrgListener() {
            @Override
            public void onResult(List<C2OrgBean> orgBeanList) {
                if (orgBeanList != null && orgBeanList.size() > 0) {
                    handleOrgs(binding, orgBeanList);
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                C2Log.e("getOrgBeanList error errCode = " + errCode + " errMsg = " + errMsg);
            }
        });
    }

    private void handleOrgs(FragmentPlatformBinding binding, final List<C2OrgBean> orgBeanList) {
        if (getActivity() != null) {
            // Moves the list building and view updates onto the main thread, whatever thread the
            // callback arrives on. If the fragment has no activity, nothing happens.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < orgBeanList.size(); i++) {
                        C2DropMenuBean dropMenuBean = new C2DropMenuBean();
                        dropMenuBean.setId(orgBeanList.get(i).getOrgId());
                        dropMenuBean.setName(orgBeanList.get(i).getOrgName());
                        // Only index 0 starts out selected, matching the org that is loaded below.
                        dropMenuBean.setSelected(i == 0);
                        menuBeanList.add(dropMenuBean);
                    }
                    // The first org becomes the shown label, the orgId sent to the page and the
                    // saved current org.
                    if (menuBeanList.size() > 0) {
                        binding.tvOrganization.setText(menuBeanList.get(0).getName());
                        loadWebView(url, menuBeanList.get(0).getId());
                        saveCurrentOrg(menuBeanList.get(0).getId(), menuBeanList.get(0).getName());
                    }
                    // The arrow and the label tap are enabled only with two or more orgs. With
                    // exactly one org the arrow is gone and the label is not clickable. onClick
                    // makes the same size check.
                    if (menuBeanList != null && menuBeanList.size() > 1) {
                        binding.tvArrowDown.setVisibility(View.VISIBLE);
                        binding.tvOrganization.setClickable(true);
                    } else {
                        binding.tvArrowDown.setVisibility(View.GONE);
                        binding.tvOrganization.setClickable(false);
                    }
                }
            });
        }
    }


    /**
     * 加载图片
     *
     * @param imgUrl
     * @param iv
     */
    public void setImgUrl(ImageView iv, String imgUrl) {
        // Shows the launcher icon while loading and on failure, caches at every disk level and
        // center-crops. Any exception from Glide is printed and otherwise swallowed.
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop();
            Glide.with(iv).load(imgUrl).apply(options).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadWebView(String url, String currentOrgId) {
        // Nothing loads when url or appId is empty. Only an empty url shows a toast; an empty
        // appId is just logged.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(appId)) {
            if (TextUtils.isEmpty(url)) {
                C2ToastUtils.showShort("url 为空 + " + url);
            }
            C2Log.e("url = " + url + " appId = " + appId);
            return;
        }
        // These steps run on every call, including each org switch, before the page loads.
        webView.initJsBridge(getActivity(), appId);
        webView.addLifeCycleObserver(getLifecycle());
        webView.setWebViewClient(new C2WebViewClient());
        webView.setWebChromeClient(new C2WebChromeClient(getActivity()));
        webView.setC2WebViewUiCallBack(new C2WebViewUiCallBack() {

            @Override
            public void setChooseLocalFileCallback(C2JsBridgeCallback readLocalFileCallback) {
                // The callback is stored on the activity so it can reply once the file result
                // comes back. After storage permission is granted, the file picker opens with
                // request code 1001. Denial is silently ignored.
                super.setChooseLocalFileCallback(readLocalFileCallback);
                if (getActivity() instanceof C2MainActivity) {
                    ((C2MainActivity) getActivity()).readLocalFileCallback = readLocalFileCallback;
                    ((C2MainActivity) getActivity()).requestPermission(C2PermissionGroup.STORAGE.getP(),
                            new Function1<List<String>, Unit>() {
                                @Override
                                public Unit invoke(List<String> strings) {
                                    C2FileManager.readLocalFile(getActivity(), 1001);
                                    return null;
                                }
                            }, new Function1<List<String>, Unit>() {
                                @Override
                                public Unit invoke(List<String> strings) {
                                    return null;
                                }
                            });
                }
            }

            @Override
            public void scan(C2JsBridgeCallback scanCallback, C2JsBridgeCallback callback) {
                super.scan(scanCallback, callback);
                // The callback is stored on the activity for the scan result. Camera permission is
                // requested through this fragment.
                if (getActivity() instanceof C2MainActivity) {
                    ((C2MainActivity) getActivity()).scanCallback = scanCallback;
                    requestPermission(C2PermissionGroup.CAMERA.getP(), new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> strings) {
                            // A scanner activity class registered with the runtime plugins takes
                            // precedence; it is started from the current top activity. Otherwise
                            // the "/scan/capture" route is used. Both paths use request code 1000.
                            if (C2AbsRuntimePlugins.getInstance().getScanAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                                Intent scanIntent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getScanAcClass());
                                C2AppStackManager.getInstance().currentActivity().startActivityForResult(scanIntent, 1000);
                            } else {
                                C2ARouterUtils.navigation("/scan/capture", null, getActivity(), 1000);
                            }
                            return null;
                        }
                    }, new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> strings) {
                            // On denial the scan callback is never answered; only a toast asks for
                            // camera permission.
                            showShortToast("请授权相机权限！");
                            return null;
                        }
                    });
                }
            }

            @Override
            public void switchMainTab(String tabName) {
                super.switchMainTab(tabName);
                if (getActivity() instanceof C2MainActivity) {
                    ((C2MainActivity) getActivity()).switchMainTab(tabName);
                }
            }

            @Override
            public void onChangeOrg(C2JsBridgeCallback orgCallback) {
                super.onChangeOrg(orgCallback);
                // Keyed by this fragment's appId, so a later registration from the same app
                // replaces the earlier one. Null callbacks are not stored.
                if (getActivity() instanceof C2MainActivity && orgCallback != null) {
                    ((C2MainActivity) getActivity()).mOrgCallbackMaps.put(getAppId(), orgCallback);
                }
            }

            @Override
            public void orientation(String type, C2JsBridgeCallback successCallback, C2JsBridgeCallback failCallback) {
                super.orientation(type, successCallback, failCallback);
                if (getActivity() != null) {
                    // "left" maps to landscape, "right" to reverse landscape and "portrait" to
                    // portrait. Any other value, or a missing activity, calls failCallback.
                    // successCallback runs only after an orientation was actually requested.
                    if ("left".equals(type)) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if ("right".equals(type)) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else if ("portrait".equals(type)) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        if (failCallback != null) {
                            failCallback.apply();
                        }
                        return;
                    }
                    if (successCallback != null) {
                        successCallback.apply();
                    }
                } else {
                    if (failCallback != null) {
                        failCallback.apply();
                    }
                }
            }
        });
        // The org id is added as a query parameter; for example, index.html and org 42 give
        // index.html?orgId=42.
        webView.loadUrl(url + "?orgId=" + currentOrgId);
        // Immediately afterwards a javascript: URL asks the page to reload itself.
        webView.loadUrl("javascript:window.location.reload( true )");
    }


    @Override
    public void onClick(View v) {
        // Only the arrow and the organization label trigger the menu; any other view is ignored.
        if (v.getId() != R.id.tv_arrow_down && v.getId() != R.id.tv_organization) {
            return;
        }
        // A new drop-down is built on every tap. A single org never opens it.
        if (menuBeanList.size() > 1) {
            dropDownMenu = new C2DropDownMenu(0, getActivity());
            dropDownMenu.setData(menuBeanList).setOnItemSelectListener(new C2DropDownMenu.OnItemSelectListener() {
                @Override
                public void onItemSelected(C2DropMenuBean dropMenuBean) {
                    // Selecting an org updates the label, reloads the page with that id, saves it
                    // as current and notifies the host activity, in that order.
                    tvOrganization.setText(dropMenuBean.getName());
                    loadWebView(url, dropMenuBean.getId());
                    saveCurrentOrg(dropMenuBean.getId(), dropMenuBean.getName());
                    if (getActivity() instanceof C2MainActivity) {
                        ((C2MainActivity) getActivity()).onOrgChange(dropMenuBean.getId(), dropMenuBean.getName());
                    }
                }
            });
            dropDownMenu.showPopupWindow(tvOrganization);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resumes the web view each time the fragment is shown again; hiding it does nothing here.
        if (webView != null && !hidden) {
            webView.onResume();
        }
    }

    /**
     * Wraps the id and name in a fresh C2OrgBean and hands it to the account manager as the
     * current org.
     */
    private void saveCurrentOrg(String orgId, String orgName) {
        C2OrgBean orgBean = new C2OrgBean();
        orgBean.setOrgId(orgId);
        orgBean.setOrgName(orgName);
        C2AccountManager.getInstance().saveCurrentOrgBean(orgBean);
    }
}
