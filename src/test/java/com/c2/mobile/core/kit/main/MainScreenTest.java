/*
 * End-to-end Robolectric tests of the main activity running against the in-process shell server
 * started once per class. The class setup registers a client configuration whose home app list
 * fixes the order of the tabs. Each test starts from a fresh process state, signs a user in as if
 * from an earlier run, and launches. Both tests resolve the main activity class from the launch
 * intent and build it through setup. Helpers insert home apps into the app database and poll a
 * tab's web view until it has loaded a URL.
 */
package com.c2.mobile.core.kit.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import c2.chinacreate.mobile.C2CustomMainActivity;
import c2.chinacreate.mobile.R;
import c2.chinacreate.mobile.ShellRun;
import c2.server.AuthArea;
import c2.server.ConfigArea;

import com.c2.mobile.runtime.auth.C2AccountManager;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.database.C2AppDbHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen has a tab per home app of the configuration (the message app is the IM session list), an
 * unread badge, the side drawer with the user (opened by the showPersonal broadcast), and switches organisation.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs once for the class; the configuration it stores is keyed by client id and read by every
     * test.
     */
    @BeforeClass
    public static void start() throws Exception {
        // receivers are registered as Android 14 accepts them from an app that targets it
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        ShellRun.startServer();
        Map<String, Object> config = new HashMap<>();
        // Anonymous use off, so launching with a stored sign-in leads to the main screen.
        config.put("c2AnonymousUse", "0");
        // Tab order follows this array: message app first, then work, then mine.
        config.put("c2HomeApps", new String[]{"YOUR_MESSAGE_APP_ID", "app-work", "app-mine"});
        ConfigArea.configs(ShellRun.server).put("YOUR_CLIENT_ID", config);
    }

    @Before
    public void newProcess() throws Exception {
        // A fresh process per test keeps sign-ins, databases and singletons from leaking between
        // the two tests.
        ShellRun.newProcess();
    }

    @AfterClass
    public static void stop() {
        ShellRun.server.close();
    }

    @Test
    public void tabsBadgeDrawerAndOrganisationSwitch() {
        ShellRun.signedInEarlier("zhaoliu");
        Map<String, Object> org2 = new HashMap<>();
        org2.put("orgId", "org2");
        org2.put("orgName", "二部");
        // The extra org is added under the signed-in user's id, so the server offers it when the
        // screen switches organisation later.
        AuthArea.orgsOf(ShellRun.server, C2AccountManager.getInstance().getUserInfo().getUserId()).add(org2);

        // The two micro-apps are inserted after launch and before the main activity is built, so
        // the tabs find them when they are created.
        Intent next = ShellRun.launch();
        installed("app-work", "工作台", ShellRun.server.baseUrl() + "/h5/work/index.html");
        installed("app-mine", "我的", ShellRun.server.baseUrl() + "/h5/mine/index.html");
        // asSubclass fails at once if the launch routed anywhere but a main activity subclass.
        C2MainActivity main = Robolectric.buildActivity(ShellRun.classOf(next).asSubclass(C2MainActivity.class), next).setup().get();

        List<String> titles = new ArrayList<>();
        // Reads each tab's label in child order, which the assertion compares with the configured
        // order.
        for (int i = 0; i < main.tabLayout.getChildCount(); i++) {
            titles.add(((TextView) main.tabLayout.getChildAt(i).findViewById(com.c2.mobile.runtime.R.id.tab_text)).getText().toString());
        }
        assertEquals(List.of("消息", "工作台", "我的"), titles);
        assertTrue(main.mFragments.get(0) instanceof OASessionListFragment);

        main.switchMainTab("app-work");
        // Switching must both show the work fragment and hide the message fragment; the check
        // polls until both hold.
        ShellRun.await("the work tab shown", () -> main.mFragments.get(1).isVisible() && main.mFragments.get(0).isHidden());
        // startsWith because the tab may append a query to its page address.
        assertTrue(loaded(main, 1).startsWith(ShellRun.server.baseUrl() + "/h5/work/index.html"));

        ((C2CustomMainActivity) main).unReadChanged(3, main.mFragments.get(0));
        TextView badge = main.tabLayout.getChildAt(0).findViewById(com.c2.mobile.runtime.R.id.tv_unread);
        assertEquals("3", badge.getText().toString());
        assertTrue(badge.isShown());

        // the side drawer holds the signed-in user
        assertEquals("zhaoliu", ((TextView) main.menuView.findViewById(R.id.tv_name)).getText().toString());

        // The switch asks the server for a token of the new org; polling waits for the account
        // manager to take it as current.
        main.onOrgChange("org2", "二部");
        ShellRun.await("the organisation switched", () -> C2AccountManager.getInstance().getCurrentOrgBean() != null
                && "org2".equals(C2AccountManager.getInstance().getCurrentOrgBean().getOrgId()));
        // Index 1 is the second getOrgToken request the server saw, expected to be this switch.
        assertEquals("org2", ShellRun.server.received("/mams/api/auth/getOrgToken").get(1).query.get("orgId"));
    }

    @Test
    public void avatarTapOnTheMessageTabOpensTheSideDrawer() {
        ShellRun.signedInEarlier("sunqi");
        Intent next = ShellRun.launch();
        C2MainActivity main = Robolectric.buildActivity(ShellRun.classOf(next).asSubclass(C2MainActivity.class), next).setup().get();
        // The drawer starts closed, so the later open comes from the avatar tap.
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // the session list's avatar sends c2.creator.mobile.showPersonal
        main.mFragments.get(0).getView().findViewById(com.solmerel.c2_im_kit.R.id.iv_avatar).performClick();
        // the drawer slides in as frames are drawn
        View screen = main.getWindow().getDecorView();
        // A bitmap the size of the window gives each poll a frame to draw into.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each poll draws one frame, advancing the drawer's slide, then checks whether it is open.
        ShellRun.await("the side drawer opened", () -> {
            screen.draw(frame);
            return main.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        assertEquals("sunqi", ((TextView) main.menuView.findViewById(R.id.tv_name)).getText().toString());
    }

    /** In the app's database (open once the runtime runs): the home app, an online service, as its install stores it. */
    private static void installed(String appId, String name, String address) {
        C2MicroAppBean app = new C2MicroAppBean();
        app.setAppId(appId);
        app.setCode(appId);
        // The stored type and the address written as both online address and URL match what an
        // install of an online service stores.
        app.setType(5);
        app.setAppName(name);
        app.setOnlineAddress(address);
        app.setUrl(address);
        // addOrUpdate replaces an existing row with the same app, so calling it again does not
        // duplicate it.
        C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(app);
    }

    /**
     * Waits in two steps, first for the tab fragment's view to exist, then for its web view to
     * report a loaded URL, and returns that URL; the tab's web view is looked up by the web_mine
     * id.
     */
    private static String loaded(C2MainActivity main, int tab) {
        ShellRun.await("tab " + tab + " loads its page", () -> main.mFragments.get(tab).getView() != null);
        WebView web = main.mFragments.get(tab).getView().findViewById(com.c2.mobile.core.kit.R.id.web_mine);
        ShellRun.await("tab " + tab + " loads its page", () -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }
}
