/*
 * Robolectric tests that open C2WebViewActivity through JsPageTestBase and then act as the loaded
 * page. They call the "JsBridge" interface with a module, a method and JSON args, and read back
 * the JsBridgeCallback scripts the screen evaluates. The tests check that launch params shape the
 * title bar, its colour and the orientation, and that navigation calls change the title, refresh
 * and back handling and close the screen. They also check that openPage starts a second screen
 * whose goBack result reaches the opener's callback, that menus answer with the tapped id, and
 * that a loaded page gets the bridge script while an unknown call fails.
 */
package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.view.TitleBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class C2WebViewActivityTest extends JsPageTestBase {

    /**
     * Collects every TextView's text in the tree depth-first, each node's own text before its
     * children's, so a group holding a title TextView and then a button TextView yields [title,
     * button text].
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a leaf view never reaches the
        // ViewGroup cast and simply adds no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void screenShowsItsParamsAndThePageTakesOverBackAndRefresh() throws Exception {
        C2WebViewParams params = new C2WebViewParams();
        params.setTitle("通知公告");
        // The colour is six hex digits with no '#' and no alpha; the check below expects
        // 0xFFFF8800, so the screen shows it fully opaque.
        params.setNavBgColor("FF8800");
        params.setOrientation("landscape");
        Activity activity = openPage(server.baseUrl() + "/notice/index.html", params);
        WebView page = activity.findViewById(R.id.webView);
        View bar = activity.findViewById(R.id.mTitleBar);
        // The url extra is loaded exactly as given, with nothing added or rewritten.
        assertEquals(server.baseUrl() + "/notice/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(bar).contains("通知公告"));
        assertEquals(0xFFFF8800, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        call(page, "navigation", "setTitle", "{title:'已读'}");
        assertTrue(texts(bar).contains("已读"));
        // The page can switch pull-to-refresh on; 'enable' leaves refreshLayout enabled.
        call(page, "navigation", "setRefreshStatus", "{status:'enable'}");
        assertTrue(activity.findViewById(R.id.refreshLayout).isEnabled());
        // Once the page registers an onBack handler, a back key press calls __cb__back instead of
        // closing the screen, which is why the activity is still not finishing after the answer
        // arrives.
        call(page, "navigation", "fallBack", "{onBack:'__cb__back'}");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer(page, "__cb__back");
        assertFalse(activity.isFinishing());
        // goBack closes the screen even while a back handler is registered.
        call(page, "navigation", "goBack", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageOpensAnotherPageAndGetsItsResultBack() throws Exception {
        Activity opener = openPage(server.baseUrl() + "/notice/index.html", null);
        WebView page = opener.findViewById(R.id.webView);
        call(page, "navigation", "openPage", "{url:'" + server.baseUrl() + "/notice/7.html', params:{title:'公告详情'},"
                + " onPageResult:'__cb__result'}");
        // nextStarted waits for the intent the openPage call queued, and open builds that activity
        // as Android would.
        Activity detail = open(nextStarted(opener));
        WebView detailPage = detail.findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "/notice/7.html", shadowOf(detailPage).getLastLoadedUrl());
        assertTrue(texts(detail.findViewById(R.id.mTitleBar)).contains("公告详情"));
        call(detailPage, "navigation", "goBack", "{result:'read:7'}");
        // The result comes back JSON-encoded, so the string read:7 arrives with its quotes.
        assertEquals("\"read:7\"", answer(page, "__cb__result"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void menuAndDropDownAnswerWithTheTappedId() throws Exception {
        Activity activity = openPage(server.baseUrl() + "/todo.html", null);
        WebView page = activity.findViewById(R.id.webView);
        // With three items, only the first is shown as a right-hand view; the other two go into
        // the drop-down checked below.
        call(page, "navigation", "setMenu", "{items:[{id:'add',text:'新建'},{id:'done',text:'已办'},{id:'all',text:'全部'}],"
                + " onSuccess:'__cb__menu'}");
        View first = ((TitleBar) activity.findViewById(R.id.mTitleBar)).getFirstRightView();
        assertEquals("新建", ((TextView) first).getText().toString());
        first.performClick();
        // Each tap answers the same callback with a JSON object holding the tapped item's id.
        assertEquals("{\"id\":\"add\"}", answer(page, "__cb__menu"));

        ((ViewGroup) first.getParent()).getChildAt(1).performClick();
        // The click just before this, on the sibling after the first item, opens the drop-down;
        // the latest popup on the application is the one it showed.
        PopupWindow dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(List.of("已办", "全部"), texts(dropDown.getContentView()));
        ((ViewGroup) dropDown.getContentView()).getChildAt(1).performClick();
        // The click on the drop-down's second row ('全部') answers with id "all", not its text.
        assertEquals("{\"id\":\"all\"}", answer(page, "__cb__menu"));
    }

    @Test
    public void loadedPageGetsTheBridgeScriptAndUnknownCallsFail() throws Exception {
        Activity activity = openPage(server.baseUrl() + "/todo.html", null);
        WebView page = activity.findViewById(R.id.webView);
        // The test calls the screen's own WebViewClient directly so that its page-finished step
        // runs and injects the script.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.baseUrl() + "/todo.html");
        String script = shadowOf(page).getLastEvaluatedJavascript();
        // The injected script defines window.JsBridgeCall and forwards calls through
        // JsBridge.callNative, then calls window.onJsBridgeReady as its last statement inside a
        // self-invoking function.
        assertTrue(script.contains("window.JsBridgeCall=function(m,f,a)") && script.contains("JsBridge.callNative("));
        assertTrue(script.endsWith("window.onJsBridgeReady();})();"));

        call(page, "auth", "fly", "{onFail:'__cb__no'}");
        // An unknown module and method pair answers onFail with a JSON object whose code is the
        // string "-1".
        assertEquals("-1", new JSONObject(answer(page, "__cb__no")).getString("code"));
    }
}
