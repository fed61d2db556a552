/*
 * Logs in as the group's creator and opens chat settings, then goes to the notice page, which
 * offers creation while no notice exists. The form posts the text to the session's announcement
 * endpoint, and the flow returns to the chat screen. Reopening the page shows the content, and the
 * list route with an owner extra shows one row. Opening the form with the notice's id and content
 * prefills it and sends a PUT for that id. Each step waits for the server's record of requests or
 * for the screen's state.
 */
package c2.mobile.im.kit.section.chat.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.route.C2RouterConstant;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** Group notices: created from the notice page, shown in detail and in the list, edited through the form. */
@RunWith(RobolectricTestRunner.class)
public class C2NoticeInfoActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void noticesAreCreatedShownListedAndEdited() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2", "u3"), "", cb)).getSessionId();
        ChatSettingActivity settings = open(C2RouterConstant.CHAT_SETTING, session(sid));
        ChatSettingViewModel vm = viewModel(settings);
        // The notice steps start only after the settings have loaded the user's role.
        await("owner", () -> vm.role.getValue() != null);

        vm.jumpNotice.execute();
        C2NoticeInfoActivity empty = next();
        // The right toolbar text is checked before tapping, to confirm the empty page is in create
        // mode.
        await("the create menu", () -> "创建".contentEquals(((TextView) empty.findViewById(R.id.right_text)).getText()));
        empty.findViewById(R.id.toolbar_right_item).performClick();
        C2NoticeFormActivity form = next();
        ((EditText) form.findViewById(R.id.notice_form)).setText("Meeting at ten");
        form.findViewById(R.id.toolbar_right_item).performClick();
        // Exactly one POST must reach the announcement endpoint.
        await("notice sent", () -> received("POST", "/sessions/" + sid + "/announcement").size() == 1);
        await("back to the chat", () -> {
            android.content.Intent chat = started();
            return chat != null && chat.getComponent().getClassName().endsWith(".ChatActivity");
        });

        vm.jumpNotice.execute();
        C2NoticeInfoActivity detail = next();
        TextView content = detail.findViewById(R.id.content);
        await("the notice shown", () -> "Meeting at ten".contentEquals(content.getText()));

        Bundle list = session(sid);
        // The list activity reads the role from this "administrator" extra.
        list.putString("administrator", "owner");
        C2NoticeListActivity notices = open("/group/NoticeList", list);
        RecyclerView rows = find(notices, RecyclerView.class);
        await("the notice listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // The id comes from the server's first page of notices, 10 per page; only one notice
        // exists, so entry 0 is it.
        String nid = call("notices", (OnResultCallBack<c2.mobile.im.core.service.implement.bean.NoticeListBean> cb) ->
                client.getMessageManager().getNoticeList(sid, 1, 10, cb)).contents.get(0).id;
        Bundle edit = session(sid);
        edit.putString("noticeContent", "Meeting at ten");
        edit.putString("id", nid);
        C2NoticeFormActivity editForm = open("/group/NoticeForm", edit);
        // The form must prefill from the "noticeContent" extra before it is edited.
        assertEquals("Meeting at ten", ((EditText) editForm.findViewById(R.id.notice_form)).getText().toString());
        ((EditText) editForm.findViewById(R.id.notice_form)).setText("Meeting at eleven");
        editForm.findViewById(R.id.toolbar_right_item).performClick();
        // The edit must be a single PUT whose path ends with the notice's id.
        await("notice edited", () -> received("PUT", "/sessions/" + sid + "/announcement/" + nid).size() == 1);
    }
}
