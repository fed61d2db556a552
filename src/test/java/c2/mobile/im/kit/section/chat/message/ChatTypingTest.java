package c2.mobile.im.kit.section.chat.message;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static c2.mobile.im.kit.ImKitRun.*;

/** Typing state: the other member's shows in the chat's title, ours is sent while we type. */
@RunWith(RobolectricTestRunner.class)
public class ChatTypingTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    private static long oursSent(String sid) {
        return server.received("/im/api/v1/sessions/" + sid + "/inputting").stream()
                .filter(r -> "Bearer tok1".equals(r.header("Authorization")) && "text".equals(r.query.get("type"))).count();
    }

    @Test
    public void theOtherMembersTypingShowsInTheTitleAndOursIsSent() throws Exception {
        String sid = chatFromBob();
        ChatActivity chat = openChat(sid);
        ChatViewModel vm = new ViewModelProvider(chat).get(ChatViewModel.class);
        await("the history", () -> vm.messagelist.size() == 2);
        TextView title = KitRun.find(chat, CustomTitleBar.class).getCenterText();
        await("the chat's title", () -> "Bob".contentEquals(title.getText()));

        // Bob's phone reports him typing (an answer without data)
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/im/api/v1/sessions/" + sid + "/inputting?type=text"))
                .header("Authorization", "Bearer tok2").build(), HttpResponse.BodyHandlers.discarding());
        await("Bob's typing shown", () -> "对方正在输入中...".contentEquals(title.getText()));
        EditText input = chat.findViewById(R.id.chat_message_input);
        input.setText("h");
        await("ours sent", () -> oursSent(sid) == 1);
        // typing on: the report is repeated every 10 s (the looper's clock stands still, so the editor's own 10 s stop does not come)
        input.setText("hi");
        KitRun.await("ours repeated while typing", () -> oursSent(sid) == 2);
    }
}
