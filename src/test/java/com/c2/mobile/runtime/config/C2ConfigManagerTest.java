/*
 * Checks the configuration fetched when the runtime starts, using a local gateway seeded for
 * client-9. The seeds are a config map, one home-tab icon entry, and a difference config keyed
 * "theme". After the launcher screen starts the runtime, the test polls until the seeded main
 * colour arrives, then checks each parsed field and the clientId header on the icon request. It
 * then polls the app database for the tab row, which is not waited for by the first loop. Last, it
 * asks configuration(...) for "theme" and waits on a latch for the platform value.
 */
package com.c2.mobile.runtime.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c2.server.ConfigArea;
import c2.chinacreate.mobile.MainActivity;
import c2.server.GatewayServer;

import com.c2.mobile.runtime.bean.C2BottomConRoomBean;
import com.c2.mobile.runtime.bean.C2ConfigurationBean;
import com.c2.mobile.runtime.database.C2AppDbHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The client's configuration as the app fetches it on start, its tab icons in the app database, difference configs. */
@RunWith(RobolectricTestRunner.class)
public class C2ConfigManagerTest {
    private static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
        System.setProperty("c2.clientId", "client-9");
        // Each key maps to a getter asserted below: the "1" flags come back as booleans, and the
        // c2HomeApps list comes back as a String array.
        ConfigArea.configs(server).put("client-9", Map.of("c2AnonymousUse", "1", "c2ClientWatermark", "1",
                "c2MainTonal", "#0A84FF", "c2HomeApps", List.of("home-1"), "c2_virtual_domain_name", "apps.example.test"));
        // Only "2x" icon variants are given, and those two URLs are the values expected in the
        // stored tab row.
        ConfigArea.homeIcons(server).put("client-9", List.of(Map.of("appId", "tab-1",
                "selectedIcon", Map.of("2x", "http://icons/on@2x.png"), "unselectedIcon", Map.of("2x", "http://icons/off@2x.png"))));
        // One difference config, whose single android entry has the value "dark".
        ConfigArea.differenceConfigs(server).put("theme", List.of(Map.of("configKey", "theme",
                "listDifferenceConfigValue", List.of(Map.of("platform", "android", "value", "dark")))));
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("c2.clientId");
        server.close();
    }

    @Test
    public void startFetchesConfigAndTabIconsThenDifferenceConfig() throws Exception {
        // The runtime starts once the launcher screen is up.
        Robolectric.buildActivity(MainActivity.class).setup();
        C2ConfigManager manager = C2ConfigManager.getInstance();
        // Up to 600 rounds of 50 ms, idling the main looper each time. The exit needs the seeded
        // colour, not just a non-null config.
        for (int i = 0; i < 600 && (manager.getAppConfig() == null || !"#0A84FF".equals(manager.getAppConfig().getMainColor())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        C2ConfigManager.C2ConfigModel config = manager.getAppConfig();
        assertEquals("#0A84FF", config.getMainColor());
        assertTrue(config.isAnonymousUse() && config.isWatermark());
        assertArrayEquals(new String[]{"home-1"}, config.getC2HomeApps());
        assertEquals("apps.example.test", config.getC2_virtual_domain_name());
        // The gateway records requests by path; the first icon request must carry the client id
        // from the system property.
        assertEquals("client-9", server.received("/mams/api/config/homeAppIcon").get(0).header("clientId"));
        C2BottomConRoomBean tab = null;
        // Up to 300 rounds of 50 ms without idling the looper. If the row never appears, tab stays
        // null and the next assert throws a NullPointerException.
        for (int i = 0; i < 300 && tab == null; i++) {
            Thread.sleep(50);
            tab = C2AppDbHelper.getInstance().getBottomConfigDao().queryByAppIdFirst("tab-1");
        }
        assertEquals("http://icons/on@2x.png", tab.getSelectedIcon());
        assertEquals("http://icons/off@2x.png", tab.getUnselectedIcon());

        // A one-element array lets the anonymous listener hand the list out; creating it from a
        // raw List is an unchecked conversion.
        List<C2ConfigurationBean>[] values = new List[1];
        // Both callbacks count down, so an error ends the wait at once and then shows up as a
        // NullPointerException on values[0].
        CountDownLatch done = new CountDownLatch(1);
        manager.configuration(RuntimeEnvironment.getApplication(), "theme", new C2ConfigManager.C2ConfigurationListener() {
            @Override public void onSuccess(List<C2ConfigurationBean> data) { values[0] = data; done.countDown(); }
            @Override public void onError(String errorCode, String error) { done.countDown(); }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // The first returned config's first difference value must be the android entry "dark".
        assertEquals("dark", values[0].get(0).listDifferenceConfigValue.get(0).value);
    }
}
