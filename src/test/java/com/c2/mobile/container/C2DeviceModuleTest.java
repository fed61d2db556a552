/*
 * Drives device and navigation bridge calls from pages in the web screen and plays the part of the
 * system screens those calls start: the file chooser, the scanner and the scanner's camera. Each
 * test opens a page and calls a bridge method with named callbacks. It then feeds a result back
 * through Robolectric's activity shadows and reads what the page's callback received. The scan
 * test decodes real images, so it runs in native graphics mode. There, shot turns a ZXing matrix
 * into JPEG bytes, and scan writes those bytes where the camera intent asks.
 */
package com.c2.mobile.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class C2DeviceModuleTest extends JsPageTestBase {

    @Test
    public void chosenLocalFileIsDescribedToThePage() throws Exception {
        // Both storage permissions are granted up front, so chooseFile goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = openPage(server.baseUrl() + "/upload.html", null);
        WebView page = activity.findViewById(R.id.webView);
        call(page, "device", "chooseFile", "{onSuccess:'__cb__file'}");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is wrapped in a chooser intent; that same intent is used below to deliver the
        // result.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        File file = new File(activity.getFilesDir(), "报告.txt");
        Files.write(file.toPath(), "季度报告".getBytes("UTF-8"));
        // The picked file comes back as a file Uri; the page must get the file's name, absolute
        // path and length in bytes.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        JSONObject chosen = new JSONObject(answer(page, "__cb__file"));
        assertEquals("报告.txt", chosen.getString("fileName"));
        assertEquals(file.getAbsolutePath(), chosen.getString("path"));
        assertEquals(file.length(), chosen.getLong("size"));
    }

    @Test
    public void orientationTurnsTheScreenOrFailsForAnUnknownValue() throws Exception {
        Activity activity = openPage(server.baseUrl() + "/video.html", null);
        WebView page = activity.findViewById(R.id.webView);
        call(page, "navigation", "orientation", "{orientation:'right', onSuccess:'__cb__ok'}");
        // 'right' maps to reverse landscape.
        answer(page, "__cb__ok");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        // An unknown value such as 'up' goes to onFail, and the assertion after it shows the
        // orientation stays as it was.
        call(page, "navigation", "orientation", "{orientation:'up', onSuccess:'__cb__ok2', onFail:'__cb__bad'}");
        answer(page, "__cb__bad");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodeIsHandedToThePageAndAShotWithoutOneIsNot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = openPage(server.baseUrl() + "/scan.html", null);
        WebView page = activity.findViewById(R.id.webView);

        call(page, "device", "scan", "{onSuccess:'__cb__blank'}");
        // new BitMatrix(240) has no set modules, so shot makes an all-white 240 by 240 image
        // holding no code, and no success callback may follow.
        scan(activity, shot(new BitMatrix(240)));
        ShadowLooper.idleMainLooper();
        String last = shadowOf(page).getLastEvaluatedJavascript();
        // The last script run must not be the blank callback; a null last script also passes.
        assertFalse(last, last != null && last.startsWith("JsBridgeCallback(\"__cb__blank\""));

        String text = "https://example.org/meeting/42?seat=7";
        call(page, "device", "scan", "{onSuccess:'__cb__code'}");
        // Encoded at 240 by 240; the page's answer must be the decoded text as a JSON-quoted
        // string.
        scan(activity, shot(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)));
        assertEquals(JSONObject.quote(text), answer(page, "__cb__code"));
    }

    /** The scanner the web screen opens takes its picture through the camera, which writes the shot where it is asked to. */
    private static void scan(Activity web, byte[] shot) throws Exception {
        // One-slot array so the lambda can keep the intent it found; until retries because the
        // scanner may start only later.
        ShadowActivity.IntentForResult[] scanner = {null};
        until(() -> (scanner[0] = shadowOf(web).getNextStartedActivityForResult()) != null);
        Activity capture = open(scanner[0].intent);
        // The capture screen asks the camera for a picture with an output Uri in EXTRA_OUTPUT.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes the shot to the Uri the camera was given, as a real camera would.
        try (OutputStream out = capture.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(shot);
        }
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The capture screen's own result code and intent are handed back to the web screen, which
        // ends the scan.
        shadowOf(web).receiveResult(scanner[0].intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** A camera's JPEG of the matrix (black modules on white). */
    private static byte[] shot(BitMatrix matrix) throws Exception {
        // An RGB image exactly the size of the matrix.
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become black and clear ones white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded as JPEG through ImageIO, as a camera would deliver it.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
