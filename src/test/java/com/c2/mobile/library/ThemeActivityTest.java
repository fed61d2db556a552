package com.c2.mobile.library;

import android.graphics.Color;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import c2.chinacreate.mobile.R;
import c2.chinacreate.mobile.ShellRun;
import c2.server.ConfigArea;

import com.c2.mobile.runtime.config.C2ConfigManager;
import com.c2.mobile.runtime.vision.theme.C2ThemeManager;
import com.c2.mobile.runtime.vision.theme.bean.C2ThemeBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** ThemeActivity's switch applies the configured theme to the screen's themed views. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        ShellRun.startServer();
        Map<String, Object> config = new HashMap<>();
        config.put("c2MainTonal", "#43A047");
        ConfigArea.configs(ShellRun.server).put("YOUR_CLIENT_ID", config);
    }

    @Before
    public void newProcess() throws Exception {
        ShellRun.newProcess();
    }

    @AfterClass
    public static void stop() {
        ShellRun.server.close();
    }

    @Test
    public void switchAppliesTheConfiguredThemeToThemedViews() {
        C2ThemeManager.INSTANCE.setCurrentTheme(RuntimeEnvironment.getApplication(), new C2ThemeBean("#8E24AA"));
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        Button themed = activity.findViewById(R.id.downloadTheme);
        assertEquals(Color.parseColor("#8E24AA"), themed.getCurrentTextColor());
        ShellRun.await("the app configuration", () -> C2ConfigManager.getInstance().getAppConfig() != null);

        ((SwitchCompat) activity.findViewById(R.id.switch2)).setChecked(true);

        assertEquals(Color.parseColor("#43A047"), themed.getCurrentTextColor());
    }
}
