/*
 * Exercises the user manager on a group that u1 creates with u2. It covers member info lookup, the
 * member list, adding and removing members and admins, and the caller's group nickname, reading
 * each change back through the same manager. Two cases check fallbacks to the server. A session
 * known only through getSessionInfo gets its members fetched with one request to /sessions/users,
 * and a user stored nowhere locally is fetched by id. The ids helper sorts user ids, so assertions
 * do not depend on the order members come back in.
 */
package c2.mobile.im.core;

import c2.mobile.im.core.manager.user.IC2UserManager;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.server.ImArea;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;

/** Member info, session members (fetched when not stored), add and remove members and admins, group nickname. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMMemberTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    private static List<String> ids(List<C2Member> members) {
        return members.stream().map(C2Member::getUserId).sorted().collect(Collectors.toList());
    }

    @Test
    public void membersAreReadAddedRemovedAndNamed() throws Exception {
        C2IMClient client = login("u1");
        IC2UserManager um = client.getUserManager();
        List<C2UserInfo> users = call("member info", cb -> um.getMemberInfoList(List.of("u2", "u3"), cb));
        // Nicknames are sorted before comparing, since the result order is not relied on.
        assertEquals(List.of("Bob", "Carol"), users.stream().map(C2UserInfo::getNickname).sorted().collect(Collectors.toList()));

        String g = ImRun.<C2Session>call("group", cb -> client.getSessionManager().createGroupSession(List.of("u2"), "Team", cb)).getSessionId();
        assertEquals(List.of("u1", "u2"), ids(call("members", cb -> um.getSessionMemberList(g, cb))));
        // The result of addSessionMemberList holds only the members just added, not the whole
        // list.
        assertEquals(List.of("u3"), ids(call("added", cb -> um.addSessionMemberList(g, List.of("u3"), cb))));
        assertEquals(List.of("u1", "u2", "u3"), ids(call("members", cb -> um.getSessionMemberList(g, cb))));

        run("admin", cb -> um.addSessionAdminList(g, List.of("u2"), cb));
        assertEquals(C2RoleType.admin, ImRun.<C2Member>call("u2", cb -> um.getSessionMemberInfo(g, "u2", cb)).getRole());
        run("admin removed", cb -> um.delSessionAdminList(g, List.of("u2"), cb));
        // Removing the admin role puts u2 back to the plain member role.
        assertEquals(C2RoleType.member, ImRun.<C2Member>call("u2", cb -> um.getSessionMemberInfo(g, "u2", cb)).getRole());

        run("nickname", cb -> um.editSessionNickName(g, "Boss", cb));
        // The nickname applies to the signed-in user, so it is read back from u1's member entry
        // through getGroupName.
        assertEquals("Boss", ImRun.<C2Member>call("u1", cb -> um.getSessionMemberInfo(g, "u1", cb)).getGroupName());
        // The overload taking ids returns only the members named.
        assertEquals(List.of("u2"), ids(call("some members", cb -> um.getSessionMemberList(g, List.of("u2"), cb))));

        run("removed", cb -> um.delSessionMemberList(g, List.of("u3"), cb));
        assertEquals(List.of("u1", "u2"), ids(call("members", cb -> um.getSessionMemberList(g, cb))));

        // A session known only by its info has no stored members: they are fetched from the server.
        String other = asUser("u3", "POST", "/sessions", Map.of("name", "Carol's", "type", "P2G", "members", List.of("u2")))
                .getAsJsonObject().get("id").getAsString();
        // Only the session info is loaded here, so no member rows for it are stored yet.
        run("info", cb -> client.getSessionManager().getSessionInfo(other, cb));
        assertEquals(List.of("u2", "u3"), ids(call("fetched members", cb -> um.getSessionMemberList(other, cb))));
        // One request to /sessions/users shows the members were fetched a single time.
        assertEquals(1, server.received("/im/api/v1/sessions/users").size());

        // A user stored neither as a member nor as a user is fetched from the server.
        ImArea.addUser(server, "u4", "Dave", "token-u4");
        // u4 exists only on the server and is not a member of g, so the nickname can only come
        // from a server fetch.
        assertEquals("Dave", ImRun.<C2Member>call("not stored", cb -> um.getSessionMemberInfo(g, "u4", cb)).getNickname());
    }
}
