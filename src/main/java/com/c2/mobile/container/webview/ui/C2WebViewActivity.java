/*
 * Hosts a web view that shows either a plain H5 page or a micro app identified by an appId, and
 * turns JavaScript bridge requests into native behaviour. The launch bundle is saved and restored
 * across recreation. It supplies the url, appId, tag and display settings. When the jump tag asks
 * for it, C2AppManager fetches the micro app and decides whether to load it directly or first show
 * an update dialog. Bridge requests arrive through the C2WebViewUiCallBack installed in
 * loadWebView. Some of them start native screens for file picking, scanning, signing or PDF
 * annotation. Their JS callbacks are parked in fields and answered later in onActivityResult,
 * matched by request code. Micro app pages are pushed onto and popped from C2AppStackManager under
 * the key appId + tag.
 */
package com.c2.mobile.container.webview.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.c2.mobile.container.R;
import com.c2.mobile.container.bean.C2ContactSelectedBean;
import com.c2.mobile.container.bean.C2DropMenuBean;
import com.c2.mobile.container.bean.C2FileBean;
import com.c2.mobile.container.bean.C2MenuItemBean;
import com.c2.mobile.container.bean.C2PullRefreshEnum;
import com.c2.mobile.container.bean.C2SignBean;
import com.c2.mobile.container.bean.C2SignPdfBean;
import com.c2.mobile.container.bean.C2TitleBarBean;
import com.c2.mobile.container.databinding.ActivityWebviewBinding;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.container.plugins.route.C2IntentPoolManager;
import com.c2.mobile.container.view.C2DropDownMenu;
import com.c2.mobile.container.webview.view.C2WebChromeClient;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.container.webview.view.C2WebViewClient;
import com.c2.mobile.container.webview.view.C2WebViewUiCallBack;
import com.c2.mobile.core.permission.C2PermissionGroup;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;
import com.c2.mobile.runtime.app.C2VersionCheckManager;
import com.c2.mobile.runtime.app.C2VersionUpdateDialog;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.bean.C2MicroStackBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.filemanager.C2FileManager;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.router.C2ARouterUtils;
import com.c2.mobile.runtime.stack.C2AppStackManager;
import com.c2.mobile.runtime.util.C2SoftHideKeyBoardUtil;
import com.c2.mobile.runtime.util.DialogUtils;
import com.c2.mobile.runtime.view.PreMenuItem;
import com.c2.mobile.runtime.view.TitleBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Registers this activity with ARouter under the path "/micro/Container", so it can be opened by
 * route as well as by class.
 */
@Route(path = "/micro/Container")
public class C2WebViewActivity extends C2ViewBindActivity<ActivityWebviewBinding> {
    /**
     * Each request code tells onActivityResult which parked callback a returning screen belongs
     * to. The version-install code from C2VersionCheckManager is checked before these, so a clash
     * with it would send the result to the installer instead.
     */
    private static final int REQUEST_READ_LOCAL_FILE_CODE = 1001;
    private static final int REQUEST_SCAN_CODE = 1000;
    private static final int REQUEST_SIGN_CODE = 1002;
    private static final int REQUEST_SIGN_PDF_CODE = 1003;
    /**
     * Launch parameters. Intent extras take priority in initData; the copy restored from saved
     * state is used only when the intent carries no extras.
     */
    private Bundle mBundle;
    /**
     * Root page url. goBack compares the web view's current url against it to choose between
     * stepping back in history and leaving the activity. reloadWebView replaces it.
     */
    private String url;
    /**
     * A non-empty appId marks this activity as a micro app. Concatenated with tag, it forms the
     * stack key used for every push and pop.
     */
    private String appId;
    private String tag;
    /**
     * Key that looks up onPageResultCallback in C2IntentPoolManager and later removes it.
     */
    private String jsCallbackTag;
    private String title;
    private String navBgColor;
    private String navTextColor;
    private String orientation;
    private String c2_microApp_params;
    private boolean navHidden = false;
    private ActivityWebviewBinding binding;
    /**
     * Set by JavaScript. While non-null it replaces the default back handling for both the
     * title-bar back arrow and the hardware back key.
     */
    private C2JsBridgeCallback fallBack;
    /**
     * These parked callbacks are assigned when a native screen is requested and read in
     * onActivityResult. A newer request of the same kind overwrites the older one, so only the
     * latest request gets an answer.
     */
    private C2JsBridgeCallback readLocalFileCallback;
    private C2JsBridgeCallback scanCallback;
    private C2JsBridgeCallback signSuccessCallback;
    private C2JsBridgeCallback signFailCallback;
    private C2JsBridgeCallback pdfSuccessCallback;
    private C2JsBridgeCallback pdfFailCallback;
    private C2WebView webView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Callback registered by the page that opened this one. It receives the page result when this
     * page is left; it may be null.
     */
    private C2JsBridgeCallback onPageResultCallback;
    private TitleBar mTitleBar;
    /**
     * Menu entries after the first, shown in the drop-down opened from the title bar.
     */
    private List<C2DropMenuBean> mDropList;
    /**
     * Last result passed to goBack. The close button delivers it as well.
     */
    private String pageResult;

    /**
     * Stores the launch bundle under "mBundle" so onCreate can restore it after recreation;
     * nothing is stored when it is null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBundle != null) {
            outState.putBundle("mBundle", mBundle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate so the bundle is already set while the base class runs
        // its setup.
        if (savedInstanceState != null) {
            mBundle = savedInstanceState.getBundle("mBundle");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityWebviewBinding inflateView() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityWebviewBinding mViewBind) {
        C2SoftHideKeyBoardUtil.assistActivity(this);
        webView = mViewBind.webView;
        refreshLayout = mViewBind.refreshLayout;
        // Pull-to-refresh stays off until JavaScript enables it through setRefreshStatus with
        // ENABLE.
        refreshLayout.setEnabled(false);
        binding = mViewBind;
        mTitleBar = mViewBind.mTitleBar;
        mViewBind.mTitleBar.setBackClickListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // A JS fallBack handler wins over default behaviour. Otherwise goBack runs with an
                // empty result, which goBack skips when delivering page results.
                if (fallBack != null) {
                    fallBack.apply();
                } else {
                    goBack("");
                }
                return null;
            }
        });
        mViewBind.mTitleBar.setCloseClickListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // Delivers the result saved by the last goBack call, if any, before closing.
                if(onPageResultCallback != null && !TextUtils.isEmpty(pageResult)){
                    onPageResultCallback.apply(pageResult);
                }
                // A micro app is closed through the stack manager by its key; a plain page simply
                // finishes.
                if (!TextUtils.isEmpty(appId)) {
                    C2AppStackManager.getInstance().popMicroApp(appId + tag);
                } else {
                    finish();
                }
                return null;
            }
        });
    }

    @Override
    protected void initData(ActivityWebviewBinding binding) {
        super.initData(binding);
        // Intent extras overwrite any bundle restored in onCreate.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mBundle = getIntent().getExtras();
        }
        if (mBundle != null) {
            appId = mBundle.getString("appId");
            tag = mBundle.getString("tag");
            // Only micro apps go onto the stack. This push pairs with the pops keyed by appId +
            // tag in goBack, close, quit and the close button.
            if (!TextUtils.isEmpty(appId)) {
                C2AppStackManager.getInstance().pushMicroApp(new C2MicroStackBean(this, appId).setTag(tag));
            }
            url = mBundle.getString("url");
            jsCallbackTag = mBundle.getString("jsCallbackTag");
            onPageResultCallback = C2IntentPoolManager.getInstance().getJsCallback(jsCallbackTag);
            // Without webViewParams no navigation styling is applied and no micro app is fetched;
            // the launch url is still loaded below.
            C2WebViewParams webViewParams = (C2WebViewParams) mBundle.getSerializable("webViewParams");
            if (webViewParams != null) {
                initNavigation(webViewParams);
                c2_microApp_params = webViewParams.getC2_microApp_params();
                // Only jump tags 1 and 2 fetch the micro app. Any other value relies solely on the
                // launch url.
                if (webViewParams.getJumpFromTag() == 1 || webViewParams.getJumpFromTag() == 2) {
                    try {
                        // A failure to start the loading animation is swallowed so the rest of the
                        // setup still runs.
                        Glide.with(binding.ivMicroLoading).asGif().load(R.mipmap.micro_loading).into(binding.ivMicroLoading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The loading overlay is shown only when there is no launch url to display
                    // while the micro app is fetched.
                    if (TextUtils.isEmpty(url)) {
                        binding.linearMicroLoading.setVisibility(View.VISIBLE);
                    } else {
                        binding.linearMicroLoading.setVisibility(View.GONE);
                    }
                    List<String> appIds = new ArrayList<>();
                    appIds.add(webViewParams.getAppId());
                    // Each listener method posts its view work to the UI thread through
                    // runOnUiThread before touching the layout.
                    C2AppManager.requestMicroApp(appIds, webViewParams, new C2AppManager.IJumpToPageContainerListener() {
                        @Override
                        public void jump2WebView(C2WebViewParams params, boolean isNeedRefresh, String version) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.linearMicroLoading.setVisibility(View.GONE);
                                    if (params != null) {

                                        // There are four cases. If a refresh is needed and there
                                        // is no launch url, the fetched url is loaded. If a
                                        // refresh is needed and a launch url exists, an update
                                        // dialog is offered. If no refresh is needed and there is
                                        // no launch url, the fetched url is loaded. If no refresh
                                        // is needed and a launch url exists, nothing happens and
                                        // the current page stays.
                                        if (isNeedRefresh) {
                                            if (TextUtils.isEmpty(url)) {
                                                //  没有跳转微应用之前的h5页面,不添加微应用版本弹窗
                                                loadWebView(params.getUrl());
                                            } else {
                                                //  添加微应用版本弹窗
                                                Dialog dialog = DialogUtils.showConformDialog(C2WebViewActivity.this,
                                                        "更新提示",
                                                        "新版本已经准备好，是否重启应用",
                                                        null,
                                                        "立即更新",
                                                        "稍后更新",
                                                        getColor(R.color.blue_0085FF),
                                                        new Function1<Dialog, Unit>() {
                                                            @Override
                                                            public Unit invoke(Dialog dialog) {
                                                                // Confirming the dialog reloads into the fetched
                                                                // url, which also becomes the new root url for
                                                                // goBack.
                                                                dialog.dismiss();
                                                                //  reload微应用
                                                                reloadWebView(params.getUrl());
                                                                return null;
                                                            }
                                                        }, new Function1<Dialog, Unit>() {
                                                            @Override
                                                            public Unit invoke(Dialog dialog) {
                                                                dialog.dismiss();
                                                                return null;
                                                            }
                                                        });
                                                // Passes the update dialog to a hook that does
                                                // nothing here and is meant for subclasses.
                                                onMicVersionDialogShow(dialog);
                                            }
                                        } else {
                                            //  本地加载微应用
                                            if (TextUtils.isEmpty(url)) {
                                                //  没有跳转微应用之前的h5页面,不添加微应用版本弹窗
                                                loadWebView(params.getUrl());
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure only the overlay is hidden. The web view keeps
                                    // whatever the launch url loaded, or stays empty.
                                    binding.linearMicroLoading.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void jump2NativePage(C2WebViewParams params, String version) {

                        }
                    });

                }
            }
        }
        // Runs even while the micro app request is still pending. An empty url is ignored by
        // loadWebView, so a micro app without a launch url waits for jump2WebView.
        loadWebView(url);
    }

    /**
     * Ignores an empty url. Otherwise it makes the given url the root for goBack and notifies the
     * virtual domain helper of the update before loading. Unlike loadWebView, it does not
     * reinstall the bridge or the clients.
     */
    protected void reloadWebView(String reloadUrl) {
        if (!TextUtils.isEmpty(reloadUrl)) {
            url = reloadUrl;
            C2ContainerVirtualDomainHelper.getInstance().currentMicroHaveUpdate();
            webView.loadUrl(url);
        }
    }

    /**
     * Does nothing for an empty url. Otherwise it binds the JS bridge to this activity and appId,
     * ties the web view to the activity lifecycle, and installs fresh web and chrome clients. It
     * also installs the UI callback that routes bridge requests to this activity, then loads the
     * page.
     */
    protected void loadWebView(String url) {
        if (!TextUtils.isEmpty(url)) {
            C2Log.i("C2WebViewActivity loadUrl = " + url);
            webView.initJsBridge(this, appId);
            webView.addLifeCycleObserver(getLifecycle());
            webView.setWebViewClient(new C2WebViewClient());
            webView.setWebChromeClient(new C2WebChromeClient(this));
            webView.setC2WebViewUiCallBack(new C2WebViewUiCallBack() {

                @Override
                public void setOnSelectMembersCallback(C2JsBridgeCallback callback) {
                    super.setOnSelectMembersCallback(callback);
                }

                @Override
                public void setOnSelectedContactCallback(C2ContactSelectedBean contactsBean) {
                    super.setOnSelectedContactCallback(contactsBean);
                }

                @Override
                public void startAcForResult(Intent intent) {
                    super.startAcForResult(intent);
                }

                // Parks the callback, then asks for storage permission. Only on a grant does it
                // open the file picker with REQUEST_READ_LOCAL_FILE_CODE. A denial does nothing,
                // so the callback stays unanswered.
                @Override
                public void setChooseLocalFileCallback(C2JsBridgeCallback callback) {
                    super.setChooseLocalFileCallback(callback);
                    readLocalFileCallback = callback;
                    requestPermission(C2PermissionGroup.STORAGE.getP(), new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> strings) {
                            C2FileManager.readLocalFile(C2WebViewActivity.this, REQUEST_READ_LOCAL_FILE_CODE);
                            return null;
                        }
                    }, new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> strings) {
                            return null;
                        }
                    });
                }

                @Override
                public void setRefreshCallBack(C2JsBridgeCallback callBack) {
                    super.setRefreshCallBack(callBack);
                }

                @Override
                public void setTitleName(String str) {
                    super.setTitleName(str);
                    // Keeps the title bar in step with the title that JavaScript sets.
                    binding.mTitleBar.setTitle(str);
                }

                @Override
                public void setRightText(String text, String id, String iconUrl, C2JsBridgeCallback callback) {
                    super.setRightText(text, id, iconUrl, callback);
                    C2WebViewActivity.this.setRightText(text, id, iconUrl, callback);
                }

                @Override
                public void setMenu(List<C2MenuItemBean> menu, C2JsBridgeCallback callback) {
                    super.setMenu(menu, callback);
                    C2WebViewActivity.this.setMenu(menu, callback);
                }

                @Override
                public void fallBack(C2JsBridgeCallback callback) {
                    super.fallBack(callback);
                    // Stored here, the callback takes over back handling from goBack for both back
                    // paths.
                    fallBack = callback;
                }

                @Override
                public void goBack(String pageResult) {
                    super.goBack(pageResult);
                    C2WebViewActivity.this.goBack(pageResult);
                }

                @Override
                public void close(String result, int num) {
                    super.close(result, num);
                    C2WebViewActivity.this.close(result, num);
                }

                @Override
                public void quit() {
                    super.quit();
                    C2WebViewActivity.this.quit();
                }

                @Override
                public void setProgressBarColor(String color) {
                    super.setProgressBarColor(color);
                }

                @Override
                public void setRefreshStatus(C2PullRefreshEnum pullRefreshEnum) {
                    // The refresh layout is updated before the superclass method runs.
                    C2WebViewActivity.this.setRefreshStatus(pullRefreshEnum);
                    super.setRefreshStatus(pullRefreshEnum);
                }

                // Parks the success callback and asks for camera permission. On a grant, a
                // plugin-supplied scan activity is started from the current stack activity when
                // both exist. Otherwise the "/scan/capture" route is opened from this activity.
                // The result is read under REQUEST_SCAN_CODE.
                @Override
                public void scan(C2JsBridgeCallback callback, C2JsBridgeCallback errorCallback) {
                    super.scan(callback, errorCallback);
                    scanCallback = callback;
                    requestPermission(C2PermissionGroup.CAMERA.getP(), new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> strings) {
                            if (C2AbsRuntimePlugins.getInstance().getScanAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                                Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getScanAcClass());
                                C2AppStackManager.getInstance().currentActivity().startActivityForResult(intent, REQUEST_SCAN_CODE);
                            } else {
                                C2ARouterUtils.navigation("/scan/capture", null, C2WebViewActivity.this, REQUEST_SCAN_CODE);
                            }
                            return null;
                        }
                    }, new Function1<List<String>, Unit>() {
                        @Override
                        public Unit invoke(List<String> strings) {
                            // On denial the user only sees a toast asking for camera permission.
                            showShortToast("请授权相机权限！");
                            return null;
                        }
                    });
                }

                // No permission is requested. The choice between a plugin-supplied sign activity
                // and the "/sign/Agree" route follows the same rule as scanning.
                @Override
                public void signAnnotation(C2JsBridgeCallback agreeCallback, C2JsBridgeCallback errorCallback) {
                    super.signAnnotation(agreeCallback, errorCallback);
                    signSuccessCallback = agreeCallback;
                    signFailCallback = errorCallback;
                    if (C2AbsRuntimePlugins.getInstance().getSignAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                        Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getSignAcClass());
                        C2AppStackManager.getInstance().currentActivity().startActivityForResult(intent, REQUEST_SIGN_CODE);
                    } else {
                        C2ARouterUtils.navigation("/sign/Agree", null, C2WebViewActivity.this, REQUEST_SIGN_CODE);
                    }
                }

                // Parks both callbacks and checks that the PDF exists. The extras bundle carries
                // the user id, file name, licence and path, along with fixed mode flags and the
                // preview choice. The annotation screen comes from a plugin class when available,
                // otherwise from the "/sign/Pdf" route. A missing file or any exception answers
                // the fail callback at once.
                @Override
                public void pdfAnnotation(C2JsBridgeCallback agreeCallback, C2JsBridgeCallback errorCallback, String userId, String filePath, String licence, String fileName, boolean pdfPreview) {
                    super.pdfAnnotation(agreeCallback, errorCallback, userId, filePath, licence, fileName, pdfPreview);
                    pdfSuccessCallback = agreeCallback;
                    pdfFailCallback = errorCallback;
                    try {
                        File file = new File(filePath);
                        if (file.exists()) {
                            Bundle demoParam = new Bundle();
                            demoParam.putString("demo_name", userId);
                            demoParam.putString("demo_filename", fileName);
                            demoParam.putString("demo_lic", licence);
                            demoParam.putString("demo_filePath", filePath);
                            demoParam.putBoolean("demo_T7Mode", true);
                            demoParam.putBoolean("demo_vectorsign", true);
                            demoParam.putBoolean("demo_pdfPreview", pdfPreview);
                            demoParam.putInt("demo_viewMode", 0);
                            demoParam.putInt("demo_meetingrole", 0);
                            if (C2AbsRuntimePlugins.getInstance().getPdfAnnotationAcClass() != null && C2AppStackManager.getInstance().currentActivity() != null) {
                                Intent intent = new Intent(C2AppStackManager.getInstance().currentActivity(), C2AbsRuntimePlugins.getInstance().getPdfAnnotationAcClass());
                                intent.putExtras(demoParam);
                                C2AppStackManager.getInstance().currentActivity().startActivityForResult(intent, REQUEST_SIGN_PDF_CODE);
                            } else {
                                C2ARouterUtils.navigation("/sign/Pdf", demoParam, C2WebViewActivity.this, REQUEST_SIGN_PDF_CODE);
                            }
                        } else {
                            C2Log.e("pdfAnnotation file not found");
                            pdfFailCallback.apply();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        C2Log.e("pdfAnnotation error: " + e.getMessage());
                        pdfFailCallback.apply();
                    }
                }

                // A null dialog is ignored. Otherwise the dialog is shown first and then handed to
                // the activity's hook.
                @Override
                public void onVersionDialogShow(C2VersionUpdateDialog dialog) {
                    super.onVersionDialogShow(dialog);
                    if (dialog != null) {
                        dialog.show();
                        C2WebViewActivity.this.onVersionDialogShow(dialog);
                    }
                }

                @Override
                public void orientation(String orientationStr, C2JsBridgeCallback successCallback, C2JsBridgeCallback failCallback) {
                    super.orientation(orientationStr, successCallback, failCallback);
                    // "left" maps to landscape, "right" to reverse landscape and "portrait" to
                    // portrait. Any other string, null included, answers the fail callback and
                    // leaves the orientation unchanged.
                    if ("left".equals(orientationStr)) {
                        C2WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else if ("right".equals(orientationStr)) {
                        C2WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    } else if ("portrait".equals(orientationStr)) {
                        C2WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        if (failCallback != null) {
                            failCallback.apply();
                        }
                        return;
                    }
                    if (successCallback != null) {
                        successCallback.apply();
                    }
                }

                // Only works when a custom main class is configured. It starts that class with the
                // tab name in the "switchMainTab" extra; otherwise the request is ignored.
                @Override
                public void switchMainTab(String tabName) {
                    super.switchMainTab(tabName);
                    if (C2AbsRuntimePlugins.getInstance().getCustomMainClass() != null) {
                        Intent intent = new Intent(C2WebViewActivity.this, C2AbsRuntimePlugins.getInstance().getCustomMainClass());
                        intent.putExtra("switchMainTab", tabName);
                        startActivity(intent);
                    }
                }
            });
            webView.loadUrl(url);
        }
    }

    /**
     * The version-install result is handled first, whether or not data came back. After that, a
     * result must be RESULT_OK with data; cancelled screens leave their parked callbacks
     * unanswered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == C2VersionCheckManager.REQUEST_PERMISSION_CODE) {
            C2VersionCheckManager.getInstance().startInstallApk(this, C2VersionCheckManager.getInstance().getApkPath());
            return;
        }
        if (data != null && resultCode == RESULT_OK) {
            //选择本地文件回调
            if (requestCode == REQUEST_READ_LOCAL_FILE_CODE) {
                try {
                    // Turns the picked URI into a file path. Any failure, such as a null path
                    // making new File throw, is caught below, and the callback is not called.
                    String localPath = FileUtils.getPath(this, data.getData());
                    File file = new File(localPath);
                    if (file.exists()) {
                        C2FileBean cFileBean = new C2FileBean();
                        cFileBean.setFileName(file.getName());
                        cFileBean.setPath(file.getAbsolutePath());
                        cFileBean.setSize(file.length());
                        // Files.probeContentType exists only from API 26. On older devices the
                        // type stays unset, and it can also come back null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                cFileBean.setType(Files.probeContentType(file.toPath()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (readLocalFileCallback != null) {
                            readLocalFileCallback.apply(cFileBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //扫码回调
            else if (requestCode == REQUEST_SCAN_CODE) {
                try {
                    // The scanned text, possibly null, is passed to the page as is.
                    String codedContent = data.getStringExtra("codedContent");
                    Bitmap codedBitmap = data.getParcelableExtra("codedBitmap");//二维码图片
                    C2Log.d("扫码结果：" + codedContent);
                    if (scanCallback != null) {
                        scanCallback.apply(codedContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //签名签收回调
            else if (requestCode == REQUEST_SIGN_CODE) {
                try {
                    // A non-empty image path answers the success callback with path, size and
                    // orientation; width and height fall back to 0 when missing. An empty path
                    // answers the fail callback.
                    String signPictureLocalPath = data.getStringExtra("signPictureLocalPath");
                    int width = data.getIntExtra("width", 0);
                    int height = data.getIntExtra("height", 0);
                    boolean verticalScreen = data.getBooleanExtra("verticalScreen", false);
                    C2Log.d("签字截图本地路径：" + signPictureLocalPath);
                    C2Log.d("签字截图本地路径 verticalScreen：" + verticalScreen + " width = " + width + " height = " + height);
                    if (!TextUtils.isEmpty(signPictureLocalPath)) {
                        if (signSuccessCallback != null) {
                            C2SignBean signBean = new C2SignBean();
                            signBean.setSignPictureLocalPath(signPictureLocalPath);
                            signBean.setVerticalScreen(verticalScreen);
                            signBean.setWidth(width);
                            signBean.setHeight(height);
                            signSuccessCallback.apply(signBean);
                        }
                    } else {
                        if (signFailCallback != null) {
                            signFailCallback.apply();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            //签批pdf回调
            else if (requestCode == REQUEST_SIGN_PDF_CODE) {
                try {
                    // Same pattern as signing. signPages is passed along as a string, which may be
                    // null.
                    String signPdfLocalPath = data.getStringExtra("signPdfLocalPath");
                    String signPages = data.getStringExtra("signPages");
                    C2Log.d("签批pdf本地路径：" + signPdfLocalPath);
                    if (!TextUtils.isEmpty(signPdfLocalPath)) {
                        if (pdfSuccessCallback != null) {
                            C2SignPdfBean signPdfBean = new C2SignPdfBean();
                            signPdfBean.setSignPdfLocalPath(signPdfLocalPath);
                            signPdfBean.setSignPages(signPages);
                            pdfSuccessCallback.apply(signPdfBean);
                        }
                    } else {
                        if (pdfFailCallback != null) {
                            pdfFailCallback.apply();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The back key is always consumed and follows the same rule as the title-bar back arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fallBack != null) {
                fallBack.apply();
            } else {
                goBack("");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ENABLE and DISABLE turn the pull gesture on and off. STOP only ends the current spinner and
     * leaves the enabled state alone. Any other value is ignored.
     */
    public void setRefreshStatus(C2PullRefreshEnum status) {
        if (status == C2PullRefreshEnum.ENABLE) {
            refreshLayout.setEnabled(true);
        } else if (status == C2PullRefreshEnum.DISABLE) {
            refreshLayout.setEnabled(false);
        } else if (status == C2PullRefreshEnum.STOP) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * The background colour is chosen in order of precedence. First comes the params colour, with
     * "#" prefixed when absent, so "FF0000" becomes "#FF0000". Next comes the app config
     * navigation colour, used as given. Last comes white. A hidden flag removes the bar. Only
     * "landscape" changes orientation here.
     */
    private void initNavigation(C2WebViewParams webViewParams) {
        title = webViewParams.getTitle();
        navBgColor = webViewParams.getNavBgColor();
        navTextColor = webViewParams.getNavTextColor();
        navHidden = webViewParams.isNavHidden();
        orientation = webViewParams.getOrientation();
        binding.mTitleBar.setTitle(title);
        int navgationBarColor = -1;
        if (!TextUtils.isEmpty(navBgColor)) {
            navgationBarColor = Color.parseColor(!navBgColor.contains("#") ? "#" + navBgColor : navBgColor);
        } else if (C2ConfigManager.getInstance().getAppConfig() != null && !TextUtils.isEmpty(C2ConfigManager.getInstance().getAppConfig().getNaviColor())) {
            navgationBarColor = Color.parseColor(C2ConfigManager.getInstance().getAppConfig().getNaviColor());
        } else {
            navgationBarColor = getResources().getColor(R.color.white, null);
        }
        binding.mTitleBar.setNavigationBgColor(navgationBarColor);
        if (navHidden) {
            binding.mTitleBar.setVisibility(View.GONE);
        }
        if ("landscape".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * When both text and icon are empty, the title-bar menu is cleared. Otherwise one item with
     * the given id is shown, and a tap answers the callback with no arguments. The second handler
     * does nothing.
     */
    public void setRightText(String text, String id, String iconUrl, C2JsBridgeCallback successCallback) {
        if (TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(text)) {
            binding.mTitleBar.clearMenu();
            return;
        }
        ArrayList<PreMenuItem> menuList = new ArrayList<>();
        menuList.add(new PreMenuItem("", iconUrl, -1, text, false, id));
        binding.mTitleBar.setMenu(this, menuList, null, new Function2<PreMenuItem, View, Unit>() {
            @Override
            public Unit invoke(PreMenuItem preMenuItem, View view) {
                if (successCallback != null) {
                    successCallback.apply();
                }
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    /**
     * A null or empty list changes nothing, so the previous menu stays. With items A, B and C,
     * mDropList becomes B and C, while all three are passed to the title bar. A title-bar tap
     * sends a C2TitleBarBean holding the tapped item's id.
     */
    public void setMenu(List<C2MenuItemBean> menusList, C2JsBridgeCallback successCallback) {
        if (menusList != null && menusList.size() > 0) {
            // the first item stays on the title bar, the rest go to the drop-down menu
            mDropList = new ArrayList<>();
            for (int i = 1; i < menusList.size(); i++) {
                C2DropMenuBean dropMenuBean = new C2DropMenuBean();
                dropMenuBean.setId(menusList.get(i).getId());
                dropMenuBean.setName(menusList.get(i).getText());
                dropMenuBean.setIconUrl(menusList.get(i).getIconUrl());
                mDropList.add(dropMenuBean);
            }
            ArrayList<PreMenuItem> menuList = new ArrayList<>();
            PreMenuItem preMenuItem = null;
            for (C2MenuItemBean bean : menusList) {
                // This flag is true only when there are more than two items; with exactly two it
                // is false.
                preMenuItem = new PreMenuItem(bean.getId(), bean.getIconUrl(), -1, bean.getText(), menusList.size() > 2 ? true : false);
                menuList.add(preMenuItem);
            }
            if (menuList.size() > 0) {
                binding.mTitleBar.setMenu(this, menuList, null, new Function2<PreMenuItem, View, Unit>() {
                    @Override
                    public Unit invoke(PreMenuItem preMenuItem, View view) {
                        if (successCallback != null) {
                            C2TitleBarBean titleBarBean = new C2TitleBarBean(preMenuItem.getId());
                            successCallback.apply(titleBarBean);
                        }
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // The drop-down is anchored to the first right-hand view of the title bar.
                        // A selection sends the chosen entry's id to the same callback.
                        C2DropDownMenu dropDownMenu = new C2DropDownMenu(1, C2WebViewActivity.this);
                        dropDownMenu
                                .setData(mDropList)
                                .setOnItemSelectListener(new C2DropDownMenu.OnItemSelectListener() {
                                    @Override
                                    public void onItemSelected(C2DropMenuBean dropMenuBean) {
                                        if (successCallback != null) {
                                            C2TitleBarBean titleBarBean = new C2TitleBarBean(dropMenuBean.getId());
                                            successCallback.apply(titleBarBean);
                                        }
                                    }
                                });
                        dropDownMenu.showPopupWindow(binding.mTitleBar.getFirstRightView());
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Saves the result for the close button. If the web view has history and its current url is
     * non-empty and differs from the root url, it steps back one page. For example, starting at
     * root A and moving to B, going back returns to A, and from A the activity is left. Leaving
     * delivers a non-empty result and removes the callback from the pool, then pops the micro app
     * or finishes. It always returns true.
     */
    public boolean goBack(String pageResult) {
        this.pageResult=pageResult;
        if (!TextUtils.isEmpty(appId)) {
            //微应用H5后退处理
            if (webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().equals(url)) {
                webView.goBack();
                showHideCloseView();
            } else {
                if(onPageResultCallback != null && !TextUtils.isEmpty(pageResult)){
                    onPageResultCallback.apply(pageResult);
                    C2IntentPoolManager.getInstance().removeJsCallback(jsCallbackTag);
                }
                C2AppStackManager.getInstance().popMicroApp(appId + tag);
            }
        } else {
            //非微应用H5后退处理
            if (webView.canGoBack() && !TextUtils.isEmpty(webView.getUrl()) && !webView.getUrl().equals(url)) {
                webView.goBack();
                showHideCloseView();
            } else {
                if(onPageResultCallback != null && !TextUtils.isEmpty(pageResult)){
                    onPageResultCallback.apply(pageResult);
                    C2IntentPoolManager.getInstance().removeJsCallback(jsCallbackTag);
                }
                finish();
            }
        }
        return true;
    }

    private void showHideCloseView() {
        // The close button is shown only while there is still web history to go back through.
        mTitleBar.showCloseBtn(webView.canGoBack());
    }

    /**
     * Delivers a non-empty result, then calls popMicroApp closeNum times with the same key, so 2
     * means two pops and 0 means none. The activity finishes itself only when both appId and tag
     * are null.
     */
    public void close(String pageResult, int closeNum) {
        if(onPageResultCallback != null && !TextUtils.isEmpty(pageResult)){
            onPageResultCallback.apply(pageResult);
            C2IntentPoolManager.getInstance().removeJsCallback(jsCallbackTag);
        }
        for (int i = 0; i < closeNum; i++) {
            C2AppStackManager.getInstance().popMicroApp(appId + tag);
        }
        if (appId == null && tag == null) {
            finish();
        }
    }

    public void quit() {
        // Delegates to the stack manager with this page's key; the stack manager decides how far
        // it pops.
        C2AppStackManager.getInstance().popToMicroApp(appId + tag);
    }

    /**
     * Exposes the micro app parameters read from webViewParams in initData; the value is null when
     * there were no params.
     */
    public String getC2_microApp_params() {
        return c2_microApp_params;
    }

    /**
     * Empty hook that receives the micro app update dialog; subclasses may override it.
     */
    protected void onMicVersionDialogShow(Dialog dialog) {
    }

    /**
     * Empty hook called after a version update dialog has been shown.
     */
    protected void onVersionDialogShow(C2VersionUpdateDialog dialog) {
    }
}
