package c2.mobile.im.kit.ui.preview;

import android.os.Bundle;
import android.widget.VideoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.route.C2RouteConstant;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (video): a video message plays from the phone's copy, or after it is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class C2PreviewVideoActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void aVideoPlaysFromItsFileOrAfterTheDownload() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Clips", cb)).getSessionId();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(clip.toPath(), bytes);
        // Robolectric stands for the device's media engine: the clip's length and first frame
        android.net.Uri uri = android.net.Uri.fromFile(clip);
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(source, 0, android.graphics.Bitmap.createBitmap(32, 18, android.graphics.Bitmap.Config.ARGB_8888));
        C2Message sent = send(sid, Message.createVideo(uri));
        String fileId = sent.getAsVideoContent().getFid();

        // what C2ImIRouter.openC2VideoAct hands on: the local path first
        Bundle local = session(sid);
        local.putString("videoUrl", clip.getPath());
        local.putString("fileId", fileId);
        C2PreviewVideoActivity first = open(C2RouteConstant.IMPreview.IM_PREVIEW_VIDEO, local);
        assertEquals(clip.getPath(), shadowOf(find(first, VideoView.class)).getVideoPath());

        // no copy on this phone: it is downloaded, then played
        String kept = call("local path", (OnResultCallBack<String> cb) -> client.getMessageManager().getFilePathByFileId(sid, fileId, cb));
        if (kept != null) new File(kept).delete();
        clip.delete();
        Bundle remote = session(sid);
        remote.putString("videoUrl", clip.getPath());
        remote.putString("fileId", fileId);
        C2PreviewVideoActivity second = open(C2RouteConstant.IMPreview.IM_PREVIEW_VIDEO, remote);
        VideoView player = find(second, VideoView.class);
        await("downloaded and playing", () -> shadowOf(player).getVideoPath() != null);
        assertArrayEquals(bytes, Files.readAllBytes(new File(shadowOf(player).getVideoPath()).toPath()));
    }
}
