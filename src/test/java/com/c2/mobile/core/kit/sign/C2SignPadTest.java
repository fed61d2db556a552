/*
 * Exercises the signature pad: its route, strokes with undo, redo and eraser, completing with
 * nothing drawn, rotation, and the returned image. Touches go to the pad's root layout, offset by
 * the sign view's top so they land inside it. Native graphics mode makes the saved PNG real pixels
 * that can be decoded and checked for size, cropping and ink.
 */
package com.c2.mobile.core.kit.sign;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.sign.annotation.annotation.C2AnnotationPdfActivity;

import c2.server.GatewayServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.c2.mobile.core.kit.sign.SignRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The signature pad that util.signAnnotation opens through the route /sign/Agree. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C2SignPadTest {
    private static GatewayServer server;

    @BeforeClass
    public static void start() throws Exception {
        // One gateway for the class, with its address published as the c2.gateway system property.
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void drawsErasesUndoesRedoesRotatesAndReturnsTheCroppedSignature() throws Exception {
        // Both sign routes must resolve to their screens before the pad is tested.
        assertEquals(C2SignActivity.class, route("/sign/Agree"));
        assertEquals(C2AnnotationPdfActivity.class, route("/sign/Pdf"));
        C2SignActivity pad = Robolectric.buildActivity(C2SignActivity.class).setup().visible().get();
        idle(100);
        C2SignView view = pad.findViewById(R.id.sign_view);
        C2SignRelativeLayout root = pad.findViewById(R.id.rel_sign);
        // Touches use root-layout coordinates, so adding the sign view's top places strokes inside
        // it.
        float top = view.getTop();

        stroke(root, 60, top + 60, 120, top + 90, 180, top + 70);
        assertEquals(1, view.getStrokeCount());
        // Back undoes the one stroke and reduction redoes it, as the stroke count shows.
        pad.findViewById(R.id.iv_sign_back).performClick();
        assertEquals(0, view.getStrokeCount());
        pad.findViewById(R.id.iv_sign_reduction).performClick();
        assertEquals(1, view.getStrokeCount());

        pad.findViewById(R.id.iv_sign_eraser).performClick();
        // The eraser tap hits the stroke's middle point and removes it.
        tap(root, 120, top + 90);
        assertEquals(0, view.getStrokeCount());
        pad.findViewById(R.id.iv_sign_pencil).performClick();
        pad.findViewById(R.id.btn_complete).performClick();
        // With no strokes, completing does nothing and the pad stays open.
        assertFalse("nothing drawn: the pad stays open", pad.isFinishing());

        // A 100 by 100 diagonal stroke, drawn before rotating.
        stroke(root, 40, top + 40, 140, top + 140);
        pad.findViewById(R.id.btn_rotate).performClick();
        // Rotating requests landscape, which the result reports as verticalScreen false.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, pad.getRequestedOrientation());
        pad.findViewById(R.id.btn_complete).performClick();

        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        Intent data = shadowOf(pad).getResultIntent();
        assertFalse(data.getBooleanExtra("verticalScreen", true));
        // The returned PNG must match the reported width and height.
        byte[] bytes = Files.readAllBytes(Paths.get(data.getStringExtra("signPictureLocalPath")));
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(data.getIntExtra("width", 0), png.getWidth());
        assertEquals(data.getIntExtra("height", 0), png.getHeight());
        // Cropped around the ink, so a 100-pixel stroke gives an image under 250 on each side.
        assertTrue("cropped to the ink", png.getWidth() < 250 && png.getHeight() < 250);
        // The diagonal stroke passes through the crop's centre, so that pixel is not transparent.
        assertNotEquals(0, Color.alpha(png.getPixel(png.getWidth() / 2, png.getHeight() / 2)));
    }
}
