/*
 * Starts the runtime so that the preset contact micro-app is recorded with a local path, then
 * opens C2ContactActivity with a C2ContactConfigBean. The test checks that the page loads the
 * app's index.html at the "#/address/check" route, and that getLaunchOptions hands the config back
 * to the page. It then checks that selectedContacts finishes the screen with RESULT_OK and a
 * "userIds" string list.
 */
package com.c2.mobile.core.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import c2.chinacreate.mobile.constant.C2MicoConstant;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.container.bean.C2ContactConfigBean;
import com.c2.mobile.runtime.database.C2AppDbHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class C2ContactActivityTest extends JsPageTestBase {

    @Test
    public void contactPageChoiceComesBackAsUserIds() throws Exception {
        // This must run first: the micro-app lookup below reads the runtime's database, which is
        // ready only after a first screen is up.
        startRuntime();
        // the contact app the program presets
        File dir = new File(C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2MicoConstant.MICRO_APP_ID.CONTACT_APP_ID).getLocalPath());
        C2ContactConfigBean config = new C2ContactConfigBean();
        config.setMulti(true);
        config.setMaxNum(5);
        config.setDisabledUsers(List.of("u9"));

        Activity picker = Robolectric.buildActivity(C2ContactActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                C2ContactActivity.class).putExtra("contactConfig", config)).setup().get();
        WebView page = picker.findViewById(R.id.contact_webview);
        // The URL is "file:" plus the app folder's absolute path, index.html and the route
        // fragment.
        assertEquals("file:" + dir.getAbsolutePath() + "/index.html#/address/check", shadowOf(page).getLastLoadedUrl());
        call(page, "util", "getLaunchOptions", "{onSuccess:'__cb__opt'}");
        // The launch options mirror the config: maxNum 5 and disabledUsers ["u9"]; the multi flag
        // is not checked here.
        JSONObject options = new JSONObject(answer(page, "__cb__opt"));
        assertEquals(5, options.getInt("maxNum"));
        assertEquals("u9", options.getJSONArray("disabledUsers").getString(0));

        call(page, "device", "selectedContacts", "{selectedUsers:[{userId:'u1'},{userId:'u2'},{userId:'u1'}]}");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Comparing as a set ignores order and the repeated u1, so this proves only that both ids
        // came back.
        assertEquals(Set.of("u1", "u2"), new HashSet<>(shadowOf(picker).getResultIntent().getStringArrayListExtra("userIds")));
    }
}
