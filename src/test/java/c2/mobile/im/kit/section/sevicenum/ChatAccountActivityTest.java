/*
 * Checks a service-number session from its message list through to its settings against the server
 * in ImArea. The "svc" user creates a SERVICENO session with u1 and posts one card message that
 * carries an Android app link. The router then opens ChatAccountActivity, and its list and view
 * model are read through the KitRun helpers. Tapping the card must start a page whose "url" extra
 * is the link. The settings screen's two switches must write isTop and isNodisturb onto u1's
 * member record in the server's stored sessions.
 */
package c2.mobile.im.kit.section.sevicenum;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel;
import c2.server.ImArea;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** A service number's messages, the link of one opened, and its settings (top, no-disturb). */
@RunWith(RobolectricTestRunner.class)
public class ChatAccountActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        // The service account is added once per class, before any test logs in.
        ImArea.addUser(server, "svc", "HR notices", "token-svc");
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void aServiceNumbersMessagesOpenTheirLinkAndItsSettingsReachTheServer() throws Exception {
        c2.mobile.im.core.C2IMClient client = login("u1");
        String sid = asUser("svc", "POST", "/sessions", Map.of("type", "SERVICENO", "name", "HR notices", "members", List.of("u1")))
                .getAsJsonObject().get("id").getAsString();
        String link = "https://pages.example.test/leave/7";
        asUser("svc", "POST", "/sessions/" + sid + "/messages", Map.of("id", "n1", "type", "SERVICENO", "content", Map.of(
                "name", "Leave approved", "first", Map.of("name", "Request", "value", "3 days"),
                "appLinkUrls", Map.of("android", link))));

        // what the session list does for a service number session (SessionListViewModel.jumpSession)
        C2ImKitClient.getInstance().getRouter().jumpC2ServiceAct(sid);
        // next() returns the activity that the router call just started.
        ChatAccountActivity chat = next();
        ChatAccountViewModel vm = viewModel(chat);
        RecyclerView list = find(chat, RecyclerView.class);
        await("the message shown", () -> items(list).size() == 1);
        AccountBaseItemViewModel item = KitRun.<AccountBaseItemViewModel>items(list).get(0);
        assertEquals("Leave approved", item.title.get());
        assertEquals("HR notices", vm.title.getValue());

        item.msgOnClick.execute();
        Intent page = started();
        assertEquals(link, page.getStringExtra("url"));

        // pinned earlier (from the session list): the settings screen shows it
        KitRun.<Object>call("top", cb -> client.getSessionManager().setSessionTop(sid, true, cb));
        vm.jumpSetting.execute();
        C2ServiceNumSettingActivity settings = next();
        assertEquals("HR notices", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        // me is the server's stored member object; the final await reads this same object's
        // fields, so it sees changes made to it in place.
        ImArea.Member me = server.<Map<String, ImArea.Session>>stored(ImArea.SESSIONS, java.util.HashMap::new).get(sid).members.get("u1");
        Switch top = settings.<c2.mobile.im.kit.ui.view.C2SwitchItemView>findViewById(R.id.item_switch_top).getSwitch();
        Switch quiet = settings.<c2.mobile.im.kit.ui.view.C2SwitchItemView>findViewById(R.id.item_no_disturbing).getSwitch();
        // Waiting until the top switch shows the pin keeps the click below from starting from an
        // unset state.
        await("the session's settings shown", top::isChecked);
        // One click each: the top switch goes from on to off, and no-disturb, which must end up
        // on, is toggled once.
        top.performClick();
        quiet.performClick();
        await("unpinned and quiet on the server", () -> !me.isTop && me.isNodisturb);
    }
}
