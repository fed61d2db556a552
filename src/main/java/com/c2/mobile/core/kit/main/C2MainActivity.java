/*
 * Builds the tabs from the configured home apps looked up in the local micro-app database, keeping
 * mTabBeans and mFragments as parallel lists where index i is the same tab in both, and shows one
 * tab at a time by showing its fragment in the host container and hiding the rest. MainTabLayout
 * keeps the same tab list for titles, icons and unread counts and calls back into switchFragment
 * on a tap. The activity registers as a runtime lifecycle observer, relays organisation changes to
 * JS bridge callbacks, and hands file-pick and scan results to the callbacks stored in its public
 * fields.
 */
package com.c2.mobile.core.kit.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.c2.mobile.container.bean.C2FileBean;
import com.c2.mobile.container.jsbridge.callback.C2JsBridgeCallback;
import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.app.C2ContainerVirtualDomainHelper;
import com.c2.mobile.runtime.app.C2ModifyPasswordManager;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.base.C2BaseActivity;
import com.c2.mobile.runtime.base.C2BaseFragment;
import com.c2.mobile.runtime.bean.C2HomeTabBean;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2OrgBean;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.instance.C2OfflineDialogManager;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeLifeCycleObserver;
import com.c2.mobile.runtime.plugins.lifecycle.C2RuntimeMethod;
import com.c2.mobile.runtime.router.C2AppLinkManager;
import com.c2.mobile.runtime.router.C2RouterManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c2.mobile.persistent.C2PersistentLoader;

/**
 * The main screen: one tab per home app of the app configuration (its micro-app page, or what
 * getFragmentByCode gives for its module code), unread badges on the tabs, and a side drawer
 * (getSlidingLayout). Opened with the extra offline=true it shows the offline notice and logs
 * out; on logout it returns to the login screen. When it opens it shows the modify-password prompt
 * to a flagged user and opens the app link a tapped notification left.
 */
public class C2MainActivity extends C2BaseActivity implements C2RuntimeLifeCycleObserver {

    /**
     * Request codes that onActivityResult matches; a caller must start the picker or scanner with
     * the matching code and set the callback field first, or the result is dropped.
     */
    public static final int REQUEST_READ_LOCAL_FILE = 1001;
    public static final int REQUEST_SCAN = 1000;

    /**
     * Receives a C2FileBean with name, absolute path, size and MIME type of the picked file.
     */
    public C2JsBridgeCallback readLocalFileCallback;
    /**
     * Receives the codedContent string extra of a successful scan result.
     */
    public C2JsBridgeCallback scanCallback;
    /** Org-change callbacks of the web tabs, by appId. */
    public Map<String, C2JsBridgeCallback> mOrgCallbackMaps = new HashMap<>();
    protected DrawerLayout drawerLayout;
    protected View menuView;
    protected MainTabLayout tabLayout;
    /**
     * Parallel to mTabBeans: entry i is the fragment of tab i, and switchFragment and
     * MainTabLayout both index by that position.
     */
    protected List<C2BaseFragment> mFragments = new ArrayList<>();
    protected List<C2HomeTabBean> mTabBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        tabLayout = new MainTabLayout(this);
        ((ViewGroup) findViewById(R.id.main_tab)).addView(tabLayout);
        C2AbsRuntimePlugins.getInstance().addRuntimeLifecycleObserver(this);
        // After recreation the fragment manager restores the old tab fragments into the host
        // container; removing them first keeps initTabs' new instances from being shown over or
        // beside them.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.c2_main_host_fragment) {
                    transaction.remove(fragment);
                }
            }
            // Committed synchronously so the removals are done before initTabs adds the first tab.
            transaction.commitNowAllowingStateLoss();
        }
        initTabs();
        if (getIntent().getBooleanExtra("offline", false)) {
            showOfflineDialog();
        }
        // a flagged user is asked to change the password; a tapped notification's link opens over this screen
        C2ModifyPasswordManager.getInstance().checkModifyState(this, null);
        C2AbsRuntimeManager.getInstance().subscribeAppLinkLaunch(link -> C2AppLinkManager.getInstance().openLink(this, link));
    }

    private void initTabs() {
        // Read from persistent storage and passed to getCompleteUrl, whose default ignores it.
        String token = C2PersistentLoader.getInstance().getString("c2_authorization_token");
        C2ConfigManager.C2ConfigModel config = C2ConfigManager.getInstance().getAppConfig();
        // With no app config or no home apps, only getMoreTabBeans can add tabs.
        String[] homeApps = config == null ? null : config.getC2HomeApps();
        List<C2HomeTabBean> tabs = new ArrayList<>();
        List<C2MicroAppBean> apps = new ArrayList<>();
        if (homeApps != null) {
            for (String appId : homeApps) {
                C2MicroAppBean app = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(appId);
                // An uninstalled home app gets no tab, and nothing is added to either list, so
                // tabs and apps keep the same length.
                if (app == null) {
                    C2Log.e("home app " + appId + " is not installed");
                    continue;
                }
                tabs.add(getSystemTabBean(appId, app.getCode(), app.getAppName()));
                apps.add(app);
            }
        }
        List<C2HomeTabBean> more = getMoreTabBeans();
        if (more != null) {
            for (C2HomeTabBean tab : more) {
                tabs.add(tab);
                // Extra tabs are kept even when their app is not in the database: apps then holds
                // null at that index, which keeps it aligned with tabs.
                apps.add(C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(tab.getAppId()));
            }
        }
        for (int i = 0; i < tabs.size(); i++) {
            C2HomeTabBean tab = tabs.get(i);
            C2MicroAppBean app = apps.get(i);
            // Hidden tabs are dropped from both member lists together. Example: home apps A and B
            // with B not installed, plus an extra hidden tab C, give tabs [A, C] and apps [A, C's
            // record]; only A becomes a visible tab at index 0.
            if (tab.isHide()) continue;
            // A tab without an app record gets a null url and a null module code in
            // getFragmentByCode.
            String url = app == null ? null : getCompleteUrl(microAppUrl(app), token);
            mTabBeans.add(tab);
            mFragments.add(getFragmentByCode(app == null ? null : app.getCode(), url, tab.getAppId()));
        }
        tabLayout.setTabs(mTabBeans);
        // The first visible tab is shown; with no tabs the host container stays empty.
        if (!mFragments.isEmpty()) {
            switchFragment(mFragments, mTabBeans.get(0).getAppId(), 0);
        }
    }

    /**
     * The page of a micro-app: its unpacked files when there are (and usePreMicro), else its
     * online address.
     */
    private String microAppUrl(C2MicroAppBean app) {
        // The unpacked files are used only when usePreMicro is true and the local path exists; the
        // page is then addressed through the virtual host for this appId and path, with the start
        // file and parameters appended by getSuffixUrl.
        if (usePreMicro() && FileUtils.checkFileExist(app.getLocalPath())) {
            return C2ContainerVirtualDomainHelper.getInstance().queryMicroHost(app.getAppId(), app.getLocalPath())
                    + C2RouterManager.getSuffixUrl(true, null, null, app.getStartFile(), app.getStartParam());
        }
        return app.getType() == 5 ? app.getUrl() : app.getOnlineAddress();
    }

    /**
     * The fragment of a tab: by default the micro-app's web page.
     */
    protected C2BaseFragment getFragmentByCode(String moduleCode, String url, String appId) {
        // The default ignores moduleCode; subclasses can return other fragments for particular
        // codes.
        return new C2CommonFragment(url, appId);
    }

    /**
     * panelId becomes the tab's appId, which is later the fragment tag and the key switchMainTab
     * matches; moduleCode is unused here.
     */
    protected C2HomeTabBean getSystemTabBean(String panelId, String moduleCode, String title) {
        C2HomeTabBean tabBean = new C2HomeTabBean();
        tabBean.setTitle(title);
        tabBean.setAppId(panelId);
        return tabBean;
    }

    /**
     * Tabs appended after the home apps; each one's app is looked up by its appId. null adds none.
     */
    protected List<C2HomeTabBean> getMoreTabBeans() {
        return null;
    }

    /**
     * Returns url unchanged by default; loginToken is unused here.
     */
    protected String getCompleteUrl(String url, String loginToken) {
        return url;
    }

    /**
     * The drawer's layout; 0 for none.
     */
    protected int getSlidingLayout() {
        return 0;
    }

    /**
     * Whether tabs open the unpacked (preset) micro-app files rather than the online address.
     */
    protected boolean usePreMicro() {
        return true;
    }

    /**
     * Creates the drawer content on first use; opens the drawer when open is true.
     */
    protected void showSlidingMenu(boolean open) {
        // The drawer content is inflated only once and kept in menuView; it is inflated with
        // attachToRoot false and then added to the drawer_start container.
        if (menuView == null && getSlidingLayout() != 0) {
            ViewGroup start = findViewById(R.id.drawer_start);
            menuView = LayoutInflater.from(this).inflate(getSlidingLayout(), start, false);
            start.addView(menuView);
        }
        if (open) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Shows the tab at selectIndex (id is its appId) and hides the others.
     */
    protected void switchFragment(List<C2BaseFragment> mFragments, String id, int selectIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            C2BaseFragment fragment = mFragments.get(i);
            if (i == selectIndex) {
                // A fragment is added with its tag on first selection only; later selections just
                // show it, so its views are kept across tab switches.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.c2_main_host_fragment, fragment, id);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Committed at once so the fragment change is done before the tab bar highlights the same
        // index.
        transaction.commitNowAllowingStateLoss();
        tabLayout.select(selectIndex);
    }

    /**
     * Shows the tab of this appId.
     */
    public void switchMainTab(String mainTabId) {
        // Only the first tab with this appId is shown; an unknown appId changes nothing.
        for (int i = 0; i < mTabBeans.size(); i++) {
            if (TextUtils.equals(mTabBeans.get(i).getAppId(), mainTabId)) {
                switchFragment(mFragments, mainTabId, i);
                return;
            }
        }
    }

    /**
     * Switches the user to another organisation and tells the web tabs.
     */
    public void onOrgChange(String orgId, String orgName) {
        // The org is saved as current only after chooseOrg reports success; on error nothing is
        // saved and the drawer stays as it is.
        C2AccountManager.getInstance().chooseOrg(false, orgId, new C2AccountManager.OnOrgTokenListener() {
            @Override
            public void onSuccess() {
                C2OrgBean org = new C2OrgBean();
                org.setOrgId(orgId);
                org.setOrgName(orgName);
                C2AccountManager.getInstance().saveCurrentOrgBean(org);
                // Callbacks and the drawer are touched through runOnUiThread, so this works
                // whichever thread the listener is called on; every callback in mOrgCallbackMaps
                // gets the same org.
                runOnUiThread(() -> {
                    for (C2JsBridgeCallback callback : mOrgCallbackMaps.values()) {
                        callback.apply(org);
                    }
                    if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
                });
            }

            @Override
            public void onError(String code, String error) {
                C2Log.e("onOrgChange " + orgId + " failed: " + code + " " + error);
                showShortToast("切换组织失败");
            }
        });
    }

    private void showOfflineDialog() {
        // The message is filled with the offline time and then the device model; the dialog's
        // action dismisses it and logs the user out.
        C2OfflineDialogManager.getInstance().showOfflineDialog(this,
                String.format("您的账号已于[%s]在[%s]设备登录，当前设备已下线。如果这不是你本人操作，那么你的账号密码可能已经泄露，请尽快重新登录并修改密码!",
                        C2AccountManager.getInstance().getOfflineTime(), C2AccountManager.getInstance().getDeviceModel()),
                (Dialog dialog) -> {
                    dialog.dismiss();
                    C2AccountManager.getInstance().logout(true, null);
                    return null;
                });
    }

    /**
     * After logout the login screen replaces the main screen.
     */
    @C2RuntimeMethod(event = "ON_LOGOUT")
    public void onLogout() {
        // Posted to the UI thread so the activity start and finish happen there whichever thread
        // delivers the event.
        runOnUiThread(() -> {
            // A login activity class registered with the runtime plugins takes precedence over
            // C2LoginActivity.
            Class<?> login = C2AbsRuntimePlugins.getInstance().getLoginAcClass() == null ? C2LoginActivity.class : C2AbsRuntimePlugins.getInstance().getLoginAcClass();
            Intent intent = new Intent(this, login);
            // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, removing this
            // activity and any others from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public String getPluginName() {
        return "C2MainActivity";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data reach neither callback.
        if (data == null || resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_READ_LOCAL_FILE && readLocalFileCallback != null) {
            try {
                // A failing path lookup or file access ends in the catch and is only logged; a
                // path to a file that does not exist sends nothing to the callback.
                File file = new File(FileUtils.getPath(this, data.getData()));
                if (file.exists()) {
                    C2FileBean fileBean = new C2FileBean();
                    fileBean.setFileName(file.getName());
                    fileBean.setPath(file.getAbsolutePath());
                    fileBean.setSize(file.length());
                    fileBean.setType(FileUtils.getMIMEType(file.getName()));
                    readLocalFileCallback.apply(fileBean);
                }
            } catch (Exception e) {
                C2Log.e("read local file failed", e);
            }
        } else if (requestCode == REQUEST_SCAN && scanCallback != null) {
            scanCallback.apply(data.getStringExtra("codedContent"));
        }
    }

    /**
     * The bottom tab bar: one main_tab_container per tab (icon, title, unread count).
     */
    public static class MainTabLayout extends LinearLayout {
        /**
         * Holds the list given to setTabs itself, not a copy, so it is the activity's mTabBeans.
         */
        private List<C2HomeTabBean> tabs = new ArrayList<>();

        public MainTabLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void setTabs(List<C2HomeTabBean> tabs) {
            this.tabs = tabs;
            removeAllViews();
            for (int i = 0; i < tabs.size(); i++) {
                View item = LayoutInflater.from(getContext()).inflate(com.c2.mobile.runtime.R.layout.main_tab_container, this, false);
                ((TextView) item.findViewById(com.c2.mobile.runtime.R.id.tab_text)).setText(tabs.get(i).getTitle());
                final int index = i;
                // The listener reads this.tabs at tap time with the captured index, and switches
                // only when the context is a C2MainActivity.
                item.setOnClickListener(v -> {
                    if (getContext() instanceof C2MainActivity) {
                        C2MainActivity activity = (C2MainActivity) getContext();
                        activity.switchFragment(activity.mFragments, this.tabs.get(index).getAppId(), index);
                    }
                });
                // Width 0 with weight 1 gives every tab an equal share of the bar.
                addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }

        void select(int index) {
            for (int i = 0; i < getChildCount(); i++) {
                // Indexes tabs by child position, so the child count must not exceed the tab
                // list's size.
                C2HomeTabBean tab = tabs.get(i);
                ImageView icon = getChildAt(i).findViewById(com.c2.mobile.runtime.R.id.tab_image);
                getChildAt(i).setSelected(i == index);
                // A server icon URL takes precedence over a local resource; with an empty URL and
                // resource 0 the icon is left as it was.
                String server = i == index ? tab.getServerSelectIcon() : tab.getServerNormalIcon();
                int res = i == index ? tab.getSelectIcon() : tab.getNormalIcon();
                if (!TextUtils.isEmpty(server)) {
                    Glide.with(icon).load(server).into(icon);
                } else if (res != 0) {
                    icon.setImageResource(res);
                }
            }
        }

        /**
         * Shows the unread count on the tab at index (hidden when 0, "99+" above 99).
         */
        public void setUnRead(int index, int num) {
            // An index outside the current children is ignored. Example: num 150 shows 99+, 42
            // shows 42, and 0 or a negative count hides the badge.
            if (index < 0 || index >= getChildCount()) return;
            TextView unread = getChildAt(index).findViewById(com.c2.mobile.runtime.R.id.tv_unread);
            unread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            unread.setText(num > 99 ? "99+" : String.valueOf(num));
        }
    }
}
