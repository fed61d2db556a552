/*
 * Picks an album picture, a camera shot, a video, a file and a place through the chat's "more"
 * panel, and checks each upload's JSON and the row drawn for it. tap finds the panel's action by
 * its title and returns the intent it starts, and pick answers that intent with a prepared result.
 * sent waits for the server's copy and the on-screen row, then returns the content object.
 * Media-store entries get their bytes from a registered stream supplier. Each step reuses the chat
 * opened once, and the steps run in sequence.
 */
package c2.mobile.im.kit.section.chat.message.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.location.C2ShareLocationActivity;
import c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel;
import c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel;
import c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreFragment;
import c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemPictureViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel;
import c2.server.ImArea;

import com.c2.mobile.runtime.bean.C2LocationBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat's "more" panel: a picker's result (album, video, file, the location screen) sent as its kind and shown
 * (one method: the IM login holds state per class). */
@RunWith(RobolectricTestRunner.class)
public class MorePanelTest {
    /**
     * Set by openChat and read by every helper, so openChat must run first.
     */
    private String sid;
    private ChatActivity chat;
    private ChatViewModel vm;

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /**
     * Bob creates a one-to-one session with Alice, and the chat opens once the local store holds
     * it.
     */
    private void openChat() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        login("u1", "Alice", "tok1");
        sid = as("tok2", "POST", "/sessions", "{\"type\":\"P2P\",\"members\":[\"u1\"]}").get("id").getAsString();
        awaitLocalSessions(1);
        chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
        vm = new ViewModelProvider(chat).get(ChatViewModel.class);
    }

    /** Taps the more panel's action titled so and answers the screen it starts with the picker's result. */
    private Intent pick(String title, Intent result) {
        Intent picker = tap(title);
        // The picked data is delivered as an OK result to the request the tap started.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, result);
        return picker;
    }

    /** Taps the more panel's action titled so; returns the screen it starts. */
    private Intent tap(String title) {
        InputMoreFragment[] panel = {null};
        // The panel is awaited because it is added after the more button's click.
        await("the more panel shown", () -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof InputMoreFragment && f.getView() != null) panel[0] = (InputMoreFragment) f;
            }
            return panel[0] != null;
        });
        InputMoreViewModel more = new ViewModelProvider(panel[0]).get(InputMoreViewModel.class);
        ActionItemViewModel action = null;
        for (ActionGroupViewModel page : more.actionGroups.getValue()) {
            for (ActionItemViewModel item : page.items.getValue()) {
                // An item's title holds a string resource id, resolved here to compare with the
                // title. If titles repeat, the last match wins.
                if (title.equals(chat.getString(item.title.getValue()))) action = item;
            }
        }
        while (shadowOf(chat).getNextStartedActivityForResult() != null) ;
        action.itemOnClick.execute();
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    private <R extends ChatBaseItemViewModel> R last() {
        // The cast is unchecked: callers name the row class they expect, and a wrong guess fails
        // only where the result is used.
        @SuppressWarnings("unchecked") R row = (R) vm.messagelist.get(vm.messagelist.size() - 1);
        return row;
    }

    /** The message of the kind the server got, once the row of its template is listed as sent. */
    private JsonObject sent(String type, Class<? extends ChatBaseItemViewModel> row) {
        // Waits for a POST of that type at the server, then for the last row to use that template,
        // then for its holder to be bound after scrolling.
        await("the " + type + " reached the server", () -> server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .anyMatch(r -> "POST".equals(r.method) && r.body().contains("\"type\":\"" + type + "\"")));
        await("listed through its template", () -> !vm.messagelist.isEmpty() && row.isInstance(vm.messagelist.get(vm.messagelist.size() - 1)));
        RecyclerView list = chat.findViewById(R.id.messageRecycler);
        list.scrollToPosition(vm.messagelist.size() - 1);
        await("its row on screen", () -> list.findViewHolderForAdapterPosition(vm.messagelist.size() - 1) != null);
        // findFirst returns the earliest POST of the type, so a second image returns the first
        // image's content; the camera step checks a count instead.
        return server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .filter(r -> "POST".equals(r.method) && r.body().contains("\"type\":\"" + type + "\""))
                .findFirst().get().json().getAsJsonObject().getAsJsonObject("content");
    }

    private static Uri picked(Uri picked, byte[] bytes) {
        // The content resolver serves bytes for this Uri from the given array each time it is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes));
        return picked;
    }

    /** A picture or clip in the phone's media store (what the gallery picks from). */
    private static Uri media(Uri table, String name, String mime, byte[] bytes) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // The inserted row's Uri is what the gallery would hand back, and it is backed by the
        // given bytes.
        return picked(RuntimeEnvironment.getApplication().getContentResolver().insert(table, values), bytes);
    }

    /** A small real picture (the rows decode what they show). */
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8×8 RGB image encoded as JPEG gives the rows a picture they can decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    private static String uploaded(JsonObject content, String key) {
        return content.get(key).getAsString();
    }

    @Test
    public void picturesVideosFilesAndPlacesPickedInTheMorePanelAreSentAndShown() throws Exception {
        openChat();
        chat.findViewById(R.id.more_btn).performClick();

        // album: the gallery hands back the picture's content Uri
        Uri photo = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "beach.jpg", "image/jpeg", jpeg());
        assertEquals(Intent.ACTION_PICK, pick("相册", new Intent().setData(photo)).getAction());
        JsonObject image = sent("image", ChatItemPictureViewModel.class);
        // p must be a url on this server, and fid must be present, showing the upload happened.
        assertTrue(image.toString(), uploaded(image, "p").startsWith(server.baseUrl()) && image.has("fid"));

        // camera: the user allows it, the camera app writes the photo where it was asked to
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The camera action needs the permission and mounted external storage before it starts the
        // capture intent.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent camera = tap("拍摄");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is expected to write to the Uri passed as EXTRA_OUTPUT, so the test writes
        // the JPEG there itself.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(shot)) {
            o.write(jpeg());
        }
        // The result intent is empty because the picture is already at the output Uri.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        sent("image", ChatItemPictureViewModel.class);
        // Counts request bodies of any method that contain "image", expecting the album picture
        // and the shot.
        await("two pictures", () -> server.received("/im/api/v1/sessions/" + sid + "/messages").stream().filter(r -> r.body().contains("\"image\"")).count() == 2);

        // video: picked with multiple selection, so it comes in the clip data; the device's media reader says 65.4 s
        Uri clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "walk.mp4", "video/mp4", new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
        // A duration of 65432 ms is stored as t = 65 seconds (the fraction dropped, as the assert
        // shows) and shown as "01:05", that is 1 minute 5 seconds.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), clip),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65432");
        // A frame at time 0 is registered for the clip, and the test expects co, the cover, to be
        // uploaded too.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), clip, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Intent clips = new Intent();
        // The clip comes in ClipData with an empty label, as a multi-select picker returns it, and
        // not in setData.
        clips.setClipData(ClipData.newRawUri("", clip));
        pick("视频", clips);
        JsonObject video = sent("video", ChatItemVideoViewModel.class);
        assertEquals(65, video.get("t").getAsLong());
        assertEquals("01:05", this.<ChatItemVideoViewModel>last().VideoTime.get());
        assertTrue(video.toString(), uploaded(video, "p").startsWith(server.baseUrl()) && uploaded(video, "co").startsWith(server.baseUrl()));

        // file
        Uri doc = picked(Uri.parse("content://com.android.providers.downloads.documents/document/report.pdf"), "%PDF-1.4 report".getBytes());
        pick("文件", new Intent().setData(doc));
        JsonObject file = sent("file", ChatItemFileViewModel.class);
        assertEquals("report.pdf", file.get("n").getAsString());
        assertEquals("report.pdf", this.<ChatItemFileViewModel>last().fileName.get());
        assertEquals(15, file.get("s").getAsLong());
        assertTrue(file.toString(), uploaded(file, "p").startsWith(server.baseUrl()));

        // location: what the share screen hands back, the place picked and its map snapshot (the map cannot load here)
        File snapshot = new File(C2AppConstant.getMapImagePath(chat), "th1.jpg");
        Files.write(snapshot.toPath(), jpeg());
        C2LocationBean place = new C2LocationBean();
        place.setAdName("West Lake");
        place.setSnippet("1 Lakeside Road");
        place.setLatitude(30.25);
        place.setLongitude(120.14);
        place.setBitmapPath(snapshot.getPath());
        Intent shared = new Intent();
        // The share screen's result carries the place under the extra "RESULT_CODE_SHARE".
        shared.putExtra("RESULT_CODE_SHARE", place);
        assertEquals(C2ShareLocationActivity.class.getName(), pick("位置", shared).getComponent().getClassName());
        JsonObject location = sent("location", ChatItemLocationViewModel.class);
        assertEquals("West Lake", location.get("n").getAsString());
        assertEquals("1 Lakeside Road", this.<ChatItemLocationViewModel>last().address.get());
        // The longitude is compared as a double within 1e-9.
        assertEquals(120.14, location.get("lon").getAsDouble(), 1e-9);
        assertTrue(location.toString(), uploaded(location, "co").startsWith(server.baseUrl()));
    }
}
