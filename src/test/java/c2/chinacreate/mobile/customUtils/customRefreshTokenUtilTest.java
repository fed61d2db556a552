/*
 * Tests customRefreshTokenUtil against the local auth area of a GatewayServer started once for the
 * class. One test runs three dependent steps that share the stored token pair and the server's
 * token map, so their order matters. First, an issued pair is stored through customStorageUtil and
 * an introspection is checked to carry the access token as a Bearer header. Then the server marks
 * that token inactive, and the next introspection leaves a new active token in storage. Last, an
 * unknown refresh token makes RefreshToken start C2LoginActivity.
 */
package c2.chinacreate.mobile.customUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import c2.mobile.persistent.C2PersistentLoader;
import c2.server.GatewayServer;
import c2.server.LocalAuthArea;

import com.c2.mobile.core.kit.C2LoginActivity;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own tokens (stored Base64): introspected against the app-local auth server, refreshed when inactive, login when refused. */
@RunWith(RobolectricTestRunner.class)
public class customRefreshTokenUtilTest {
    private static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start();
        // The gateway address is published as a system property before any test builds an
        // activity.
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * Checks the condition before each round and runs at most 600 rounds of idle plus a 50 ms
     * sleep, about 30 s. If the condition never holds, the assertion fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 600 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(met);
    }

    @Test
    public void inactiveTokenIsRefreshedAndARefusedRefreshLeadsToLogin() throws Exception {
        // A plain Activity is enough as the context the util needs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> issued = LocalAuthArea.issue(server);
        customStorageUtil.getInstance().setItem("Haina_At", (String) issued.get("access_token"));
        customStorageUtil.getInstance().setItem("Haina_Rt", (String) issued.get("refresh_token"));
        // The raw token must differ from what the persistent store holds under the same key, so
        // setItem stores an encoded form.
        assertNotEquals(issued.get("access_token"), C2PersistentLoader.getInstance().getString("Haina_At"));

        customRefreshTokenUtil.getInstance().IntrospectToken(activity);
        // Waits for exactly one introspect request before reading its Authorization header.
        waitFor(() -> server.received("/auth/v1/introspect").size() == 1);
        assertEquals("Bearer " + issued.get("access_token"), server.received("/auth/v1/introspect").get(0).header("Authorization"));

        // Mapping the token to false makes the server report it inactive on the next
        // introspection.
        LocalAuthArea.accessTokens(server).put((String) issued.get("access_token"), false);
        customRefreshTokenUtil.getInstance().IntrospectToken(activity);
        // Waits until the stored access token is no longer the issued one, which shows that a
        // refresh was stored.
        waitFor(() -> !issued.get("access_token").equals(customStorageUtil.getInstance().getItem("Haina_At")));
        String fresh = customStorageUtil.getInstance().getItem("Haina_At");
        // The replacement must be a token the server registered as active.
        assertEquals(Boolean.TRUE, LocalAuthArea.accessTokens(server).get(fresh));

        // "revoked" is not a refresh token the server issued.
        customStorageUtil.getInstance().setItem("Haina_Rt", "revoked");
        customRefreshTokenUtil.getInstance().RefreshToken(activity);
        Intent[] login = new Intent[1];
        // The one-element array carries the intent out of the lambda; getNextStartedActivity
        // removes it from the queue as it reads it.
        waitFor(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(C2LoginActivity.class.getName(), login[0].getComponent().getClassName());
    }
}
