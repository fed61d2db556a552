package c2.mobile.im.kit.section.chat.forward;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.forward.viewmodel.*;
import c2.mobile.im.kit.section.chat.message.ChatActivity;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.server.GatewayServer;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forward: pick sessions (one or several), confirm (with a note), one by one or merged; the merge preview. */
@RunWith(RobolectricTestRunner.class)
public class ChatForwardActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    private static void pickAndConfirm(String title, C2Message[] messages, String target, String note) throws Exception {
        C2ImKitClient.getInstance().getRouter().jumpC2ForwardAct(title, messages);
        pickAndConfirm(next(), target, note);
    }

    private static void pickAndConfirm(ChatForwardActivity picker, String target, String note) throws Exception {
        ChatForwardViewModel vm = viewModel(picker);
        await("sessions offered", () -> vm.sessionList.size() >= 2);
        for (ForwardItemSessionViewModel item : vm.sessionList) {
            if (item.getEntity().getSessionId().equals(target)) item.onClick.execute();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input)).setText(note);
        dialog.findViewById(R.id.dialog_confirm).performClick();
        await("forwarded", picker::isFinishing);
    }

    @Test
    public void messagesAreForwardedOneByOneOrMerged() throws Exception {
        C2IMClient client = login("u1");
        String from = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "From", cb)).getSessionId();
        String to = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u3"), "To", cb)).getSessionId();
        C2Message first = send(from, Message.createText("first"));
        C2Message second = send(from, Message.createText("second"));

        pickAndConfirm(null, new C2Message[]{first, second}, to, "fyi");
        List<C2Message> texts = KitRun.<List<C2Message>>call("texts", cb -> client.getMessageManager().getMessageListByType(to, C2MessageType.TEXT, cb));
        assertEquals(3, texts.size());

        pickAndConfirm("Chat history", new C2Message[]{first, second}, to, "");
        await("merged message", () -> !KitRun.<List<C2Message>>call("merged", cb ->
                client.getMessageManager().getMessageListByType(to, C2MessageType.MERGER, cb)).isEmpty());
    }

    /** In multi-select mode a tap checks a session (ForwardItemSessionViewModel flips isCheck before ItemOnClick reads it); a second tap unchecks it. */
    @Test
    public void multiSelectTapsPickAndUnpickSessions() throws Exception {
        C2IMClient client = login("u1");
        String a = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "A", cb)).getSessionId();
        call("group", (OnResultCallBack<C2Session> cb) -> client.getSessionManager().createGroupSession(Arrays.asList("u3"), "B", cb));
        C2Message note = send(a, Message.createText("note"));
        C2ImKitClient.getInstance().getRouter().jumpC2ForwardAct(null, note);
        ChatForwardActivity picker = next();
        ChatForwardViewModel vm = viewModel(picker);
        await("sessions offered", () -> vm.sessionList.size() >= 2);
        vm.mulCheck.execute();
        ForwardItemSessionViewModel first = vm.sessionList.get(0), second = vm.sessionList.get(1);
        first.onClick.execute();
        second.onClick.execute();
        first.onClick.execute();
        assertEquals(Arrays.asList(second), vm.pickList);
        assertFalse(first.isCheck.get());
    }

    /** A merged message opens its preview, each kind through its merge view model, and is forwarded again. */
    @Test
    public void aMergedMessageIsPreviewedKindByKindAndForwardedAgain() throws Exception {
        C2IMClient client = login("u1");
        String from = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Trip", cb)).getSessionId();
        String to = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u3"), "Later", cb)).getSessionId();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "map.png"), clip = new File(dir, "clip.mp4"), doc = new File(dir, "plan.txt");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(clip.toPath(), new byte[2000]);
        Files.write(doc.toPath(), "day 1: museum".getBytes());
        C2Message nested = send(from, Message.createMerger("Older", 4, Arrays.asList(send(from, Message.createText("old")))));
        List<C2Message> kinds = Arrays.asList(send(from, Message.createText("hello")),
                send(from, Message.createImage(Uri.fromFile(photo))),
                send(from, Message.createVideo(clip.getPath(), photo.getPath(), 3)),
                send(from, Message.createFile(Uri.fromFile(doc))),
                send(from, Message.createLocation("Museum", "Main street 1", 112.9, 28.2, photo.getPath())),
                send(from, Message.createExpression("e1", "smile")),
                nested);
        send(from, Message.createMerger("Trip chat", 4, kinds));

        ChatActivity chat = open(C2RouterConstant.CHAT, session(from));
        ChatViewModel chatVm = viewModel(chat);
        await("the merged message listed", () -> chatVm.messagelist.size() == 9);
        chatVm.messagelist.get(8).msgOnClick.execute();
        MergePreviewActivity preview = next();
        MergePreviewViewModel vm = viewModel(preview);
        assertEquals("Trip chat", vm.title.get());
        List<Class<?>> shown = new ArrayList<>();
        for (Object row : vm.mergeListLiveData.getValue()) shown.add(row.getClass());
        assertEquals(Arrays.asList(MergeHeaderItemViewModel.class, MergeTextItemViewModel.class, MergeImageItemViewModel.class,
                MergeVideoItemViewModel.class, MergeFileItemViewModel.class, MergeLocationItemViewModel.class,
                MergeDefaultItemViewModel.class, MergeForwardItemViewModel.class), shown);
        assertEquals("hello", ((MergeTextItemViewModel) vm.mergeListLiveData.getValue().get(1)).content.get());
        assertEquals("plan.txt", ((MergeFileItemViewModel) vm.mergeListLiveData.getValue().get(4)).fileName.get());
        RecyclerView rows = find(preview, RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 20000);
        assertEquals(8, rows.getChildCount());

        // forward it again: the menu's first item, then the picker
        vm.showMenus.execute();
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_picture).performClick();
        pickAndConfirm(next(), to, "");
        List<C2Message> merged = KitRun.<List<C2Message>>call("merged", cb -> client.getMessageManager().getMessageListByType(to, C2MessageType.MERGER, cb));
        assertEquals(1, merged.size());
        assertEquals(7, merged.get(0).getAsMergerContent().getMlist().size());
        // its image and file are uploaded again into the session it goes to
        String uploads = received("POST", "/sessions/" + to + "/files").stream().map(GatewayServer.Request::body).reduce("", String::concat);
        assertTrue(uploads, uploads.contains("map.png") && uploads.contains("plan.txt"));
    }
}
