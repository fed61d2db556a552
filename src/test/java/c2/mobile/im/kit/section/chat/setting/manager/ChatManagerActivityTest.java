/*
 * Servers start once per class. select plays the member selector's side of a start-for-result
 * exchange: it checks the selector type, builds the selector from the host's intent, taps the rows
 * whose nickname is listed, confirms, and passes the result back. The first test bans a member
 * (type 1), bans the whole group, and lets a speaker through (type 2). It then transfers ownership
 * through a type-3 selector that needs a confirmation, and dismisses a second group. The second
 * test opens the admin selector, forces its rows to be rebuilt, and checks the count text.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorViewModel;
import c2.mobile.im.kit.section.chat.selector.SelectorMemberItemViewModel;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The group manager: bans (a member, the whole group, speakers under it) through the member
 *  selector, owner transfer (the selector's confirmation), and dismiss. */
@RunWith(RobolectricTestRunner.class)
public class ChatManagerActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** The member selector the host started for a result: picks the named members, confirms, hands the result back. */
    private static void select(Activity host, int type, String... names) throws Exception {
        // Takes the host's next start-for-result, so it must be called right after the action that
        // starts the selector.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        // A missing selectorType reads as 0 and fails the check.
        assertEquals(type, asked.intent.getIntExtra("selectorType", 0));
        ChatMemberSelectorActivity selector = Robolectric.buildActivity(ChatMemberSelectorActivity.class, asked.intent).setup().get();
        ChatMemberSelectorViewModel vm = viewModel(selector);
        // Rows are matched by nickname, so the wait lasts until the names have loaded; otherwise
        // rows would be skipped.
        await("selectable members", () -> vm.listLiveData.getValue() != null && !vm.listLiveData.getValue().isEmpty()
                && vm.listLiveData.getValue().get(0).nickName.getValue() != null);
        for (SelectorMemberItemViewModel item : vm.listLiveData.getValue()) {
            if (Arrays.asList(names).contains(item.nickName.getValue())) item.onClick.execute();
        }
        vm.confirmClick.execute();
        // The result is read only after the selector is finishing, once confirm has set it.
        await("selector closed", selector::isFinishing);
        // Delivers the selector's result code and intent to the host under the original request
        // intent.
        shadowOf(host).receiveResult(asked.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void bansTransferAndDismissGoThroughTheManager() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (c2.mobile.im.core.interfaces.OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2", "u3"), "", cb)).getSessionId();

        ChatManagerActivity manager = open(C2RouterConstant.CHAT_MANAGER, session(sid));
        ChatManagerViewModel mvm = viewModel(manager);
        // Manager actions start only after the view model knows the user owns the group.
        await("owner", () -> Boolean.TRUE.equals(mvm.isOwner.getValue()));

        mvm.forbidMessage.execute();
        ChatBannedActivity banned = next();
        ChatBannedViewModel bvm = viewModel(banned);
        await("members loaded", () -> bvm.listLiveData.getValue() != null);
        bvm.addBannedUser.execute();
        select(banned, 1, "Bob");
        await("Bob banned", () -> received("POST", "/sessions/" + sid + "/users/banned").size() == 1);

        bvm.sessionBannedSwitch.execute(true);
        // The group ban is checked both by its PUT and by the view model's flag.
        await("group banned", () -> received("PUT", "/sessions/" + sid + "/banned").size() == 1
                && Boolean.TRUE.equals(bvm.isBanned.getValue()));
        bvm.addBannedUser.execute();
        // With the group banned, the same add button opens a type-2 selector and posts to addspeak
        // instead.
        select(banned, 2, "Carol");
        await("Carol may speak", () -> received("POST", "/sessions/" + sid + "/users/addspeak").size() == 1);

        mvm.tradeForOwner.execute();
        // Handled inline rather than through select, because a confirmation dialog must be
        // accepted before the selector finishes.
        ShadowActivity.IntentForResult asked = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(3, asked.intent.getIntExtra("selectorType", 0));
        ChatMemberSelectorActivity owner = Robolectric.buildActivity(ChatMemberSelectorActivity.class, asked.intent).setup().get();
        ChatMemberSelectorViewModel ovm = viewModel(owner);
        // Two candidates are expected, with the first one's nickname being Bob.
        await("candidates", () -> ovm.listLiveData.getValue() != null && ovm.listLiveData.getValue().size() == 2
                && "Bob".equals(ovm.listLiveData.getValue().get(0).nickName.getValue()));
        ovm.listLiveData.getValue().get(0).onClick.execute();
        confirm();
        // The transfer names u2 in its path, and the selector must be finishing before its result
        // is handed back.
        await("owner transferred", () -> received("PUT", "/sessions/" + sid + "/manage/transfer/u2").size() == 1 && owner.isFinishing());
        shadowOf(manager).receiveResult(asked.intent, shadowOf(owner).getResultCode(), shadowOf(owner).getResultIntent());
        // The manager finishes once it receives the transfer result.
        await("the manager closed", manager::isFinishing);

        // Dismiss is tried on a new group, because ownership of the first has been transferred.
        String other = call("group", (c2.mobile.im.core.interfaces.OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Two", cb)).getSessionId();
        ChatManagerActivity second = open(C2RouterConstant.CHAT_MANAGER, session(other));
        ChatManagerViewModel svm = viewModel(second);
        await("owner of the second", () -> Boolean.TRUE.equals(svm.isOwner.getValue()));
        svm.dismissSession.execute();
        confirm();
        await("dismissed", () -> received("PUT", "/sessions/" + other + "/dismiss").size() == 1);
    }

    /** The admin selector's "chosen/slots left" counts each admin of the group once, however often its rows are rebuilt. */
    @Test
    public void theAdminSelectorCountsEachAdminOnce() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (c2.mobile.im.core.interfaces.OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2", "u3"), "", cb)).getSessionId();
        // u2 is made an admin before the manager opens.
        call("admin", (c2.mobile.im.core.interfaces.OnResultCallBack<Object> cb) ->
                client.getUserManager().addSessionAdminList(sid, Arrays.asList("u2"), cb));
        ChatManagerActivity manager = open(C2RouterConstant.CHAT_MANAGER, session(sid));
        ChatManagerViewModel mvm = viewModel(manager);
        await("owner", () -> Boolean.TRUE.equals(mvm.isOwner.getValue()));
        mvm.addAdmin();
        ChatMemberSelectorActivity selector = Robolectric.buildActivity(ChatMemberSelectorActivity.class,
                shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();
        ChatMemberSelectorViewModel vm = viewModel(selector);
        // Two candidates are expected in the admin selector.
        await("candidates", () -> vm.listLiveData.getValue() != null && vm.listLiveData.getValue().size() == 2);
        // the members change while it is open (here the owner's group nickname), so its rows are built again
        List<SelectorMemberItemViewModel> first = vm.listLiveData.getValue();
        // The nickname change makes the open selector rebuild its rows.
        call("nickname", (c2.mobile.im.core.interfaces.OnResultCallBack<Object> cb) ->
                client.getUserManager().editSessionNickName(sid, "Al", cb));
        // A new list object shows that the rows were rebuilt.
        await("rows built again", () -> vm.listLiveData.getValue() != first);
        for (SelectorMemberItemViewModel item : first) { // the rows on screen: the new ones hold the same
            if ("u3".equals(item.getUserId())) item.onClick.execute();
        }
        // After tapping u3 on the old rows, the count text must read exactly 1/9, with u3 counted
        // once.
        await("one chosen of nine slots", () -> "1/9".equals(vm.num.getValue()));
    }
}
