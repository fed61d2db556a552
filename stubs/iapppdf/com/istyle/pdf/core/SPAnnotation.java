// Stand-in for the vendor annotation handle: one PDF annotation (a signature widget here) on a page, through Apache PDFBox.
package com.istyle.pdf.core;

import android.graphics.RectF;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

public class SPAnnotation {
    private final PDDocument doc;
    private final PDAnnotation annot;
    private final int pageIndex;
    private final PDSignatureField field;

    public SPAnnotation(PDDocument doc, PDAnnotation annot, int pageIndex, PDSignatureField field) {
        this.doc = doc;
        this.annot = annot;
        this.pageIndex = pageIndex;
        this.field = field;
    }

    public PDSignatureField getField() { return field; }

    /** In page units: top is the upper y, bottom the lower y. */
    public RectF getRect() {
        PDRectangle r = annot.getRectangle();
        return new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
    }

    public int getPageIndex() { return pageIndex; }

    public String getTitle() {
        return annot instanceof PDAnnotationMarkup ? ((PDAnnotationMarkup) annot).getTitlePopup() : field == null ? null : field.getPartialName();
    }

    public void delete() {
        PDPage page = doc.getPage(pageIndex);
        try {
            List<PDAnnotation> annots = page.getAnnotations();
            annots.removeIf(a -> a.getCOSObject() == annot.getCOSObject());
            page.setAnnotations(annots);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
