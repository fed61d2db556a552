/*
 * Runs the runtime against a local gateway whose config for client-wm turns watermarks on, and
 * checks that a screen opened after sign-in carries the mark. The class-level setup sets system
 * properties before any activity is built, so the runtime reads this gateway and client id. The
 * test registers and logs in a user, then polls the main looper until the account holds that user
 * and the app config reports the watermark. Only then does it build a fresh screen. It finds the
 * tagged mark view in that screen's decor, checks the text its drawable holds, and removes it.
 */
package com.c2.mobile.runtime.base.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import c2.chinacreate.mobile.MainActivity;
import c2.server.ConfigArea;
import c2.server.GatewayServer;

import com.c2.mobile.core.encryption.C2CodeType;
import com.c2.mobile.core.encryption.C2Encryption;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;
import com.c2.mobile.runtime.config.C2ConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With watermarks on in the client's config, each new screen of a signed-in user carries one; removeMark takes it off. */
@RunWith(RobolectricTestRunner.class)
public class C2WaterMarkManagerTest {
    /**
     * Sixteen characters, passed as both trailing arguments of C2Encryption.encode, so the
     * password is sent AES-encoded at registration.
     */
    private static final String KEY = "1234567812345678";
    private static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One gateway serves every test in the class; stopServer closes it.
        server = GatewayServer.start();
        // Both properties must be set before the first MainActivity is built in the test, since
        // that start is what fetches config.
        System.setProperty("c2.gateway", server.baseUrl());
        System.setProperty("c2.clientId", "client-wm");
        // The flag "1" is what the polling loop later waits to see as isWatermark() returning
        // true.
        ConfigArea.configs(server).put("client-wm", Map.of("c2ClientWatermark", "1"));
    }

    @AfterClass
    public static void stopServer() {
        // Only the client id is cleared; c2.gateway stays set until another class sets its own.
        System.clearProperty("c2.clientId");
        server.close();
    }

    @Test
    public void screensOfASignedInUserCarryTheMarkWhenConfigured() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        C2AccountManager account = C2AccountManager.getInstance();
        // Only the success callback counts down, so a failed registration leaves the latch at one
        // and the await below fails after 30 seconds.
        CountDownLatch registered = new CountDownLatch(1);
        account.register("dave", "1", "1", C2Encryption.encode(C2CodeType.AES, "pw", KEY, KEY), new C2AccountManager.OnRegisterListener() {
            @Override public void onRegisterSuccess(C2RegisterBean bean) { registered.countDown(); }
            @Override public void onRegisterFail(String code, String error) { }
        });
        assertTrue(registered.await(30, TimeUnit.SECONDS));
        C2LoginParamsBean params = new C2LoginParamsBean();
        params.setUsername("dave");
        params.setPassword("pw");
        params.setAuthType("2");
        // Both login callbacks are empty; success is detected instead through the account's user
        // info in the loop below.
        account.loginV2(params, new C2AccountManager.OnLoginV2Listener() {
            @Override public void onLoginV2Success(String authCode) { }
            @Override public void onLoginV2Fail(String code, String error) { }
        });
        // At most 600 rounds of 50 ms, about 30 seconds. Each round idles the main looper so
        // callbacks posted there run. The loop exits once the user info names dave and the config
        // has the watermark on; on timeout it falls through and the asserts below fail.
        for (int i = 0; i < 600 && (account.getUserInfo() == null || !"dave".equals(account.getUserInfo().getUsername())
                || C2ConfigManager.getInstance().getAppConfig() == null || !C2ConfigManager.getInstance().getAppConfig().isWatermark()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // A new screen built after sign-in and config are both in place; the launcher screen built
        // earlier is not checked.
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = (ViewGroup) screen.getWindow().getDecorView();
        View mark = content.findViewWithTag("c2_water_mark");
        // Expected text is the user name, a space, then today's date in the yyyy-MM-dd pattern.
        assertEquals("dave " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((WaterMark.MarkDrawable) mark.getBackground()).text);
        // After removal, no view with the tag is left anywhere in the decor.
        C2WaterMarkManager.removeMark(screen);
        assertNull(content.findViewWithTag("c2_water_mark"));
    }
}
