package com.c2.mobile.core.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class C2LoginActivityTest extends JsPageTestBase {

    @Test
    public void loginPageLogsInAndTheMainScreenFollows() throws Exception {
        startRuntime();
        // the login micro-app as the app presets it (assets/auth1.zip, unpacked when the runtime starts)
        C2MicroAppBean app = C2AppDbHelper.getInstance().getMicroAppDao().queryByCodeFirst(C2AppConstant.AUTH_CODE);
        assertTrue(new File(app.getLocalPath(), "index.html").isFile());

        Activity login = Robolectric.buildActivity(C2LoginActivity.class).setup().get();
        WebView page = login.findViewById(R.id.login_webView);
        assertEquals("file:" + app.getLocalPath() + "/index.html", shadowOf(page).getLastLoadedUrl());

        signIn(page, "wangwu", "o7");

        Class<?> main = C2AbsRuntimePlugins.getInstance().getCustomMainClass();
        assertEquals((main == null ? C2MainActivity.class : main).getName(), nextStarted(login).getComponent().getClassName());
    }
}
