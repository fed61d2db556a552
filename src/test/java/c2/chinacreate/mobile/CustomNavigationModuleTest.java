/*
 * Drives the app's two JS modules from real pages in Robolectric, using JsPageTestBase's open,
 * call, answer and nextStarted as the tests use them. In the first test a home page asks
 * navigation2 to open another page and names a callback. The intent it starts is opened as a
 * second screen, whose title bar gets a right-hand button through setRight. Closing that screen
 * delivers its result to the home page's callback. The second test stores a skin choice through
 * the custom module, reads it back, and checks that showPersonal goes out as an app-wide
 * broadcast.
 */
package c2.chinacreate.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import c2.chinacreate.mobile.constom.CustomWebViewActivity;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.container.R;
import com.c2.mobile.runtime.view.TitleBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own modules: navigation2 (CustomNavigationModule) and custom (C2H5SimplePlugin). */
@RunWith(RobolectricTestRunner.class)
public class CustomNavigationModuleTest extends JsPageTestBase {

    @Test
    public void openPageShowsThePathOnTheConfiguredHostAndSetRightAnswersTaps() throws Exception {
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), C2CustomWebViewActivity.class)
                .putExtra("url", server.baseUrl() + "/#/home"));
        WebView page = home.findViewById(R.id.webView);
        // The onPageResult name is the callback that the later close on the meeting page must
        // answer on this home page.
        call(page, "navigation2", "openPage", "{path:'/meeting/list', params:{title:'会议'}, onPageResult:'__cb__back'}");
        Intent next = nextStarted(home);
        // openPage starts the base CustomWebViewActivity, not the C2Custom subclass that hosts the
        // home page.
        assertEquals(CustomWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity meeting = open(next);
        WebView meetingPage = meeting.findViewById(R.id.webView);
        // The path is appended after the same base URL and hash, so "/meeting/list" becomes
        // baseUrl + "/#/meeting/list".
        assertEquals(server.baseUrl() + "/#/meeting/list", shadowOf(meetingPage).getLastLoadedUrl());

        call(meetingPage, "navigation2", "setRight", "{text:'新建', onSuccess:'__cb__right'}");
        View right = ((TitleBar) meeting.findViewById(R.id.mTitleBar)).getFirstRightView();
        assertEquals("新建", ((TextView) right).getText().toString());
        right.performClick();
        // A tap on the right button answers its onSuccess callback with an empty string.
        assertEquals("", answer(meetingPage, "__cb__right"));

        call(meetingPage, "navigation2", "close", "{result:'saved', count:1}");
        // The result field arrives JSON-encoded ("saved" with its quotes), and the count field is
        // not part of the answer.
        assertEquals("\"saved\"", answer(page, "__cb__back"));
    }

    @Test
    public void skinIsChosenAndReadBack() throws Exception {
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), C2CustomWebViewActivity.class)
                .putExtra("url", server.baseUrl() + "/#/mine"));
        WebView page = home.findViewById(R.id.webView);
        call(page, "custom", "event", "{action:'chooseSkin', params:{index:'2'}, onSuccess:'__cb__chosen'}");
        // The answer is read so the choice completes before getSkin runs; its value is not
        // checked.
        answer(page, "__cb__chosen");
        call(page, "custom", "event", "{action:'getSkin', onSuccess:'__cb__skin'}");
        assertEquals("2", new JSONObject(answer(page, "__cb__skin")).getString("index"));

        // showPersonal names no callback, so its effect is checked only through the broadcast it
        // sends.
        call(page, "custom", "event", "{action:'showPersonal'}");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> C2CustomMainActivity.SHOW_PERSONAL.equals(i.getAction())));
    }
}
