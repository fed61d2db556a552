/*
 * Robolectric tests of the PDF annotation screen, opened directly with the extras the web page
 * route passes. A gateway server runs for the class, and the sign helpers build PDFs, apply
 * signatures, send touches and idle the looper. After every dialog button the tests let time pass
 * so the next dialog or save can finish. Saved files are then reopened with PDFBox to check the
 * annotations or signature fields written into them. Cases cover ink with undo, redo and eraser,
 * verifying and deleting a signature, a password-protected file in preview, and a damaged file.
 */
package com.c2.mobile.core.kit.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.sign.annotation.annotation.C2AnnotationPdfActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.c2.mobile.core.kit.sign.SignRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Annotate and sign a PDF on the screen /sign/Pdf that util.pdfAnnotation opens. */
@RunWith(RobolectricTestRunner.class)
public class C2AnnotationPdfTest {
    /**
     * One gateway for the whole class; its address is published as the c2.gateway system property
     * for the code under test.
     */
    private static GatewayServer server;
    /**
     * Gives each test a fresh folder for its PDFs, removed after the test.
     */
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
        // Runs before each test so every screen opens past the licence check.
        behindLicenceCheck();
    }

    /** The screen with the extras C2WebViewActivity.pdfAnnotation puts on the route /sign/Pdf. */
    private C2AnnotationPdfActivity open(File pdf, boolean preview) {
        Bundle extras = new Bundle();
        extras.putString("demo_name", "tester");
        extras.putString("demo_filename", "合同.pdf");
        extras.putString("demo_lic", "licence-of-the-page");
        extras.putString("demo_filePath", pdf.getPath());
        extras.putBoolean("demo_T7Mode", true);
        extras.putBoolean("demo_vectorsign", true);
        extras.putBoolean("demo_pdfPreview", preview);
        extras.putInt("demo_viewMode", 0);
        extras.putInt("demo_meetingrole", 0);
        Intent intent = new Intent().putExtras(extras);
        // visible() attaches the window so the views get a size; the 600 ms idle lets the document
        // load and the pen become selected after its 500 ms delay.
        C2AnnotationPdfActivity activity = Robolectric.buildActivity(C2AnnotationPdfActivity.class, intent).setup().visible().get();
        idle(600);
        return activity;
    }

    private static IAppPDFView pdfView(Activity a) {
        FrameLayout frame = a.findViewById(R.id.book_frame);
        // Null when no document is shown yet, for example while a password is still asked for.
        return frame.getChildCount() == 0 ? null : (IAppPDFView) frame.getChildAt(0);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int which) {
        dialog().getButton(which).performClick();
        // 1100 ms after each button gives follow-up dialogs, saves and finishing time to complete.
        idle(1100);
    }

    @Test
    public void inksUndoesRedoesAndSavesIntoTheFileInPlace() throws Exception {
        // Two pages, no password.
        File file = pdf(dir.getRoot(), "doc.pdf", 2, null);
        C2AnnotationPdfActivity activity = open(file, false);
        IAppPDFView view = pdfView(activity);
        // The title is "(current/total)" followed by the file path.
        assertEquals("(1/2)" + file.getPath(), activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
        assertTrue("pen chosen after 500 ms", activity.findViewById(R.id.rel_annotation_pen_bg).isSelected());

        stroke(view, 60, 80, 120, 120, 200, 100);
        assertTrue(view.isHaveHandwriting());
        // Back undoes the stroke and reduction redoes it; the handwriting flag tracks both.
        activity.findViewById(R.id.rel_annotation_back).performClick();
        assertFalse(view.isHaveHandwriting());
        activity.findViewById(R.id.rel_annotation_reduction).performClick();
        assertTrue(view.isHaveHandwriting());
        activity.findViewById(R.id.rel_annotation_eraser).performClick();
        // With the eraser chosen, a tap on a point of the stroke removes it.
        tap(view, 120, 120);
        assertFalse("erased", view.isHaveHandwriting());
        activity.findViewById(R.id.rel_annotation_pen).performClick();
        stroke(view, 60, 80, 120, 120, 200, 100);

        // Back asks whether to save; confirming saves into the same file and finishes with a
        // result.
        activity.onBackPressed();
        idle(1100);
        press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(file.getPath(), result.getStringExtra("signPdfLocalPath"));
        // Only page 0 carries ink, so the result lists just that page.
        assertEquals("[0]", result.getStringExtra("signPages"));
        try (PDDocument saved = Loader.loadPDF(file)) {
            assertEquals("Ink", saved.getPage(0).getAnnotations().get(0).getSubtype());
            assertTrue(saved.getPage(1).getAnnotations().isEmpty());
        }
    }

    @Test
    public void verifiesAndDeletesATappedSignature() throws Exception {
        // A one-page PDF with a signature already applied by the sign helper.
        File file = sign(pdf(dir.getRoot(), "signed.pdf", 1, null));
        C2AnnotationPdfActivity activity = open(file, false);
        IAppPDFView view = pdfView(activity);
        activity.findViewById(R.id.btn_ebclose).performClick();
        // Maps PDF points to view pixels by the page width of 595 points; the signature's y of 700
        // is measured from the bottom of an 842-point page, so it becomes 142 points from the top,
        // e.g. a 1190-pixel view gives scale 2 and a tap at 200, 284.
        float scale = view.getWidth() / 595f;
        float x = 100 * scale, y = (842 - 700) * scale;

        tap(view, x, y);
        // The first tap selects the signature; verifying shows its details, which must name the
        // signer.
        button(activity, "验证").performClick();
        idle(100);
        assertTrue(shadowOf(dialog()).getMessage().toString(), shadowOf(dialog()).getMessage().toString().contains("签名人：Signer"));
        press(DialogInterface.BUTTON_POSITIVE);

        tap(view, x, y);
        // The second tap selects it again; delete, confirm, and a toast reports success.
        button(activity, "删除").performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Confirming save on back writes the deletion, so the reopened file has no signature
        // fields.
        activity.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        try (PDDocument saved = Loader.loadPDF(file)) {
            assertTrue(saved.getSignatureFields().isEmpty());
        }
    }

    @Test
    public void asksForThePasswordAgainAfterAWrongOneAndHidesTheToolsInPreview() throws Exception {
        // Encrypted with the password 1234.
        File file = pdf(dir.getRoot(), "locked.pdf", 1, "1234");
        C2AnnotationPdfActivity activity = open(file, true);
        // No PDF view while the password is pending, and preview hides the bottom tools.
        assertNull(pdfView(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom).getVisibility());

        ((EditText) shadowOf(dialog()).getView()).setText("0000");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.password_error), ((TextView) shadowOf(dialog()).getView()).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        ((EditText) shadowOf(dialog()).getView()).setText("1234");
        press(DialogInterface.BUTTON_POSITIVE);
        assertNotNull(pdfView(activity));
        assertEquals("(1/1)" + file.getPath(), activity.getTitle().toString());
    }

    @Test
    public void closesADamagedDocumentAfterTellingSo() throws Exception {
        File file = new File(dir.getRoot(), "broken.pdf");
        // Only a header with no objects, so loading fails.
        Files.write(file.toPath(), "%PDF-1.7 not a document".getBytes());
        C2AnnotationPdfActivity activity = open(file, false);
        // An error dialog is shown, and confirming it finishes the screen.
        assertEquals(activity.getString(R.string.error_file), ((TextView) shadowOf(dialog()).getView()).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
