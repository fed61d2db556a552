/*
 * Drives the OA chat settings screen under Robolectric against a local IM server that is started
 * once per class, and checks both what the screen shows and the requests the server records. The
 * first test reaches the settings from a running OA chat. It then covers the member grid, adding
 * and removing a member through pickers, the top and no-disturb switches, the pages behind the
 * settings, and the two confirmed actions. The second test checks that a member tile links into
 * the contact app. The helpers opens and picked turn a view-model command into a checked screen
 * start or an answered picker. Tests run in name order, so membersTop… comes before
 * tappingAMember….
 */
package com.solmerel.c2_im_kit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.section.chat.search.C2ChatSearchActivity;
import c2.mobile.im.kit.section.chat.search.part.C2ChatSearchDateActivity;
import c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileActivity;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.section.chat.setting.C2ChatEditPnameActivity;
import c2.mobile.im.kit.section.chat.setting.C2NoticeInfoActivity;
import c2.mobile.im.kit.section.chat.setting.manager.ChatManagerActivity;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;

import c2.server.ImArea;

import com.c2.mobile.core.kit.C2ContactActivity;
import com.solmerel.c2_im_kit.Activity.OAChatActivity;
import com.solmerel.c2_im_kit.Activity.OAChatSettingActivity;
import com.solmerel.c2_im_kit.databinding.OaActivityChatSettingLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaItemMemberLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.solmerel.c2_im_kit.viewModel.OAChatSettingViewModel;
import com.solmerel.c2_im_kit.viewModel.OAChatViewModel;
import com.solmerel.c2_im_kit.viewModel.OASessionListViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static com.solmerel.c2_im_kit.OaRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OA chat settings, opened from the OA chat, against the IM server stand-in. */
// the first test routes through ARouter, which keeps the context of the first app of the JVM: it runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OAChatSettingTest {

    /**
     * Runs once before the class's first test, so both tests share the same servers; stop shuts
     * them down after the last test.
     */
    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /**
     * Runs the command and then checks that the next screen reported by nextScreen is the given
     * activity. The caller clears earlier starts first, so an older start cannot be mistaken for
     * this one.
     */
    private static void opens(Class<? extends Activity> screen, Runnable action) {
        action.run();
        assertEquals(screen.getName(), nextScreen().getComponent().getClassName());
    }

    /**
     * Answers the picker that the settings started for a result with RESULT_OK and the ids as a
     * string array list under the given extra, as a real picker would. It returns the picker's own
     * intent, so the caller can check its extras.
     */
    private static Intent picked(ShadowActivity settings, Class<? extends Activity> picker, String extra, String... ids) {
        // The picker may be started after the command returns, so this waits until a start for
        // result is queued before taking it.
        await("the picker", () -> settings.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = settings.getNextStartedActivityForResult();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        settings.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(extra, new ArrayList<>(Arrays.asList(ids))));
        return started.intent;
    }

    @Test
    public void membersTopNoDisturbPagesClearAndQuitFromTheOaSettings() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1");

        // the OA list is the message tab; its chat leads to the settings
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the list exists before the chat is
        // built.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OASessionListFragment(null, "消息", false)).commitNow();
        OAChatActivity chat = Robolectric.buildActivity(OAChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAChatActivity.class).putExtra("sessionId", sid)).setup().get();
        // A ViewModelProvider on the activity returns the OAChatViewModel held in that activity's
        // ViewModelStore, which is the one the activity itself uses.
        OAChatViewModel chatVm = new ViewModelProvider(chat).get(OAChatViewModel.class);
        // A value of null or FALSE both count as not loaded, so the wait goes on until the flag is
        // exactly TRUE.
        await("the chat loaded", () -> chatVm.isInit.getValue() == Boolean.TRUE);
        chatVm.jumpSetting.execute();
        Intent open = nextScreen();
        assertEquals(OAChatSettingActivity.class.getName(), open.getComponent().getClassName());
        // The settings screen is built from the intent the chat started, so it receives the
        // session extras the chat put there.
        OAChatSettingActivity settings = Robolectric.buildActivity(OAChatSettingActivity.class, open).setup().get();
        as("u2", "POST", "/sessions/" + sid + "/users", "[\"u3\"]");
        OAChatSettingViewModel vm = new ViewModelProvider(settings).get(OAChatSettingViewModel.class);
        // The binding is taken from the first child of the content view, which is the root of the
        // layout the activity bound. getBinding would give null for a view that was not inflated
        // through data binding.
        RecyclerView members = ((OaActivityChatSettingLayoutBinding) DataBindingUtil.getBinding(
                ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0))).membersRecycler;
        // The count is read from the adapter, not from drawn children. Item 0 must use the member
        // layout and item 3, the last of four, must use the deal layout.
        await("the members in OA tiles", () -> members.getAdapter() != null
                && members.getAdapter().getItemCount() == 4);
        assertEquals(R.layout.oa_item_member_layout, members.getAdapter().getItemViewType(0));
        assertEquals(R.layout.oa_item_member_deal_layout, members.getAdapter().getItemViewType(3));

        // add Dave through the user picker, then remove him through the member selector
        ImArea.addUser(server, "u4", "Dave", "token-u4");
        vm.addMember();
        picked(shadowOf(settings), C2ContactActivity.class, "userIds", "u4");
        // Two requests to the users path are expected: the one u2 made with as(…) and the one that
        // adds u4.
        await("Dave added on the server", () -> server.received("/im/api/v1/sessions/" + sid + "/users").size() == 2);
        await("and shown", () -> members.getAdapter().getItemCount() == 5);
        vm.delMember();
        Intent selector = picked(shadowOf(settings), ChatMemberSelectorActivity.class, "userList", "u4");
        // The default of 0 makes a missing selectorType extra fail the check as well.
        assertEquals(5, selector.getIntExtra("selectorType", 0));
        await("Dave removed on the server", () -> server.received("/im/api/v1/sessions/" + sid + "/users/delete").stream().anyMatch(r -> r.body().contains("u4")));

        // top and no-disturb are saved on the server
        vm.sessionTopCommand.execute(true);
        vm.sessionDisturbCommand.execute(true);
        // Only PUTs are counted, so reads of the same setting path do not add to the count. A
        // count of 2 means one save from each command.
        await("both settings saved", () -> server.received("/im/api/v1/mysessions/" + sid + "/setting").stream()
                .filter(r -> "PUT".equals(r.method)).count() == 2);

        // the pages behind the settings
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        vm.editChatName.execute();
        // editChatName answers with a toast and starts no screen. If it did start one, the next
        // opens check would fail.
        assertEquals("仅限管理员或群主修改", ShadowToast.getTextOfLatestToast());
        opens(C2ChatEditPnameActivity.class, vm.editGroupName::execute);
        opens(C2NoticeInfoActivity.class, vm.jumpNotice::execute);
        opens(ChatManagerActivity.class, vm.jumpChatManager::execute);
        opens(C2ChatSearchActivity.class, vm.jumpSearchMain::execute);
        opens(C2ChatSearchDateActivity.class, vm.jumpSearchData::execute);
        opens(C2ChatSearchFileActivity.class, vm.jumpSearchFile::execute);

        // clear the history, then quit, each after its confirmation
        Supplier<Dialog> confirm = () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(c2.mobile.im.kit.R.id.btn_conform).performClick();
            return dialog;
        };
        vm.clearAllMessage.execute();
        // The title is checked before confirming, so the dialog being confirmed is the one
        // clearAllMessage opened.
        assertEquals("确定清空聊天记录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(c2.mobile.im.kit.R.id.mDialogTitle)).getText().toString());
        confirm.get();
        vm.quitChat.execute();
        assertEquals("确定删除并退出该群？", ((TextView) ShadowDialog.getLatestDialog().findViewById(c2.mobile.im.kit.R.id.mDialogTitle)).getText().toString());
        confirm.get();
        // Quitting is seen on the server as a request to the session's quit path. After that the
        // settings activity finishes.
        await("quit on the server", () -> !server.received("/im/api/v1/sessions/" + sid + "/quit").isEmpty());
        await("the settings close", settings::isFinishing);
    }

    @Test
    public void tappingAMemberTileOpensTheirPageInTheContactApp() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1");
        // the message tab has the session on the phone
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OASessionListFragment tab = new OASessionListFragment(null, "消息", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        LiveData<List<SessionItemViewModel>> sessions = new ViewModelProvider(tab).get(OASessionListViewModel.class).listLiveData;
        // The settings screen is opened straight from an intent here, so it waits until the
        // session list has loaded sid on the device first.
        await("the session listed", () -> sessions.getValue() != null && sessions.getValue().stream().anyMatch(i -> sid.equals(i.getSession().getSessionId())));
        OAChatSettingActivity settings = Robolectric.buildActivity(OAChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAChatSettingActivity.class).putExtra("sessionId", sid)).setup().get();
        RecyclerView members = ((OaActivityChatSettingLayoutBinding) DataBindingUtil.getBinding(
                ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0))).membersRecycler;
        // Drawn children are counted rather than adapter items, so child 0 has a bound view that
        // can be clicked.
        await("the member tiles", () -> members.getChildCount() > 2);
        File contact = contactApp();
        OaItemMemberLayoutBinding tile = DataBindingUtil.getBinding(members.getChildAt(0));
        tile.ivHeader.performClick();
        // The expected URL is built from the tile's own user id. For a tile of u2 it is "file:" +
        // contact + "/index.html?#/userDetail?userId=u2".
        assertEquals("file:" + contact + "/index.html?#/userDetail?userId=" + tile.getViewModel().getUserId(), nextScreen().getStringExtra("url"));
    }
}
