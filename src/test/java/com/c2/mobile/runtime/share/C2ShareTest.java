/*
 * Exercises runtime platform helpers under Robolectric, each test driving a real helper and
 * reading its effect back through Android shadows: the share builder's chooser intent and its
 * interceptor, the result agent's callback, zip extraction into a folder, the downscaled capture
 * of a view, and the user storage DAO's clearAll. The tests share no fields; the storage part goes
 * through the singletons returned by C2UserStorageDaoImpl.getInstance and
 * C2PersistentLoader.getInstance.
 */
package com.c2.mobile.runtime.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.agent.AgentOnResult;
import com.c2.mobile.core.util.C2ZipUtils;
import com.c2.mobile.runtime.bean.C2ShareBean;
import com.c2.mobile.runtime.cachemanager.C2UserStorageDaoImpl;
import com.c2.mobile.runtime.util.C2SafeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Platform services: share, result agent, zip, blur capture, user storage, location fix. */
@RunWith(RobolectricTestRunner.class)
public class C2ShareTest {

    @Test
    public void shareSendsThroughTheChooserOrTheInterceptor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The system's share chooser, as a device has it.
        ResolveInfo chooserApp = new ResolveInfo();
        chooserApp.activityInfo = new ActivityInfo();
        chooserApp.activityInfo.packageName = "android";
        chooserApp.activityInfo.name = "ChooserActivity";
        // Registering a resolver for ACTION_CHOOSER gives the package manager an app that answers
        // the chooser, so the started intent read next is the chooser, with the ACTION_SEND intent
        // nested under EXTRA_INTENT.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooserApp);
        new C2Share.Builder(activity).setContentType("text/plain").setTextContent("周报").setTitle("分享").build().shareBySystem();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("周报", send.getStringExtra(Intent.EXTRA_TEXT));

        // A one-slot array lets the lambda record the bean that the interceptor is handed; the
        // test requires shareByIM to pass a bean whose url is the one given to setUrl.
        C2ShareBean[] intercepted = new C2ShareBean[1];
        new C2Share.Builder(activity).setContentType("im/*").setUrl("c2app://x").setShareIntercept(bean -> intercepted[0] = bean)
                .build().shareByIM();
        assertEquals("c2app://x", intercepted[0].url);
        // An image type with no content set must start nothing; the chooser started earlier was
        // already taken off the queue by the first getNextStartedActivity, so null here means this
        // call started nothing.
        new C2Share.Builder(activity).setContentType("image/*").build().shareBySystem();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agentDeliversTheStartedActivitysResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Holds requestCode then resultCode as the callback reports them.
        int[] got = new int[2];
        new AgentOnResult(activity).startForResult(new Intent("pick"), 1011, (requestCode, resultCode, data) -> {
            got[0] = requestCode;
            got[1] = resultCode;
        });
        // The started intent is read only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Feeding RESULT_OK back for that same intent must reach the callback with the request
        // code 1011 given to startForResult.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent());
        assertEquals(1011, got[0]);
        assertEquals(Activity.RESULT_OK, got[1]);
    }

    @Test
    public void zipBlurCaptureAndStorage() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("app/index.html"));
            out.write("<html/>".getBytes());
            // This entry's name climbs out of the target folder with "..", so written as named it
            // would land in dir itself, beside out.
            out.putNextEntry(new ZipEntry("../escape.txt"));
            out.write("x".getBytes());
        }
        File dir = Files.createTempDirectory("unzip").toFile();
        // Whether or not UnZipFolder throws on the second entry, the test accepts only the first
        // entry being written under out and escape.txt not existing one level up.
        try {
            C2ZipUtils.UnZipFolder(new ByteArrayInputStream(zip.toByteArray()), new File(dir, "out").getPath());
        } catch (Exception expected) {
            // an entry leaving the target folder stops the unzip
        }
        assertTrue(new File(dir, "out/app/index.html").exists());
        assertFalse(new File(dir, "escape.txt").exists());

        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 200);
        // A scale of 0.25 on the 400 by 200 rectangle gives 400 × 0.25 = 100 wide and 200 × 0.25 =
        // 50 high.
        Bitmap small = C2SafeUtil.getDownscaledBitmapForView(view, new Rect(0, 0, 400, 200), 0.25f);
        assertEquals(100, small.getWidth());
        assertEquals(50, small.getHeight());

        C2UserStorageDaoImpl storage = C2UserStorageDaoImpl.getInstance();
        storage.saveAuthToken("t1");
        storage.saveOrgData("[]");
        // This key is written straight through C2PersistentLoader rather than the DAO, and
        // clearAll must leave it while emptying the token and org data that the DAO saved.
        C2PersistentLoader.getInstance().put("username", "eve");
        storage.clearAll();
        assertTrue(storage.getAuthToken() == null || storage.getAuthToken().isEmpty());
        assertTrue(storage.getOrgData() == null || storage.getOrgData().isEmpty());
        assertEquals("eve", C2PersistentLoader.getInstance().getString("username"));
    }
}
