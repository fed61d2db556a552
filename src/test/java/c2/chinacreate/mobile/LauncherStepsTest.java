package c2.chinacreate.mobile;

import com.c2.mobile.container.plugins.C2MicroContainerPlugins;
import com.c2.mobile.container.plugins.module.C2AbsJsModule;
import com.c2.mobile.runtime.instance.customnative.C2NativeFragmentStackPlugins;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The launcher steps named in the manifest (AppStart, C2ImKitLaunch) run when the Application starts, in
 * launchStep() order, each @C2Juxtapose method with the Context, and their registrations take effect.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStepsTest extends ShellRun {

    @Test
    public void appStartThenImKitRegisterScreensModulesAndTheNativePage() {
        C2AbsRuntimePlugins plugins = C2AbsRuntimePlugins.getInstance();
        assertEquals("c2.chinacreate.mobile.C2CustomMainActivity", plugins.getCustomMainClass().getName());
        assertEquals(CustomSplashActivity.class, plugins.getCustomSplashClass());
        assertEquals("c2.chinacreate.mobile.C2CustomWebViewActivity", plugins.getCustomWebAcClass().getName());
        assertTrue(C2NativeFragmentStackPlugins.getInstance().getFragmentByAppId("lf9D3B5HARUGownlBkNGYiaw", "/index") instanceof C2NativeSampleFragment);

        List<String> modules = new ArrayList<>();
        for (C2AbsJsModule module : C2MicroContainerPlugins.getInstance().getJsBridgeConfig().getmLoadModule()) {
            modules.add(module.getClass().getName());
        }
        // AppStart (step 0) registered its modules before C2ImKitLaunch (step 1) registered the IM one
        int im = modules.indexOf("c2.mobile.im.kit.js.C2IMModule");
        assertTrue(modules.toString(), im > modules.indexOf("c2.chinacreate.mobile.C2H5SimplePlugin"));
        assertTrue(modules.toString(), im > modules.indexOf("c2.chinacreate.mobile.constom.CustomNavigationModule"));
        assertTrue(modules.toString(), modules.indexOf("c2.chinacreate.mobile.C2H5SimplePlugin") >= 0);
        // C2ImKitLaunch's observer takes runtime events
        assertTrue(plugins.dispatchEvent("ON_REFRESH_TOKEN"));
    }
}
