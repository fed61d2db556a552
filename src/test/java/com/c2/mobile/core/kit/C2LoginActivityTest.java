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
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;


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

        Activity login = Robolectric.buildActivity(C2LoginActivity.class).setup().get();
        WebView page = login.findViewById(R.id.login_webView);
        assertEquals("file:" + dir.getAbsolutePath() + "/index.html", shadowOf(page).getLastLoadedUrl());

        signIn(page, "wangwu", "o7");

        Class<?> main = C2AbsRuntimePlugins.getInstance().getCustomMainClass();
        assertEquals((main == null ? C2MainActivity.class : main).getName(), nextStarted(login).getComponent().getClassName());
    }
}
