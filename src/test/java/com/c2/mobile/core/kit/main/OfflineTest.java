package com.c2.mobile.core.kit.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import c2.chinacreate.mobile.MainActivity;
import c2.chinacreate.mobile.ShellRun;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.C2SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: signed in on another device (A1013 on refresh), the main screen shows the offline notice and logs out. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends ShellRun {

    @Test
    public void signedInElsewhereShowsTheOfflineNoticeThenLogsOutToTheLoginScreen() throws Exception {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        ShellRun.signedInEarlier("wangwu");
        signInOnAnotherDevice("wangwu", "Mate 60");

        Robolectric.buildActivity(MainActivity.class).setup();
        ShellRun.await("the splash started", () -> app.peekNextStartedActivity() != null);
        Intent splash = app.getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(splash.getComponent().getClassName()).asSubclass(C2SplashActivity.class), splash).setup();
        ShellRun.await("the main screen started", () -> app.peekNextStartedActivity() != null);
        Intent main = app.getNextStartedActivity();
        assertTrue(main.getBooleanExtra("offline", false));
        Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(C2MainActivity.class), main).setup();

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString().contains("[Mate 60]"));
        notice.getButton(Dialog.BUTTON_POSITIVE).performClick();

        ShellRun.await("logged out to the login screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(C2LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShellRun.server.received("/mams/api/auth/logout").size());
        assertTrue(!notice.isShowing());
    }

    /** The same user signs in on another phone (POST /mams/api/auth/login as that phone's app sends it). */
    private static void signInOnAnotherDevice(String username, String model) throws Exception {
        String body = "{\"username\":\"" + username + "\",\"password\":\"secret1\",\"authType\":\"2\",\"deviceId\":\"other-phone\",\"device\":{\"model\":\"" + model + "\"}}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(ShellRun.server.baseUrl() + "/mams/api/auth/login")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            assertEquals(200, r.code());
        }
    }
}
