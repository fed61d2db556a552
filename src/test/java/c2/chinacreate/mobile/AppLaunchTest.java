/*
 * A Robolectric test that starts a local gateway server once for the class and publishes its base
 * URL in the c2.gateway system property. It then checks the application's type and drives
 * MainActivity through a full setup.
 */
package c2.chinacreate.mobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import c2.server.GatewayServer;

/** The Application named in the manifest is created, and the launcher activity starts. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    private static GatewayServer server;

    @BeforeClass
    public static void servers() throws Exception {
        server = GatewayServer.start();
        // The property is set before any test runs, so code reading c2.gateway while the
        // application or activity starts sees this server.
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void applicationFromManifestThenMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof C2MobileApplication);
        // setup runs create, start, post-create, resume and visible; the activity must still be
        // alive afterwards.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isDestroyed());
    }
}
