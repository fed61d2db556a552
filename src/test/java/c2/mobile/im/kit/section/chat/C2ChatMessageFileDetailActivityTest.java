package c2.mobile.im.kit.section.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.route.C2RouteConstant;
import c2.server.ImArea;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The file detail of a file message: receive (download with progress) and open. */
@RunWith(RobolectricTestRunner.class)
public class C2ChatMessageFileDetailActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void aFileIsReceivedThenOpened() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Files", cb)).getSessionId();
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(report.toPath(), bytes);
        C2Message sent = send(sid, Message.createFile(Uri.fromFile(report)));
        C2FileMessageContent file = sent.getAsFileContent();
        // this phone no longer holds the file: it has to be received from the server
        String kept = call("local path", (OnResultCallBack<String> cb) -> client.getMessageManager().getFilePathByFileId(sid, file.getFid(), cb));
        if (kept != null) new File(kept).delete();

        // what C2ImIRouter.openC2FileAct hands on
        Bundle bundle = session(sid);
        bundle.putString("fileId", file.getFid());
        bundle.putString("fileName", file.getN());
        bundle.putString("fileSize", "2.9KB");
        bundle.putString("messageId", sent.getMessageId());
        C2ChatMessageFileDetailActivity detail = open(C2RouteConstant.IMPreview.IM_PREVIEW_FILE, bundle);
        TextView action = detail.findViewById(R.id.tv_download);
        await("not on this phone yet", () -> "接收文件".contentEquals(action.getText()));
        assertEquals("report.pdf", ((TextView) detail.findViewById(R.id.mFileNameTextView)).getText().toString());

        detail.findViewById(R.id.mReceiveTextView).performClick();
        await("received", () -> "打开文件".contentEquals(action.getText()));
        Intent viewer = started();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        String got = call("local path", (OnResultCallBack<String> cb) -> client.getMessageManager().getFilePathByFileId(sid, file.getFid(), cb));
        assertArrayEquals(bytes, Files.readAllBytes(new File(got).toPath()));

        // a file this phone never held (another member's upload): once received, the next tap opens it
        ImArea.File notes = new ImArea.File();
        notes.id = "f-notes";
        notes.name = "notes.pdf";
        notes.type = "file";
        notes.bytes = bytes;
        server.<Map<String, ImArea.File>>stored(ImArea.FILES, HashMap::new).put(notes.id, notes);
        bundle.putString("fileId", notes.id);
        bundle.putString("fileName", notes.name);
        C2ChatMessageFileDetailActivity other = open(C2RouteConstant.IMPreview.IM_PREVIEW_FILE, bundle);
        other.findViewById(R.id.mReceiveTextView).performClick();
        await("received", () -> "打开文件".contentEquals(((TextView) other.findViewById(R.id.tv_download)).getText()));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        other.findViewById(R.id.mReceiveTextView).performClick();
        assertNotNull("opened, not received again", started());
    }
}
