/*
 * Three tests share servers that are started once per class. The first logs in, creates a group of
 * three, and drives each setting from the settings screen. It checks every step by the server's
 * recorded requests or by the view model's live data: top and no-disturb, group name, own
 * nickname, member search, clearing history, and leaving. The second adds two album pictures to
 * the collected emoji, sorts one to the front, deletes one, and reads the server's collection
 * back. The third opens a place preview from a parcelled location and follows the navigation popup
 * with and without the map app installed.
 */
package c2.mobile.im.kit.section.chat.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.c2.mobile.runtime.bean.C2LocationBean;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.KitRun;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.route.C2RouteConstant;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.information.C2ChatInformationActivity;
import c2.mobile.im.kit.section.chat.message.location.C2LocationPreviewActivity;
import c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerAddViewModel;
import c2.mobile.im.kit.section.chat.message.view.emoji.EmojiManagerItemViewModel;
import c2.mobile.im.kit.section.chat.message.view.emoji.EmoticonManagerActivity;
import c2.mobile.im.kit.section.chat.message.view.emoji.EmoticonManagerViewModel;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Chat settings of a group: member grid, top, no-disturb, group name, my nickname, member search, clear, dismiss;
 *  and two screens that need only the sign-in: the collected emoji manager and a place's preview. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    @Test
    public void settingsOfAGroupAreMadeFromItsScreen() throws Exception {
        C2IMClient client = login("u1");
        C2Session group = call("group", cb -> client.getSessionManager().createGroupSession(Arrays.asList("u2", "u3"), "", cb));
        String sid = group.getSessionId();
        send(sid, Message.createText("before the clear"));

        ChatSettingActivity settings = open(C2RouterConstant.CHAT_SETTING, session(sid));
        ChatSettingViewModel vm = viewModel(settings);
        // three members, the add tile and (for the owner) the remove tile
        await("member grid", () -> vm.listLiveData.getValue() != null && vm.listLiveData.getValue().size() == 5);
        // The title carries the member count, 3.
        assertEquals("群聊设置(3)", vm.title.getValue());

        vm.sessionTopCommand.execute(true);
        vm.sessionDisturbCommand.execute(true);
        // Both switches go to the same setting endpoint, so two PUTs are expected; the session
        // info is then read back.
        await("top and no-disturb stored", () -> received("PUT", "/mysessions/" + sid + "/setting").size() == 2);
        await("session is top and muted", () -> {
            // Fetches fresh session info on every poll, so the await ends only once the server
            // reports both flags.
            C2Session set = call("info", cb -> client.getSessionManager().getSessionInfo(sid, cb));
            return set.isTop() && set.isNoDisturb();
        });

        vm.editChatName.execute();
        C2ChatInformationActivity rename = next();
        ((EditText) rename.findViewById(R.id.name_edit)).setText("Team");
        rename.findViewById(R.id.toolbar_right_item).performClick();
        // The rename is confirmed through the settings view model's chat name, not through a
        // request count.
        await("group renamed", () -> "Team".equals(vm.chatName.getValue()));

        vm.editGroupName.execute();
        C2ChatEditPnameActivity nickname = next();
        ((EditText) nickname.findViewById(R.id.name_edit)).setText("Boss");
        nickname.findViewById(R.id.toolbar_right_item).performClick();
        await("my group nickname", () -> received("PUT", "/mysessions/" + sid + "/nickname").size() == 1);

        vm.jumpAllMembers.execute();
        ChatMemberListActivity members = next();
        ChatMemberListViewModel list = viewModel(members);
        list.key.setValue("car");
        // The key must narrow the member list to a single row.
        await("search finds Carol", () -> items(find(members, androidx.recyclerview.widget.RecyclerView.class)).size() == 1);

        vm.clearAllMessage.execute();
        // confirm() accepts the dialog that the clear action raises; the quit below needs the same
        // step.
        confirm();
        await("history cleared", () -> "清除成功！".equals(ShadowToast.getTextOfLatestToast()));

        vm.quitChat.execute();
        confirm();
        // Either a dismiss PUT or a quit DELETE is accepted, but the two together must total
        // exactly one request.
        await("group dismissed", () -> received("PUT", "/sessions/" + sid + "/dismiss").size() + received("DELETE", "/sessions/" + sid + "/quit").size() == 1);
    }

    /** The collected emoji manager (the emoji panel's add tile): add from the album, sort, delete, on the server. */
    @Test
    public void collectedEmojiAreAddedSortedAndDeleted() throws Exception {
        login("u1");
        EmoticonManagerActivity manager = open(C2RouterConstant.COLLECT_EMOJI_MANAGE, new Bundle());
        EmoticonManagerViewModel vm = viewModel(manager);
        await("the add tile", () -> vm.listLiveData.getValue() != null);
        for (String name : new String[]{"a.png", "b.png"}) {
            File picture = new File(manager.getCacheDir(), name);
            // Each picture holds its own name as bytes, so the two files differ.
            Files.write(picture.toPath(), name.getBytes());
            ((EmojiManagerAddViewModel) vm.listLiveData.getValue().get(0)).emojiAdd.execute();
            ShadowActivity.IntentForResult album = shadowOf(manager).getNextStartedActivityForResult();
            shadowOf(manager).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The list is the add tile plus the collected items: 2 after a.png and 3 after b.png.
            int n = name.equals("a.png") ? 2 : 3;
            await("collected " + name, () -> vm.listLiveData.getValue().size() == n);
        }
        // Each pick must have sent its own collect POST.
        assertEquals(2, received("POST", "/emoticons/personal/collect").size());

        vm.manager.execute();
        // The item at index 2 is picked and sorted; afterwards it must sit at index 1, right after
        // the add tile.
        EmojiManagerItemViewModel last = (EmojiManagerItemViewModel) vm.listLiveData.getValue().get(2);
        last.itemOnClick.execute();
        vm.emojiSort.execute();
        await("moved to the front", () -> received("PUT", "/emoticons/personal/top").size() == 1
                && ((EmojiManagerItemViewModel) vm.listLiveData.getValue().get(1)).getEmoji().getId().equals(last.getEmoji().getId()));

        ((EmojiManagerItemViewModel) vm.listLiveData.getValue().get(1)).itemOnClick.execute();
        vm.emojiDelete.execute();
        // After deleting the item at index 1, the list holds the add tile and one item, and the
        // server's collection, read directly as u1, holds one.
        await("deleted", () -> received("PUT", "/emoticons/personal").size() == 1 && vm.listLiveData.getValue().size() == 2);
        assertEquals(1, asUser("u1", "GET", "/emoticons/personal/collection", null).getAsJsonArray().size());
    }

    /** A shared place's preview (the route a location message opens) and its navigation choices. The AMap map
     *  itself cannot load here (its native library is Android's), nor can place search or the device's location. */
    @Test
    public void aPlaceOpensWithItsNavigationChoices() throws Exception {
        login("u1");
        // The location permissions are granted up front, before the preview opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        C2LocationBean place = new C2LocationBean();
        place.setAdName("West Lake");
        place.setSnippet("1 Lakeside Road");
        place.setLatitude(30.25);
        place.setLongitude(120.14);
        Bundle extras = new Bundle();
        // The preview reads the place from this extra key.
        extras.putParcelable("RESULT_CODE_SHARE", place);
        C2LocationPreviewActivity preview = open(C2RouteConstant.Location.Page_Loc_Preview, extras);
        assertEquals("West Lake", ((TextView) preview.findViewById(R.id.name)).getText().toString());

        preview.findViewById(R.id.img_navigation).performClick();
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.findViewById(R.id.btn_gaode).performClick();
        // With the package absent, the first tap only shows a toast and starts nothing.
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the package is installed, the same button starts an intent aimed at it.
        shadowOf(preview.getPackageManager()).installPackage(amap);
        choices.findViewById(R.id.btn_gaode).performClick();
        Intent route = started();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route URI carries the place's latitude and longitude as dlat and dlon, and its name
        // percent-encoded, so the space becomes %20; the snippet does not appear.
        assertEquals("androidamap://route?sourceApplication=amap&dlat=30.25&dlon=120.14&dname=West%20Lake&dev=0&t=0", route.getDataString());
    }
}
