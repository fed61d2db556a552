package com.c2.mobile.runtime.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import c2.chinacreate.mobile.ShellRun;
import c2.server.GatewayServer;
import c2.server.VersionArea;

import com.c2.mobile.runtime.R;
import com.c2.mobile.runtime.constant.C2AppConstant;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A newer release: the update dialog, its download with progress (offered again when it fails), and the install intent
 * through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class C2VersionCheckManagerTest {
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

    @Test
    public void newerReleaseIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = new byte[64 * 1024];
        new Random(3).nextBytes(apk);
        VersionArea.publish(server, "app-id", "education", 1, 7, "1.0.7", "education-7.apk", apk, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        File target = new File(C2AppConstant.getDownloadPath(activity) + "education7.apk");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", target);
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "installer";
        installer.activityInfo.name = "Install";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(install, installer);

        C2VersionUpdateDialog[] offered = new C2VersionUpdateDialog[1];
        C2VersionCheckManager.getInstance().checkVersion(activity, new C2VersionCheckManager.CheckVersionBack() {
            @Override public void haveNewVersion(boolean isHaveNewVersion, C2VersionUpdateDialog dialog) { offered[0] = dialog; }
            @Override public void checkVersionErr(String msg) { }
        }, "app-id");
        for (int i = 0; i < 600 && offered[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        offered[0].show();
        assertEquals("V1.0.7", ((TextView) offered[0].findViewById(R.id.version)).getText().toString());
        View download = offered[0].findViewById(R.id.positive);
        // the package is gone from the server when the download starts, then it goes while its parts are fetched:
        // each failed download offers the download again
        Map<String, byte[]> files = server.stored("version.files", null);
        server.store.put("version.files", new ConcurrentHashMap<String, byte[]>());
        download.performClick();
        ShellRun.await("the download offered again", () -> download.getVisibility() == View.VISIBLE);
        server.store.put("version.files", new ConcurrentHashMap<String, byte[]>(files) {
            @Override
            public byte[] get(Object name) {
                return server.received("/files/education-7.apk").size() > 2 ? null : super.get(name);
            }
        });
        download.performClick();
        ShellRun.await("the download offered again", () -> download.getVisibility() == View.VISIBLE);
        server.store.put("version.files", files);
        download.performClick();
        Intent started = null;
        for (int i = 0; i < 600 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getData());
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        assertEquals(View.VISIBLE, offered[0].findViewById(R.id.tv_install).getVisibility());
        assertEquals("100%", ((TextView) offered[0].findViewById(R.id.tv_version_progress)).getText().toString());
        assertTrue(server.received("/files/education-7.apk").size() > 1);
    }
}
