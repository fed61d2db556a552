/*
 * Has Bob post, through the server API, one message of each kind into a group shared with Alice,
 * and checks that each one is listed through its row model and drawn with its text. For each kind,
 * received posts the message, waits on the view model, scrolls the list, waits for the bound row
 * and clears earlier started activities. The link and micro-app rows are then tapped, and the url
 * extra of the page they start is compared. The announcement row's click opens the notice screen.
 * The system and custom rows are only checked as drawn. The fields are set in the test before
 * received reads them.
 */
package c2.mobile.im.kit.section.chat.message;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.chinacreate.mobile.constant.C2MicoConstant;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ChatItemLinkLayoutBinding;
import c2.mobile.im.kit.databinding.ChatItemMicroappLayoutBinding;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAnnouncementViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemDefaultViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLinkViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemMicroAppViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemSysInfoViewModel;
import c2.mobile.im.kit.section.chat.setting.C2NoticeInfoActivity;
import c2.server.ImArea;

import com.c2.mobile.runtime.database.C2AppDbHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static c2.mobile.im.kit.ImKitRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Link, micro-app, notice, system and custom messages pushed by another member, each drawn through its template's row; taps open their pages. */
@RunWith(RobolectricTestRunner.class)
public class ChatReceivedKindsTest {
    /**
     * sid, vm and list are assigned in the test method before the first call to received, which
     * reads all three.
     */
    private String sid;
    private ChatViewModel vm;
    private RecyclerView list;

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** Bob posts a message of the kind; returns its row once listed through the row model and drawn showing text. */
    private View received(String type, String content, Class<? extends ChatBaseItemViewModel> row, String text) throws Exception {
        // nanoTime makes each message id distinct. content is spliced into the JSON as is, so
        // callers pass a JSON object, not a string.
        as("tok2", "POST", "/sessions/" + sid + "/messages", "{\"id\":\"m" + System.nanoTime() + "\",\"type\":\"" + type + "\",\"content\":" + content + "}");
        // The last row being an instance of row shows that the message was listed and mapped to
        // that kind's template.
        await(type + " listed through its template", () -> !vm.messagelist.isEmpty() && row.isInstance(vm.messagelist.get(vm.messagelist.size() - 1)));
        int last = vm.messagelist.size() - 1;
        // The RecyclerView binds holders only for laid-out positions, so without the scroll
        // findViewHolderForAdapterPosition could stay null.
        list.scrollToPosition(last);
        await(type + " row shows " + text, () -> list.findViewHolderForAdapterPosition(last) != null
                && shows(list.findViewHolderForAdapterPosition(last).itemView, text));
        // Drops activities started so far, so that opened sees only what the following tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return list.findViewHolderForAdapterPosition(last).itemView;
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains text. A non-group
     * view ends the loop at once.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static Intent opened() {
        // A one-element array lets the polled lambda keep the first non-null intent from
        // KitRun.started.
        Intent[] page = {null};
        await("a page opened", () -> (page[0] = KitRun.started()) != null);
        return page[0];
    }

    private static String b64(String s) {
        // NO_WRAP keeps the encoded value free of line breaks, so it can sit inside the app link's
        // query.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void linkMicroAppNoticeSystemAndCustomMessagesAreShownAndOpened() throws Exception {
        ImArea.addUser(server, "u1", "Alice", "tok1");
        ImArea.addUser(server, "u2", "Bob", "tok2");
        login("u1", "Alice", "tok1");
        sid = as("tok2", "POST", "/sessions", "{\"type\":\"P2G\",\"name\":\"Team\",\"members\":[\"u1\"]}").get("id").getAsString();
        awaitLocalSessions(1);
        ChatActivity chat = openChat(sid);
        vm = new ViewModelProvider(chat).get(ChatViewModel.class);
        list = chat.findViewById(R.id.messageRecycler);

        String page = server.baseUrl() + "/news/release?title=Notes";
        View link = received("link", "{\"c\":\"[链接]\",\"n\":\"Release notes\",\"d\":\"What changed\",\"p\":\"" + page + "\"}",
                ChatItemLinkViewModel.class, "Release notes");
        ((ChatItemLinkLayoutBinding) DataBindingUtil.getBinding(link)).chatReceiveContent.performClick();
        assertEquals(page, opened().getStringExtra("url"));

        // The micro-app tap resolves the contact app's local path from this database record (read
        // again below), so the record must exist first.
        await("the preset contact app", () -> C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID) != null);
        // appId and path are Base64-encoded into the app link. The expected url is "file:" plus
        // the app's local path plus "/index.html?#/userDetail", so the decoded path becomes the
        // hash route.
        String app = "c2app://applink.mobile.example/context/client/micro_program/open?appId=" + b64(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID) + "&path=" + b64("/userDetail");
        View micro = received("microApp", "{\"n\":\"Contacts\",\"d\":\"Find a colleague\",\"p\":\"" + app + "\"}",
                ChatItemMicroAppViewModel.class, "Find a colleague");
        ((ChatItemMicroappLayoutBinding) DataBindingUtil.getBinding(micro)).chatReceiveContent.performClick();
        String local = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID).getLocalPath();
        assertEquals("file:" + local + "/index.html?#/userDetail", opened().getStringExtra("url"));

        as("tok2", "POST", "/sessions/" + sid + "/announcement", "{\"content\":\"Meeting at ten\"}");
        // The announcement's id is read from the first entry of contents, so the message refers to
        // a notice that exists.
        String nid = as("tok2", "GET", "/sessions/" + sid + "/announcement", null).getAsJsonArray("contents").get(0).getAsJsonObject().get("id").getAsString();
        received("announcement", "{\"c\":\"[公告]\",\"ancId\":\"" + nid + "\",\"d\":\"Meeting at ten\"}", ChatItemAnnouncementViewModel.class, "Meeting at ten");
        // The notice is opened through the last row model's msgOnClick command instead of a view
        // click.
        vm.messagelist.get(vm.messagelist.size() - 1).msgOnClick.execute();
        C2NoticeInfoActivity notice = KitRun.next();
        TextView shown = notice.findViewById(R.id.content);
        await("the notice opened", () -> "Meeting at ten".contentEquals(shown.getText()));

        // the system row's text names the member from the local store (read once, as the row is drawn)
        await("Bob stored as a member", () -> {
            try {
                // The read blocks on the io scheduler. Any RuntimeException from it counts as "not
                // stored yet", and the await polls again.
                return PersistentCenter.getInstance().getUserDao().getSessionUser(sid, "u2").subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        // A joinGroup operation by u2 must render with Bob's stored name, which is why the member
        // wait comes first.
        received("system", "{\"operation\":\"joinGroup\",\"opId\":\"u2\"}", ChatItemSysInfoViewModel.class, "Bob已加入群聊");
        // A kind with no template of its own falls to the default row, which shows a marker with
        // the type in capitals: "custom" becomes "CUSTOM".
        received("custom", "{\"c\":\"a card\"}", ChatItemDefaultViewModel.class, "[不支持类型]:CUSTOM");
    }
}
