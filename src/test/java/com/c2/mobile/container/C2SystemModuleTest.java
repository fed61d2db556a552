/*
 * Checks the system bridge. A page request is proxied by the app and gets the saved token as a
 * Bearer header only when it goes to the gateway's host. The app info, a server-side difference
 * configuration and the font size setting also reach the page. Proxied replies carry the HTTP
 * status as code and the response body Base64-encoded.
 */
package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;
import android.webkit.WebView;

import com.c2.mobile.runtime.net.C2RuntimeNetConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import c2.server.ConfigArea;

@RunWith(RobolectricTestRunner.class)
public class C2SystemModuleTest extends JsPageTestBase {

    @Test
    public void requestIsProxiedWithTheTokenOnlyToThePlatformHost() throws Exception {
        WebView page = openPage(server.baseUrl() + "/app.html", null).findViewById(R.id.webView);
        // Saved after the page opens but before the request that must carry it.
        C2RuntimeNetConfig.saveToken("tok-1");
        call(page, "system", "request", "{requestMethod:'GET', url:'/msg/api/users/setting', queryParams:{from:'page'},"
                + " headers:{'X-Page':'p1'}, onSuccess:'__cb__own'}");
        JSONObject reply = new JSONObject(answer(page, "__cb__own"));
        assertEquals(200, reply.getInt("code"));
        // The body is Base64; decoded as UTF-8 it is the gateway's JSON, whose code must be
        // "00000".
        JSONObject body = new JSONObject(new String(Base64.decode(reply.getString("body"), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("00000", body.getString("code"));
        assertEquals("Bearer tok-1", server.received("/msg/api/users/setting").get(0).header("Authorization"));
        // The page's own header is sent along with the Authorization header.
        assertEquals("p1", server.received("/msg/api/users/setting").get(0).header("X-Page"));
        // a GET with bodyParams is sent without its body
        call(page, "system", "request", "{requestMethod:'GET', url:'/msg/api/users/setting', bodyParams:{a:1}, onSuccess:'__cb__get'}");
        // Still status 200: the body parameters do not turn the call into a failing request.
        assertEquals(200, new JSONObject(answer(page, "__cb__get")).getInt("code"));

        // another host (localhost is not the gateway's 127.0.0.1): the page's headers only
        call(page, "system", "request", "{requestMethod:'POST', url:'http://localhost:" + server.port() + "/third/api',"
                + " bodyParams:{a:1}, onSuccess:'__cb__third'}");
        // Same port but another host name: the gateway has no route there, so the status is 404,
        // no token is added and the JSON body is sent as is.
        assertEquals(404, new JSONObject(answer(page, "__cb__third")).getInt("code"));
        assertNull(server.received("/third/api").get(0).header("Authorization"));
        assertEquals("{\"a\":1}", server.received("/third/api").get(0).body());
    }

    @Test
    public void appInfoConfigurationAndFontSize() throws Exception {
        WebView page = openPage(server.baseUrl() + "/app.html", null).findViewById(R.id.webView);
        call(page, "system", "getAppInfo", "{onSuccess:'__cb__info'}");
        JSONObject info = new JSONObject(answer(page, "__cb__info"));
        assertEquals("Android", info.getString("platform"));
        assertEquals("移动办公", info.getString("appName"));
        // The platform, app name and version come from the app build under test.
        assertEquals("1.0.6", info.getString("appVersion"));

        // The config is put on the server before the call; the page gets only the list of values
        // under listDifferenceConfigValue.
        ConfigArea.differenceConfigs(server).put("home_theme", List.of(Map.of("configKey", "home_theme",
                "listDifferenceConfigValue", List.of(Map.of("value", "dark")))));
        call(page, "system", "configuration", "{configKey:'home_theme', onSuccess:'__cb__conf'}");
        assertEquals("[{\"value\":\"dark\"}]", answer(page, "__cb__conf"));

        call(page, "system", "getSystemFontSize", "{onSuccess:'__cb__f0'}");
        // The default size is 16; after setting 20 it reads back 20, so the setting holds between
        // calls.
        assertEquals(16, new JSONObject(answer(page, "__cb__f0")).getInt("fontSize"));
        call(page, "system", "setSystemFontSize", "{fontSize:20, onSuccess:'__cb__set'}");
        answer(page, "__cb__set");
        call(page, "system", "getSystemFontSize", "{onSuccess:'__cb__f1'}");
        assertEquals(20, new JSONObject(answer(page, "__cb__f1")).getInt("fontSize"));
    }
}
