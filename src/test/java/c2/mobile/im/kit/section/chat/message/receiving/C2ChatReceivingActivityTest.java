/*
 * Creates a group of u1 with u2 and u3, sends a message, has u2 mark it read, then opens the
 * receipts screen for that message. Tab 0 lists unread members and tab 1 read ones, each with a
 * count in its title. Names are loaded asynchronously, so they are awaited rather than asserted at
 * once.
 */
package c2.mobile.im.kit.section.chat.message.receiving;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** The read receipts of a message, in an unread and a read tab. */
@RunWith(RobolectricTestRunner.class)
public class C2ChatReceivingActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void readAndUnreadMembersAreListedInTabs() throws Exception {
        C2IMClient client = login("u1");
        // call turns the callback-style group creation into a blocking result labelled "group".
        C2Session group = call("group", cb -> client.getSessionManager().createGroupSession(Arrays.asList("u2", "u3"), "", cb));
        String sid = group.getSessionId();
        String mid = send(sid, Message.createText("hello")).getMessageId();
        // u2 marks the message read, leaving u3 as the only unread member.
        asUser("u2", "POST", "/sessions/" + sid + "/messages/read", List.of(mid));

        // The screen needs the session's bundle plus the message id under "messageId".
        Bundle bundle = session(sid);
        bundle.putString("messageId", mid);
        C2ChatReceivingActivity screen = open(C2RouterConstant.MESSAGE_RECEIVING, bundle);
        TabLayout tabs = find(screen, TabLayout.class);
        RecyclerView list = find(screen, RecyclerView.class);
        // The titles are awaited on the read tab, since the counts appear only once the receipts
        // load; both tabs are expected to show 1.
        await("tab counts", () -> "已读(1)".contentEquals(tabs.getTabAt(1).getText()));
        assertEquals("未读(1)", tabs.getTabAt(0).getText().toString());
        List<ChatReceivingItemViewModel> unread = items(list);
        assertEquals(1, unread.size());
        await("Carol's name", () -> "Carol".equals(unread.get(0).nickName.getValue()));

        // Selecting tab 1 refills the same list, so the read items are polled again rather than
        // reused from the unread list.
        tabs.selectTab(tabs.getTabAt(1));
        await("the read tab shows Bob", () -> {
            List<ChatReceivingItemViewModel> read = items(list);
            return read.size() == 1 && "Bob".equals(read.get(0).nickName.getValue());
        });
    }
}
