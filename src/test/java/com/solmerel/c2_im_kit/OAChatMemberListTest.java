/*
 * Drives the OA member list under Robolectric against test servers started once per class: the OA
 * chat settings open the list, whose view model then searches, clears, adds and removes members.
 * Adding and removing both start a picker for a result; answer waits for that picker, checks its
 * class and sends back one chosen id, after which the test waits for the matching request on the
 * server. The member counts it awaits include one tile for adding when the list is not filtered.
 */
package com.solmerel.c2_im_kit;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.server.ImArea;

import com.c2.mobile.core.kit.C2ContactActivity;
import com.solmerel.c2_im_kit.Activity.OAChatMemberListActivity;
import com.solmerel.c2_im_kit.Activity.OAChatSettingActivity;
import com.solmerel.c2_im_kit.databinding.OaActivityChatMemberLayoutBinding;
import com.solmerel.c2_im_kit.fragment.OASessionListFragment;
import com.solmerel.c2_im_kit.viewModel.OAChatMemberListViewModel;
import com.solmerel.c2_im_kit.viewModel.OAChatSettingViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import static com.solmerel.c2_im_kit.OaRun.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The OA member list, opened from the OA chat settings: search, add, remove. */
@RunWith(RobolectricTestRunner.class)
public class OAChatMemberListTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    private static void answer(ShadowActivity screen, Class<? extends Activity> picker, String extra, String id) {
        // Waits because the picker is started asynchronously by addMember or delMember.
        await("the picker", () -> screen.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
        // The started screen must be the expected picker, so an add answered by the removal picker
        // fails here.
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        // Sends RESULT_OK with a one-element string list under the picker's extra key, as userIds
        // for the contact picker and userList for the member selector.
        screen.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(extra, new ArrayList<>(Collections.singletonList(id))));
    }

    @Test
    public void searchesAddsAndRemovesMembers() throws Exception {
        login("u1");
        // A group session that u2 holds with u1 and u3, three members in all.
        String sid = session("u2", "P2G", "u1", "u3");
        // u4 exists on the server but is not in the session, so it is the one that can be added.
        ImArea.addUser(server, "u4", "Dave", "token-u4");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The OA session list is attached to a host before the settings screen is built.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OASessionListFragment(null, "消息", false)).commitNow();
        OAChatSettingActivity settings = Robolectric.buildActivity(OAChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OAChatSettingActivity.class).putExtra("sessionId", sid)).setup().get();
        new ViewModelProvider(settings).get(OAChatSettingViewModel.class).jumpAllMembers.execute();
        // The member list is built from the exact intent the settings view model started, so it
        // gets the same extras.
        Intent open = nextScreen();
        assertEquals(OAChatMemberListActivity.class.getName(), open.getComponent().getClassName());
        OAChatMemberListActivity screen = Robolectric.buildActivity(OAChatMemberListActivity.class, open).setup().get();
        OAChatMemberListViewModel vm = new ViewModelProvider(screen).get(OAChatMemberListViewModel.class);
        RecyclerView list = ((OaActivityChatMemberLayoutBinding) DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0))).membersRecycler;
        // three members in OA tiles and the add tile
        await("the members", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The first tile must use the OA member layout, not the kit's.
        assertEquals(R.layout.oa_item_member_layout, list.getAdapter().getItemViewType(0));

        // Setting key filters the list; the one result shows that while searching, the add tile is
        // not listed.
        vm.key.setValue("Carol");
        await("the search result", () -> list.getAdapter().getItemCount() == 1);
        // Clearing the input restores all three members and the add tile.
        vm.clearEditInput.execute();
        await("all again", () -> list.getAdapter().getItemCount() == 4);

        vm.addMember();
        answer(shadowOf(screen), C2ContactActivity.class, "userIds", "u4");
        // Waits for both the server request adding u4 and the list growing to five tiles, so the
        // new member is shown as well as sent.
        await("Dave added", () -> !server.received("/im/api/v1/sessions/" + sid + "/users").isEmpty()
                && list.getAdapter().getItemCount() == 5);
        vm.delMember();
        answer(shadowOf(screen), ChatMemberSelectorActivity.class, "userList", "u3");
        // Removal is checked only on the server: a delete request whose body names u3.
        await("Carol removed on the server", () -> server.received("/im/api/v1/sessions/" + sid + "/users/delete").stream()
                .anyMatch(r -> r.body().contains("u3")));
    }
}
