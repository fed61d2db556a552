package c2.chinacreate.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import c2.chinacreate.mobile.constant.ApiConstant;
import c2.chinacreate.mobile.constant.C2MicoConstant;
import c2.server.ConfigArea;
import c2.server.GatewayServer;

import com.c2.mobile.container.JsPageTestBase;
import com.c2.mobile.core.kit.C2LoginActivity;
import com.c2.mobile.core.kit.C2SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start command (mvn test -Pstart): runs the program as Android would, the Application from the manifest, then
 * the launcher MainActivity, and follows the screens it opens: the splash and its guide pages (paged through and the
 * last one tapped), the login screen (whose page signs a new user in through the JS bridge, as the page does), the
 * main screen with the tabs of the published home configuration; then, in a new process (a new Application), the
 * launch of a user signed in earlier (through the account manager, with the app-local auth tokens the main screen
 * checks): the runtime starts, the splash, the automatic login's token refresh, the main screen. Each screen is
 * printed (activity class and the texts shown) and saved as a PNG under target/screens/. The gateway is the stand-in
 * in stubs/server, on loopback. Screens that Android would destroy (finished, or their task cleared) are destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProgramRun extends JsPageTestBase {

    private static int screen;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @BeforeClass
    public static void publishHomeConfiguration() {
        // the home configuration the operator published: the message tab (IM)
        Map<String, Object> config = new HashMap<>();
        config.put("c2AnonymousUse", "0");
        config.put("c2HomeApps", new String[]{C2MicoConstant.MICRO_APP_ID.MESSAGE_APP_ID});
        ConfigArea.configs(server).put(ApiConstant.Client.ClientId, config);
    }

    @Test
    public void firstLaunch() throws Exception {
        System.out.println("[run] first launch");
        follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 8);
    }

    @Test
    public void secondLaunch() throws Exception {
        System.out.println("[run] second launch, a new process: user lisi signed in earlier (automatic login, the"
                + " app-local auth tokens kept), through the account manager");
        ShellRun.server = server;
        ShellRun.newProcess();
        ShellRun.signedInEarlier("lisi");
        int refreshes = server.received("/mams/api/auth/refresh").size();
        follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), 4);
        for (GatewayServer.Request refresh : server.received("/mams/api/auth/refresh").subList(refreshes, server.received("/mams/api/auth/refresh").size())) {
            System.out.println("[run] the gateway received " + refresh.method + " " + refresh.path + ": the automatic login's token refresh");
        }
    }

    /** The process ends: its screens go, and with them their runtime observers. */
    @After
    public void endProcess() {
        for (ActivityController<? extends Activity> left : screens) {
            left.pause().stop().destroy();
        }
    }

    /** Shows each screen, acts as the user where the screen waits for one, and opens the next screen. */
    private void follow(Intent intent, int most) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = start(intent);
        for (int i = 0; i < most; i++) {
            Intent next = waitForNext(app, 8000);
            show(activity);
            if (next == null) {
                next = act(activity, app);
            }
            if (next == null) {
                System.out.println("[run] stays on " + activity.getClass().getName() + ": it opens no further screen");
                return;
            }
            activity = start(next);
        }
    }

    /** Destroys the screens Android destroys as the intent starts (finished ones; all of the task it clears), then starts it. */
    private Activity start(Intent intent) throws Exception {
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<? extends Activity> old : new ArrayList<>(screens)) {
            if (clearTask || old.get().isFinishing()) {
                old.pause().stop().destroy();
                screens.remove(old);
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** What a user does on a screen that waits: pages through the guide, signs in on the login page. */
    private Intent act(Activity activity, Application app) throws Exception {
        if (activity instanceof C2SplashActivity) {
            View guide = activity.findViewById(com.c2.mobile.core.kit.R.id.rel_guide);
            if (guide == null || guide.getVisibility() != View.VISIBLE) return null;
            ViewPager2 pager = activity.findViewById(com.c2.mobile.core.kit.R.id.guide_viewpager);
            int last = pager.getAdapter().getItemCount() - 1;
            for (int page = 1; page <= last; page++) {
                pager.setCurrentItem(page, false);
                ShadowLooper.idleMainLooper();
                System.out.println("[run] guide page " + (page + 1) + " of " + (last + 1));
                show(activity);
            }
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            System.out.println("[run] taps the last guide page");
            pages.findViewHolderForAdapterPosition(last).itemView
                    .findViewById(com.c2.mobile.core.kit.R.id.img_splash_guide).performClick();
            return waitForNext(app, 8000);
        }
        if (activity instanceof C2LoginActivity) {
            WebView page = activity.findViewById(com.c2.mobile.core.kit.R.id.login_webView);
            if (shadowOf(page).getJavascriptInterface("JsBridge") == null) {
                System.out.println("[run] the login screen loaded no page (no auth micro-app installed)");
                return null;
            }
            System.out.println("[run] the login page registers user zhangsan and signs in");
            signIn(page, "zhangsan", "org-1", "org-2");
            return nextStarted(activity);
        }
        return null;
    }

    /** Lets the main looper and the background work run (the clock moves on) until an activity is started. */
    private static Intent waitForNext(Application app, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                ShadowLooper.idleMainLooper();
                return next;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen " + (++screen) + "] " + activity.getClass().getName() + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen " + screen + "] saved " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
