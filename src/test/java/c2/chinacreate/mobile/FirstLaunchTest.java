/*
 * Runs the launcher and splash in Robolectric against the ShellRun gateway, with ShellRun's
 * @Before resetting launch state before each test. On a first launch, MainActivity starts
 * CustomSplashActivity and finishes. The test reads each guide page's image resource by binding
 * the pager's adapter directly, then taps the last page, which starts the login screen. With
 * anonymous use switched on and the guide marked as seen, a launch reaches a main-screen activity.
 * A launcher opened again in the same process starts that same component. The config entry is
 * removed afterwards because the gateway and its configuration outlive the test.
 */
package c2.chinacreate.mobile;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.mobile.persistent.C2PersistentLoader;
import c2.server.ConfigArea;

import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.main.C2MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first launch goes MainActivity -> splash with the four guide pages -> login screen; with anonymous use on, a launch
 * goes to the main screen, and the launcher opened again in that process goes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest extends ShellRun {

    @Test
    public void firstLaunchShowsTheFourGuidePagesThenTheLoginScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // await idles the main looper for up to 60 s; peek leaves the intent queued, so the next
        // line can still take it.
        ShellRun.await("the splash started", () -> app.peekNextStartedActivity() != null);
        Intent splashIntent = app.getNextStartedActivity();
        assertEquals(CustomSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // The splash is built from the captured intent so it gets whatever extras the launcher
        // set.
        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class, splashIntent).setup().get();
        ShellRun.await("the guide shown", () -> splash.findViewById(com.c2.mobile.core.kit.R.id.rel_guide).getVisibility() == View.VISIBLE);
        ViewPager2 pager = splash.findViewById(com.c2.mobile.core.kit.R.id.guide_viewpager);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        List<Integer> pages = new ArrayList<>();
        RecyclerView.ViewHolder last = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound in a fresh holder under a throwaway FrameLayout, so pages the
            // pager has not laid out are covered too. The holder of the final position is kept in
            // last for the tap below.
            last = adapter.createViewHolder(new FrameLayout(splash), 0);
            adapter.bindViewHolder(last, i);
            ImageView page = last.itemView.findViewById(com.c2.mobile.core.kit.R.id.img_splash_guide);
            // getCreatedFromResId gives the resource id the drawable was loaded from, so order and
            // content are compared against the four mipmaps.
            pages.add(shadowOf(page.getDrawable()).getCreatedFromResId());
        }
        assertEquals(List.of(R.mipmap.online_word, R.mipmap.toget_operate, R.mipmap.quick_take, R.mipmap.num_manager), pages);

        // Only the final page's image is tapped; that tap ends the guide.
        last.itemView.findViewById(com.c2.mobile.core.kit.R.id.img_splash_guide).performClick();

        ShellRun.await("the next screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(C2LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anonymousUseOpensTheMainScreenAndTheLauncherOpenedAgainReturnsToIt() {
        // The config map is keyed by client id, and the value "1" switches anonymous use on.
        ConfigArea.configs(ShellRun.server).put(ApiConstant.Client.ClientId, Map.of("c2AnonymousUse", "1"));
        // Storing the current version code as the guide version marks the guide as already seen.
        C2PersistentLoader.getInstance().put("APP_GUIDE_VERSION_CODE", BuildConfig.VERSION_CODE);
        try {
            Intent main = ShellRun.launch();
            // isAssignableFrom also accepts the app's own subclass of C2MainActivity; the intent
            // text is the failure message.
            assertTrue(main.toString(), C2MainActivity.class.isAssignableFrom(ShellRun.classOf(main)));

            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // No newProcess runs between the two launches, so the runtime state from the first
            // launch is still in place.
            Robolectric.buildActivity(MainActivity.class).setup();
            ShellRun.await("the next screen", () -> app.peekNextStartedActivity() != null);
            assertEquals(main.getComponent(), app.getNextStartedActivity().getComponent());
        } finally {
            // Removed in finally because ShellRun.server is static and shared by the other tests
            // of the class.
            ConfigArea.configs(ShellRun.server).remove(ApiConstant.Client.ClientId);
        }
    }
}
