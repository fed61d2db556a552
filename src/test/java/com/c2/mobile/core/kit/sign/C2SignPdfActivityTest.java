package com.c2.mobile.core.kit.sign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.sign.annotation.C2PreviewPdfActivity;
import com.c2.mobile.core.kit.sign.annotation.C2SignPdfActivity;

import c2.server.GatewayServer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import static com.c2.mobile.core.kit.sign.SignRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The ink-over-PDF screen and the read-only preview (no route or code of the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class C2SignPdfActivityTest {
    private static GatewayServer server;
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        // receivers are registered as Android 14 accepts them from an app that targets it
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Before
    public void licence() throws Exception {
        behindLicenceCheck();
    }

    /** Receivers registered for the viewer's save broadcast, by any screen still holding one. */
    private static long saveReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("com.almetix.iapppdf.broadcast.savepdf")).count();
    }

    private static Intent uri(File file) {
        return new Intent().putExtra("pdf_uri", "file://" + file.getPath());
    }

    @Test
    public void inkOverThePdfIsSavedIntoItOnSave() throws Exception {
        File file = pdf(dir.getRoot(), "ink.pdf", 1, null);
        ActivityController<C2SignPdfActivity> screen = Robolectric.buildActivity(C2SignPdfActivity.class, uri(file)).setup().visible();
        C2SignPdfActivity activity = screen.get();
        idle(100);
        IAppPDFView view = (IAppPDFView) ((FrameLayout) activity.findViewById(R.id.book_frame)).getChildAt(0);

        stroke(view, 50, 60, 150, 90);
        stroke(view, 60, 200, 160, 220);
        activity.findViewById(R.id.rel_annotation_back).performClick();
        activity.findViewById(R.id.rel_annotation_pen).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        assertTrue(activity.isFinishing());
        try (PDDocument saved = Loader.loadPDF(file)) {
            assertEquals(1, saved.getPage(0).getAnnotations().size());
            assertEquals("Ink", saved.getPage(0).getAnnotations().get(0).getSubtype());
        }
        screen.pause().stop().destroy();
        assertEquals(0, saveReceivers());
    }

    @Test
    public void aContentUriOpenedAfterAFileIsTheDocumentSigned() throws Exception {
        File first = pdf(dir.getRoot(), "first.pdf", 1, null);
        Robolectric.buildActivity(C2SignPdfActivity.class, uri(first)).setup().pause().stop().destroy();
        Uri second = Uri.parse("content://documents/second.pdf");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.registerInputStream(second, new FileInputStream(pdf(dir.getRoot(), "second.pdf", 2, null)));
        resolver.registerOutputStream(second, written);

        C2SignPdfActivity activity = Robolectric.buildActivity(C2SignPdfActivity.class,
                new Intent().putExtra("pdf_uri", second.toString())).setup().visible().get();
        idle(100);
        assertTrue(activity.getTitle().toString().startsWith("(1/2)"));
        stroke(((FrameLayout) activity.findViewById(R.id.book_frame)).getChildAt(0), 50, 60, 150, 90);
        activity.findViewById(R.id.rel_annotation_pen).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        try (PDDocument saved = Loader.loadPDF(written.toByteArray()); PDDocument untouched = Loader.loadPDF(first)) {
            assertEquals(2, saved.getNumberOfPages());
            assertEquals("Ink", saved.getPage(0).getAnnotations().get(0).getSubtype());
            assertEquals(0, untouched.getPage(0).getAnnotations().size());
        }
    }

    @Test
    public void previewAsksForThePasswordThenShowsTheDocument() throws Exception {
        File file = pdf(dir.getRoot(), "locked.pdf", 3, "pw");
        ActivityController<C2PreviewPdfActivity> screen = Robolectric.buildActivity(C2PreviewPdfActivity.class, uri(file)).setup();
        C2PreviewPdfActivity activity = screen.get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.enter_password), shadowOf(prompt).getTitle().toString());
        ((EditText) shadowOf(prompt).getView()).setText("pw");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.book_frame)).getChildCount());
        assertEquals("(1/3)" + file.getPath(), activity.getTitle().toString());
        screen.pause().stop().destroy();
        assertEquals(0, saveReceivers());
    }

    @Test
    public void previewOfAContentUriAfterAFileShowsItsOwnDocument() throws Exception {
        Robolectric.buildActivity(C2PreviewPdfActivity.class, uri(pdf(dir.getRoot(), "first.pdf", 1, null))).setup().pause().stop().destroy();
        Uri second = Uri.parse("content://documents/second.pdf");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(second, new FileInputStream(pdf(dir.getRoot(), "second.pdf", 2, null)));

        C2PreviewPdfActivity activity = Robolectric.buildActivity(C2PreviewPdfActivity.class,
                new Intent().putExtra("pdf_uri", second.toString())).setup().get();
        assertTrue(activity.getTitle().toString().startsWith("(1/2)"));
    }
}
