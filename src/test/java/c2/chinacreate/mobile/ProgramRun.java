package c2.chinacreate.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import c2.server.GatewayServer;

/**
 * The start command (mvn test -Pstart): runs the program as Android would, the Application from the manifest, then
 * the launcher MainActivity, and follows the screens it opens. Each screen reached is printed (activity class and the
 * texts shown) and saved as a PNG under target/screens/. The gateway is the stand-in in stubs/server, on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramRun {

    private static GatewayServer server;
    private int screen;

    @BeforeClass
    public static void servers() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void firstLaunch() throws Exception {
        follow(Robolectric.buildActivity(MainActivity.class).setup().get(), 8);
    }

    /** Shows each screen and opens the next one the program starts, until none comes. */
    private void follow(Activity activity, int most) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < most; i++) {
            Intent next = waitForNext(app, 8000);
            show(activity);
            if (next == null) {
                System.out.println("[run] stays on " + activity.getClass().getName() + ": it opens no further screen");
                return;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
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
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen " + (++screen) + "] " + activity.getClass().getName() + " " + texts);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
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
