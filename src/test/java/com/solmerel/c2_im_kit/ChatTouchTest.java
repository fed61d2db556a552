/*
 * Drives the kit's chat and the OA chat with real touch events under Robolectric's native
 * graphics, against test servers that OaRun starts once per class. fiveKinds signs in u1 and posts
 * five received messages whose order fixes adapter positions 0 to 4 for both chat tests, storing
 * the upload replies in picture, doc and clip for assertFileAndMedia to compare with the opened
 * screens' extras. row scrolls to a position and waits for its binding, touch sends a down and up
 * at a view's centre through the activity, and opens or plays check what that touch caused. The
 * session test draws the pin and delete buttons into bitmaps to compare their colours.
 */
package com.solmerel.c2_im_kit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.databinding.ActivityChatSettingLayoutBinding;
import c2.mobile.im.kit.databinding.ChatItemFileLayoutBinding;
import c2.mobile.im.kit.databinding.ChatItemImageLayoutBinding;
import c2.mobile.im.kit.databinding.ChatItemLocationLayoutBinding;
import c2.mobile.im.kit.databinding.ChatItemVideoLayoutBinding;
import c2.mobile.im.kit.databinding.ChatItemVoiceLayoutBinding;
import c2.mobile.im.kit.databinding.FragmentSessionItemLayoutBinding;
import c2.mobile.im.kit.databinding.FragmentSessionLayoutBinding;
import c2.mobile.im.kit.section.chat.C2ChatMessageFileDetailActivity;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.location.C2LocationPreviewActivity;
import c2.mobile.im.kit.section.chat.setting.ChatSettingActivity;
import c2.mobile.im.kit.section.conversation.SessionListFragment;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.ui.preview.C2PreviewImageActivity;
import c2.mobile.im.kit.ui.preview.C2PreviewVideoActivity;
import c2.mobile.im.kit.ui.view.C2SwitchItemView;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.server.ConfigArea;

import com.c2.mobile.runtime.config.C2ConfigManager;
import com.google.gson.JsonObject;
import com.solmerel.c2_im_kit.Activity.OAChatActivity;
import com.solmerel.c2_im_kit.databinding.OaActivityChatNewBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemFileLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemImageLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemLocationLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemVideoLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemVoiceLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionItemLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.solmerel.c2_im_kit.viewModel.OAChatViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import static com.solmerel.c2_im_kit.OaRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A finger on what a chat row draws (file name, address, picture, clip, voice) opens what the row's tap opens,
 *  in the kit's chat and the OA chat; a session row's pin and delete buttons show and differ; the title bar's icons
 *  show and a finger on them reaches their tap, and switch rows show their titles. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ChatTouchTest {
    /**
     * Upload replies, each carrying fileUrl and fileId; only fiveKinds sets them, so it must run
     * before assertFileAndMedia reads them.
     */
    private JsonObject picture, doc, clip;

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        // Gives the client id an empty configuration entry on the server before any test starts a
        // screen.
        ConfigArea.configs(server).put(ApiConstant.Client.ClientId, new HashMap<>());
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** Alice signed in; Bob's file, place, picture, clip and voice in their chat, in that order; returns its id. */
    private String fiveKinds() throws Exception {
        // Signs in as u1 and opens a P2P session whose other side u2 sends every message below, so
        // each row uses its receive layout.
        login("u1");
        routeFromThisApp();
        String sid = session("u2", "P2P", "u1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Uploads come first because the posted messages point at their fileUrl and fileId; the
        // location and video reuse the picture's URL as their cover.
        picture = upload(sid, "beach.jpg", jpeg.toByteArray());
        doc = upload(sid, "plan.txt", "twelve bytes".getBytes());
        clip = upload(sid, "walk.mp4", new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
        JsonObject voice = upload(sid, "hi.amr", "#!AMR\n".getBytes());
        // The five posts run in order file, location, image, video, audio, which the tests read
        // back as positions 0 to 4.
        post(sid, "file", Map.of("n", "plan.txt", "p", doc.get("fileUrl").getAsString(), "s", "12", "fid", doc.get("fileId").getAsString()));
        post(sid, "location", Map.of("n", "Office", "d", "Road 1", "lon", 112.9, "lat", 28.2, "co", picture.get("fileUrl").getAsString()));
        post(sid, "image", Map.of("p", picture.get("fileUrl").getAsString(), "fid", picture.get("fileId").getAsString(), "w", 8, "h", 8));
        post(sid, "video", Map.of("n", "walk.mp4", "p", clip.get("fileUrl").getAsString(), "t", 65, "co", picture.get("fileUrl").getAsString(),
                "w", 8, "h", 8, "fid", clip.get("fileId").getAsString()));
        post(sid, "audio", Map.of("n", "hi.amr", "p", voice.get("fileUrl").getAsString(), "t", 7, "fid", voice.get("fileId").getAsString()));
        // the device's player: every file it is given plays for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        return sid;
    }

    /** The row at the position, scrolled into view and laid out, as the binding of its layout. */
    private static <B extends ViewDataBinding> B row(RecyclerView list, int position, int layout) {
        // The adapter is expected to use layout ids as view types, so a mismatch fails here,
        // before the cast of the binding in the caller can go wrong.
        assertEquals(layout, list.getAdapter().getItemViewType(position));
        list.scrollToPosition(position);
        // Waits until the holder exists and no layout is pending, so the row has its final size
        // and position before it is touched.
        await("row " + position + " drawn", () -> list.findViewHolderForAdapterPosition(position) != null && !list.isLayoutRequested());
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger down and up at the centre of the view as drawn on the screen, through the activity. */
    private static void touch(Activity screen, View view) {
        // A hidden or zero-sized view would take no real touch, so it fails here rather than as a
        // missing screen later.
        assertTrue(view + " is drawn", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates plus half the size give the centre: a 100 by 60 view at (10, 40) is
        // touched at (60, 70).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the activity sends the event down the whole view tree, so any view
        // drawn over the target takes the touch instead.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 60 ms after the down, well short of a long press, so the tap is read as a
        // click.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs click work the views post, such as starting a screen, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view; returns the screen that opened. */
    private static Intent opens(Activity screen, View view, Class<? extends Activity> expected) {
        // Clearing older started activities first means nextScreen returns the screen started by
        // this touch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        touch(screen, view);
        Intent next = nextScreen();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Touches the voice's play button; it plays. */
    private static void plays(Activity screen, View button, Supplier<String> playing, String messageId) {
        touch(screen, button);
        // The voice counts as playing once the view model's voicePlayId holds this message's id.
        await("the voice plays", () -> messageId.equals(playing.get()));
    }

    private void assertFileAndMedia(Intent detail, Intent preview, Intent player) {
        assertEquals("plan.txt", detail.getStringExtra("fileName"));
        assertEquals(doc.get("fileId").getAsString(), detail.getStringExtra("fileId"));
        assertEquals(picture.get("fileUrl").getAsString(), preview.getStringExtra("imageUrl"));
        assertEquals(clip.get("fileUrl").getAsString(), player.getStringExtra("videoUrl"));
    }

    @Test
    public void inTheKitsChatAFingerOnWhatARowDrawsOpensIt() throws Exception {
        String sid = fiveKinds();
        // visible() attaches the window and lays views out, which touch needs to find sizes and
        // positions.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
        ChatViewModel vm = new ViewModelProvider(chat).get(ChatViewModel.class);
        RecyclerView list = chat.findViewById(c2.mobile.im.kit.R.id.messageRecycler);
        // Waits for exactly the five posted messages before reading any row by position.
        await("the five messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        ChatItemFileLayoutBinding file = row(list, 0, c2.mobile.im.kit.R.layout.chat_item_file_layout);
        Intent detail = opens(chat, file.chatReceiveFileName, C2ChatMessageFileDetailActivity.class);
        ChatItemLocationLayoutBinding place = row(list, 1, c2.mobile.im.kit.R.layout.chat_item_location_layout);
        assertEquals("Road 1", place.chatReceiveAddress.getText().toString());
        opens(chat, place.chatReceiveAddress, C2LocationPreviewActivity.class);
        ChatItemImageLayoutBinding image = row(list, 2, c2.mobile.im.kit.R.layout.chat_item_image_layout);
        Intent preview = opens(chat, image.chatReceivePicture, C2PreviewImageActivity.class);
        ChatItemVideoLayoutBinding video = row(list, 3, c2.mobile.im.kit.R.layout.chat_item_video_layout);
        Intent player = opens(chat, video.chatReceivePicture, C2PreviewVideoActivity.class);
        assertFileAndMedia(detail, preview, player);
        ChatItemVoiceLayoutBinding voice = row(list, 4, c2.mobile.im.kit.R.layout.chat_item_voice_layout);
        // Position 4 is the audio message, so messagelist.get(4) holds the id that playing must
        // set.
        plays(chat, playButton(voice.chatReceiveAvatar), vm.voicePlayId::get, vm.messagelist.get(4).getMessageId());

        // the title bar: a finger on its settings icon opens the chat's settings, whose switch rows say what they switch;
        // one on the back icon closes the screen
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class,
                opens(chat, icon(chat, c2.mobile.im.kit.R.id.right_icon), ChatSettingActivity.class)).setup().visible().get();
        // The settings layout's binding is read from the first child of the content frame.
        ActivityChatSettingLayoutBinding rows = DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("消息免打扰", switchTitle(rows.itemNoDisturbing));
        assertEquals("置顶聊天", switchTitle(rows.itemSwitchTop));
        touch(settings, icon(settings, c2.mobile.im.kit.R.id.left_icon));
        assertTrue(settings.isFinishing());
        // The chat is closed last, after its own intents were all checked.
        touch(chat, icon(chat, c2.mobile.im.kit.R.id.left_icon));
        assertTrue(chat.isFinishing());
    }

    /** The title bar's icon, which shows a drawing. */
    private static View icon(Activity screen, int id) {
        ImageView icon = screen.findViewById(id);
        // Requires the icon to have a drawable and be laid out with a size, so an icon drawing
        // nothing fails here.
        assertTrue(icon.getDrawable() != null && icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
        return icon;
    }

    /** The text a switch row shows beside its switch. */
    private static String switchTitle(C2SwitchItemView row) {
        // The switch row's first child is taken as its title; the cast fails if the row's layout
        // puts anything else first.
        TextView title = (TextView) row.getChildAt(0);
        assertTrue(title.isShown() && title.getWidth() > 0);
        return title.getText().toString();
    }

    /** The received voice's play button: the first view of the content beside the sender's avatar. */
    private static View playButton(View avatar) {
        // Walks the layout: the avatar's parent holds the message content as its third child,
        // whose first child is the play button; any change to that order breaks this lookup.
        ViewGroup content = (ViewGroup) ((ViewGroup) avatar.getParent()).getChildAt(2);
        return content.getChildAt(0);
    }

    /** The chat, once the app's first screen has started the runtime (it loads the client's configuration). */
    private static OAChatActivity openOaChat(String sid) {
        // A bare FragmentActivity is built first, and OAChatActivity is built only once
        // C2ConfigManager holds an app config.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        await("the client config", () -> C2ConfigManager.getInstance().getAppConfig() != null);
        return Robolectric.buildActivity(OAChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
    }

    @Test
    public void inTheOaChatAFingerOnWhatARowDrawsOpensIt() throws Exception {
        String sid = fiveKinds();
        OAChatActivity chat = openOaChat(sid);
        OAChatViewModel vm = new ViewModelProvider(chat).get(OAChatViewModel.class);
        // The OA chat's message list is reached through the binding of the view with id root.
        RecyclerView list = ((OaActivityChatNewBinding) DataBindingUtil.getBinding(chat.findViewById(R.id.root))).messageRecycler;
        await("the five messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        // The OA rows use the OA item layouts but the same positions and field names as the kit's
        // rows, so the checks mirror the kit test.
        OaChatItemFileLayoutBinding file = row(list, 0, R.layout.oa_chat_item_file_layout);
        Intent detail = opens(chat, file.chatReceiveFileName, C2ChatMessageFileDetailActivity.class);
        OaChatItemLocationLayoutBinding place = row(list, 1, R.layout.oa_chat_item_location_layout);
        assertEquals("Road 1", place.chatReceiveAddress.getText().toString());
        opens(chat, place.chatReceiveAddress, C2LocationPreviewActivity.class);
        OaChatItemImageLayoutBinding image = row(list, 2, R.layout.oa_chat_item_image_layout);
        Intent preview = opens(chat, image.chatReceivePicture, C2PreviewImageActivity.class);
        OaChatItemVideoLayoutBinding video = row(list, 3, R.layout.oa_chat_item_video_layout);
        Intent player = opens(chat, video.chatReceivePicture, C2PreviewVideoActivity.class);
        assertFileAndMedia(detail, preview, player);
        OaChatItemVoiceLayoutBinding voice = row(list, 4, R.layout.oa_chat_item_voice_layout);
        plays(chat, playButton(voice.chatReceiveAvatar), vm.voicePlayId::get, vm.messagelist.get(4).getMessageId());
    }

    /** The colour a drawable draws at its centre, pressed or not. */
    private static int colour(Drawable drawable, boolean pressed) {
        // A new drawable from the constant state, mutated, takes its own state, so pressing it
        // does not change the button's shown drawable.
        Drawable d = drawable.getConstantState().newDrawable().mutate();
        // The pressed set adds state_pressed to state_enabled, so a state list drawable with a
        // pressed entry draws it.
        d.setState(pressed ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : new int[]{android.R.attr.state_enabled});
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 32, 32);
        d.draw(new Canvas(bitmap));
        // The centre pixel of a 32 by 32 bitmap stands for the drawing's colour; a drawing empty
        // at its centre reads as transparent.
        return bitmap.getPixel(16, 16);
    }

    /** The two buttons show, each a drawing of its own that changes when pressed, and a touch on the row reaches them. */
    private static void pinAndDeleteShow(ImageButton pin, ImageButton delete) {
        for (ImageButton button : new ImageButton[]{pin, delete}) {
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
            assertTrue(button.getDrawable() != null && button.getDrawable().getIntrinsicWidth() > 0);
            // The top byte is alpha: 0x80FF0000 >>> 24 gives 0x80, nonzero, while a fully
            // transparent centre gives 0.
            assertTrue(colour(button.getDrawable(), false) >>> 24 != 0);
            // The pressed and unpressed colours must differ, so the button shows press feedback.
            assertNotEquals(colour(button.getDrawable(), false), colour(button.getDrawable(), true));
            assertTrue(button.getContentDescription().length() > 0);
        }
        // Pin and delete must draw different colours at their centres.
        assertNotEquals(colour(pin.getDrawable(), false), colour(delete.getDrawable(), false));
    }

    @Test
    public void aSessionRowsPinAndDeleteButtonsShowAndDiffer() throws Exception {
        login("u1");
        routeFromThisApp();
        String sid = session("u2", "P2P", "u1");
        // u2's text makes the session show up in the list with a row.
        sendText("u2", sid, "hello Alice");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();

        Fragment kit = new SessionListFragment();
        // commitNow attaches the fragment at once, so requireView and its binding are ready on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, kit).commitNow();
        RecyclerView kitList = ((FragmentSessionLayoutBinding) DataBindingUtil.getBinding(kit.requireView())).sessionRecyclerView;
        ViewGroup kitMenu = menu(sessionRow(kitList, sid));
        pinAndDeleteShow((ImageButton) kitMenu.getChildAt(0), (ImageButton) kitMenu.getChildAt(1));
        // a finger on them pins the session, then deletes it
        touch(host, kitMenu.getChildAt(0));
        // The pin touch counts only once the server has a request on the session's setting path.
        await("pinned on the server", () -> !server.received("/im/api/v1/mysessions/" + sid + "/setting").isEmpty());
        // The row is looked up again after pinning rather than reusing the earlier view.
        touch(host, menu(sessionRow(kitList, sid)).getChildAt(1));
        await("the row is gone", () -> listedRow(kitList, sid) == null);

        Fragment oa = new OASessionListFragment(null, "消息", false);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, oa).commitNow();
        // The first session's row was deleted, so a second session with u3 gives the OA list a row
        // to check.
        String other = session("u3", "P2P", "u1");
        sendText("u3", other, "hello again");
        ViewGroup oaMenu = menu(sessionRow(((OaFragmentSessionLayoutBinding) DataBindingUtil.getBinding(oa.requireView())).sessionRecyclerView, other));
        pinAndDeleteShow((ImageButton) oaMenu.getChildAt(0), (ImageButton) oaMenu.getChildAt(1));
    }

    /** The laid-out row of the session, once it is listed. */
    private static View sessionRow(RecyclerView list, String sid) {
        // Waits for the row to be listed and laid out, then looks it up again to return a view
        // from the settled layout.
        await("the session's row", () -> listedRow(list, sid) != null && !list.isLayoutRequested());
        return listedRow(list, sid);
    }

    /** The session's row among those drawn now, or null. */
    private static View listedRow(RecyclerView list, String sid) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children attached now are searched; a row scrolled out of view is not found.
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            // Each drawn row is expected to be a kit or an OA session item binding; anything else
            // fails the cast.
            SessionItemViewModel model = row instanceof FragmentSessionItemLayoutBinding ? ((FragmentSessionItemLayoutBinding) row).getViewModel()
                    : ((OaFragmentSessionItemLayoutBinding) row).getViewModel();
            // A row with no view model yet is skipped, not matched.
            if (model != null && sid.equals(model.getSession().getSessionId())) return list.getChildAt(i);
        }
        return null;
    }

    /** The row's pin-and-delete menu (binding_11), beside the row's content, which keeps its room. */
    private static ViewGroup menu(View row) {
        // The row's content, child 0, must keep a width while the menu, child 1, shows beside it.
        assertTrue(((ViewGroup) row).getChildAt(0).getWidth() > 0);
        return (ViewGroup) ((ViewGroup) row).getChildAt(1);
    }
}
