/*
 * Checks micro-app opening through C2RouterManager.openMicroApp against a local gateway. The open
 * helper builds params, clears started activities, calls the router and polls for the started
 * intent. The first test installs the preset contact app from its asset zip and checks its files
 * and stored MD5. It then checks the URL for four cases: an explicit URL, the local index, a new
 * app downloaded from the gateway, and a type-5 online app. The second open of the online app must
 * not ask the gateway again. The second test publishes a package whose stated hash is wrong and
 * checks that nothing is opened or stored.
 */
package com.c2.mobile.runtime.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import c2.chinacreate.mobile.MainActivity;
import c2.server.GatewayServer;
import c2.server.VersionArea;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.encryption.C2MD5;
import com.c2.mobile.runtime.app.C2AppManager;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2PreMicroAppBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.database.C2AppDbHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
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

/** Micro-apps: the preset zip unzipped on start, then opening by url, local files, online address, download. */
@RunWith(RobolectricTestRunner.class)
public class C2RouterManagerTest {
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
     * The helper idles, then clears, so only the intent from this open is returned. The router
     * gets the tag "tag" and null as its third argument. It polls up to 600 rounds of 50 ms and
     * returns null on timeout.
     */
    private static Intent open(String appId, String url) throws InterruptedException {
        C2WebViewParams params = new C2WebViewParams();
        params.setAppId(appId);
        params.setUrl(url);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        C2RouterManager.openMicroApp(params, "tag", null);
        Intent started = null;
        for (int i = 0; i < 600 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(50);
        }
        return started;
    }

    @Test
    public void presetUnzippedAndOpenedByTheOrderTheCodeGives() throws Exception {
        // The runtime starts once the launcher screen is up.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Up to 300 rounds without sleeping, so the DAO must appear through main-looper work
        // alone.
        for (int i = 0; i < 300 && C2AppDbHelper.getInstance().getMicroAppDao() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // What the app's launcher step AppStart does (it is not built yet).
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        // Installs the contact app from the asset contact.zip and stores a database row for it.
        C2AppManager.initPreMicroApp(List.of(new C2PreMicroAppBean("contact-id", "contact", "通讯录", "contact", 1)));
        C2MicroAppBean preset = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst("contact-id");
        assertTrue(new File(preset.getLocalPath(), "index.html").exists());
        // The stored hash equals the MD5 of the asset's bytes.
        assertEquals(C2MD5.toMD5(RuntimeEnvironment.getApplication().getAssets().open("contact.zip")), preset.getHashCode());

        // An explicit URL is opened as given, even though local files exist.
        assertEquals("https://pages.example.test/a", open("contact-id", "https://pages.example.test/a").getStringExtra("url"));
        // With no URL, the local index opens with an empty route: "file:" plus the local path plus
        // "/index.html?#".
        assertEquals("file:" + preset.getLocalPath() + "/index.html?#", open("contact-id", null).getStringExtra("url"));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html><body>报表</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        // Publishes version 3 of m-report with its package. After the download, the stored row
        // must hold version code 3.
        VersionArea.publish(server, "m-report", "report", 1, 3, "1.3", "report-3.zip", zip.toByteArray(), null);
        String downloaded = open("m-report", null).getStringExtra("url");
        C2MicroAppBean report = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst("m-report");
        assertEquals("file:" + report.getLocalPath() + "/index.html?#", downloaded);
        assertTrue(new File(report.getLocalPath(), "index.html").exists());
        assertEquals(3, report.getVersionCode());

        // A type-5 release with no package; its last argument is the address the app opens at.
        VersionArea.publish(server, "m-online", "online", 5, 1, "1.0", null, null, "https://service.example.test/app");
        assertEquals("https://service.example.test/app", open("m-online", null).getStringExtra("url"));
        // The releaseV2 request count after the first open. An equal count after the second open
        // shows the address was not fetched again.
        int asked = server.received("/mams/api/versions/releaseV2").size();
        assertEquals("https://service.example.test/app", open("m-online", null).getStringExtra("url"));
        assertEquals(asked, server.received("/mams/api/versions/releaseV2").size());
    }

    @Test
    public void packageNotMatchingItsMd5IsNotInstalled() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html/>".getBytes(StandardCharsets.UTF_8));
        }
        // publish returns the release map; its hashCode is replaced with a fixed 32-hex-digit
        // value that does not match this zip's MD5.
        VersionArea.publish(server, "m-bad", "bad", 1, 1, "1.0", "bad-1.zip", zip.toByteArray(), null)
                .put("hashCode", "0123456789abcdef0123456789abcdef");
        C2WebViewParams params = new C2WebViewParams();
        params.setAppId("m-bad");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        C2RouterManager.openMicroApp(params, "tag", null);
        // Polls until the package has been requested more times than getDownloadThreadCount()
        // returns, or until 600 rounds of 50 ms have passed.
        for (int i = 0; i < 600 && server.received("/files/bad-1.zip").size() <= C2ApplicationWrapper.getDownloadThreadCount(); i++) {
            Thread.sleep(50);
        }
        // About 2 more seconds of idling, so a start posted to the main looper would have been
        // made by now.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Nothing was started and no row was stored for the app whose hash did not match.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(null, C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst("m-bad"));
    }
}
