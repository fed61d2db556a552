package com.c2.mobile.core.kit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.core.kit.main.C2MainActivity;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import c2.server.AuthArea;

@RunWith(RobolectricTestRunner.class)
public class C2LoginActivityTest extends JsPageTestBase {

    @Test
    public void loginPageLogsInAndTheMainScreenFollows() throws Exception {
        startRuntime();
        // the login micro-app as the app keeps it once downloaded
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "micro/auth");
        C2MicroAppBean app = new C2MicroAppBean();
        app.setAppId("auth-app");
        app.setCode(C2AppConstant.AUTH_CODE);
        app.setLocalPath(dir.getAbsolutePath());
        app.setStartFile("index.html");
        C2AppDbHelper.getInstance().getMicroAppDao().addOrUpdate(app);
        C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().setAppSecretKey(AuthArea.appSecretKey);

        Activity login = Robolectric.buildActivity(C2LoginActivity.class).setup().get();
        WebView page = login.findViewById(R.id.login_webView);
        assertEquals("file:" + dir.getAbsolutePath() + "/index.html", shadowOf(page).getLastLoadedUrl());

        call(page, "auth", "register", "{username:'wangwu', password:'Wang#2026', phone:'13900000002', verifyCode:'5678', onSuccess:'__cb__reg'}");
        String userId = new JSONObject(answer(page, "__cb__reg")).getString("userId");
        AuthArea.orgsOf(server, userId).add(Map.of("orgId", "o7", "orgName", "分公司"));
        call(page, "auth", "login", "{type:'password', account:'wangwu', pwd:'Wang#2026', onSuccess:'__cb__login'}");
        answer(page, "__cb__login");
        call(page, "auth", "chooseOrg", "{orgId:'o7', onSuccess:'__cb__org'}");
        answer(page, "__cb__org");

        Class<?> main = C2AbsRuntimePlugins.getInstance().getCustomMainClass();
        assertEquals((main == null ? C2MainActivity.class : main).getName(), nextStarted(login).getComponent().getClassName());
    }
}
