package c2.chinacreate.mobile;

import android.app.Application;
import android.content.Intent;

import c2.mobile.persistent.C2PersistentLoader;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.C2SplashActivity;
import com.c2.mobile.core.kit.main.C2MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: a signed-in user's launch refreshes the token and opens the main screen; a refused token leads to login. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @BeforeClass
    public static void start() throws Exception {
        ShellRun.startServer();
    }

    @Before
    public void newProcess() throws Exception {
        ShellRun.newProcess();
    }

    @AfterClass
    public static void stop() {
        ShellRun.server.close();
    }

    /** Launches the program and returns the screen the splash opens. */
    private static Intent launch() {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        ShellRun.await("the splash started", () -> app.peekNextStartedActivity() != null);
        Intent splash = app.getNextStartedActivity();
        Class<? extends C2SplashActivity> type = classOf(splash).asSubclass(C2SplashActivity.class);
        Robolectric.buildActivity(type, splash).setup();
        ShellRun.await("the splash opened the next screen", () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void validTokenIsRefreshedAndTheMainScreenOpens() {
        ShellRun.signedInEarlier("zhangsan");
        String before = C2PersistentLoader.getInstance().getString("refreshToken");

        Intent next = launch();

        assertTrue(next.toString(), C2MainActivity.class.isAssignableFrom(classOf(next)));
        assertEquals(1, ShellRun.server.received("/mams/api/auth/refresh").size());
        assertTrue(!before.equals(C2PersistentLoader.getInstance().getString("refreshToken")));
    }

    @Test
    public void refusedTokenLeadsToTheLoginScreen() {
        ShellRun.signedInEarlier("lisi");
        C2PersistentLoader.getInstance().put("refreshToken", "revoked-token");

        Intent next = launch();

        assertEquals(C2LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
