package c2.mobile.im.kit.section.chat.setting;

import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.information.C2ChatInformationActivity;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** Job 1: chat settings of a group: member grid, top, no-disturb, group name, my nickname, member search, clear, dismiss. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void settingsOfAGroupAreMadeFromItsScreen() throws Exception {
        C2IMClient client = login("u1");
        C2Session group = call("group", cb -> client.getSessionManager().createGroupSession(Arrays.asList("u2", "u3"), "", cb));
        String sid = group.getSessionId();
        send(sid, Message.createText("before the clear"));

        ChatSettingActivity settings = open(C2RouterConstant.CHAT_SETTING, session(sid));
        ChatSettingViewModel vm = viewModel(settings);
        // three members, the add tile and (for the owner) the remove tile
        await("member grid", () -> vm.listLiveData.getValue() != null && vm.listLiveData.getValue().size() == 5);
        assertEquals("群聊设置(3)", vm.title.getValue());

        vm.sessionTopCommand.execute(true);
        vm.sessionDisturbCommand.execute(true);
        await("top and no-disturb stored", () -> received("PUT", "/mysessions/" + sid + "/setting").size() == 2);
        await("session is top and muted", () -> {
            C2Session set = call("info", cb -> client.getSessionManager().getSessionInfo(sid, cb));
            return set.isTop() && set.isNoDisturb();
        });

        vm.editChatName.execute();
        C2ChatInformationActivity rename = next();
        ((EditText) rename.findViewById(R.id.name_edit)).setText("Team");
        rename.findViewById(R.id.toolbar_right_item).performClick();
        await("group renamed", () -> "Team".equals(vm.chatName.getValue()));

        vm.editGroupName.execute();
        C2ChatEditPnameActivity nickname = next();
        ((EditText) nickname.findViewById(R.id.name_edit)).setText("Boss");
        nickname.findViewById(R.id.toolbar_right_item).performClick();
        await("my group nickname", () -> received("PUT", "/mysessions/" + sid + "/nickname").size() == 1);

        vm.jumpAllMembers.execute();
        ChatMemberListActivity members = next();
        ChatMemberListViewModel list = viewModel(members);
        list.key.setValue("car");
        await("search finds Carol", () -> items(find(members, androidx.recyclerview.widget.RecyclerView.class)).size() == 1);

        vm.clearAllMessage.execute();
        confirm();
        await("history cleared", () -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));

        vm.quitChat.execute();
        confirm();
        await("group dismissed", () -> received("PUT", "/sessions/" + sid + "/dismiss").size() + received("DELETE", "/sessions/" + sid + "/quit").size() == 1);
    }
}
