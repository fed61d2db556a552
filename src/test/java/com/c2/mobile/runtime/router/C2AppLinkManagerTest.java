package com.c2.mobile.runtime.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import c2.chinacreate.mobile.MainActivity;
import c2.server.GatewayServer;
import c2.server.VersionArea;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.bean.C2AppLinkBean;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2PreMicroAppBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.database.C2AppDbHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App links: c2app:// and c2:/ links open the micro-app and page they name (downloading it first if new); other paths go to the interceptor. */
@RunWith(RobolectricTestRunner.class)
public class C2AppLinkManagerTest {
    private static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * UTF-8 bytes in Base64 with no line breaks, the form link parameters take. The parse assert
     * below shows "/address/check" decoded back.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Idling first flushes tasks from earlier steps, so they cannot start an activity after the
     * clear. The clear makes the first intent found belong to this link. Polls up to 600 rounds of
     * 50 ms and returns null on timeout, so the caller's getStringExtra then throws.
     */
    private static Intent open(Activity activity, String link) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        C2AppLinkManager.getInstance().openLink(activity, link);
        Intent started = null;
        for (int i = 0; i < 600 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(50);
        }
        return started;
    }

    @Test
    public void linksOpenMicroAppsPagesAndCustomPaths() throws Exception {
        // This activity is the context for every openLink call below.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // What the app's launcher step AppStart does (it is not built yet).
        ARouter.init(RuntimeEnvironment.getApplication());
        // Installs the preset contact app; its database row gives the local path used in the
        // expected URL.
        C2AppManager.initPreMicroApp(List.of(new C2PreMicroAppBean("contact-id", "contact", "通讯录", "contact", 1)));
        C2MicroAppBean contact = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst("contact-id");

        // The client path follows "/context/", and appId and path are Base64 values.
        String link = "c2app://applink.mobile.example/context/client/micro_program/open?appId=" + b64("contact-id") + "&path=" + b64("/address/check");
        C2AppLinkBean parsed = C2AppLinkManager.getInstance().parseAppLink(link);
        // The parsed path is the part after "/context/", without a leading slash.
        assertEquals("client/micro_program/open", parsed.getPath());
        assertEquals("/address/check", parsed.getParam().get("path"));
        // The expected URL is "file:" plus the local path plus "/index.html?#" plus the decoded
        // page path "/address/check".
        assertEquals("file:" + contact.getLocalPath() + "/index.html?#/address/check", open(activity, link).getStringExtra("url"));

        // A package with a single index.html, served as m-flow's download.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html><body>审批</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        VersionArea.publish(server, "m-flow", "flow", 1, 2, "1.2", "flow-2.zip", zip.toByteArray(), null);
        String url = open(activity, "c2://apps/x/client/micro_program/open?appId=" + b64("m-flow") + "&path=" + b64("/todo")).getStringExtra("url");
        // The row exists only once the download has been installed, and its local path builds the
        // expected URL.
        C2MicroAppBean flow = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst("m-flow");
        assertEquals("file:" + flow.getLocalPath() + "/index.html?#/todo", url);

        // A one-element array holds the bean the interceptor gets. The asserts right after
        // openLink expect it to be filled by the time openLink returns.
        C2AppLinkBean[] custom = new C2AppLinkBean[1];
        C2AppLinkManager.getInstance().setOnInterceptAppLink(bean -> custom[0] = bean);
        C2AppLinkManager.getInstance().openLink(activity, "c2app://applink.mobile.example/context/client/scan/do?code=" + b64("42"));
        assertEquals("/client/scan/do", custom[0].getPath());
        // The code parameter comes back decoded from Base64.
        assertEquals("42", custom[0].getParam().get("code"));
        // A link without a client path is no app link: the web container opens it as it is.
        assertEquals("c2app://applink.mobile.example/help", open(activity, "c2app://applink.mobile.example/help").getStringExtra("url"));

        // A plain https link reaches the web container as it was given.
        assertEquals("https://news.example.test/?title=x", open(activity, "https://news.example.test/?title=x").getStringExtra("url"));
        // A pair without a value does not cost the pairs after it: the page keeps its title.
        Intent page = open(activity, "https://news.example.test/?ref&title=x");
        assertEquals("x", ((C2WebViewParams) page.getSerializableExtra("webViewParams")).getTitle());
        // The gateway must have served m-flow's package at least once.
        assertTrue(server.received("/files/flow-2.zip").size() > 0);
    }
}
