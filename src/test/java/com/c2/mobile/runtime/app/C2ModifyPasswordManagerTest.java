package com.c2.mobile.runtime.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import c2.server.GatewayServer;

import com.c2.mobile.core.encryption.C2CodeType;
import com.c2.mobile.core.encryption.C2Encryption;
import com.c2.mobile.runtime.R;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2LoginParamsBean;
import com.c2.mobile.runtime.bean.C2RegisterBean;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A user the operator flagged is asked to change the password; "not now" clears the flag on the server. */
@RunWith(RobolectricTestRunner.class)
public class C2ModifyPasswordManagerTest {
    private static final String KEY = "1234567812345678";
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
    public void flaggedUserIsPromptedAndNotNowClearsTheFlag() throws Exception {
        C2AccountManager account = C2AccountManager.getInstance();
        String[] userId = new String[1];
        CountDownLatch registered = new CountDownLatch(1);
        account.register("carol", "1111", "139", C2Encryption.encode(C2CodeType.AES, "pw", KEY, KEY), new C2AccountManager.OnRegisterListener() {
            @Override public void onRegisterSuccess(C2RegisterBean bean) { userId[0] = bean.getUserId(); registered.countDown(); }
            @Override public void onRegisterFail(String code, String error) { }
        });
        assertTrue(registered.await(30, TimeUnit.SECONDS));
        Map<String, Object> stored = ((Map<String, Map<String, Object>>) server.store.get("auth.users")).get("carol");
        stored.put("isAlertChangePassword", 1);
        C2LoginParamsBean params = new C2LoginParamsBean();
        params.setUsername("carol");
        params.setPassword("pw");
        params.setAuthType("2");
        account.loginV2(params, new C2AccountManager.OnLoginV2Listener() {
            @Override public void onLoginV2Success(String authCode) { }
            @Override public void onLoginV2Fail(String code, String error) { }
        });
        for (int i = 0; i < 600 && (account.getUserInfo() == null || !userId[0].equals(account.getUserInfo().getUserId())); i++) {
            Thread.sleep(50);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        C2ModifyPasswordManager.getInstance().checkModifyState(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        for (int i = 0; i < 600 && !"0".equals(String.valueOf(stored.get("isAlertChangePassword"))); i++) {
            Thread.sleep(50);
        }
        assertEquals("0", String.valueOf(stored.get("isAlertChangePassword")));
        assertEquals("/mams/api/v2/users/" + userId[0], server.received("/mams/api/v2/users/" + userId[0]).get(0).path);
    }
}
