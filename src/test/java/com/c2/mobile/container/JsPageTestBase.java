package com.c2.mobile.container;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.c2.mobile.container.webview.ui.C2WebViewActivity;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2WebViewParams;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import c2.server.AuthArea;
import c2.server.GatewayServer;

/**
 * Runs the gateway stand-in, and plays a web page: calls the JS bridge's interface as a page does
 * (callbacks are ids such as "__cb__ok") and reads the calls the bridge sends back to the page.
 */
public abstract class JsPageTestBase {
    protected static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Starts the activity the intent names, as Android would. */
    protected static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens url in the container's web screen. */
    protected static Activity openPage(String url, C2WebViewParams params) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), C2WebViewActivity.class)
                .putExtra("url", url).putExtra("webViewParams", params));
    }

    /** The runtime starts once a first screen is up (C2RuntimeClient): its database is ready after this. */
    protected static void startRuntime() throws Exception {
        openPage(server.baseUrl() + "/", null);
        ShadowLooper.idleMainLooper();
    }

    /** A page registers user (password "Pw#" + user), who belongs to the orgs, logs in and chooses the first org. */
    protected static String signIn(WebView page, String user, String... orgs) throws Exception {
        call(page, "auth", "register", "{username:'" + user + "', password:'Pw#" + user + "', verifyCode:'1', phone:'1', onSuccess:'__cb__reg'}");
        String userId = new JSONObject(answer(page, "__cb__reg")).getString("userId");
        for (String org : orgs) {
            AuthArea.orgsOf(server, userId).add(Map.of("orgId", org, "orgName", "org " + org));
        }
        call(page, "auth", "login", "{type:'password', account:'" + user + "', pwd:'Pw#" + user + "', onSuccess:'__cb__login'}");
        answer(page, "__cb__login");
        call(page, "auth", "chooseOrg", "{orgId:'" + orgs[0] + "', onSuccess:'__cb__org'}");
        answer(page, "__cb__org");
        until(() -> C2AccountManager.getInstance().getUserInfo() != null);
        return userId;
    }

    /** module.method(args) as a page calls it. */
    protected static void call(WebView page, String module, String method, String args) throws Exception {
        C2WebView.JsBridgeInterface bridge = (C2WebView.JsBridgeInterface) shadowOf(page).getJavascriptInterface("JsBridge");
        bridge.callNative(new JSONObject().put("module", module).put("method", method).put("args", new JSONObject(args)).toString());
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the program starts from this activity (or from the application). */
    protected static Intent nextStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the main looper and background work run until the condition holds. */
    protected static void until(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) {
                return;
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The arguments the page's callback id is called with (waits for network answers). */
    protected static String answer(WebView page, String id) throws Exception {
        String head = "JsBridgeCallback(\"" + id + "\"";
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            String js = shadowOf(page).getLastEvaluatedJavascript();
            if (js != null && js.startsWith(head)) {
                String args = js.substring(head.length(), js.length() - 1);
                return args.startsWith(",") ? args.substring(1) : args;
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        fail("the page's callback " + id + " was not called; last: " + shadowOf(page).getLastEvaluatedJavascript());
        return null;
    }
}
