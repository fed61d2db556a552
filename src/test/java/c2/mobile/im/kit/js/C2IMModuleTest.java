package c2.mobile.im.kit.js;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.container.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The im module is registered by the IM kit's launch step; its IM calls are the IM parts' tests. */
@RunWith(RobolectricTestRunner.class)
public class C2IMModuleTest extends JsPageTestBase {

    @Test
    public void imModuleAnswersThePage() throws Exception {
        startRuntime();
        WebView page = openPage(server.baseUrl() + "/contacts.html", null).findViewById(R.id.webView);
        call(page, "im", "openSingleChat", "{userId:'', onFail:'__cb__fail'}");
        assertEquals("-1", new JSONObject(answer(page, "__cb__fail")).getString("code"));
        call(page, "im", "toConversation", "{sessionId:'', onFail:'__cb__nosession'}");
        assertEquals("-1", new JSONObject(answer(page, "__cb__nosession")).getString("code"));
        call(page, "im", "createGroup", "{groupName:'项目组', userIds:[], onFail:'__cb__empty'}");
        assertEquals("-1", new JSONObject(answer(page, "__cb__empty")).getString("code"));
    }
}
