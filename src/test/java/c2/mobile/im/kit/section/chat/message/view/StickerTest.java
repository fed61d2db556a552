/*
 * Starts the test servers once for the class, with one sticker pack holding a single picture, then
 * drives a chat screen from end to end. The emoji panel's third page is that pack, and tapping its
 * first face sends a sticker. The message's menu then collects the sticker, and tapping it on the
 * panel's collected page sends it again. Each step is checked against the server's record of
 * message POSTs and the chat view model's message list. Every step relies on the state the one
 * before it left, so the order is fixed.
 */
package c2.mobile.im.kit.section.chat.message.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.view.face.AssetFaceGroupViewModel;
import c2.mobile.im.kit.section.chat.message.view.face.CollectEmojiViewModel;
import c2.mobile.im.kit.section.chat.message.view.face.CollectEmoticonViewModel;
import c2.mobile.im.kit.section.chat.message.view.face.FaceFragment;
import c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel;
import c2.server.ImArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;

/** The emoji panel's sticker packs and collected emoji: a sticker sent from its pack, collected from its menu, sent from the collection. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        // Registered before any chat is opened, so the session manager's emoticon list awaited in
        // the test can become non-empty.
        ImArea.addEmoticon(server, "p1", "Smiles", 1, Map.of("smile.png", new byte[]{1, 1, 1}));
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /**
     * Counts only POSTs to this session whose body names the expression type and the pack's file.
     * The test expects 1 after the first send and 2 after the second, so each send must add
     * exactly one matching request.
     */
    private static long stickersSent(String sid) {
        return server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .filter(r -> "POST".equals(r.method) && r.body().contains("\"expression\"") && r.body().contains("[smile.png]")).count();
    }

    @Test
    public void aStickerIsSentFromItsPackCollectedFromItsMenuAndSentFromTheCollection() throws Exception {
        String sid = chatFromBob();
        // The list must be loaded before the chat opens, because the panel builds its pages from
        // it.
        await("the packs the login loaded", () -> !KitRun.<List<C2AssetEmoticon>>call("packs",
                C2IMClient.getInstance().getSessionManager()::getEmoticonList).isEmpty());
        ChatActivity chat = openChat(sid);
        ChatViewModel vm = new ViewModelProvider(chat).get(ChatViewModel.class);

        chat.findViewById(R.id.emoj_btn).performClick();
        FaceFragment[] panel = {null};
        await("the emoji panel", () -> {
            // Keeps the last FaceFragment found, and waits for its view as well, because the view
            // model below is read from that fragment.
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) if (f instanceof FaceFragment) panel[0] = (FaceFragment) f;
            return panel[0] != null && panel[0].getView() != null;
        });
        FaceViewModel faces = new ViewModelProvider(panel[0]).get(FaceViewModel.class);
        // Three pages are expected: index 2 is the pack, and index 1 is the collected page used
        // later.
        await("the pack's page", () -> faces.faceGroups.getValue() != null && faces.faceGroups.getValue().size() == 3);
        AssetFaceGroupViewModel pack = (AssetFaceGroupViewModel) faces.faceGroups.getValue().get(2);
        assertEquals("Smiles", pack.name.get());
        pack.faceItems.get(0).emojiOnClick.execute();
        await("the sticker sent", () -> stickersSent(sid) == 1);
        // The sticker must arrive as the third entry, index 2, typed as an expression; the menu
        // step below acts on that entry.
        await("and listed", () -> vm.messagelist.size() == 3 && vm.messagelist.get(2).getItemType() == C2MessageType.EXPRESSION);

        // Opens the sticker message's menu in the recycler and picks the entry with this text,
        // which collects the sticker.
        pickFromMenu(vm.messagelist.get(2), chat.findViewById(R.id.messageRecycler), "添加到表情");
        CollectEmoticonViewModel collected = (CollectEmoticonViewModel) faces.faceGroups.getValue().get(1);
        // Two entries are expected; the newly collected sticker is at index 1, and that is the one
        // tapped next.
        await("it shows in the collected tab", () -> collected.listLiveData.getValue() != null && collected.listLiveData.getValue().size() == 2);
        ((CollectEmojiViewModel) collected.listLiveData.getValue().get(1)).emojiOnClick.execute();
        await("sent again from the collection", () -> stickersSent(sid) == 2);
    }
}
