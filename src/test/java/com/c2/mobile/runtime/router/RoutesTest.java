package com.c2.mobile.runtime.router;

import android.app.Activity;
import android.os.Bundle;

import c2.chinacreate.mobile.MainActivity;
import c2.chinacreate.mobile.ShellRun;

import com.c2.mobile.container.webview.ui.C2WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ARouter paths the code navigates to reach their @Route targets (tables found by AppStart's ARouter.init). */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest extends ShellRun {

    @Test
    public void microAppContainerPathOpensTheWebScreen() {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) ;
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://127.0.0.1/page");

        C2ARouterUtils.navigation("/micro/Container", bundle);

        // the route's interceptors run on ARouter's threads; the screen is started on the main thread after them
        ShellRun.await("the route's screen started", () -> app.peekNextStartedActivity() != null);
        android.content.Intent opened = app.getNextStartedActivity();
        assertEquals(C2WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", opened.getStringExtra("url"));
    }
}
