package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.c2.mobile.runtime.net.C2RuntimeNetConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import c2.server.ContainerArea;

@RunWith(RobolectricTestRunner.class)
public class C2UtilModuleTest extends JsPageTestBase {

    @Test
    public void messageNotificationIsKeptByTheGatewayAndClipboardIsSet() throws Exception {
        WebView page = openPage(server.baseUrl() + "/mine.html", null).findViewById(R.id.webView);
        C2RuntimeNetConfig.saveToken("tok-2");
        call(page, "util", "setMessageNotification", "{newMessage:false, detailMessage:true, onSuccess:'__cb__set'}");
        assertFalse(new JSONObject(answer(page, "__cb__set")).getBoolean("newMessage"));
        Map<String, Map<String, Boolean>> settings = server.stored(ContainerArea.MSG_SETTINGS, null);
        assertEquals(Map.of("disturb", true, "defMsg", false), settings.get("Bearer tok-2"));

        call(page, "util", "getMessageNotification", "{onSuccess:'__cb__get'}");
        JSONObject got = new JSONObject(answer(page, "__cb__get"));
        assertFalse(got.getBoolean("newMessage"));
        assertTrue(got.getBoolean("detailMessage"));

        call(page, "util", "clipboardData", "{text:'会议号 1234', onSuccess:'__cb__clip'}");
        answer(page, "__cb__clip");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会议号 1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
