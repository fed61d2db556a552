/*
 * Drives multi-select and forwarding in the chat with Bob twice, first one by one and then merged,
 * into a group session the test creates, and checks which message bodies the server recorded. The
 * forward helper walks the whole UI path: the long-press menu, a second row's tap, the forward
 * command, a bottom-sheet item, the session picker and its confirm dialog. The posted helper reads
 * back what was posted by message type. The second forward relies on the first having cleared the
 * multi-select state.
 */
package c2.mobile.im.kit.section.chat.message;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.ChatForwardActivity;
import c2.mobile.im.kit.section.chat.forward.ChatForwardViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel;

import c2.server.GatewayServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Multi-select from the long-press menu, then forward one by one and merged through the bottom sheet and the picker. */
@RunWith(RobolectricTestRunner.class)
public class ChatMultiForwardTest {

    /**
     * Servers start once for the class and are stopped after its last test.
     */
    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** Multi-select on the last message, the first picked too, forwarded by the bottom sheet's item how, to target. */
    private static void forward(ChatViewModel vm, View anchor, String how, String target) throws Exception {
        // The menu on row index 1 enters multi-select with that row picked, and tapping row 0 adds
        // the other, so the selection must hold exactly two.
        pickFromMenu(vm.messagelist.get(1), anchor, "多选");
        vm.messagelist.get(0).itemLayoutOnClick.execute();
        assertEquals(2, vm.mulSelList.size());
        vm.forwardCommand.execute();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        TextView item = sheet.findViewById(R.id.sheet_picture);
        // The sheet's two items sit in sheet_picture and sheet_camera. If the first one's text is
        // not how, the second is taken unchecked, so how must be one of the two titles.
        if (!how.contentEquals(item.getText())) item = sheet.findViewById(R.id.sheet_camera);
        item.performClick();
        // The click starts the picker activity, which KitRun.next hands back for its view model.
        ChatForwardActivity picker = KitRun.next();
        ChatForwardViewModel forward = KitRun.viewModel(picker);
        // Two sessions are expected: the chat with Bob and the group made in the test.
        await("sessions offered", () -> forward.sessionList.size() == 2);
        for (ForwardItemSessionViewModel session : forward.sessionList) {
            // Only the session whose id equals target is clicked. If none matches, nothing is
            // chosen.
            if (session.getEntity().getSessionId().equals(target)) session.onClick.execute();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The picker finishing after the confirm is taken as the forward being done.
        await("forwarded", picker::isFinishing);
    }

    /**
     * Bodies of POST requests to the session's messages path whose JSON text holds the given type,
     * in the order the server recorded them.
     */
    private static List<String> posted(String sid, String type) {
        return server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .filter(r -> "POST".equals(r.method) && r.body().contains("\"type\":\"" + type + "\""))
                .map(GatewayServer.Request::body).collect(Collectors.toList());
    }

    @Test
    public void twoSelectedMessagesAreForwardedOneByOneAndMerged() throws Exception {
        String sid = chatFromBob();
        // Bob's token creates a group with Alice (u1) as member; its id is the forward target.
        String team = as("tok2", "POST", "/sessions", "{\"type\":\"P2G\",\"name\":\"Team\",\"members\":[\"u1\"]}").get("id").getAsString();
        // Both sessions must be in the local store before the picker can offer them.
        awaitLocalSessions(2);
        ChatActivity chat = openChat(sid);
        ChatViewModel vm = new ViewModelProvider(chat).get(ChatViewModel.class);
        await("the history", () -> vm.messagelist.size() == 2);
        View list = chat.findViewById(R.id.messageRecycler);

        forward(vm, list, "逐条转发", team);
        await("both in the team's chat", () -> posted(team, "text").size() == 2);
        assertTrue("in their order", posted(team, "text").get(0).contains("\"one\"") && posted(team, "text").get(1).contains("\"two\""));
        // Forwarding must leave multi-select off and the selection empty, or the next forward
        // would not start from the menu.
        assertTrue(!vm.mulSelect.get() && vm.mulSelList.isEmpty());

        forward(vm, list, "合并转发", team);
        await("merged into one", () -> posted(team, "merger").size() == 1);
        // The merged message carries a history title that includes the sender's name.
        assertTrue(posted(team, "merger").get(0), posted(team, "merger").get(0).contains("Bob的聊天记录"));
    }
}
