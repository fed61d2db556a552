/*
 * Tests the two preview screens against the servers started by KitRun. The video test creates a
 * group and writes a 5000-byte clip to the cache directory. It registers the clip's length and
 * first frame with Robolectric's media shadows and sends it. It then opens C2PreviewVideoActivity
 * twice: once while the clip is on disk, and once after every local copy is deleted, when the
 * player must point at a downloaded file holding the same bytes. The image test sends a PNG, opens
 * it from the chat list into C2PreviewImageActivity, and pinches it with two synthetic pointers to
 * check that the image matrix's scale grows.
 */
package c2.mobile.im.kit.ui.preview;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.route.C2RouteConstant;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video message plays from the phone's copy, or after it is downloaded; an image message's preview. */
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
        // Multiplying by 7 and truncating to a byte gives varied content, so the final byte
        // comparison means something; for example, i = 37 gives 259, which is stored as 3.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(clip.toPath(), bytes);
        // Robolectric stands for the device's media engine: the clip's length and first frame
        android.net.Uri uri = android.net.Uri.fromFile(clip);
        org.robolectric.shadows.util.DataSource source = org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        // The duration metadata is 3000 ms, and a 32×18 frame is registered at time 0 for the same
        // data source.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(source, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        C2Message sent = send(sid, Message.createVideo(uri));
        // The file id is what later finds the local copy or the download for this video.
        String fileId = sent.getAsVideoContent().getFid();

        // what C2ImIRouter.openC2VideoAct hands on: the local path first
        Bundle local = session(sid);
        local.putString("videoUrl", clip.getPath());
        local.putString("fileId", fileId);
        C2PreviewVideoActivity first = open(C2RouteConstant.IMPreview.IM_PREVIEW_VIDEO, local);
        // With the file on disk, the VideoView is handed the given path unchanged.
        assertEquals(clip.getPath(), shadowOf(find(first, VideoView.class)).getVideoPath());

        // no copy on this phone: it is downloaded, then played
        String kept = call("local path", (OnResultCallBack<String> cb) -> client.getMessageManager().getFilePathByFileId(sid, fileId, cb));
        // Both the copy the message manager reports for the file id and the original clip are
        // deleted, so the second open can only play after a download; kept is null when no copy is
        // recorded.
        if (kept != null) new File(kept).delete();
        clip.delete();
        Bundle remote = session(sid);
        // The same path is passed again, but no file exists there any more.
        remote.putString("videoUrl", clip.getPath());
        remote.putString("fileId", fileId);
        C2PreviewVideoActivity second = open(C2RouteConstant.IMPreview.IM_PREVIEW_VIDEO, remote);
        VideoView player = find(second, VideoView.class);
        // The player's path stays null until the download finishes.
        await("downloaded and playing", () -> shadowOf(player).getVideoPath() != null);
        // Comparing every byte shows that the downloaded file is exactly what was sent.
        assertArrayEquals(bytes, Files.readAllBytes(new File(shadowOf(player).getVideoPath()).toPath()));
    }

    /** A tap on an image message opens its preview (/im_preview/im_image); two fingers zoom it. */
    @Test
    public void anImageMessageOpensItsPreviewWhichZooms() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Photos", cb)).getSessionId();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        send(sid, Message.createImage(Uri.fromFile(photo)));

        ChatActivity chat = open(C2RouterConstant.CHAT, session(sid));
        ChatViewModel vm = viewModel(chat);
        await("the image message listed", () -> vm.messagelist.size() == 1);
        vm.messagelist.get(0).msgOnClick.execute();
        C2PreviewImageActivity preview = next();
        ImageView image = preview.findViewById(R.id.preview_image);
        await("the image shown", () -> image.getDrawable() != null);

        float[] m = new float[9];
        image.getImageMatrix().getValues(m);
        // The matrix's X scale before any touch is the baseline for the zoom check.
        float before = m[Matrix.MSCALE_X];
        long t = SystemClock.uptimeMillis();
        // The first pointer keeps the default id 0 and the second is given id 1.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 0; step <= 5; step++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            // At step 0 the fingers are at (100, 100) and (300, 300), 200 px apart on each axis;
            // at step 5 they are at (-100, -100) and (500, 500), 600 px apart, so the spread
            // triples.
            a.x = a.y = 100 - step * 40;
            b.x = b.y = 300 + step * 40;
            // Step 0 sends ACTION_POINTER_DOWN with pointer index 1 shifted into the action bits,
            // and the later steps send ACTION_MOVE 20 ms apart.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, action, 2, fingers,
                    new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        image.getImageMatrix().getValues(m);
        // The 1.5× threshold sits below the threefold spread of the fingers.
        assertTrue("zoomed in: " + before + " -> " + m[Matrix.MSCALE_X], m[Matrix.MSCALE_X] > before * 1.5f);
    }
}
