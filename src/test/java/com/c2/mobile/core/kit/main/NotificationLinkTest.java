/*
 * Checks the notification tap path end to end by firing the splash activity the way a
 * notification's content intent names it. The splash then starts a main screen intent, which is
 * built so that it can act on any app link it carries. A link naming the contact micro-app and a
 * route makes the main screen start a web view activity on that app's local page. Without a link
 * nothing is started over the main screen. Each step reads the next started intent off the shadow
 * application and builds it by hand.
 */
package com.c2.mobile.core.kit.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import c2.chinacreate.mobile.ShellRun;
import c2.chinacreate.mobile.constant.C2MicoConstant;
import c2.mobile.msg.mqtt.agent.NotificationPublishAgent;

import com.c2.mobile.container.webview.ui.C2WebViewActivity;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.database.C2AppDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped notification opens the splash (its content intent, as NotificationPublishAgent makes it); the main screen
 * that follows opens the notification's app link, here a page of the contact micro-app; without a link it stays.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationLinkTest extends ShellRun {

    @Test
    public void tappedNotificationsLinkOpensOverTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShellRun.signedInEarlier("qianjiu");
        Intent main = ShellRun.launch();
        // A plain launch must start nothing over the main screen; this pins the baseline before
        // any notification.
        open(main);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Both query values are Base64-encoded, the app id and the route inside the app.
        String link = "c2app://applink.mobile.example/context/client/micro_program/open?appId="
                + b64(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID) + "&path=" + b64("/userDetail");
        open(tap(link));
        // The main screen starts the page asynchronously, so this polls the next started activity.
        ShellRun.await("the link's page opened", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.toString(), C2WebViewActivity.class.isAssignableFrom(ShellRun.classOf(opened)));
        Activity page = Robolectric.buildActivity(ShellRun.classOf(opened).asSubclass(Activity.class), opened).setup().get();
        WebView web = page.findViewById(com.c2.mobile.container.R.id.webView);
        C2MicroAppBean contact = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID);
        // The expected URL is the contact app's local folder plus "/index.html?#" and the decoded
        // route, which becomes the hash route of its index page.
        assertEquals("file:" + contact.getLocalPath() + "/index.html?#/userDetail", shadowOf(web).getLastLoadedUrl());

        // a notification without a link: the main screen, and nothing over it
        open(tap(null));
        // Runs three seconds of main-looper time so that any delayed start would already have
        // happened before asserting there is none.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The notification's content intent, fired: the splash it names; returns the main screen the splash opens. */
    private static Intent tap(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The splash class comes from the same constant the notification agent uses, so this
        // intent matches a real content intent.
        Intent tap = new Intent(app, Class.forName(NotificationPublishAgent.SPLASH_CLASS));
        // The extra is only put when a link is given, matching a notification without one.
        if (link != null) tap.putExtra("appLinkUrls", link);
        Robolectric.buildActivity(ShellRun.classOf(tap).asSubclass(Activity.class), tap).setup();
        // The splash forwards asynchronously, so this waits for its next started intent.
        ShellRun.await("the splash opened the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertTrue(main.toString(), C2MainActivity.class.isAssignableFrom(ShellRun.classOf(main)));
        return main;
    }

    private static void open(Intent main) {
        // Only setup runs; the built activity is not kept, and tests observe it only through what
        // it starts.
        Robolectric.buildActivity(ShellRun.classOf(main).asSubclass(C2MainActivity.class), main).setup();
    }

    private static String b64(String s) {
        // NO_WRAP keeps the encoded value on one line without a trailing newline, which would
        // otherwise break the link's query.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
