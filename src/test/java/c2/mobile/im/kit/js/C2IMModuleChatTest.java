package c2.mobile.im.kit.js;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import c2.mobile.im.kit.ImKitRun;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.server.ImArea;
import c2.server.MsgBroker;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.container.R;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static c2.mobile.im.kit.ImKitRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The JS module "im" as a micro-app page calls it: chats opened, a group created, sessions listed. */
@RunWith(RobolectricTestRunner.class)
public class C2IMModuleChatTest extends JsPageTestBase {

    private static Intent nextChat() {
        Intent[] next = {null};
        await("the chat screen started", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && ChatActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    @AfterClass
    public static void stopBroker() {
        if (ImKitRun.broker != null) ImKitRun.broker.close();
    }

    @Test
    public void pagesOpenChatsCreateGroupsAndListSessions() throws Exception {
        ImKitRun.server = server;
        ImKitRun.broker = MsgBroker.of(server);
        ImKitRun.login("u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        ImArea.addUser(server, "u3", "Carol", "tok3");
        WebView page = openPage(server.baseUrl() + "/app.html", null).findViewById(R.id.webView);

        call(page, "im", "openSingleChat", "{userId:'u2', userName:'Bob', onFail:'__cb__f1'}");
        String single = nextChat().getStringExtra("sessionId");
        assertEquals("P2P", server.received("/im/api/v1/sessions").get(0).json().getAsJsonObject().get("type").getAsString());

        call(page, "im", "toConversation", "{sessionId:'" + single + "', onFail:'__cb__f2'}");
        assertEquals(single, nextChat().getStringExtra("sessionId"));

        call(page, "im", "createGroup", "{groupName:'Team', userIds:['u2','u3'], onSuccess:'__cb__g', onFail:'__cb__f3'}");
        String group = nextChat().getStringExtra("sessionId");
        assertTrue(!group.equals(single));

        call(page, "im", "getSessionList", "{onSuccess:'__cb__list', onFail:'__cb__f4'}");
        String list = answer(page, "__cb__list");
        assertTrue(list, list.contains(single) && list.contains(group));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
