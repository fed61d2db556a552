/*
 * Tests the OA session list fragment as the main screen's message tab builds it, under Robolectric
 * against a local IM server and MQTT broker. The first test covers the rows, the unread total
 * passed to the tab's listener and shown in the header, the avatar's broadcast, opening the OA
 * chat, the new-chat picker, and a deletion that is remembered in device preferences for the user.
 * The second shows the no-network bar while another client holds the app's MQTT client id. The
 * third pins the last session and expects the list back at the top. messageTab builds a host with
 * a fragment that has no listener. Tests run in name order: lists…, then pinning…, then shows….
 */
package com.solmerel.c2_im_kit;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.entity.ShowMenu;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.utils.DeviceSPUtil;
import c2.mobile.msg.mqtt.MqttManager;
import c2.server.MsgBroker;

import com.c2.mobile.core.kit.C2ContactActivity;
import com.c2.mobile.runtime.base.C2BaseFragment;
import com.solmerel.c2_im_kit.Activity.OAChatActivity;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionItemLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.solmerel.c2_im_kit.viewModel.OASessionListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static com.solmerel.c2_im_kit.OaRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The OA session list as the main screen's message tab builds it, against the IM server stand-in. */
// the first test routes through ARouter, which keeps the context of the first app of the JVM: it runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OASessionListTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void listsSessionsInOaRowsReportsUnreadOpensTheOaChatAndRemembersDeletions() throws Exception {
        login("u1");
        String sid = session("u2", "P2P", "u1");
        sendText("u2", sid, "hello Alice");

        // the main screen's message tab: new OASessionListFragment(listener, name, false)
        AtomicInteger tabUnread = new AtomicInteger(-1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OASessionListFragment tab = new OASessionListFragment((count, fragment) -> tabUnread.set(count), "消息", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        OaFragmentSessionLayoutBinding screen = DataBindingUtil.getBinding(tab.requireView());
        RecyclerView list = screen.sessionRecyclerView;
        // The wait also needs the last message text, not just the row, before the row's fields are
        // read.
        await("the session row with its last message", () -> list.getChildCount() == 1
                && "hello Alice".contentEquals(((OaFragmentSessionItemLayoutBinding) DataBindingUtil.getBinding(list.getChildAt(0))).message.getText()));
        OaFragmentSessionItemLayoutBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Bob", row.name.getText().toString());
        // With one session, the tab's total must equal that row's badge. The > 0 check rules out
        // both the initial -1 and an empty total.
        await("the unread total on the tab", () -> tabUnread.get() > 0 && String.valueOf(tabUnread.get()).contentEquals(
                ((OaFragmentSessionItemLayoutBinding) DataBindingUtil.getBinding(list.getChildAt(0))).unreadMsgNumber.getText()));
        // The header puts the total in parentheses, so a total of 1 reads "(1)".
        assertEquals("(" + tabUnread.get() + ")", screen.unreadNum.getText().toString());
        assertEquals(View.GONE, screen.llNoMsg.getVisibility());

        // the avatar asks the main screen for the personal drawer
        screen.ivAvatar.performClick();
        // The avatar is checked by the broadcast action it sends on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "c2.creator.mobile.showPersonal".equals(i.getAction())));

        // a row opens the OA chat (the kit's chat route leads there)
        row.getViewModel().itemOnClicked.execute();
        Intent chat = nextScreen();
        assertEquals(OAChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(sid, chat.getStringExtra("sessionId"));

        // the plus menu's new chat opens the user picker
        OASessionListViewModel viewModel = new ViewModelProvider(tab).get(OASessionListViewModel.class);
        viewModel.plusOnClick.execute();
        viewModel.plusDialogOnClick.execute(ShowMenu.ADD_CHAT);
        // The user picker is started for result from the host activity, so the wait reads that
        // activity's shadow and not the application's.
        await("the user picker", () -> shadowOf(host).peekNextStartedActivityForResult() != null);
        assertEquals(C2ContactActivity.class.getName(), shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // deleting hides the session, shows the empty view and is remembered for this user
        row.getViewModel().delSession.execute();
        await("the empty view", () -> screen.llNoMsg.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0);
        // Deletions are kept in a map whose key is the logged-in user's id followed directly by
        // "im.kit.delsession". The assertion message prints the whole map if sid is missing.
        Map<?, ?> deleted = DeviceSPUtil.getMap(host, C2IMClient.getInstance().getAuthInfo().getUserId() + "im.kit.delsession", HashMap.class);
        assertTrue(String.valueOf(deleted), deleted.containsKey(sid));
        OASessionListFragment again = new OASessionListFragment((count, fragment) -> tabUnread.set(count), "消息", false);
        // A new fragment has its own view model, so its list is loaded again from scratch. An
        // empty list and a reported total of 0 show that the deletion outlived the first view
        // model.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        OASessionListViewModel reloaded = new ViewModelProvider(again).get(OASessionListViewModel.class);
        await("the list loaded again", () -> reloaded.listLiveData.getValue() != null);
        assertEquals(0, reloaded.listLiveData.getValue().size());
        assertEquals(0, tabUnread.get());
    }

    private static OaFragmentSessionLayoutBinding messageTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OASessionListFragment tab = new OASessionListFragment(null, "消息", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return DataBindingUtil.getBinding(tab.requireView());
    }

    @Test
    public void showsTheNoNetworkBarWhileThePushConnectionIsDown() throws Exception {
        login("u1");
        OaFragmentSessionLayoutBinding screen = messageTab();
        // While connected, the bar is hidden and the title is just "消息".
        await("connected: no bar", () -> screen.networkTip.getVisibility() == View.GONE && "消息".contentEquals(screen.title.getText()));

        // another connection under the app's MQTT client id takes its place at the broker (again, should the app win it back)
        MqttClient other = new MqttClient(MsgBroker.of(server).url(), MqttManager.getConfig().getClientId(), null);
        await("the bar while the connection is down", () -> {
            try {
                // It connects again on each poll if it is not connected, in case the app has taken
                // the id back. A failed connect is rethrown as an AssertionError, since the
                // condition cannot throw a checked exception.
                if (!other.isConnected()) other.connect();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return screen.networkTip.getVisibility() == View.VISIBLE;
        });
        // While disconnected, the title gets "(未连接)" appended to its name.
        assertEquals("消息(未连接)", screen.title.getText().toString());
        // It disconnects only if still connected, since the app may already have taken the id
        // back. close then releases the client.
        if (other.isConnected()) other.disconnect();
        other.close();
        await("the bar gone once the app reconnects", () -> screen.networkTip.getVisibility() == View.GONE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pinningASessionScrollsTheListToTheTop() throws Exception {
        login("u1");
        // Eight group sessions, each with one message from u2. The wait allows more than eight,
        // since u1 may have other sessions.
        for (int i = 0; i < 8; i++) sendText("u2", session("u2", "P2G", "u1", "u3"), "group " + i);
        RecyclerView list = messageTab().sessionRecyclerView;
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        await("the sessions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 8);
        // The index of the last item: with 8 items it is 7.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // A first visible position above 0 shows that the list has really left the top before the
        // pin.
        await("scrolled down", () -> rows.findFirstVisibleItemPosition() > 0);

        // the row's top action pins the last session: it comes first and the list goes back to the top
        SessionItemViewModel bottom = ((BindingRecyclerViewAdapter<SessionItemViewModel>) list.getAdapter()).getAdapterItem(last);
        bottom.setTopping.execute();
        String sid = bottom.getSession().getSessionId();
        // Both conditions are required: the pinned session is now item 0, and the list has
        // scrolled back so that item 0 is visible first.
        await("pinned first, at the top", () -> rows.findFirstVisibleItemPosition() == 0 && sid.equals(
                ((BindingRecyclerViewAdapter<SessionItemViewModel>) list.getAdapter()).getAdapterItem(0).getSession().getSessionId()));
        // The pin is also saved on the server as a PUT to that session's setting path.
        assertTrue(server.received("/im/api/v1/mysessions/" + sid + "/setting").stream().anyMatch(r -> "PUT".equals(r.method)));
    }
}
