package com.solmerel.c2_im_kit;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.chinacreate.mobile.constant.C2MicoConstant;
import c2.mobile.im.kit.section.chat.forward.ChatForwardActivity;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.server.ConfigArea;

import com.c2.mobile.runtime.config.C2ConfigManager;
import com.solmerel.c2_im_kit.Activity.OAChatActivity;
import com.solmerel.c2_im_kit.databinding.OaActivityChatNewBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemMessageLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionItemLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.solmerel.c2_im_kit.viewModel.OAChatViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import java.io.File;
import java.util.Map;

import static com.solmerel.c2_im_kit.OaRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: the OA chat, opened from the OA session list, against the IM server stand-in and the broker. */
// the first test routes through ARouter, which keeps the context of the first app of the JVM: it runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OAChatTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        // the client's configuration asks for watermarks
        ConfigArea.configs(server).put(ApiConstant.Client.ClientId, Map.of("c2ClientWatermark", "1"));
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void showsHistoryInOaRowsSendsReceivesForwardsMarksReadAndLeavesWhenRemoved() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1", "u3");
        sendText("u2", sid, "first");
        as("u2", "POST", "/sessions/" + sid + "/messages", "{\"id\":\"loc1\",\"type\":\"location\",\"content\":{\"n\":\"Office\",\"d\":\"Road 1\",\"lon\":112.9,\"lat\":28.2}}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OASessionListFragment tab = new OASessionListFragment(null, "消息", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView sessions = ((com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBinding) DataBindingUtil.getBinding(tab.requireView())).sessionRecyclerView;
        await("the session row", () -> sessions.getChildCount() == 1);
        ((OaFragmentSessionItemLayoutBinding) DataBindingUtil.getBinding(sessions.getChildAt(0))).getViewModel().itemOnClicked.execute();
        Intent open = nextScreen();
        OAChatActivity chat = Robolectric.buildActivity(OAChatActivity.class, open).setup().visible().get();
        OAChatViewModel vm = new ViewModelProvider(chat).get(OAChatViewModel.class);
        RecyclerView list = ((OaActivityChatNewBinding) DataBindingUtil.getBinding(chat.findViewById(R.id.root))).messageRecycler;

        await("the history", () -> vm.messagelist.size() == 2 && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // each row's view type is its layout: the OA ones
        assertEquals(R.layout.oa_chat_item_message_layout, list.getAdapter().getItemViewType(0));
        assertEquals(R.layout.oa_chat_item_location_layout, list.getAdapter().getItemViewType(1));
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(0)) instanceof OaChatItemMessageLayoutBinding);
        await("marked read on the server", () -> !server.received("/im/api/v1/sessions/" + sid + "/read").isEmpty());

        // send through the input bar; a message from Bob arrives through the broker
        EditText input = chat.findViewById(c2.mobile.im.kit.R.id.chat_message_input);
        input.setText("hi from Alice");
        chat.findViewById(c2.mobile.im.kit.R.id.send_btn).performClick();
        await("sent to the server", () -> server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .anyMatch(r -> "POST".equals(r.method) && r.body().contains("hi from Alice")));
        sendText("u2", sid, "reply from Bob");
        await("both listed", () -> vm.messagelist.size() == 4);
        assertEquals("reply from Bob", vm.messagelist.get(3).getEntity().getContent().getC());

        // multi-select two messages, forward them one by one through the OA menu
        vm.setMulSelect(true);
        ChatBaseItemViewModel first = vm.messagelist.get(0);
        first.itemLayoutOnClick();
        vm.messagelist.get(3).itemLayoutOnClick();
        vm.forwardCommand.execute();
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView single = menu.findViewById(c2.mobile.im.kit.R.id.sheet_picture);
        assertEquals("逐条转发", single.getText().toString());
        single.performClick();
        Intent forward = nextScreen();
        assertEquals(ChatForwardActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue(!vm.mulSelect.get());

        // the owner removes Alice: the chat says so and closes
        as("u2", "POST", "/sessions/" + sid + "/users/delete", "[\"u1\"]");
        await("the removed-from-group notice", () -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您已被移出此群", ((TextView) notice.findViewById(c2.mobile.im.kit.R.id.mDialogSubTitle)).getText().toString());
        notice.findViewById(c2.mobile.im.kit.R.id.btn_conform).performClick();
        assertTrue(chat.isFinishing());
    }

    /** The chat, once the app's first screen has started the runtime (it loads the client's configuration). */
    private static OaActivityChatNewBinding openChat(String sid) {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        await("the client config", () -> C2ConfigManager.getInstance().getAppConfig() != null);
        OAChatActivity chat = Robolectric.buildActivity(OAChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
        return DataBindingUtil.getBinding(chat.findViewById(R.id.root));
    }

    @Test
    public void tappingAMembersAvatarOpensTheirPageInTheContactApp() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1");
        sendText("u2", sid, "hello");
        RecyclerView list = openChat(sid).messageRecycler;
        File contact = contactApp();
        await("Bob's message", () -> list.getChildCount() == 1);
        ((OaChatItemMessageLayoutBinding) DataBindingUtil.getBinding(list.getChildAt(0))).chatReceiveAvatar.performClick();
        Intent page = nextScreen();
        assertEquals("file:" + contact + "/index.html?#/userDetail?userId=u2", page.getStringExtra("url"));
        assertEquals(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID, page.getStringExtra("appId"));
    }

    @Test
    public void theChatCarriesTheUsersWatermarkWhenTheClientConfigAsks() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1");
        assertEquals("u1  ", openChat(sid).watermark.getMarkText());
    }
}
