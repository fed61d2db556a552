package c2.chinacreate.mobile;

import android.app.Activity;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.chinacreate.mobile.constant.C2MicoConstant;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.ImKitRun;
import c2.mobile.msg.PushRun;
import c2.mobile.persistent.C2PersistentLoader;
import c2.server.AuthArea;
import c2.server.ConfigArea;
import c2.server.ImArea;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionItemLayoutBinding;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

/**
 * Chats that other members start while the user is signed out reach the main screen's message tab (the OA list) once
 * the user signs in through the login page, and once a user signed in earlier launches the program. The other members
 * act through the IM stand-in; the app is on a phone's screen, as the start command's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AwayChatsTest extends JsPageTestBase {

    @Before
    public void newProcess() throws Exception {
        ShellRun.server = server;
        ShellRun.newProcess();
    }

    @Test
    public void chatsMadeWhileSignedOutShowInTheMessageTabAfterASignInThroughTheLoginPage() throws Exception {
        others();
        // a first launch: the login page registers the user; the others write to the user, then the page signs in
        C2PersistentLoader.getInstance().put("APP_GUIDE_VERSION_CODE", BuildConfig.VERSION_CODE);
        Activity login = open(ShellRun.launch());
        WebView page = login.findViewById(com.c2.mobile.core.kit.R.id.login_webView);
        call(page, "auth", "register", "{username:'zhangsan', password:'Pw#zhangsan', verifyCode:'1', phone:'1', onSuccess:'__cb__reg'}");
        String userId = new JSONObject(answer(page, "__cb__reg")).getString("userId");
        AuthArea.orgsOf(server, userId).add(Map.of("orgId", "org-1", "orgName", "org 1"));
        chatsWith(userId);
        call(page, "auth", "login", "{type:'password', account:'zhangsan', pwd:'Pw#zhangsan', onSuccess:'__cb__login'}");
        answer(page, "__cb__login");
        call(page, "auth", "chooseOrg", "{orgId:'org-1', onSuccess:'__cb__org'}");
        answer(page, "__cb__org");
        assertRows((C2MainActivity) open(nextStarted(login)));
        // signed out again, for a later test of this JVM
        call(page, "auth", "logout", "{onSuccess:'__cb__out'}");
        answer(page, "__cb__out");
    }

    @Test
    public void chatsMadeWhileAwayShowInTheMessageTabAfterALaunchOfAUserSignedInEarlier() throws Exception {
        others();
        // the earlier session: this device registered for push (with the id and token a sign-in gives it), the user signed in
        ShellRun.await("device registered", PushRun.register("dev-lisi", "devtoken-lisi"));
        ShellRun.signedInEarlier("lisi");
        // the program ends: its IM client signs out and lets the push connection go; the others write while it is away
        C2IMClient.getInstance().logout();
        chatsWith(C2AccountManager.getInstance().getUserInfo().getUserId());
        ShellRun.newProcess();
        assertRows((C2MainActivity) open(ShellRun.launch()));
        // signed out again, for a later test of this JVM
        boolean[] out = {false};
        C2AccountManager.getInstance().logout(false, new C2AccountManager.OnLogoutListener() {
            public void onLogoutSuccess() {
                out[0] = true;
            }

            public void onLogoutFail() {
            }
        });
        until(() -> out[0]);
    }

    /** The message tab of the home configuration; the other members Bob and Carol. */
    private static void others() {
        Map<String, Object> config = new HashMap<>();
        config.put("c2AnonymousUse", "0");
        config.put("c2HomeApps", new String[]{C2MicoConstant.MICRO_APP_ID.MESSAGE_APP_ID});
        ConfigArea.configs(server).put(ApiConstant.Client.ClientId, config);
        ImArea.addUser(server, "bob", "Bob", "token-bob");
        ImArea.addUser(server, "carol", "Carol", "token-carol");
    }

    /** Bob writes to the user twice; Carol starts a group with the user and Bob and writes once. */
    private static void chatsWith(String userId) throws Exception {
        ImKitRun.server = server;
        String p2p = ImKitRun.as("token-bob", "POST", "/sessions", "{\"type\":\"P2P\",\"members\":[\"" + userId + "\"]}").get("id").getAsString();
        ImKitRun.sendText("token-bob", p2p, "are you there?");
        ImKitRun.sendText("token-bob", p2p, "call me");
        String group = ImKitRun.as("token-carol", "POST", "/sessions", "{\"type\":\"P2G\",\"name\":\"Team\",\"members\":[\"" + userId + "\",\"bob\"]}")
                .get("id").getAsString();
        ImKitRun.sendText("token-carol", group, "meeting at 3");
    }

    /** The message tab shows both chats: name, last message and unread count. */
    private static void assertRows(C2MainActivity main) throws Exception {
        OaFragmentSessionLayoutBinding tab = DataBindingUtil.getBinding(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OASessionListFragment).findFirst().get().requireView());
        RecyclerView list = tab.sessionRecyclerView;
        Set<String> expected = new TreeSet<>(Set.of("Bob|call me|2", "Team|meeting at 3|1"));
        Set<String> rows = new TreeSet<>();
        try {
            until(() -> {
                rows.clear();
                for (int i = 0; i < list.getChildCount(); i++) {
                    OaFragmentSessionItemLayoutBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
                    rows.add(row.name.getText() + "|" + row.message.getText() + "|" + row.unreadMsgNumber.getText());
                }
                return rows.equals(expected);
            });
        } catch (AssertionError e) {
            assertEquals(expected, rows);
        }
    }
}
