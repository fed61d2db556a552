package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class C2DeviceModuleTest extends JsPageTestBase {

    @Test
    public void chosenLocalFileIsDescribedToThePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = openPage(server.baseUrl() + "/upload.html", null);
        WebView page = activity.findViewById(R.id.webView);
        call(page, "device", "chooseFile", "{onSuccess:'__cb__file'}");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        File file = new File(activity.getFilesDir(), "报告.txt");
        Files.write(file.toPath(), "季度报告".getBytes("UTF-8"));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        JSONObject chosen = new JSONObject(answer(page, "__cb__file"));
        assertEquals("报告.txt", chosen.getString("fileName"));
        assertEquals(file.getAbsolutePath(), chosen.getString("path"));
        assertEquals(file.length(), chosen.getLong("size"));
    }

    @Test
    public void orientationTurnsTheScreenOrFailsForAnUnknownValue() throws Exception {
        Activity activity = openPage(server.baseUrl() + "/video.html", null);
        WebView page = activity.findViewById(R.id.webView);
        call(page, "navigation", "orientation", "{orientation:'right', onSuccess:'__cb__ok'}");
        answer(page, "__cb__ok");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        call(page, "navigation", "orientation", "{orientation:'up', onSuccess:'__cb__ok2', onFail:'__cb__bad'}");
        answer(page, "__cb__bad");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }
}
