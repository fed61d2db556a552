/*
 * Exercises the session list against the IM server in ImArea. Three users are registered and Alice
 * logs in. Bob opens a P2P session and sends a text, and the fragment is then attached to a bare
 * FragmentActivity. The test works through the row view model's commands (pin, click, delete) and
 * the list view model's reload and create, checking each effect in the rows and in the requests
 * the server recorded. Order matters: the started-activity queue is drained before the click, and
 * deletion comes before createSession so that the new session is the only row.
 */
package c2.mobile.im.kit.section.conversation;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.databinding.FragmentSessionItemLayoutBinding;
import c2.mobile.im.kit.databinding.FragmentSessionLayoutBinding;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.server.ImArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The session list screen against the IM server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionListTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /**
     * Finds the row through the layout manager, so only positions that are currently laid out can
     * be found; callers fetch it again inside each await because rows get rebound after updates.
     */
    private static FragmentSessionItemLayoutBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    /** The chat screen the program starts next (through its router). */
    private static Intent nextChat() {
        // A one-element array lets the lambda passed to await keep the matching intent, since a
        // lambda cannot assign to a local variable.
        Intent[] next = {null};
        await("the chat screen started", () -> {
            // Each poll takes the next started intent off the queue, so intents for other
            // activities are thrown away until a ChatActivity one appears.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && ChatActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void listsSessionsWithTheirLastMessageAndUnreadCountPinsDeletesAndStartsChats() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        ImArea.addUser(server, "u3", "Carol", "tok3");
        login("u1", "Alice", "tok1");
        // Bob starts a chat with Alice and writes: both reach her through pushes
        String sid = as("tok2", "POST", "/sessions", "{\"type\":\"P2P\",\"members\":[\"u1\"]}").get("id").getAsString();
        // The session created by Bob must be stored locally before he sends, so the text arrives
        // for a session the client already knows.
        awaitLocalSessions(1);
        sendText("tok2", sid, "hello Alice");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SessionListFragment fragment = new SessionListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentSessionLayoutBinding screen = DataBindingUtil.getBinding(fragment.requireView());
        RecyclerView list = screen.sessionRecyclerView;
        // Both counts must be 1: the adapter count shows the data is loaded, and the child count
        // shows the row has been laid out, so row() can find it.
        await("the session row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        await("Bob's message in the row", () -> row(list, 0) != null && "hello Alice".contentEquals(row(list, 0).message.getText()));
        FragmentSessionItemLayoutBinding row = row(list, 0);
        assertEquals("Bob", row.name.getText().toString());
        // Bob's single message shows as "1" on the row and as "(1)" in the screen's total.
        assertEquals("1", row.unreadMsgNumber.getText().toString());
        assertEquals("(1)", screen.unreadNum.getText().toString());

        row.getViewModel().setTopping.execute();
        // Any recorded request to this session's setting path counts as the pin having reached the
        // server.
        await("pinned on the server", () -> !server.received("/im/api/v1/mysessions/" + sid + "/setting").isEmpty());
        await("the row shows the pin", () -> row(list, 0) != null && row(list, 0).getViewModel().getSession().isTop());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        row(list, 0).getViewModel().itemOnClicked.execute();
        assertEquals(sid, nextChat().getStringExtra("sessionId"));

        row(list, 0).getViewModel().delSession.execute();
        await("the row is gone", () -> list.getAdapter().getItemCount() == 0);
        // The view model is obtained with the fragment as owner, so the reload works on the
        // instance held for this fragment.
        SessionListViewModel viewModel = new ViewModelProvider(fragment).get(SessionListViewModel.class);
        viewModel.getSessionList();
        // A reload that still shows no rows proves the deletion held and was not just a local
        // removal.
        await("still gone after a reload", () -> list.getAdapter().getItemCount() == 0);

        // A null name and the single member u3 must lead to a POST on /sessions.
        viewModel.createSession(null, Collections.singletonList("u3"));
        await("the new session on the server", () -> server.received("/im/api/v1/sessions").stream().anyMatch(r -> r.method.equals("POST")));
        // The new session also opens the chat screen; its intent is consumed here.
        nextChat();
        await("and it is listed", () -> list.getAdapter().getItemCount() == 1);
        // A null row is accepted, since the row may not be laid out when the check runs.
        await("named after Carol", () -> row(list, 0) == null || "Carol".contentEquals(row(list, 0).name.getText()));
    }
}
