/*
 * Has other users act on a shared group directly through the server and waits for each push to
 * reach this client. Each step pairs a server action with the operation name the change listener
 * should report and a condition read back through the managers, so both the listener and the
 * stored state are checked. The listener records names and whole bodies in copy-on-write lists
 * because pushes are delivered on threads other than the test's. The run ends by dismissing the
 * group and by checking unread counting for a session first learned through pushes.
 */
package c2.mobile.im.core;

import c2.mobile.im.core.manager.session.IC2SessionManager;
import c2.mobile.im.core.manager.user.IC2UserManager;
import c2.mobile.im.core.model.MSGBodyBean;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the other members do reaches this phone as pushes: each one updates the database and the change listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMPushTest {
    /**
     * Operation names in arrival order; pushed looks names up here, so one name seen once
     * satisfies every later wait for it.
     */
    private final List<String> operations = new CopyOnWriteArrayList<>();
    /**
     * Whole bodies, kept for checks beyond the name such as the typing type and the count of
     * msgNew pushes.
     */
    private final List<MSGBodyBean> bodies = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** Waits for the push to reach the listeners and for its effect in the database. */
    private void pushed(String operation, BooleanSupplier stored) {
        await(operation + " reached the listener", () -> operations.contains(operation));
        await(operation + " stored", stored);
    }

    @Test
    public void everyPushUpdatesTheDatabaseAndTheListeners() throws Exception {
        C2IMClient client = login("u1");
        IC2SessionManager sm = client.getSessionManager();
        IC2UserManager um = client.getUserManager();
        // Registered before any server action so no push is missed.
        client.addIMChangeListener(body -> {
            bodies.add(body);
            operations.add(body.getOperation());
        });
        List<C2Session> sessionChanges = new CopyOnWriteArrayList<>();

        // u2 creates the group with u1 as a member, so u1's client learns of it only through a
        // push.
        String g = asUser("u2", "POST", "/sessions", Map.of("name", "Bob's", "type", "P2G", "members", List.of("u1")))
                .getAsJsonObject().get("id").getAsString();
        pushed("createSession", () -> ImRun.<List<C2Session>>call("all", sm::getAllSessionList).size() == 1);
        // The session listener can only be attached once the session id is known.
        client.setSessionChangeListener(g, sessionChanges::add);

        asUser("u2", "POST", "/sessions/" + g + "/messages", Map.of("id", "b1", "type", "TEXT",
                "content", Map.of("c", "@Alice hi"), "atUserIds", List.of("u1")));
        // The message names u1 in atUserIds, so the push raises unread to 1 and records b1 as the
        // at-message id.
        pushed("msgNew", () -> {
            C2Session s = call("info", cb -> sm.getSessionInfo(g, cb));
            return s.getUnread() == 1 && "b1".equals(s.getAtMessageIds());
        });
        await("session listener", () -> !sessionChanges.isEmpty());
        run("@-reminder cleared", cb -> sm.cleanSessionRemindState(g, "b1", cb));
        assertTrue(ImRun.<C2Session>call("info", cb -> sm.getSessionInfo(g, cb)).getAtMessageIds().isEmpty());
        // Clearing the reminder empties the local ids and calls the cancel endpoint exactly once.
        assertEquals(1, server.received("/im/api/v1/mysessions/" + g + "/atmsg/b1/cancel").size());

        String mine = send(g, Message.createText("hello Bob")).getMessageId();
        asUser("u2", "POST", "/sessions/" + g + "/messages/read", List.of(mine));
        // With u2 the only other member, one read brings unread for u1's message to 0.
        pushed("msgRead", () -> ImRun.<C2Message>call("mine", cb -> client.getMessageManager().getMessageInfo(g, mine, cb)).getUnRead() == 0);

        asUser("u2", "PUT", "/sessions/" + g + "/messages/b1/fallback", null);
        // A fallback push marks b1 as recalled in the local row.
        pushed("msgFallback", () -> ImRun.<C2Message>call("b1", cb -> client.getMessageManager().getMessageInfo(g, "b1", cb)).getState() == C2MessageState.RECALL);

        asUser("u2", "PUT", "/sessions/" + g, Map.of("name", "Bob's team"));
        // A name change arrives under its own operation, while other setting changes such as the
        // icon arrive as updateSession.
        pushed("updateSessionName", () -> "Bob's team".equals(ImRun.<C2Session>call("info", cb -> sm.getSessionInfo(g, cb)).getName()));
        asUser("u2", "PUT", "/sessions/" + g, Map.of("icon", "http://icons/team.png"));
        pushed("updateSession", () -> "http://icons/team.png".equals(ImRun.<C2Session>call("info", cb -> sm.getSessionInfo(g, cb)).getIcon()));

        asUser("u2", "POST", "/sessions/" + g + "/users", List.of("u3"));
        // The third member is u3, added by u2.
        pushed("addMember", () -> ImRun.<List<C2Member>>call("members", cb -> um.getSessionMemberList(g, cb)).size() == 3);
        asUser("u2", "POST", "/sessions/" + g + "/admin", List.of("u3"));
        pushed("addAdmin", () -> ImRun.<C2Member>call("u3", cb -> um.getSessionMemberInfo(g, "u3", cb)).getRole() == C2RoleType.admin);
        asUser("u2", "POST", "/sessions/" + g + "/users/banned", List.of("u3"));
        pushed("bannelUser", () -> ImRun.<C2Member>call("u3", cb -> um.getSessionMemberInfo(g, "u3", cb)).isBannedSpeak());
        asUser("u3", "PUT", "/mysessions/" + g + "/nickname", Map.of("nickName", "Carrie"));
        // u3 sets its own group nickname and u1 sees it on u3's member entry.
        pushed("setNickname", () -> "Carrie".equals(ImRun.<C2Member>call("u3", cb -> um.getSessionMemberInfo(g, "u3", cb)).getGroupName()));
        asUser("u3", "DELETE", "/sessions/" + g + "/quit", null);
        // After u3 quits, u1 and u2 remain.
        pushed("quitMember", () -> ImRun.<List<C2Member>>call("members", cb -> um.getSessionMemberList(g, cb)).size() == 2);

        asUser("u2", "PUT", "/sessions/" + g + "/banned", null);
        pushed("bannelSession", () -> ImRun.<C2Session>call("info", cb -> sm.getSessionInfo(g, cb)).isBannel());
        // Even a setting u1 changes on the server comes back as a push before the local flag is
        // set.
        asUser("u1", "PUT", "/mysessions/" + g + "/setting", Map.of("isTop", true));
        pushed("top", () -> ImRun.<C2Session>call("info", cb -> sm.getSessionInfo(g, cb)).isTop());
        asUser("u2", "GET", "/sessions/" + g + "/inputting?type=text", null);
        // Typing is not stored, so only the listener is checked, on both the operation and its
        // type.
        await("typing reached the listener", () -> bodies.stream().anyMatch(b -> "inputting".equals(b.getOperation()) && "text".equals(b.getType())));

        asUser("u2", "PUT", "/sessions/" + g + "/dismiss", null);
        // Dismissing removes the session from u1's list and its members with it.
        pushed("disGroup", () -> ImRun.<List<C2Session>>call("all", sm::getAllSessionList).isEmpty());
        assertTrue(ImRun.<List<C2Member>>call("members", cb -> um.getSessionMemberList(g, cb)).isEmpty());
        // Only u2's b1 produced a msgNew body; the message u1 sent itself did not.
        assertEquals(1, bodies.stream().filter(b -> "msgNew".equals(b.getOperation())).count());

        // messages in a session the phone does not hold yet (Carol adds Alice to hers): the session fetched from the
        // server counts them, and they add nothing to that
        String c = asUser("u3", "POST", "/sessions", Map.of("name", "Carol's", "type", "P2G", "members", List.of("u2")))
                .getAsJsonObject().get("id").getAsString();
        // u1 joins after the session already exists, so the client first hears of it through
        // pushes.
        asUser("u3", "POST", "/sessions/" + c + "/users", List.of("u1"));
        asUser("u3", "POST", "/sessions/" + c + "/messages", Map.of("id", "c1", "type", "TEXT", "content", Map.of("c", "welcome")));
        asUser("u3", "POST", "/sessions/" + c + "/messages", Map.of("id", "c2", "type", "TEXT", "content", Map.of("c", "agenda")));
        // Waits until the session list shows c2 as the last message, meaning both pushes were
        // handled.
        await("both messages stored", () -> ImRun.<List<C2Session>>call("all", sm::getAllSessionList).stream().anyMatch(s ->
                s.getLastMsg() != null && "c2".equals(s.getLastMsg().getMessageId())));
        // The one-second pause leaves time for any late update, so an unread count raised beyond
        // the fetched value would show in the assertion.
        Thread.sleep(1000);
        assertEquals(2, ImRun.<C2Session>call("Carol's", cb -> sm.getSessionInfo(c, cb)).getUnread());
    }
}
