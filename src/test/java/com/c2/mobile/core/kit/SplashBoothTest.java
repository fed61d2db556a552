/*
 * Tests the launch path through the ad booth. Class setup starts ShellRun's server and puts a
 * 72x128 PNG and a "splash" booth with a page url into it. Before each test a new process is made,
 * with external storage placed under STORAGE. Each test launches MainActivity with the guide
 * marked as seen, waits for the booth picture to download, and builds C2SplashActivity from the
 * intent that MainActivity started. One test checks the countdown label and that a tap opens
 * C2WebViewActivity at the booth's url. The other swaps in a booth without a url, checks that a
 * tap still leads to a next screen, and restores the booth afterwards.
 */
package com.c2.mobile.core.kit;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import c2.chinacreate.mobile.BuildConfig;
import c2.chinacreate.mobile.MainActivity;
import c2.chinacreate.mobile.ShellRun;
import c2.mobile.persistent.C2PersistentLoader;
import c2.server.BoothArea;

import com.c2.mobile.container.webview.ui.C2WebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A launch with an ad booth shows it with its "skip n" countdown; a tap opens the booth's page. */
@RunWith(RobolectricTestRunner.class)
public class SplashBoothTest {
    /** Pictures go to external storage, which the splash knows by its device path (/storage/...). */
    private static final Path STORAGE = Paths.get("/storage/c2-shell-test");

    @BeforeClass
    public static void start() throws Exception {
        ShellRun.startServer();
        // The picture's content does not matter, so a blank image is encoded to PNG bytes.
        BufferedImage image = new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Stored as ad.png, the picture is served at the /mams/api/ads/picture/ad.png path that
        // the booth's image entry names.
        BoothArea.pictures(ShellRun.server).put("ad.png", png.toByteArray());
        Map<String, Object> booth = new HashMap<>();
        booth.put("image", ShellRun.server.baseUrl() + "/mams/api/ads/picture/ad.png");
        booth.put("status", 0);
        // With a duration of 3, the test expects the label to read "跳过 2" once it first becomes
        // visible.
        booth.put("duration", 3);
        booth.put("boothName", "新品发布");
        booth.put("url", ShellRun.server.baseUrl() + "/ads/page.html");
        BoothArea.booths(ShellRun.server).put("splash", booth);
    }

    @AfterClass
    public static void stop() throws Exception {
        // Closes the server and then deletes what the tests downloaded under STORAGE.
        ShellRun.server.close();
        if (Files.exists(STORAGE)) {
            try (java.util.stream.Stream<Path> walk = Files.walk(STORAGE)) {
                // Reverse path order puts every file before the directory that holds it, since a
                // child's path extends its parent's, so each directory is already empty when it is
                // deleted.
                walk.sorted(java.util.Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    @Before
    public void newProcess() throws Exception {
        // The static EXTERNAL_FILES_DIR field of ShadowEnvironment is set by reflection after each
        // new process, so getExternalFilesDir resolves under STORAGE.
        ShellRun.newProcess();
        // the host's external storage stands where a device has it (/storage/...)
        java.lang.reflect.Field dir = ShadowEnvironment.class.getDeclaredField("EXTERNAL_FILES_DIR");
        dir.setAccessible(true);
        dir.set(null, STORAGE);
    }

    @Test
    public void boothCountsDownAndATapOpensItsPage() {
        Application context = RuntimeEnvironment.getApplication();
        ShadowApplication app = shadowOf(context);
        Intent splashIntent = launchToTheSplash(app);
        File booths = context.getExternalFilesDir("booth");
        // Names ending in ".part" are skipped, so the wait ends only when exactly one finished
        // file is in the booth folder.
        ShellRun.await("the booth picture downloaded", () -> booths.list((d, n) -> !n.endsWith(".part")).length == 1);

        // The splash is built from the intent MainActivity started, not from a fresh one.
        C2SplashActivity splash = Robolectric.buildActivity(C2SplashActivity.class, splashIntent).setup().get();
        TextView skip = splash.findViewById(R.id.tv_booth);
        ShellRun.await("the countdown", () -> skip.getVisibility() == View.VISIBLE);
        assertEquals("跳过 2", skip.getText().toString());

        splash.findViewById(R.id.img_splash).performClick();

        Intent page = app.getNextStartedActivity();
        // isAssignableFrom also accepts subclasses of C2WebViewActivity; the message shows the
        // whole intent if the check fails.
        assertTrue(page.toString(), C2WebViewActivity.class.isAssignableFrom(classOf(page)));
        assertEquals(ShellRun.server.baseUrl() + "/ads/page.html", page.getStringExtra("url"));
    }

    @Test
    public void aTapOnABoothWithoutPageLetsTheSplashMoveOn() {
        // The class-wide booth is kept so that the finally block can put it back for the other
        // test.
        Map<String, Object> booth = BoothArea.booths(ShellRun.server).get("splash");
        // A copy is edited so that the kept map still has its url.
        Map<String, Object> noPage = new HashMap<>(booth);
        noPage.remove("url");
        BoothArea.booths(ShellRun.server).put("splash", noPage);
        try {
            Application context = RuntimeEnvironment.getApplication();
            ShadowApplication app = shadowOf(context);
            Intent splashIntent = launchToTheSplash(app);
            File booths = context.getExternalFilesDir("booth");
            ShellRun.await("the booth without a page stored, its picture downloaded", () -> {
                // The splash is built only once the saved booth has an image and no url, so it
                // cannot read a copy that still has one.
                String stored = C2PersistentLoader.getInstance().getString("C2BoothUtils_splash");
                return stored != null && stored.contains("\"image\"") && !stored.contains("\"url\"")
                        && booths.list((d, n) -> !n.endsWith(".part")).length == 1;
            });

            C2SplashActivity splash = Robolectric.buildActivity(C2SplashActivity.class, splashIntent).setup().get();
            TextView skip = splash.findViewById(R.id.tv_booth);
            ShellRun.await("the countdown", () -> skip.getVisibility() == View.VISIBLE);
            splash.findViewById(R.id.img_splash).performClick();

            // Checks only that some screen follows, not which one.
            ShellRun.await("the screen after the splash", () -> app.peekNextStartedActivity() != null);
        } finally {
            BoothArea.booths(ShellRun.server).put("splash", booth);
        }
    }

    /** A launch after the guide was seen: the launcher activity starts the splash. */
    private static Intent launchToTheSplash(ShadowApplication app) {
        // Stores the current version code as the seen guide version, so MainActivity goes on to
        // the splash.
        C2PersistentLoader.getInstance().put("APP_GUIDE_VERSION_CODE", BuildConfig.VERSION_CODE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // peek leaves the splash intent queued; get then takes it, so later checks see only
        // intents started after it.
        ShellRun.await("the splash started", () -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /**
     * Loads the class an intent names; a missing class becomes an AssertionError, so callers need
     * no checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
