/*
 * Uses helpers from JsPageTestBase. startRuntime boots the runtime, openPage loads a gateway page
 * in the web container, and call invokes a bridge method from the page. nextStarted and open
 * follow the activity it starts, and answer reads a named page callback. Two type-6 apps are
 * published: opening the registered one must show its fragment in the native container, and
 * opening the one without a fragment must report failure through onFail.
 */
package com.c2.mobile.runtime.instance.customnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c2.chinacreate.mobile.C2NativeSampleFragment;
import c2.server.VersionArea;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.runtime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page's util.openApp of a native micro-app (type 6) shows the fragment the app registered for it. */
@RunWith(RobolectricTestRunner.class)
public class C2NativeContainerTest extends JsPageTestBase {

    @Test
    public void nativeAppShowsItsFragmentAndOneWithoutAFragmentFails() throws Exception {
        startRuntime();
        // native apps as the gateway releases them: the sample the app registers (AppStart), and one with no fragment
        VersionArea.publish(server, "lf9D3B5HARUGownlBkNGYiaw", "sample", 6, 1, "1.0", null, null, "/index");
        VersionArea.publish(server, "native-none", "none", 6, 1, "1.0", null, null, "/index");
        // The page is served by the gateway, and its webView is the target for every bridge call
        // below.
        Activity activity = openPage(server.baseUrl() + "/apps.html", null);
        WebView page = activity.findViewById(com.c2.mobile.container.R.id.webView);

        // onFail names a page callback; when the app opens, that callback is never read.
        call(page, "util", "openApp", "{appId:'lf9D3B5HARUGownlBkNGYiaw', onFail:'__cb__nosample'}");
        // The started intent must open a FragmentActivity that hosts the c2_native_container view.
        FragmentActivity container = (FragmentActivity) open(nextStarted(activity));
        Fragment shown = container.getSupportFragmentManager().findFragmentById(R.id.c2_native_container);
        assertTrue(String.valueOf(shown), shown instanceof C2NativeSampleFragment);
        ViewGroup host = container.findViewById(R.id.c2_native_container);
        // The fragment's view must be the container's first child and must be visible on screen.
        assertEquals(shown.getView(), host.getChildAt(0));
        assertTrue(shown.getView().isShown());

        call(page, "util", "openApp", "{appId:'native-none', onFail:'__cb__fail'}");
        // The failure text reaches the page through the callback named in onFail.
        assertTrue(answer(page, "__cb__fail").contains("跳转微应用失败"));
    }
}
