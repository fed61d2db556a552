package c2.chinacreate.mobile;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.c2.mobile.core.kit.C2LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A first launch goes MainActivity -> splash with the four guide pages -> login screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest extends ShellRun {

    @Test
    public void firstLaunchShowsTheFourGuidePagesThenTheLoginScreen() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShellRun.await("the splash started", () -> app.peekNextStartedActivity() != null);
        Intent splashIntent = app.getNextStartedActivity();
        assertEquals(CustomSplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        CustomSplashActivity splash = Robolectric.buildActivity(CustomSplashActivity.class, splashIntent).setup().get();
        ShellRun.await("the guide shown", () -> splash.findViewById(com.c2.mobile.core.kit.R.id.rel_guide).getVisibility() == View.VISIBLE);
        ViewPager2 pager = splash.findViewById(com.c2.mobile.core.kit.R.id.guide_viewpager);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        List<Integer> pages = new ArrayList<>();
        RecyclerView.ViewHolder last = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            last = adapter.createViewHolder(new FrameLayout(splash), 0);
            adapter.bindViewHolder(last, i);
            ImageView page = last.itemView.findViewById(com.c2.mobile.core.kit.R.id.img_splash_guide);
            pages.add(shadowOf(page.getDrawable()).getCreatedFromResId());
        }
        assertEquals(List.of(R.mipmap.online_word, R.mipmap.toget_operate, R.mipmap.quick_take, R.mipmap.num_manager), pages);

        last.itemView.findViewById(com.c2.mobile.core.kit.R.id.img_splash_guide).performClick();

        ShellRun.await("the next screen", () -> app.peekNextStartedActivity() != null);
        assertEquals(C2LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
