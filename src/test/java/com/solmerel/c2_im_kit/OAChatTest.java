/*
 * Tests the OA chat screen under Robolectric against a local IM server and message broker. It
 * covers history drawn in OA row layouts, read marking, sending and receiving, forwarding one by
 * one after a multi-select, being removed from the group, the avatar link to the contact app, the
 * watermark asked for by the client configuration, and the sticker, file, image, video and voice
 * rows with their taps. openChat builds a first app screen so the runtime loads the client
 * configuration before the chat opens. row scrolls a position into view and returns its binding,
 * and shows searches a view tree for a text. Tests run in name order, so showsHistory… comes
 * before the three whose names start with "t".
 */
package com.solmerel.c2_im_kit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.chinacreate.mobile.constant.C2MicoConstant;
import c2.mobile.im.kit.section.chat.C2ChatMessageFileDetailActivity;
import c2.mobile.im.kit.section.chat.forward.ChatForwardActivity;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.ui.preview.C2PreviewImageActivity;
import c2.mobile.im.kit.ui.preview.C2PreviewVideoActivity;
import c2.server.ConfigArea;

import com.c2.mobile.runtime.config.C2ConfigManager;
import com.google.gson.JsonObject;
import com.solmerel.c2_im_kit.Activity.OAChatActivity;
import com.solmerel.c2_im_kit.databinding.OaActivityChatNewBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemEmojiLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemFileLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemImageLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemMessageLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemVideoLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaChatItemVoiceLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionItemLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.solmerel.c2_im_kit.viewModel.OAChatViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;


import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.solmerel.c2_im_kit.OaRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The OA chat, opened from the OA session list, against the IM server stand-in and the broker. */
// the first test routes through ARouter, which keeps the context of the first app of the JVM: it runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OAChatTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        // the client's configuration asks for watermarks
        ConfigArea.configs(server).put(ApiConstant.Client.ClientId, Map.of("c2ClientWatermark", "1"));
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void showsHistoryInOaRowsSendsReceivesForwardsMarksReadAndLeavesWhenRemoved() throws Exception {
        login("u1");
        // sid is the session the later requests, screens and server paths refer to.
        String sid = session("u2", "P2G", "u1", "u3");
        sendText("u2", sid, "first");
        // A location message with a name, address and coordinates, posted as u2. It becomes the
        // second history row and must use the location layout.
        as("u2", "POST", "/sessions/" + sid + "/messages", "{\"id\":\"loc1\",\"type\":\"location\",\"content\":{\"n\":\"Office\",\"d\":\"Road 1\",\"lon\":112.9,\"lat\":28.2}}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OASessionListFragment tab = new OASessionListFragment(null, "消息", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView sessions = ((com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBinding) DataBindingUtil.getBinding(tab.requireView())).sessionRecyclerView;
        await("the session row", () -> sessions.getChildCount() == 1);
        ((OaFragmentSessionItemLayoutBinding) DataBindingUtil.getBinding(sessions.getChildAt(0))).getViewModel().itemOnClicked.execute();
        Intent open = nextScreen();
        // visible() attaches the window, so the RecyclerView lays out its children and
        // getChildAt(0) has a view below.
        OAChatActivity chat = Robolectric.buildActivity(OAChatActivity.class, open).setup().visible().get();
        OAChatViewModel vm = new ViewModelProvider(chat).get(OAChatViewModel.class);
        RecyclerView list = ((OaActivityChatNewBinding) DataBindingUtil.getBinding(chat.findViewById(R.id.root))).messageRecycler;

        // The two history items are "first" and the location. Both the view model's list and the
        // adapter must hold them.
        await("the history", () -> vm.messagelist.size() == 2 && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // each row's view type is its layout: the OA ones
        assertEquals(R.layout.oa_chat_item_message_layout, list.getAdapter().getItemViewType(0));
        assertEquals(R.layout.oa_chat_item_location_layout, list.getAdapter().getItemViewType(1));
        assertTrue(DataBindingUtil.getBinding(list.getChildAt(0)) instanceof OaChatItemMessageLayoutBinding);
        // Opening the chat marks it read, which the server records as a request to the read path.
        await("marked read on the server", () -> !server.received("/im/api/v1/sessions/" + sid + "/read").isEmpty());

        // send through the input bar; a message from Bob arrives through the broker
        EditText input = chat.findViewById(c2.mobile.im.kit.R.id.chat_message_input);
        input.setText("hi from Alice");
        // The send is confirmed on the server by a POST whose body carries the typed text.
        chat.findViewById(c2.mobile.im.kit.R.id.send_btn).performClick();
        await("sent to the server", () -> server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .anyMatch(r -> "POST".equals(r.method) && r.body().contains("hi from Alice")));
        sendText("u2", sid, "reply from Bob");
        // Four items: the two from history, the one just sent, and u2's reply. The reply is item
        // 3, so new messages are appended at the end.
        await("both listed", () -> vm.messagelist.size() == 4);
        assertEquals("reply from Bob", vm.messagelist.get(3).getEntity().getContent().getC());

        // multi-select two messages, forward them one by one through the OA menu
        vm.setMulSelect(true);
        ChatBaseItemViewModel first = vm.messagelist.get(0);
        first.itemLayoutOnClick();
        vm.messagelist.get(3).itemLayoutOnClick();
        vm.forwardCommand.execute();
        // forwardCommand shows a menu dialog. Its sheet_picture entry is the one-by-one choice,
        // which starts the forward screen and turns multi-select off.
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView single = menu.findViewById(c2.mobile.im.kit.R.id.sheet_picture);
        assertEquals("逐条转发", single.getText().toString());
        single.performClick();
        Intent forward = nextScreen();
        assertEquals(ChatForwardActivity.class.getName(), forward.getComponent().getClassName());
        assertTrue(!vm.mulSelect.get());

        // the owner removes Alice: the chat says so and closes
        as("u2", "POST", "/sessions/" + sid + "/users/delete", "[\"u1\"]");
        // The forward menu stays the latest dialog until the notice appears, so comparing identity
        // with menu keeps the wait from passing on the old dialog.
        await("the removed-from-group notice", () -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您已被移出此群", ((TextView) notice.findViewById(c2.mobile.im.kit.R.id.mDialogSubTitle)).getText().toString());
        notice.findViewById(c2.mobile.im.kit.R.id.btn_conform).performClick();
        // Confirming the notice finishes the chat at once; the check comes straight after the
        // click, with no wait.
        assertTrue(chat.isFinishing());
    }

    /** The chat, once the app's first screen has started the runtime (it loads the client's configuration). */
    private static OaActivityChatNewBinding openChat(String sid) {
        // Builds a throwaway FragmentActivity and then waits for the configuration, so the chat
        // reads a loaded configuration when it is created.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        await("the client config", () -> C2ConfigManager.getInstance().getAppConfig() != null);
        OAChatActivity chat = Robolectric.buildActivity(OAChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
        // R.id.root is the root of the chat's data-bound layout, so its binding is the
        // OaActivityChatNewBinding.
        return DataBindingUtil.getBinding(chat.findViewById(R.id.root));
    }

    @Test
    public void tappingAMembersAvatarOpensTheirPageInTheContactApp() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1");
        sendText("u2", sid, "hello");
        RecyclerView list = openChat(sid).messageRecycler;
        File contact = contactApp();
        await("Bob's message", () -> list.getChildCount() == 1);
        ((OaChatItemMessageLayoutBinding) DataBindingUtil.getBinding(list.getChildAt(0))).chatReceiveAvatar.performClick();
        Intent page = nextScreen();
        // The message came from u2 and the receive-side avatar was tapped, so the page is u2's
        // detail inside the contact app's index.html.
        assertEquals("file:" + contact + "/index.html?#/userDetail?userId=u2", page.getStringExtra("url"));
        assertEquals(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID, page.getStringExtra("appId"));
    }

    @Test
    public void theChatCarriesTheUsersWatermarkWhenTheClientConfigAsks() throws Exception {
        login("u1");
        String sid = session("u2", "P2G", "u1");
        // With the configuration set in start, the mark text is the user id u1 followed by two
        // spaces.
        assertEquals("u1  ", openChat(sid).watermark.getMarkText());
    }

    /** The row at the position, drawn (scrolled into view), as the binding of its layout. */
    private static <B extends ViewDataBinding> B row(RecyclerView list, int position, int layout) {
        // The view type is checked before scrolling, so a row of the wrong kind fails here instead
        // of at a later cast.
        assertEquals(layout, list.getAdapter().getItemViewType(position));
        list.scrollToPosition(position);
        // scrollToPosition only asks for the scroll and the layout pass comes later, so this waits
        // for the holder to exist. The binding's type B is taken from the caller's variable; a
        // different layout there throws ClassCastException.
        await("row " + position + " drawn", () -> list.findViewHolderForAdapterPosition(position) != null);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theOtherKindsFromAMemberDrawInOaRowsAndOpenOrPlayOnATap() throws Exception {
        login("u1");
        routeFromThisApp(); // it runs after the class's first test, whose app ARouter keeps
        String sid = session("u2", "P2G", "u1");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8×8 RGB JPEG written by ImageIO. The sticker, the image and the video cover all reuse
        // it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Each upload returns JSON whose fileId and fileUrl fields are put into the messages
        // below.
        JsonObject picture = upload(sid, "beach.jpg", jpeg.toByteArray()), doc = upload(sid, "plan.txt", "twelve bytes".getBytes()),
                clip = upload(sid, "walk.mp4", new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'}), voice = upload(sid, "hi.amr", "#!AMR\n".getBytes());
        // Five messages are posted in this order: expression, file, image, video, audio. Adapter
        // positions 0 to 4 follow this order in the row checks below.
        post(sid, "expression", Map.of("c", "[smile]", "n", "smile", "eid", picture.get("fileId").getAsString()));
        post(sid, "file", Map.of("n", "plan.txt", "p", doc.get("fileUrl").getAsString(), "s", "12", "fid", doc.get("fileId").getAsString()));
        post(sid, "image", Map.of("p", picture.get("fileUrl").getAsString(), "fid", picture.get("fileId").getAsString(), "w", 8, "h", 8));
        // A length of t = 65 is shown as "01:05", that is 1 minute and 5 seconds, as checked
        // below.
        post(sid, "video", Map.of("n", "walk.mp4", "p", clip.get("fileUrl").getAsString(), "t", 65, "co", picture.get("fileUrl").getAsString(),
                "w", 8, "h", 8, "fid", clip.get("fileId").getAsString()));
        post(sid, "audio", Map.of("n", "hi.amr", "p", voice.get("fileUrl").getAsString(), "t", 7, "fid", voice.get("fileId").getAsString()));
        OaActivityChatNewBinding screen = openChat(sid);
        // The binding's root was inflated by the chat activity, so its context is that activity,
        // and the provider returns the chat's own view model.
        OAChatViewModel vm = new ViewModelProvider((OAChatActivity) screen.getRoot().getContext()).get(OAChatViewModel.class);
        RecyclerView list = screen.messageRecycler;
        await("the five messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        OaChatItemEmojiLayoutBinding sticker = row(list, 0, R.layout.oa_chat_item_emoji_layout);
        // The sticker's drawable is awaited, while the image at position 2 is checked directly
        // once its row is drawn.
        await("the sticker shown", () -> sticker.chatReceivePicture.getDrawable() != null);

        OaChatItemFileLayoutBinding file = row(list, 1, R.layout.oa_chat_item_file_layout);
        assertEquals("plan.txt", file.chatReceiveFileName.getText().toString());
        // Tapping the file content opens the file detail screen with the file's name and fileId as
        // extras.
        file.chatReceiveContent.performClick();
        Intent detail = nextScreen();
        assertEquals(C2ChatMessageFileDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("plan.txt", detail.getStringExtra("fileName"));
        assertEquals(doc.get("fileId").getAsString(), detail.getStringExtra("fileId"));

        OaChatItemImageLayoutBinding image = row(list, 2, R.layout.oa_chat_item_image_layout);
        assertTrue(image.chatReceivePicture.getDrawable() != null);
        image.chatReceivePicture.performClick();
        Intent preview = nextScreen();
        assertEquals(C2PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the same fileUrl that the image message carried as p.
        assertEquals(picture.get("fileUrl").getAsString(), preview.getStringExtra("imageUrl"));

        OaChatItemVideoLayoutBinding video = row(list, 3, R.layout.oa_chat_item_video_layout);
        assertTrue(video.chatReceivePicture.getDrawable() != null);
        assertTrue(shows(video.getRoot(), "01:05"));
        video.chatReceivePicture.performClick();
        Intent player = nextScreen();
        assertEquals(C2PreviewVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(clip.get("fileUrl").getAsString(), player.getStringExtra("videoUrl"));

        OaChatItemVoiceLayoutBinding audio = row(list, 4, R.layout.oa_chat_item_voice_layout);
        // A voice length of t = 7 is shown as "7''".
        assertTrue(shows(audio.getRoot(), "7''"));
        // the device's player: every file it is given plays for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // the received voice's play button (binding_8), first in the voice's content beside the sender's avatar
        ((ViewGroup) ((ViewGroup) audio.chatReceiveAvatar.getParent()).getChildAt(2)).getChildAt(0).performClick();
        // Playing shows as voicePlayId holding the message id of item 4. getMessageId().equals is
        // used, so a null voicePlayId just keeps the wait going.
        await("it plays", () -> vm.messagelist.get(4).getMessageId().equals(vm.voicePlayId.get()));
    }

    /** Whether a text view of the row reads so. */
    private static boolean shows(View view, String text) {
        // Any TextView counts, including subclasses such as buttons, and the match is on the exact
        // text.
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        // Searches children depth first and returns at the first match. A leaf that is not a
        // TextView yields false.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
