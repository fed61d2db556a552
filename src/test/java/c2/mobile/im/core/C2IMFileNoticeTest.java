/*
 * Drives one signed-in client through file lookups, downloads and the group notice lifecycle,
 * against servers started once for the class. The test sends a file into a new group and checks
 * the stored file record and path. It then downloads twice through the manager and counts server
 * hits to show the second download reuses the first copy. After deleting the recorded copy it asks
 * for the message's file url, which goes to the session's down/url endpoint. Finally one notice is
 * sent, listed, edited, read back and deleted, with the list total checked before and after.
 */
package c2.mobile.im.core;

import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.manager.message.IC2MessageManager;
import c2.mobile.im.core.model.message.C2FileDetail;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2Notice;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** File info, download by url and a message's file; group notices sent, edited, listed, read and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMFileNoticeTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /**
     * Turns the listener callbacks into a blocking call: waits until either callback fires, then
     * fails the test with "code: message" on error or returns the path. A null dir selects
     * getMessageFileUrl, and url must then be "sessionId fileId" separated by one space; otherwise
     * url and dir go to downloadFile.
     */
    private static String download(IC2MessageManager mm, String url, String dir) {
        // Slot 0 takes the success path and slot 1 the error text; an array is used because the
        // anonymous listener cannot assign the method's local variables.
        String[] result = new String[2];
        OnFileDownloadListener listener = new OnFileDownloadListener() {
            @Override
            public void onSuccess(String path) {
                result[0] = path;
            }

            @Override
            public void onError(String code, String message) {
                result[1] = code + ": " + message;
            }
        };
        if (dir == null) {
            // For "g fid" the split gives ["g", "fid"]; a string without a space has no index 1
            // and throws here.
            mm.getMessageFileUrl(url.split(" ")[0], url.split(" ")[1], listener);
        } else {
            mm.downloadFile(url, dir, listener);
        }
        await("downloaded", () -> result[0] != null || result[1] != null);
        // An error is reported even if a path also arrived, since it is checked first.
        if (result[1] != null) fail(result[1]);
        return result[0];
    }

    @Test
    public void filesAreDescribedAndDownloadedAndNoticesKept() throws Exception {
        C2IMClient client = login("u1");
        IC2MessageManager mm = client.getMessageManager();
        String g = ImRun.<C2Session>call("group", cb -> client.getSessionManager().createGroupSession(List.of("u2"), "Team", cb)).getSessionId();
        // The raw bytes are read before sending so every later download can be compared byte for
        // byte.
        byte[] bytes = Files.readAllBytes(new File(file("report.pdf", 2000)).toPath());
        C2Message sent = send(g, Message.createImage(new File(client.getConfig().getContext().getCacheDir(), "report.pdf").getPath()));
        // The content of the sent message carries the file id under "fid" and the url under "p".
        String fileId = sent.getReallyContent().get("fid").getAsString();

        C2FileDetail detail = call("file info", cb -> mm.getFileDetailById(fileId, cb));
        assertEquals("report.pdf", detail.getName());
        assertTrue(detail.getPath().endsWith("report.pdf"));
        // Both lookups by file id must agree on the same recorded path.
        assertEquals(detail.getPath(), ImRun.<String>call("file path", cb -> mm.getFilePathByFileId(fileId, cb)));

        String url = sent.getReallyContent().get("p").getAsString();
        File dir = new File(client.getConfig().getContext().getCacheDir(), "downloads");
        String path = download(mm, url, dir.getPath());
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        // The second download into the same directory returns the same path, and one request for
        // the file shows it was not fetched again.
        assertEquals(path, download(mm, url, dir.getPath()));
        assertEquals(1, server.received("/im/api/v1/files/" + fileId).size());

        // When the recorded copy is gone, the message's file url comes from the server and the file is fetched again.
        assertTrue(new File(detail.getPath()).delete());
        // A null dir takes the message-file route; session id and file id are packed as "g
        // fileId".
        String messagePath = download(mm, g + " " + fileId, null);
        // Exactly one request for the down url shows the url came from the server once the
        // recorded copy was removed.
        assertEquals(1, server.received("/im/api/v1/sessions/" + g + "/files/" + fileId + "/down/url").size());
        assertArrayEquals(bytes, Files.readAllBytes(new File(messagePath).toPath()));

        run("notice sent", cb -> mm.sendNotice(g, new C2Notice("Meeting at 3"), cb));
        NoticeListBean list = call("notices", cb -> mm.getNoticeList(g, 1, 10, cb));
        assertEquals(1, list.total);
        C2Notice edit = new C2Notice("Meeting at 4");
        // Notice ids come from the server, so the edit takes the id of the only listed notice.
        edit.setId(list.contents.get(0).id);
        run("notice edited", cb -> mm.editNotice(g, edit, cb));
        NoticeInfoBean info = call("notice", cb -> mm.getNoticeInfo(g, edit.getId(), cb));
        assertEquals("Meeting at 4", info.content);
        // The publisher stays the signed-in user after the edit.
        assertEquals("u1", info.publishUserId);
        run("notice deleted", cb -> mm.delNotice(g, edit.getId(), cb));
        // A total of 0 after deletion matches the total of 1 seen before the edit.
        assertEquals(0, ImRun.<NoticeListBean>call("notices", cb -> mm.getNoticeList(g, 1, 10, cb)).total);
    }
}
