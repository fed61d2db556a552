package c2.mobile.im.kit.section.chat.forward;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
import c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** Job 5: forward: pick sessions, confirm (with a note), one by one or merged. */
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
        ChatForwardActivity picker = next();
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
        assertEquals(false, first.isCheck.get());
    }
}
