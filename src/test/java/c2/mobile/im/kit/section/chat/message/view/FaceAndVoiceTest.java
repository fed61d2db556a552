/*
 * Covers two input paths of a one-to-one chat. The emoji panel inserts codes into the text field,
 * which is then sent. The voice input is driven through its state listener after the permissions
 * are granted, then sent and played. The shown helper finds a fragment once it has a view, and
 * posted searches recorded message POST bodies for a substring. The voice steps depend on their
 * order: the file must exist at the recorder's path before STOP and SEND, and the player's media
 * info is set before playback is asked for.
 */
package c2.mobile.im.kit.section.chat.message.view;

import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.databinding.FragmentVoiceInputBinding;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.view.face.FaceFragment;
import c2.mobile.im.kit.section.chat.message.view.face.FaceGroupViewModel;
import c2.mobile.im.kit.section.chat.message.view.face.FaceViewModel;
import c2.mobile.im.kit.section.chat.message.view.inputmore.C2AudioPlayer;
import c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceInputFragment;
import c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceState;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.server.ImArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The emoji panel (default emoji into the text) and the voice input (hold, release, send), then playing it. */
@RunWith(RobolectricTestRunner.class)
public class FaceAndVoiceTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /**
     * Polls the activity's fragments until one of the type has a view. If several match, the last
     * one found is returned.
     */
    private static <T extends Fragment> T shown(ChatActivity chat, Class<T> type) {
        Object[] found = {null};
        await(type.getSimpleName() + " shown", () -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Any POST to the session's messages path whose body contains fragment counts, whatever its
     * type.
     */
    private static boolean posted(String sid, String fragment) {
        return server.received("/im/api/v1/sessions/" + sid + "/messages").stream()
                .anyMatch(r -> "POST".equals(r.method) && r.body().contains(fragment));
    }

    @Test
    public void defaultEmojiGoIntoTheTextAndAHeldVoiceIsSentAndPlayed() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        login("u1", "Alice", "tok1");
        String sid = as("tok2", "POST", "/sessions", "{\"type\":\"P2P\",\"members\":[\"u1\"]}").get("id").getAsString();
        awaitLocalSessions(1);
        // The chat activity is built directly with the session id extra, then set up and made
        // visible so its views can be clicked.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionId", sid)).setup().visible().get();
        ChatViewModel vm = new ViewModelProvider(chat).get(ChatViewModel.class);

        chat.findViewById(R.id.emoj_btn).performClick();
        FaceViewModel faces = new ViewModelProvider(shown(chat, FaceFragment.class)).get(FaceViewModel.class);
        await("the emoji pages", () -> faces.faceGroups.getValue() != null && !faces.faceGroups.getValue().isEmpty());
        List<MultiItemViewModel> pages = faces.faceGroups.getValue();
        FaceGroupViewModel defaults = (FaceGroupViewModel) pages.get(0);
        // The first page is the default group, expected to hold 90 emoji.
        assertEquals(90, defaults.faceItems.size());
        // Items 0 and 2 append their codes in tap order, giving the concatenated text checked
        // below.
        defaults.faceItems.get(0).emojOnClick.execute();
        defaults.faceItems.get(2).emojOnClick.execute();
        EditText input = chat.findViewById(R.id.chat_message_input);
        assertEquals("[鼻涕][呲牙]", input.getText().toString());
        chat.findViewById(R.id.send_btn).performClick();
        await("the emoji text sent", () -> posted(sid, "[鼻涕][呲牙]"));

        // the voice input asks for the microphone and storage, and the user allows them
        chat.findViewById(R.id.voice_input_switch).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The zero-filled array means every permission is reported as
        // PackageManager.PERMISSION_GRANTED, which is 0.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        FragmentVoiceInputBinding voice = DataBindingUtil.getBinding(shown(chat, VoiceInputFragment.class).requireView());
        // The record view's listener is invoked directly with each state rather than driven by
        // touch events.
        voice.mVoiceRecordView.getRecordStateListener().invoke(VoiceState.START_RECORD);
        // the recorder's output (the stand-in microphone records nothing)
        Files.write(new File(C2AudioPlayer.getInstance().getPath()).toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // Sleeping over a second is what makes the recorded duration t reach at least 1 later.
        Thread.sleep(1200); // held a little over a second
        voice.mVoiceRecordView.getRecordStateListener().invoke(VoiceState.STOP);
        voice.mVoiceRecordView.getRecordStateListener().invoke(VoiceState.SEND);
        await("the voice message sent", () -> posted(sid, "\"audio\""));
        await("the voice row holds the uploaded file", () -> {
            ChatBaseItemViewModel last = vm.messagelist.get(vm.messagelist.size() - 1);
            // A non-null fid on the last audio row means the upload finished and the row was
            // updated.
            return last.getItemType() == C2MessageType.AUDIO && last.getEntity().getAsAudioContent().getFid() != null;
        });
        ChatBaseItemViewModel row = vm.messagelist.get(vm.messagelist.size() - 1);
        assertTrue(row.getEntity().getAsAudioContent().getT() >= 1);

        // the device's player: every file it is given plays for two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        vm.messageItemOnClick(row.getMessageId(), row.getEntity());
        // voicePlayId holding the row's message id shows that this voice message is the one
        // playing.
        await("it plays", () -> row.getMessageId().equals(vm.voicePlayId.get()));
    }
}
