/*
 * Robolectric tests that host each web-tab fragment in a bare AppCompatActivity and check which
 * URL its web view loads. The platform tab test first starts the runtime and signs in through the
 * login page with two organisations. It then checks the organisation label and the org-specific
 * URL, and picks the second organisation from the drop-down. The custom WebView shadow records
 * every loadUrl call in one static list, so the test can wait for a URL that is no longer the last
 * one loaded.
 */
package com.c2.mobile.core.kit.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.core.kit.R;
import com.c2.mobile.runtime.auth.C2AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The main screen's web tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = C2PlatformFragmentTest.LoadedUrls.class)
public class C2PlatformFragmentTest extends JsPageTestBase {

    /** Keeps every url a web view loads (the tab loads its page, then a javascript: reload). */
    @Implements(WebView.class)
    public static class LoadedUrls extends ShadowWebView {
        /**
         * Static and copy-on-write so every WebView instance appends to the same list while the
         * waiting lambda reads it; it is never cleared, so checks use contains or positions
         * counted from the end.
         */
        static final List<String> urls = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Recorded before delegating so the base shadow still tracks the last loaded URL for
            // getLastLoadedUrl.
            urls.add(url);
            super.loadUrl(url);
        }
    }

    /**
     * The host runs its full lifecycle first; commitNow then adds the fragment synchronously, so
     * its views can be looked up on the returned activity as soon as this returns.
     */
    private static AppCompatActivity show(Fragment tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    @Test
    public void platformTabLoadsThePageOfTheChosenOrgAndSwitchesOrg() throws Exception {
        // The runtime must run and an account with orgs o1 and o2 be signed in before the fragment
        // is created, because the tab appends the current org id to its URL.
        startRuntime();
        signIn(openPage(server.baseUrl() + "/login.html", null).findViewById(com.c2.mobile.container.R.id.webView), "zhao", "o1", "o2");
        String url = server.baseUrl() + "/platform/index.html";
        AppCompatActivity host = show(new C2PlatformFragment(url, "platform-app", false, false));
        // Loading is asynchronous; with o1 current the expected URL is the page plus "?orgId=o1".
        until(() -> LoadedUrls.urls.contains(url + "?orgId=o1"));
        TextView org = host.findViewById(R.id.tv_organization);
        assertEquals("org o1", org.getText().toString());

        // Clicking the label opens the organisation drop-down; child 1 of its content view is the
        // second entry, o2.
        org.performClick();
        PopupWindow dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) dropDown.getContentView()).getChildAt(1).performClick();
        assertEquals("org o2", org.getText().toString());
        // Second from the end because the org page load is followed by a javascript: reload.
        assertEquals(url + "?orgId=o2", LoadedUrls.urls.get(LoadedUrls.urls.size() - 2));
        assertEquals("o2", C2AccountManager.getInstance().getCurrentOrgBean().getOrgId());
    }

    @Test
    public void commonAndContactTabsLoadTheirPages() throws Exception {
        // These tabs need no sign-in, and the last loaded URL is read straight after show, so
        // their load must happen while the fragment is created.
        AppCompatActivity host = show(new C2CommonFragment(server.baseUrl() + "/mine/index.html", "mine-app"));
        assertEquals(server.baseUrl() + "/mine/index.html", shadowOf((WebView) host.findViewById(R.id.web_mine)).getLastLoadedUrl());
        host = show(new C2ContactFragment(server.baseUrl() + "/contact/index.html", "contact-app"));
        assertEquals(server.baseUrl() + "/contact/index.html", shadowOf((WebView) host.findViewById(R.id.web_contact)).getLastLoadedUrl());
    }
}
