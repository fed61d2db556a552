/*
 * Inserts text, free-text and sound annotations into the IAppPDFView at a tapped point, and shows
 * existing ones in plain dialogs. Text notes are inserted only after the user confirms a dialog;
 * each insert carries the user name and the current time.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.almetix.iapppdf.Annotation;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adds and shows the text, free-text and sound notes at the point the user tapped.
 */
public class AnnotUtil {
    private final IAppPDFView pdfView;
    private final String userName;
    private final Activity activity;

    public AnnotUtil(IAppPDFView pdfView, String userName, Activity activity) {
        this.pdfView = pdfView;
        this.userName = userName;
        this.activity = activity;
    }

    private String now() {
        // Formatted in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public void addTextAnnot(float x, float y) {
        // The page is found from the same view point that becomes the note's position. Cancel
        // inserts nothing, while an empty entry is still inserted as an empty string.
        askText("文字批注", text -> pdfView.insertTextAnnotation(pdfView.pageIndexFromPoint(x, y), x, y, text, userName, now(), null));
    }

    public void addFreeTextAnnot(float x, float y) {
        // Same as addTextAnnot except that the last argument is "freetext".
        askText("自由文本批注", text -> pdfView.insertTextAnnotation(pdfView.pageIndexFromPoint(x, y), x, y, text, userName, now(), "freetext"));
    }

    public void addSoundAnnot(float x, float y) {
        // Inserted at once, without a dialog.
        pdfView.insertSoundAnnotation(0, pdfView.pageIndexFromPoint(x, y), x, y, userName, null, 0, 0, 0, now(), null);
    }

    public void showTextAnnot(Annotation annotation) {
        new AlertDialog.Builder(activity).setTitle(annotation.getAuthorName())
                .setMessage(annotation.getAnnoContent()).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showSoundAnnot(Annotation annotation) {
        // The dialog shows the note's author and creation time, not its content.
        new AlertDialog.Builder(activity).setTitle(annotation.getAuthorName())
                .setMessage(annotation.getCreateTime()).setPositiveButton(android.R.string.ok, null).show();
    }

    private interface TextListener {
        void onText(String text);
    }

    private void askText(String title, TextListener listener) {
        EditText input = new EditText(activity);
        // The text is read when OK is pressed, not when the dialog opens.
        new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onText(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
