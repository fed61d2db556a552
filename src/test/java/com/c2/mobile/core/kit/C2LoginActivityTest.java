/*
 * Starts the runtime, finds the login micro-app by AUTH_CODE, and checks that C2LoginActivity
 * loads that app's unpacked index.html. signIn then registers, logs in and chooses an org through
 * the bridge. After that, the login screen must start the plugin's custom main class if one is
 * set, or C2MainActivity otherwise. The test opens that main screen and checks that after one
 * token introspection request there is no refresh request and no further screen within a
 * three-second window.
 */
package com.c2.mobile.core.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class C2LoginActivityTest extends JsPageTestBase {

    @Test
    public void loginPageLogsInAndTheMainScreenFollows() throws Exception {
        startRuntime();
        // the login micro-app as the app presets it (assets/auth1.zip, unpacked when the runtime starts)
        C2MicroAppBean app = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(C2AppConstant.AUTH_CODE);
        // The index.html file must exist on disk, which shows the bundled zip was unpacked.
        assertTrue(new File(app.getLocalPath(), "index.html").isFile());

        Activity login = Robolectric.buildActivity(C2LoginActivity.class).setup().get();
        WebView page = login.findViewById(R.id.login_webView);
        assertEquals("file:" + app.getLocalPath() + "/index.html", shadowOf(page).getLastLoadedUrl());

        // Registers user wangwu with password Pw#wangwu in the single org o7, which is then
        // chosen.
        signIn(page, "wangwu", "o7");

        // A null custom main class means the default C2MainActivity is expected.
        Class<?> main = C2AbsRuntimePlugins.getInstance().getCustomMainClass();
        Intent next = nextStarted(login);
        assertEquals((main == null ? C2MainActivity.class : main).getName(), next.getComponent().getClassName());

        // the main screen's resume checks the app-local token pair, which a page sign-in does not store: the check is
        // refused as malformed and the main screen stays
        Activity home = open(next);
        // Waits until exactly one introspection request has reached the server; until fails the
        // test after 30 seconds.
        until(() -> server.received("/auth/v1/introspect").size() == 1);
        // A fixed three seconds of looper and background time lets a late refresh or redirect show
        // up; until cannot be used here because the test waits for nothing to happen.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(server.received("/auth/v1/refresh_token").isEmpty());
        // Both queues are checked because a screen may be started from the activity or from the
        // application.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
