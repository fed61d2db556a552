/*
 * Two scenarios where the server ends this device's session because the same user signed in
 * elsewhere. The first signs in on another device before launch, walks launcher, splash and main
 * screen, and expects the main intent to carry an offline flag and the screen to show a notice
 * naming the other device. The second signs in through the account manager, waits for the push
 * subscription and publishes an offline system command until the notice appears. In both,
 * confirming the notice must call the logout endpoint once and start the login screen. Both share
 * one server, so logout counts are compared to a baseline where needed.
 */
package com.c2.mobile.core.kit.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import c2.chinacreate.mobile.BuildConfig;
import c2.chinacreate.mobile.MainActivity;
import c2.chinacreate.mobile.ShellRun;

import c2.mobile.msg.C2MsgClient;
import c2.mobile.msg.mqtt.MqttManager;
import c2.mobile.persistent.C2PersistentLoader;
import c2.server.AuthArea;
import c2.server.MsgBroker;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;
import com.c2.mobile.core.kit.C2SplashActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signed in on another device (A1013 on refresh, or the MQTT "offline" system command), the main screen shows
 * the offline notice and logs out.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the MQTT test last: its push connection outlives it in this JVM
public class OfflineTest extends ShellRun {

    @Test
    public void signedInElsewhereShowsTheOfflineNoticeThenLogsOutToTheLoginScreen() throws Exception {
        // Started activities are read off this shadow and built by hand, since Robolectric does
        // not start them.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ShellRun.signedInEarlier("wangwu");
        // The other sign-in happens before the app starts, so the session stored for this device
        // is superseded when the app refreshes on startup.
        signInOnAnotherDevice("wangwu", "Mate 60");

        // Launcher, then splash, then main screen; each is built from the intent the previous one
        // started.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShellRun.await("the splash started", () -> app.peekNextStartedActivity() != null);
        Intent splash = app.getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(splash.getComponent().getClassName()).asSubclass(C2SplashActivity.class), splash).setup();
        ShellRun.await("the main screen started", () -> app.peekNextStartedActivity() != null);
        Intent main = app.getNextStartedActivity();
        // The splash is expected to pass the sign-out-elsewhere result to the main screen as this
        // extra.
        assertTrue(main.getBooleanExtra("offline", false));
        Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(C2MainActivity.class), main).setup();

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice names the other device's model in square brackets, taken from its sign-in
        // request.
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString().contains("[Mate 60]"));
        notice.getButton(Dialog.BUTTON_POSITIVE).performClick();

        ShellRun.await("logged out to the login screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(C2LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Exactly one logout, so confirming the notice does not log out twice.
        assertEquals(1, ShellRun.server.received("/mams/api/auth/logout").size());
        assertTrue(!notice.isShowing());
    }

    @Test
    public void systemCommandOfflineOverMqttShowsTheOfflineNoticeThenLogsOut() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Stores the build's version code under the guide key before launch, so the launch is
        // expected to route to the login screen built next.
        C2PersistentLoader.getInstance().put("APP_GUIDE_VERSION_CODE", BuildConfig.VERSION_CODE);
        Intent login = ShellRun.launch();
        Robolectric.buildActivity(ShellRun.classOf(login).asSubclass(C2LoginActivity.class), login).setup();
        signInAsTheLoginPageDoes("zhouba");
        ShellRun.await("the main screen started", () -> app.peekNextStartedActivity() != null);
        Intent main = app.getNextStartedActivity();
        Robolectric.buildActivity(ShellRun.classOf(main).asSubclass(C2MainActivity.class), main).setup();
        MsgBroker broker = MsgBroker.of(ShellRun.server);
        // The command can only reach the device once it is subscribed to its devices topic, so
        // publishing waits for that.
        ShellRun.await("the device listens on its topic", () -> broker.subscribed(MqttManager.getConfig().getDevicesTopic()));

        // the server tells this device that its user signed in on another one
        String command = String.format("{\"operation\":\"offline\",\"userId\":\"%s\",\"deviceId\":\"%s\",\"loginTime\":\"2026-12-17 09:00\",\"deviceModel\":\"Pad X\"}",
                C2AccountManager.getInstance().getUserInfo().getUserId(), C2MsgClient.getInstance().getDeviceId());
        // Baseline, since the other test in this class may already have logged out against the
        // same server.
        int logouts = ShellRun.server.received("/mams/api/auth/logout").size();
        // sent at QoS 0, as the app subscribes: one sent while the user's bind reconnects the device is lost, and is sent again
        long[] resend = {0};
        ShellRun.await("the offline notice shows", () -> {
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) return true;
            if (System.currentTimeMillis() > resend[0]) {
                broker.publish(MqttManager.getConfig().getDevicesTopic(), "0", "systemCommand", command, null, null, 0);
                resend[0] = System.currentTimeMillis() + 10_000;
            }
            return false;
        });
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice quotes the command's login time and device model.
        assertTrue(((TextView) notice.findViewById(android.R.id.message)).getText().toString().contains("[2026-12-17 09:00]在[Pad X]"));
        notice.getButton(Dialog.BUTTON_POSITIVE).performClick();

        ShellRun.await("logged out to the login screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(C2LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Exactly one logout more than the baseline.
        assertEquals(logouts + 1, ShellRun.server.received("/mams/api/auth/logout").size());
    }

    /** The login page's calls: auth.register, auth.login (loginV2: this device gets its push id), auth.chooseOrg. */
    private static void signInAsTheLoginPageDoes(String username) {
        // Callbacks write into one-element arrays so the anonymous listeners can hand results to
        // the polling lambdas; fail callbacks do nothing, so a failure shows as a wait that never
        // ends.
        C2AccountManager accounts = C2AccountManager.getInstance();
        String[] userId = new String[1];
        accounts.register(username, "", "13800000000", "secret1", new C2AccountManager.OnRegisterListener() {
            public void onRegisterSuccess(C2RegisterBean bean) {
                userId[0] = bean.getUserId();
            }

            public void onRegisterFail(String code, String error) {
            }
        });
        ShellRun.await("registered", () -> userId[0] != null);
        // The org is added after registration because the server keys org lists by the new user's
        // id.
        AuthArea.orgsOf(ShellRun.server, userId[0]).add(Map.of("orgId", "org1", "orgName", "名创科技"));
        C2LoginParamsBean params = new C2LoginParamsBean();
        params.setUsername(username);
        params.setPassword("secret1");
        boolean[] done = new boolean[1];
        accounts.loginV2(params, new C2AccountManager.OnLoginV2Listener() {
            public void onLoginV2Success(String authCode) {
                done[0] = true;
            }

            public void onLoginV2Fail(String code, String error) {
            }
        });
        ShellRun.await("logged in", () -> done[0]);
        // chooseOrg is not awaited; the caller waits for the main screen to start instead.
        accounts.chooseOrg(true, "org1", new C2AccountManager.OnOrgTokenListener() {
            public void onSuccess() {
            }

            public void onError(String code, String error) {
            }
        });
    }

    /** The same user signs in on another phone (POST /mams/api/auth/login as that phone's app sends it). */
    private static void signInOnAnotherDevice(String username, String model) throws Exception {
        // Values are spliced into the JSON unescaped, so the username and model must not contain
        // quotes; the device id differs from this device's.
        String body = "{\"username\":\"" + username + "\",\"password\":\"secret1\",\"authType\":\"2\",\"deviceId\":\"other-phone\",\"device\":{\"model\":\"" + model + "\"}}";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(ShellRun.server.baseUrl() + "/mams/api/auth/login")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            // Anything but 200 means the other sign-in did not happen and the offline case would
            // never arise.
            assertEquals(200, r.code());
        }
    }
}
