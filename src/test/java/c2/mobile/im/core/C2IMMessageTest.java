/*
 * Sends one message of each kind into a three-member group and reads the history back in several
 * ways. A listener registered through getMessageList mirrors the session, and the test waits for
 * it to reach 11 and later 12 rows. Rows are then deleted locally, and paged reads in both
 * directions must refill the missing seqs from the server. The test also checks date search and
 * read statistics, with u2 acting directly against the server, then recall and clearing. Seqs
 * start at 1 with the first text and grow by one per message, which every asserted seq list relies
 * on.
 */
package c2.mobile.im.core;

import android.net.Uri;

import c2.mobile.im.core.manager.message.IC2MessageManager;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.service.implement.bean.MessageReadStaticBean;
import c2.server.ServiceHost;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every message kind is sent (attachments uploaded), read back by history, type and calendar, read, recalled, deleted, cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMMessageTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void everyKindIsSentAndTheHistoryKeptAndRead() throws Exception {
        C2IMClient client = login("u1");
        IC2MessageManager mm = client.getMessageManager();
        String g = ImRun.<c2.mobile.im.core.model.session.C2Session>call("group",
                cb -> client.getSessionManager().createGroupSession(List.of("u2", "u3"), "Team", cb)).getSessionId();
        // Each listener call replaces the contents with the list it delivers, so live holds the
        // latest list from the manager.
        List<C2Message> live = new ArrayList<>();
        mm.getMessageList(g, data -> {
            live.clear();
            live.addAll(data);
        });

        C2Message first = send(g, Message.createText("hello"));
        // The quote is built from the first message, so the next text quotes it and mentions u2.
        C2QuoteContent quote = new C2QuoteContent();
        quote.setType(C2MessageType.TEXT.getName());
        quote.setMessageId(first.getMessageId());
        quote.setNickname("Alice");
        quote.setContent(first.getReallyContent());
        C2Message text = send(g, Message.createText("see @Bob", List.of("u2"), quote));
        C2Message photo = send(g, Message.createImage(picture("photo.png", 40, 30)));
        send(g, Message.createVideo(file("clip.mp4", 500), file("cover.jpg", 100), 3));
        send(g, Message.createAudio(file("voice.amr", 200), 2));
        send(g, Message.createFile(Uri.fromFile(new File(file("doc.pdf", 400)))));
        send(g, Message.createLocation("Office", "Floor 3", 112.9, 28.2, file("map.png", 100)));
        send(g, Message.createLink("News", "Today", "https://example.invalid/n", file("thumb.png", 50)));
        send(g, Message.createMicroApp("app-1", "Leave", file("icon.png", 50), "Ask for leave", file("app.png", 50)));
        send(g, Message.createExpression("e-1", "smile"));
        C2Message merger = send(g, Message.createMerger("Chat", 0, List.of(first, text)));
        // Eleven messages were sent in order, so the merger is seq 11.
        assertEquals(11, merger.getSeq());
        assertEquals(11, server.received("/im/api/v1/sessions/" + g + "/messages").size());
        // Seven of the kinds carry files (image, video, audio, file, location, link, micro app);
        // the assertion expects one request more than that on the files path.
        assertEquals(7, server.received("/im/api/v1/sessions/" + g + "/files").size() - 1);
        // u2 reads the photo's message from the server, where the 40 by 30 picture size arrives as
        // w and h.
        JsonObject sentPhoto = asUser("u2", "GET", "/sessions/" + g + "/messages?seq=" + photo.getSeq(), null).getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonObject("content");
        assertEquals(40, sentPhoto.get("w").getAsInt());
        assertEquals(30, sentPhoto.get("h").getAsInt());
        // Seq 2 is the quoting text, the only message that mentions u2.
        JsonArray atIds = asUser("u2", "GET", "/sessions/" + g + "/messages?seq=2", null).getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonArray("atUserIds");
        assertEquals("u2", atIds.get(0).getAsString());
        // The live list reaches 11 only after every send has been reported to the listener.
        await("live list holds all", () -> live.size() == 11);

        // A full local page with a gap (seqs 5 and 6 lost) is completed from the server, not shown with the gap.
        List<String> lost = live.stream().filter(m -> m.getSeq() == 5 || m.getSeq() == 6).map(C2Message::getMessageId).collect(java.util.stream.Collectors.toList());
        run("seqs 5 and 6 deleted locally", cb -> mm.delMessage(g, lost, cb));
        // Reading 3 messages after seq 3 must give 4, 5 and 6 complete, with the two deleted rows
        // fetched again.
        List<C2Message> page = call("history forwards over the gap", cb -> mm.getMessagesBySeqGreater(g, 3, 3, cb));
        assertEquals(List.of(4L, 5L, 6L), page.stream().map(C2Message::getSeq).collect(java.util.stream.Collectors.toList()));

        // Rows lost locally are fetched again by seq when the history is read backwards or forwards.
        run("two deleted locally", cb -> mm.delMessage(g, List.of(first.getMessageId(), text.getMessageId()), cb));
        // A backward read from 0 with room for 20 returns all 11, oldest first, with the deleted
        // first message refetched at index 0.
        List<C2Message> back = call("history backwards", cb -> mm.getMessageList(g, 0, 20, cb));
        assertEquals(11, back.size());
        assertEquals(first.getMessageId(), back.get(0).getMessageId());
        // After seq 8 only 9, 10 and 11 exist, so a page of 10 yields three.
        List<C2Message> forward = call("history forwards", cb -> mm.getMessagesBySeqGreater(g, 8, 10, cb));
        assertEquals(List.of(9L, 10L, 11L), forward.stream().map(C2Message::getSeq).collect(java.util.stream.Collectors.toList()));
        List<C2Message> later = call("history forwards by time", cb -> mm.getMessageListOrder(g, first.getCreateTime(), 3, cb));
        // The time bound excludes the first message itself, so the three after it are seqs 2, 3
        // and 4.
        assertEquals(List.of(2L, 3L, 4L), later.stream().map(C2Message::getSeq).collect(java.util.stream.Collectors.toList()));
        List<C2Message> images = call("by type", cb -> mm.getMessageListByType(g, C2MessageType.IMAGE, cb));
        // Only the photo is sent through createImage.
        assertEquals(1, images.size());

        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added to get the calendar month number.
        List<Integer> days = call("days of the month", cb -> mm.searchMessageRecordDate(g, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, cb));
        assertEquals(List.of(now.get(Calendar.DAY_OF_MONTH)), days);
        List<C2SearchDaySeq> daySeq = call("day and seq", cb -> mm.searchMessageRecordDay(g, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, cb));
        // All messages fall on today, and the first seq of that day is 1.
        assertEquals(1, daySeq.get(0).getSeq());

        // Bob reads the text: the statics, the unread numbers and the readers follow.
        asUser("u2", "POST", "/sessions/" + g + "/messages/read", List.of(text.getMessageId()));
        // One reader (u2) and one unread (u3); the sender u1 is counted in neither.
        MessageReadStaticBean statics = call("statics", cb -> mm.getMessageStatic(g, text.getMessageId(), cb));
        assertEquals(1, statics.readNumbers);
        assertEquals(1, statics.unReadNumbers);
        run("unread numbers", cb -> mm.getMessageReadNum(g, List.of(text.getMessageId()), cb));
        // getMessageReadNum updates the stored unread number later, so the test polls until it
        // reads 1.
        await("unread number stored", () -> ImRun.<C2Message>call("info", cb -> mm.getMessageInfo(g, text.getMessageId(), cb)).getUnRead() == 1);
        List<String> readers = call("readers", cb -> client.getUserManager().getMessageReadMembers(g, text.getMessageId(), cb));
        assertEquals(List.of("u2"), readers);
        List<String> notYet = call("unread members", cb -> client.getUserManager().getMessageUnreadMembers(g, text.getMessageId(), cb));
        // Of the two other members, u2 has read the text and u3 has not.
        assertEquals(List.of("u3"), notYet);

        String bobs = asUser("u2", "POST", "/sessions/" + g + "/messages", Map.of("id", "u2-m1", "type", "TEXT",
                "content", Map.of("c", "hi"))).getAsJsonObject().get("id").getAsString();
        // The twelfth row is u2's message arriving through the live list.
        await("Bob's message arrived", () -> live.size() == 12);
        run("marked read", cb -> mm.setMessageRead(g, List.of(bobs), cb));
        // Marking u2's message read here shows up as one reader in the server statics.
        assertEquals(1, asUser("u2", "GET", "/sessions/" + g + "/messages/" + bobs + "/statics", null)
                .getAsJsonObject().get("readNumbers").getAsInt());

        run("recalled", cb -> mm.setMessageRecall(g, merger.getMessageId(), cb));
        // A recalled message stays readable with state RECALL.
        assertEquals(C2MessageState.RECALL, ImRun.<C2Message>call("info", cb -> mm.getMessageInfo(g, merger.getMessageId(), cb)).getState());

        run("cleared", cb -> mm.clearSessionMessage(g, cb));
        List<C2Message> cleared = call("after clear", cb -> mm.getMessageList(g, 0, 20, cb));
        // Clearing keeps the rows but sets every state to DELETE.
        assertTrue(cleared.stream().allMatch(m -> m.getState() == C2MessageState.DELETE));
        // After clearing, no day of the month has messages left.
        assertTrue(ImRun.<List<Integer>>call("no days left", cb -> mm.searchMessageRecordDate(g, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, cb)).isEmpty());
    }

    /** A picture file of that size, as the phone's gallery holds one. */
    private static String picture(String name, int width, int height) throws java.io.IOException {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }
}
