/*
 * Checks util bridge methods from pages in the web screen. These cover message notification
 * settings kept on the gateway per token, the clipboard, PDF annotation gated by the server's
 * allowed user id list, the update check dialog, and results from the signature pad and PDF
 * signer. They also cover opening the main tab and answering with a simulated GPS location.
 * Screens started for a result are caught through the activity shadow and answered with
 * receiveResult. nextForResult polls because some routes start their screen after interceptors run
 * on another thread. Server-side configuration is put into the gateway's areas before the bridge
 * call that reads it.
 */
package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.c2.mobile.core.kit.sign.C2SignActivity;
import com.c2.mobile.runtime.instance.C2AbsRuntimeManager;
import com.c2.mobile.runtime.net.C2RuntimeNetConfig;
import com.c2.mobile.runtime.plugins.C2AbsRuntimePlugins;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import c2.server.ConfigArea;
import c2.server.ContainerArea;
import c2.server.VersionArea;

@RunWith(RobolectricTestRunner.class)
public class C2UtilModuleTest extends JsPageTestBase {

    /** The next screen started for a result (routes may pass interceptors on another thread first). */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) throws Exception {
        // One-slot array so the lambda can hand back the intent it found.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    @Test
    public void messageNotificationIsKeptByTheGatewayAndClipboardIsSet() throws Exception {
        WebView page = openPage(server.baseUrl() + "/mine.html", null).findViewById(R.id.webView);
        // Settings are stored on the server under the Authorization value, so "Bearer tok-2" is
        // the key read below.
        C2RuntimeNetConfig.saveToken("tok-2");
        call(page, "util", "setMessageNotification", "{newMessage:false, detailMessage:true, onSuccess:'__cb__set'}");
        // The answer echoes the newMessage value that was set.
        assertFalse(new JSONObject(answer(page, "__cb__set")).getBoolean("newMessage"));
        Map<String, Map<String, Boolean>> settings = server.stored(ContainerArea.MSG_SETTINGS, null);
        // The two page flags are stored under the server's own names, disturb and defMsg.
        assertEquals(Map.of("disturb", true, "defMsg", false), settings.get("Bearer tok-2"));

        call(page, "util", "getMessageNotification", "{onSuccess:'__cb__get'}");
        // Read back from the server, the two flags come out as the page set them.
        JSONObject got = new JSONObject(answer(page, "__cb__get"));
        assertFalse(got.getBoolean("newMessage"));
        assertTrue(got.getBoolean("detailMessage"));

        call(page, "util", "clipboardData", "{text:'会议号 1234', onSuccess:'__cb__clip'}");
        answer(page, "__cb__clip");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clipboard item holds exactly the text the page passed.
        assertEquals("会议号 1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pdfAnnotationStaysClosedToUsersTheServerDoesNotAllow() throws Exception {
        startRuntime();
        Activity activity = openPage(server.baseUrl() + "/doc.html", null);
        WebView page = activity.findViewById(R.id.webView);
        signIn(page, "sun", "o1");
        File pdf = new File(activity.getFilesDir(), "contract.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        // The list is kept by reference, so the test can change the allowed ids between the two
        // calls.
        List<Map<String, Object>> gate = new ArrayList<>();
        ConfigArea.differenceConfigs(server).put("allow_jinge_userids", gate);
        // The allowed ids are u77 and u78; with this list the first call must end in onFail and
        // start no screen.
        gate.add(Map.of("configKey", "allow_jinge_userids", "listDifferenceConfigValue", List.of(Map.of("value", "u77,u78"))));

        call(page, "util", "pdfAnnotation", "{filePath:'" + pdf + "', userName:'sun', onSuccess:'__cb__pdf', onFail:'__cb__denied'}");
        answer(page, "__cb__denied");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // "*" opens annotation to every user, so the next refusal comes from the missing file
        // alone.
        gate.set(0, Map.of("configKey", "allow_jinge_userids", "listDifferenceConfigValue", List.of(Map.of("value", "*"))));
        call(page, "util", "pdfAnnotation", "{filePath:'" + pdf + ".missing', onSuccess:'__cb__pdf2', onFail:'__cb__missing'}");
        answer(page, "__cb__missing");
        // Neither refused call may start the signer screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void updateCheckShowsTheNewVersionToThePage() throws Exception {
        String appId = C2AbsRuntimeManager.getInstance().getC2RuntimeConfig().getAppId();
        // Publishes version 9.9.0 for this app's id, so the check finds a version other than the
        // installed one.
        VersionArea.publish(server, appId, "app", 1, 99, "9.9.0", "app-9.9.0.apk", "apk".getBytes("UTF-8"), null);
        WebView page = openPage(server.baseUrl() + "/mine.html", null).findViewById(R.id.webView);
        call(page, "util", "updateCheck", "{onSuccess:'__cb__ver'}");
        // The page hears isLatest false, and an update dialog shows the new version with a V
        // prefix.
        assertFalse(new JSONObject(answer(page, "__cb__ver")).getBoolean("isLatest"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(C2WebViewActivityTest.texts(dialog.getWindow().getDecorView()).contains("V9.9.0"));
    }

    @Test
    public void signingScreensOpenForThePageAndTheirResultsComeBack() throws Exception {
        startRuntime();
        Activity activity = openPage(server.baseUrl() + "/doc.html", null);
        WebView page = activity.findViewById(R.id.webView);
        call(page, "util", "signAnnotation", "{onSuccess:'__cb__sig', onFail:'__cb__nosig'}");
        // The signature pad must be the screen started for a result.
        ShadowActivity.IntentForResult pad = nextForResult(activity);
        assertEquals(C2SignActivity.class.getName(), pad.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(pad.intent, Activity.RESULT_OK, new Intent()
                .putExtra("signPictureLocalPath", "/data/sign.png").putExtra("width", 300).putExtra("height", 200));
        // The page gets an object literal in text (not strict JSON) with the pad's path, width and
        // height, plus verticalScreen false.
        assertEquals("{signPictureLocalPath:'/data/sign.png', verticalScreen:false, width:300, height:200}", answer(page, "__cb__sig"));

        File pdf = new File(activity.getFilesDir(), "contract.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        ConfigArea.differenceConfigs(server).put("allow_jinge_userids", List.of(Map.of("configKey", "allow_jinge_userids",
                "listDifferenceConfigValue", List.of(Map.of("value", "*")))));
        call(page, "util", "pdfAnnotation", "{filePath:'" + pdf + "', userName:'sun', copyRight:'lic-1', fileName:'合同',"
                + " onSuccess:'__cb__pdf', onFail:'__cb__nopdf'}");
        ShadowActivity.IntentForResult signer = nextForResult(activity);
        assertEquals(pdf.getPath(), signer.intent.getStringExtra("demo_filePath"));
        assertEquals("lic-1", signer.intent.getStringExtra("demo_lic"));
        shadowOf(activity).receiveResult(signer.intent, Activity.RESULT_OK, new Intent()
                .putExtra("signPdfLocalPath", pdf.getPath()).putExtra("signPages", "[1]"));
        // The signed path and pages come back to the page in the same literal form.
        assertEquals("{signPdfLocalPath:'" + pdf + "', signPages:'[1]'}", answer(page, "__cb__pdf"));
    }

    @Test
    public void aPdfOpenedTwiceOpensBothTimes() throws Exception {
        startRuntime();
        Activity activity = openPage(server.baseUrl() + "/doc.html", null);
        WebView page = activity.findViewById(R.id.webView);
        // a picked file is copied into the cache (FileUtils.getPath)
        File pdf = new File(activity.getCacheDir(), "picked.pdf");
        // The file lies in the cache directory, where picked files are copied.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes("UTF-8"));
        ConfigArea.differenceConfigs(server).put("allow_jinge_userids", List.of(Map.of("configKey", "allow_jinge_userids",
                "listDifferenceConfigValue", List.of(Map.of("value", "*")))));
        // The same file is requested twice; each call must start the signer with that path, so the
        // second open is not lost.
        for (String cb : new String[]{"__cb__first", "__cb__again"}) {
            call(page, "util", "pdfAnnotation", "{filePath:'" + pdf + "', onSuccess:'" + cb + "'}");
            assertEquals(pdf.getPath(), nextForResult(activity).intent.getStringExtra("demo_filePath"));
        }
    }

    @Test
    public void mainTabIsOpenedForThePage() throws Exception {
        Activity activity = openPage(server.baseUrl() + "/notice.html", null);
        WebView page = activity.findViewById(R.id.webView);
        call(page, "util", "open", "{name:'main_tab', params:{appId:'msg-app'}, onSuccess:'__cb__tab'}");
        answer(page, "__cb__tab");
        // The main screen class comes from the runtime plugins, and the page's appId is passed on
        // as switchMainTab.
        Intent main = nextStarted(activity);
        assertEquals(C2AbsRuntimePlugins.getInstance().getCustomMainClass().getName(), main.getComponent().getClassName());
        assertEquals("msg-app", main.getStringExtra("switchMainTab"));
    }

    @Test
    public void locationAnswersWithThePhonesGpsFix() throws Exception {
        startRuntime();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = openPage(server.baseUrl() + "/map.html", null);
        WebView page = screen.findViewById(R.id.webView);
        // the permission dialog is interrupted: Android answers with empty permission and result arrays
        call(page, "util", "getLocation", "{onSuccess:'__cb__loc0', onFail:'__cb__noloc0'}");
        ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("c2_permission_fragment")
                .onRequestPermissionsResult(1, new String[0], new int[0]);
        // Empty arrays count as a denial, and the page gets the denial message in onFail.
        assertEquals("权限被拒绝", new JSONObject(answer(page, "__cb__noloc0")).getString("message"));

        // With both location permissions granted, the second call goes on to the location SDK.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        call(page, "util", "getLocation", "{onSuccess:'__cb__loc', onFail:'__cb__noloc'}");

        // The phone's GPS gets its fix once the location SDK listens on it.
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Waits until a GPS request is registered; a simulated location sent earlier would reach
        // no listener.
        until(() -> !gps.getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.2282);
        fix.setLongitude(112.9388);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        // A location with 5 metres of accuracy and the current time.
        gps.simulateLocation(fix);
        JSONObject got = new JSONObject(answer(page, "__cb__loc"));
        // The page must get converted coordinates, not the raw GPS ones; the expected values come
        // from the same converter with GPS input.
        DPoint converted = new CoordinateConverter(app).from(CoordinateConverter.CoordType.GPS)
                .coord(new DPoint(28.2282, 112.9388)).convert();
        // Compared within 1e-9 degrees.
        assertEquals(converted.getLatitude(), got.getDouble("lat"), 1e-9);
        assertEquals(converted.getLongitude(), got.getDouble("lon"), 1e-9);
    }
}
