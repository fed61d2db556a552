/*
 * Checks one client's sign-in lifecycle: login connects to the broker and creates a database file
 * named after the user id, and a refreshed token is used by later REST calls. Logout empties the
 * token, reports NoLogin and makes database reads fail through onError. A stress loop then races
 * logout against a database read 40 times and requires each logout to finish within ten seconds. A
 * last login must list the session created before the logouts, so the data outlives the cycles.
 */
package c2.mobile.im.core;

import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.C2MsgConnectState;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionType;
import c2.server.ImArea;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Init and login open the user's database and connect; the token refreshes; logout closes and reports NoLogin,
 * also while the database is still opening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMLoginTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void loginOpensTheUsersDatabaseAndConnectsRefreshAndLogout() {
        C2IMClient client = login("u1");
        List<C2MsgConnectState> states = new CopyOnWriteArrayList<>();
        client.setMSGConnectStateListener(states::add);
        await("connected to the broker", () -> states.contains(C2MsgConnectState.Connected));
        assertEquals("token-u1", client.getUserToken());

        List<C2Session> none = call("all sessions", cb -> client.getSessionManager().getAllSessionList(cb));
        assertTrue(none.isEmpty());
        // The file name im_core_u1.db ties the database to the user id u1.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("im_core_u1.db").exists());

        // The server learns the new token first, so requests carrying it are accepted.
        ImArea.addUser(server, "u1", "Alice", "token-u1-new");
        client.refreshToken("Bearer token-u1-new");
        C2Session created = call("session created with the new token", cb -> client.getSessionManager().createSingleSession("u2", cb));
        assertEquals(C2SessionType.P2P, created.getType());
        // The header carries the token exactly as passed to refreshToken, "Bearer " prefix
        // included; get(0) is the only create-session request in this test.
        assertEquals("Bearer token-u1-new", server.received("/im/api/v1/sessions").get(0).header("Authorization"));

        client.logout();
        assertEquals("", client.getUserToken());
        List<C2MsgConnectState> after = new CopyOnWriteArrayList<>();
        // A fresh list so that only states reported after logout count.
        client.setMSGConnectStateListener(after::add);
        await("NoLogin after logout", () -> after.contains(C2MsgConnectState.NoLogin));
        // callError expects the read to end in onError once the database is closed.
        ImRun.<List<C2Session>>callError("database read after logout", cb -> client.getSessionManager().getAllSessionList(cb));

        // a logout while a read on an Rx thread opens the database ends (the open goes first), and a later login works
        for (int i = 0; i < 40; i++) {
            // Each round signs in again, starts a read that may open the database on another
            // thread, and then releases a logout thread.
            client.login(new C2Auth.Builder().setName("u1").setUserId("u1").setUserToken("Bearer token-u1").build());
            // The latch holds the logout thread back until the read has been started.
            java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
            Thread logout = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                client.logout();
            });
            logout.start();
            // Results are ignored; the read only has to be in flight when logout runs.
            client.getSessionManager().getAllSessionList(new OnResultCallBack<List<C2Session>>() {
                public void onSuccess(List<C2Session> data) {
                }

                public void onError(String code, String message) {
                }
            });
            // The head start varies across rounds: i % 12 gives 0 to 11, times 0.3 ms, so round 13
            // spins 0.3 ms and round 11 spins 3.3 ms.
            long spin = System.nanoTime() + (i % 12) * 300_000L;
            while (System.nanoTime() < spin) ;
            go.countDown();
            try {
                // The 10 s limit turns a stuck logout into the failed assertion below instead of a
                // hung test.
                logout.join(10_000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            assertFalse("round " + i + ": the logout did not end", logout.isAlive());
        }
        client.login(new C2Auth.Builder().setName("u1").setUserId("u1").setUserToken("Bearer token-u1").build());
        // Only the session ids are compared, and the single one must be the session created before
        // the logouts.
        assertEquals(List.of(created.getSessionId()), ImRun.<List<C2Session>>call("sessions after signing in again",
                cb -> client.getSessionManager().getAllSessionList(cb)).stream().map(C2Session::getSessionId).collect(java.util.stream.Collectors.toList()));
    }
}
