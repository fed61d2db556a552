package c2.mobile.im.core;

import c2.mobile.im.core.manager.session.IC2SessionManager;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionUnitMembers;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.server.GatewayServer;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sessions: create, sync, list, settings, owner, bans and speakers, read and typing state, quit, dismiss, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMSessionTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    private static C2Session info(IC2SessionManager sm, String id) {
        return call("session info", cb -> sm.getSessionInfo(id, cb));
    }

    private static C2Member member(String sid, String uid) {
        return call("member", cb -> C2IMClient.getInstance().getUserManager().getSessionMemberInfo(sid, uid, cb));
    }

    @Test
    public void sessionsAreCreatedSyncedSetAndLeft() throws Exception {
        IC2SessionManager sm = login("u1").getSessionManager();
        C2Session group = call("group created", cb -> sm.createGroupSession(Arrays.asList("u2", "u3"), "", cb));
        assertEquals("Bob,Carol,Alice", group.getName());
        String g = group.getSessionId();
        String p2p = ImRun.<C2Session>call("1:1 created", cb -> sm.createSingleSession("u2", cb)).getSessionId();

        // Another member's new group reaches this phone by the session sync (a pushSession push).
        String other = asUser("u3", "POST", "/sessions", Map.of("name", "Carol's", "type", "P2G", "members", List.of("u1"))).getAsJsonObject().get("id").getAsString();
        run("my sessions synced", sm::loadMySession);
        await("pushed session stored", () -> call("all", sm::getAllSessionList).size() == 3);
        assertEquals("Carol's", info(sm, other).getName());
        List<C2SessionUnitMembers> units = call("unit sessions", sm::getUnitSessionList);
        assertEquals(3, units.size());

        run("top", cb -> sm.setSessionTop(g, true, cb));
        run("mute", cb -> sm.setSessionNoDisturb(g, true, cb));
        run("rename", cb -> sm.setSessionName(g, "Team", cb));
        File icon = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        Files.write(icon.toPath(), new byte[]{1, 2, 3});
        run("icon", cb -> sm.setSessionIcon(g, icon.getPath(), cb));
        C2Session set = info(sm, g);
        assertTrue(set.isTop() && set.isNoDisturb());
        assertEquals("Team", set.getName());
        assertTrue(set.getIcon(), set.getIcon().contains("/im/api/v1/files/"));

        run("whole session banned", cb -> sm.setSessionBanned(g, cb));
        assertTrue(info(sm, g).isBannel());
        List<C2Member> banned = call("member banned", cb -> sm.addSessionBanned(g, List.of("u3"), cb));
        assertTrue(banned.stream().anyMatch(m -> m.getUserId().equals("u3") && m.isBannedSpeak()));
        run("speaker", cb -> sm.addSessionSpeaker(g, List.of("u2"), cb));
        assertTrue(member(g, "u2").isToSpeak());
        run("speaker removed", cb -> sm.removeSessionSpeaker(g, List.of("u2"), cb));
        run("member unbanned", cb -> sm.removeSessionBanned(g, List.of("u3"), cb));
        run("whole session unbanned", cb -> sm.setSessionUnbanned(g, cb));
        assertFalse(info(sm, g).isBannel() || member(g, "u3").isBannedSpeak());
        assertEquals(3, call("available", sm::getAvailableSessionList).size());

        run("read", cb -> sm.cleanSessionReadState(g, cb));
        run("typing", cb -> sm.updateSessionInputState(g, cb));
        run("speaking", cb -> sm.updateSessionSpeakState(g, cb));
        List<GatewayServer.Request> typing = server.received("/im/api/v1/sessions/" + g + "/inputting");
        assertEquals("text", typing.get(0).query.get("type"));
        assertEquals("audio", typing.get(1).query.get("type"));

        run("owner transferred", cb -> sm.transferSessionOwner(g, "u2", cb));
        assertEquals(C2RoleType.owner, member(g, "u2").getRole());
        assertEquals(C2RoleType.member, member(g, "u1").getRole());

        C2Session mine = call("second group", cb -> sm.createGroupSession(List.of("u2"), "Mine", cb));
        run("dismissed", cb -> sm.dismissSession(mine.getSessionId(), cb));
        run("quit", cb -> sm.quitSession(other, cb));
        run("deleted locally", cb -> sm.delSession(p2p, cb));
        List<C2Session> left = call("all", sm::getAllSessionList);
        assertEquals(1, left.size());
        assertEquals(g, left.get(0).getSessionId());
    }
}
