/*
 * Walks one user's account through the page's auth bridge against the gateway. In order, the user
 * is checked as logged out, registers, is refused a name already taken, fails with a wrong
 * password and then logs in. After that the user chooses an organization, reads user info and
 * token, requests an auth code, sends SMS codes, changes the password and logs out. Finally only
 * the new password logs in. Each step relies on the state that earlier steps left in the runtime
 * and on the gateway, so the order cannot be changed freely. Failures are checked by the code
 * field of the onFail payload, or by its start where that payload begins with a quoted code.
 */
package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.c2.mobile.container.webview.ui.C2WebViewActivity;
import com.c2.mobile.runtime.auth.C2AccountManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import c2.server.AuthArea;
import c2.server.ContainerArea;

@RunWith(RobolectricTestRunner.class)
public class C2PermissionModuleTest extends JsPageTestBase {

    @Test
    public void pageRegistersLogsInChoosesOrgAndLogsOut() throws Exception {
        startRuntime();
        // The screen is opened with app id "oa-app", which is the value later stored against the
        // issued auth code.
        WebView page = open(new Intent(RuntimeEnvironment.getApplication(), C2WebViewActivity.class)
                .putExtra("url", server.baseUrl() + "/login.html").putExtra("appId", "oa-app")).findViewById(R.id.webView);
        call(page, "auth", "checkLogin", "{onSuccess:'__cb__in0'}");
        assertFalse(new JSONObject(answer(page, "__cb__in0")).getBoolean("logined"));

        call(page, "auth", "register", "{username:'lisi', password:'Li$i2026', phone:'13800000001', verifyCode:'1234',"
                + " onSuccess:'__cb__reg', onFail:'__cb__regFail'}");
        // The new user's id is kept to seed an organization and to compare with getUserInfo later.
        String userId = new JSONObject(answer(page, "__cb__reg")).getString("userId");
        // a name already taken (the page sends no phone or code this time)
        call(page, "auth", "register", "{username:'lisi', password:'Li$i2026', onSuccess:'__cb__reg2', onFail:'__cb__reg2Fail'}");
        // A second registration with the same name must fail with A0111.
        assertEquals("A0111", new JSONObject(answer(page, "__cb__reg2Fail")).getString("code"));
        // The organization is added on the server for this user, so that chooseOrg with 'o1' can
        // succeed.
        AuthArea.orgsOf(server, userId).add(Map.of("orgId", "o1", "orgName", "总部"));

        call(page, "auth", "login", "{type:'password', account:'lisi', pwd:'wrong', onSuccess:'__cb__bad', onFail:'__cb__badFail'}");
        // A wrong password gives A0210.
        assertEquals("A0210", new JSONObject(answer(page, "__cb__badFail")).getString("code"));
        call(page, "auth", "login", "{type:'password', account:'lisi', pwd:'Li$i2026', isAutoLogin:true,"
                + " onSuccess:'__cb__login', onFail:'__cb__loginFail'}");
        answer(page, "__cb__login");
        call(page, "auth", "chooseOrg", "{orgId:'o1', onSuccess:'__cb__org', onFail:'__cb__orgFail'}");
        answer(page, "__cb__org");
        // User info may be stored only after the callback, so the test polls for it before
        // checking the login state.
        until(() -> C2AccountManager.getInstance().getUserInfo() != null);
        call(page, "auth", "checkLogin", "{onSuccess:'__cb__in1'}");
        assertTrue(new JSONObject(answer(page, "__cb__in1")).getBoolean("logined"));
        call(page, "auth", "getUserInfo", "{onSuccess:'__cb__me'}");
        JSONObject me = new JSONObject(answer(page, "__cb__me"));
        assertEquals(userId, me.getString("userid"));
        String token = me.getString("token");
        // The page gets the token with its Bearer prefix; the same string must later appear as the
        // Authorization header of the password change request.
        assertTrue(token.startsWith("Bearer "));

        call(page, "auth", "requestAuthCode", "{onSuccess:'__cb__code'}");
        // The callback payload is a bare JSON value, so it is wrapped in an object to read it as a
        // string.
        String code = new JSONObject("{c:" + answer(page, "__cb__code") + "}").getString("c");
        // The gateway keeps the issued code mapped to the app id the screen was opened with.
        assertEquals("oa-app", server.<Map<String, String>>stored(ContainerArea.AUTH_CODES, null).get(code));

        call(page, "auth", "sendVerificationCode", "{phone:'', type:'1', onSuccess:'__cb__sms0', onFail:'__cb__sms0Fail'}");
        // An empty phone number fails with A0400 as the first callback argument.
        assertTrue(answer(page, "__cb__sms0Fail").startsWith("\"A0400\","));
        call(page, "auth", "sendVerificationCode", "{phone:'13800000001', type:'1', onSuccess:'__cb__sms'}");
        answer(page, "__cb__sms");
        assertTrue(server.<Map<String, String>>stored(ContainerArea.SMS_CODES, null).containsKey("13800000001"));
        call(page, "auth", "modifyPassword", "{password:'wrong', newPassword:'N3w!pass', onSuccess:'__cb__pw0', onFail:'__cb__pw0Fail'}");
        assertEquals("A0210", new JSONObject(answer(page, "__cb__pw0Fail")).getString("code"));
        call(page, "auth", "modifyPassword", "{password:'Li$i2026', newPassword:'N3w!pass', onSuccess:'__cb__pw'}");
        answer(page, "__cb__pw");
        // One recorded change: the attempt with the wrong current password failed with A0210 just
        // above.
        assertEquals(1, server.<List<String>>stored(ContainerArea.PASSWORD_CHANGES, null).size());
        assertEquals(token, server.received("/mams/api/password/change").get(0).header("Authorization"));

        call(page, "auth", "logout", "{onSuccess:'__cb__out'}");
        answer(page, "__cb__out");
        call(page, "auth", "checkLogin", "{onSuccess:'__cb__in2'}");
        assertFalse(new JSONObject(answer(page, "__cb__in2")).getBoolean("logined"));
        call(page, "auth", "requestAuthCode", "{onSuccess:'__cb__code2', onFail:'__cb__code2Fail'}");
        // After logout, an auth code is refused with A0230.
        assertTrue(answer(page, "__cb__code2Fail").startsWith("\"A0230\","));
        call(page, "auth", "login", "{type:'password', account:'lisi', pwd:'Li$i2026', onSuccess:'__cb__old', onFail:'__cb__oldFail'}");
        // The old password no longer logs in after the change.
        assertEquals("A0210", new JSONObject(answer(page, "__cb__oldFail")).getString("code"));
        call(page, "auth", "login", "{type:'password', account:'lisi', pwd:'N3w!pass', onSuccess:'__cb__new', onFail:'__cb__newFail'}");
        answer(page, "__cb__new");
    }
}
