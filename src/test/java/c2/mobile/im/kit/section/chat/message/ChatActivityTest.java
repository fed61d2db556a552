package c2.mobile.im.kit.section.chat.message;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;
import c2.server.ImArea;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen: history, sending through the input bar, quoting, recalling. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    private static ChatBaseItemViewModel last(ChatViewModel vm) {
        return vm.messagelist.get(vm.messagelist.size() - 1);
    }

    @Test
    public void loadsHistorySendsQuotesAndRecallsThroughTheScreen() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        login("u1", "Alice", "tok1");
        String sid = as("tok2", "POST", "/sessions", "{\"type\":\"P2P\",\"members\":[\"u1\"]}").get("id").getAsString();
        awaitLocalSessions(1);
        sendText("tok2", sid, "first");
        sendText("tok2", sid, "second");

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
        ChatViewModel vm = new ViewModelProvider(chat).get(ChatViewModel.class);
        await("the history", () -> vm.messagelist.size() == 2);
        assertEquals("second", last(vm).getEntity().getContent().getC());

        // quote the last message, then type and send through the input bar
        vm.messageMenuOnClick(MESSAGE_OPERATE.OPERATE_USE, last(vm));
        TextView quoteBar = chat.findViewById(R.id.chat_quote_input);
        await("the quote bar shows the quoted message", () -> quoteBar.getVisibility() == View.VISIBLE && quoteBar.getText().toString().contains("second"));
        EditText input = chat.findViewById(R.id.chat_message_input);
        input.setText("reply from Alice");
        chat.findViewById(R.id.send_btn).performClick();
        await("the message reached the server", () -> server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .anyMatch(r -> "POST".equals(r.method) && r.body().contains("reply from Alice")));
        JsonObject sent = server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .filter(r -> "POST".equals(r.method) && r.body().contains("reply from Alice")).findFirst().get().json().getAsJsonObject();
        assertEquals("text", sent.get("type").getAsString());
        assertTrue(sent.toString(), sent.has("cite") && sent.get("cite").toString().contains("second"));
        await("it is listed as sent", () -> vm.messagelist.size() == 3 && last(vm).oneself.get()
                && last(vm).getEntity().getState() == C2MessageState.NORMAL);

        // long-press menu of one's own fresh message: recall is offered; pick it in the popup
        assertTrue(vm.getMessageMenus(last(vm).getEntity()).contains(MESSAGE_OPERATE.OPERATE_FALL_BACK));
        last(vm).msgLongOnClick.execute(input);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView operations = menu.getContentView().findViewById(R.id.msg_popup_list);
        operations.measure(0, 0);
        operations.layout(0, 0, 1000, 300);
        View recall = null;
        for (int i = 0; i < operations.getChildCount(); i++) {
            TextView word = operations.getChildAt(i).findViewById(R.id.text);
            if ("撤回".contentEquals(word.getText())) recall = operations.getChildAt(i);
        }
        recall.performClick();
        await("recalled on the server", () -> server.requests.stream().anyMatch(r -> r.path.endsWith("/fallback")));
        await("and shown recalled", () -> last(vm).state.get() == C2MessageState.RECALL);
    }
}
