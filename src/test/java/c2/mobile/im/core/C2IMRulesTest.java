package c2.mobile.im.core;

import c2.mobile.im.core.interfaces.OnMessageSendCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.user.C2Member;
import c2.server.ImArea;
import c2.server.MsgBroker;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;

/** The rules the jobs rest on: a refused send is kept as failed, a repeated push counts once, a user belongs to many sessions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void refusedSendsFailRepeatedPushesCountOnceAndMembershipsAreKeptPerSession() throws Exception {
        C2IMClient client = login("u1");
        String a = ImRun.<C2Session>call("group a", cb -> client.getSessionManager().createGroupSession(List.of("u2"), "A", cb)).getSessionId();
        String b = asUser("u2", "POST", "/sessions", Map.of("name", "B", "type", "P2G", "members", List.of("u1")))
                .getAsJsonObject().get("id").getAsString();
        await("b stored", () -> ImRun.<List<C2Session>>call("all", cb -> client.getSessionManager().getAllSessionList(cb)).size() == 2);
        for (String sid : List.of(a, b)) {
            List<C2Member> members = call("members", cb -> client.getUserManager().getSessionMemberList(sid, cb));
            assertEquals(2, members.size());
        }

        // Bob (owner of B) bans the whole session: Alice's send is refused and her message stays as failed.
        asUser("u2", "PUT", "/sessions/" + b + "/banned", null);
        Message refused = Message.createText("may I?");
        String[] code = new String[1];
        client.getMessageManager().sendMessage(b, refused, new OnMessageSendCallBack() {
            @Override
            public void onSending(C2Message m) {
            }

            @Override
            public void onError(String c, String msg) {
                code[0] = c;
            }

            @Override
            public void onResult(C2Message m) {
            }
        });
        await("send refused", () -> code[0] != null);
        assertEquals("IM_A0406", code[0]);
        await("kept as failed", () -> ImRun.<C2Message>call("refused", cb -> client.getMessageManager()
                .getMessageInfo(b, refused.getId(), cb)).getState() == C2MessageState.FAIL);

        // The same new-message push delivered twice (a broker redelivery) is stored and counted once.
        asUser("u2", "POST", "/sessions/" + a + "/messages", Map.of("id", "m1", "type", "TEXT", "content", Map.of("c", "x")));
        await("unread 1", () -> ImRun.<C2Session>call("a", cb -> client.getSessionManager().getSessionInfo(a, cb)).getUnread() == 1);
        List<Map<String, String>> pushes = server.stored(ImArea.PUSHES, null);
        Map<String, String> msgNew = pushes.stream().filter(p -> p.get("userId").equals("u1") && p.get("payload").contains("msgNew")).findFirst().get();
        MsgBroker.of(server).publish(msgNew.get("topic"), "0", "IM", msgNew.get("payload").replace("}", " }"), null, null, 0);
        Thread.sleep(1000);
        await("still unread 1", () -> ImRun.<C2Session>call("a", cb -> client.getSessionManager().getSessionInfo(a, cb)).getUnread() == 1);
    }
}
