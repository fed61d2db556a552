/*
 * Three launch cases built on ShellRun helpers: a stored valid session, a stored refresh token
 * that differs from the signed-in one, and an app-local token pair that is marked ended. Each test
 * prepares the signed-in state and then launches. It checks which screen the launch intent names
 * or, in the last case, which activity the main screen starts later.
 */
package c2.chinacreate.mobile;

import android.app.Activity;
import android.content.Intent;

import c2.chinacreate.mobile.customUtils.customStorageUtil;
import c2.server.LocalAuthArea;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.main.C2MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in user's launch refreshes the token and opens the main screen; a refused token leads to login, as does an
 * app-local token pair the server ended and will not refresh, on the main screen's resume. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest extends ShellRun {

    @Test
    public void validTokenIsRefreshedAndTheMainScreenOpens() {
        ShellRun.signedInEarlier("zhangsan");
        String before = C2PersistentLoader.getInstance().getString("refreshToken");
        // Counting the earlier refresh calls first makes the check relative, so refreshes from
        // earlier tests in the same JVM do not affect it.
        int refreshes = ShellRun.server.received("/mams/api/auth/refresh").size();

        Intent next = ShellRun.launch();

        assertTrue(next.toString(), C2MainActivity.class.isAssignableFrom(ShellRun.classOf(next)));
        assertEquals(refreshes + 1, ShellRun.server.received("/mams/api/auth/refresh").size());
        // The stored refresh token must have been replaced by the one the refresh returned.
        assertTrue(!before.equals(C2PersistentLoader.getInstance().getString("refreshToken")));
    }

    @Test
    public void refusedTokenLeadsToTheLoginScreen() {
        ShellRun.signedInEarlier("lisi");
        // Overwrites the refresh token the sign-in stored, so the launch's refresh is refused and
        // the launch routes to login.
        C2PersistentLoader.getInstance().put("refreshToken", "revoked-token");

        Intent next = ShellRun.launch();

        assertEquals(C2LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void endedAppLocalTokenWithARefusedRefreshLeadsFromTheMainScreenToLogin() {
        ShellRun.signedInEarlier("wangwu");
        // Records the app-local access token as false in the server's access-token table. The next
        // line replaces the app-local refresh token, which gives the ended pair the class summary
        // describes.
        LocalAuthArea.accessTokens(ShellRun.server).put(customStorageUtil.getInstance().getItem("Haina_At"), false);
        customStorageUtil.getInstance().setItem("Haina_Rt", "ended");
        Intent main = ShellRun.launch();

        // The launch itself still yields the main screen; the switch to login only happens once
        // that screen is built and resumed.
        Robolectric.buildActivity(ShellRun.classOf(main).asSubclass(Activity.class), main).setup();

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The login screen is started asynchronously, so the test polls for a started activity
        // before reading it.
        ShellRun.await("the login screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(C2LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
