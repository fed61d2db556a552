/*
 * Drives the session list fragment through a loss and return of the push connection and checks its
 * network tip view at each stage. Servers start once per class through the ImKitRun helpers. The
 * test registers and logs in a user before attaching the fragment, so the list follows a client
 * that is already connected. The broker is then closed and a new Moquette server is started on the
 * same port, so the tip can only clear through the client's own reconnection.
 */
package c2.mobile.im.kit.section.conversation;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import c2.mobile.im.kit.databinding.FragmentSessionLayoutBinding;
import c2.server.ImArea;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.Properties;

import static c2.mobile.im.kit.ImKitRun.*;

/** The session list's no-network bar follows the push connection: shown when it drops, hidden when it is back. */
@RunWith(RobolectricTestRunner.class)
public class SessionListNoNetworkTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void theBarShowsWhileThePushConnectionIsDownAndHidesWhenItIsBack() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        login("u1", "Alice", "tok1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SessionListFragment fragment = new SessionListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentSessionLayoutBinding screen = DataBindingUtil.getBinding(fragment.requireView());
        // Checking the title together with the tip's visibility means the wait passes only once
        // the screen shows its connected state, not merely before the tip has ever been set.
        await("connected, no bar", () -> "消息".contentEquals(screen.title.getText()) && screen.networkTip.getVisibility() == View.GONE);

        // The port is read before the broker closes because the replacement has to listen on the
        // same address the client keeps retrying.
        int port = URI.create(broker.url()).getPort();
        broker.close();
        await("the bar while the connection is down", () -> screen.networkTip.getVisibility() == View.VISIBLE);

        // the broker back on its port: the client reconnects by itself
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(port));
        // With websockets, persistence and epoll all off, the replacement is a plain in-memory TCP
        // listener that runs on any JVM.
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("netty.epoll", "false");
        Server back = new Server();
        back.startServer(new MemoryConfig(config));
        try {
            await("no bar once it is back", () -> "消息".contentEquals(screen.title.getText()) && screen.networkTip.getVisibility() == View.GONE);
        } finally {
            // The replacement is stopped in finally so its port is released even when the wait
            // times out.
            back.stopServer();
        }
    }
}
