package c2.chinacreate.mobile;

import android.os.Looper;

import c2.server.GatewayServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The gateway stand-in of a shell test run and a wait on the main looper. */
public final class ShellRun {
    public static GatewayServer server;

    /** For @BeforeClass: the gateway stand-in on loopback, named by c2.gateway before the app is created. */
    public static GatewayServer startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
        return server;
    }

    /** Runs the main looper, 100 ms of its clock a step (answers and timers post there), until ok holds. */
    public static void await(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (ok.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for: " + what);
    }
}
