// Stand-in for the vendor PDF viewer: opens, shows, inks, saves and checks signatures of a PDF with Apache PDFBox.
package com.almetix.iapppdf.ui.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.almetix.iapppdf.Annotation;
import com.almetix.iapppdf.OutlineLink;
import com.almetix.iapppdf.SearchTextInfo;
import com.almetix.iapppdf.listener.*;
import com.almetix.ireader.core.KgOfdDocument;
import com.istyle.pdf.core.SPAnnotation;
import com.istyle.pdf.viewer.OnPageChangeListener;
import com.istyle.pdf.viewer.OnViewMovedListener;
import com.istyle.pdf.viewer.SPView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IAppPDFView extends FrameLayout {
    private static final String TAG = "IAppPDFView";
    private static final int GAP = 8;
    /** Set only by an accepted licence key; this stand-in holds no key, so setCopyRight never sets it. */
    private static boolean licensed;

    public boolean isAnnotation, isSound;

    private String userName, filePath, password;
    private PDDocument doc;
    private byte[] fileBytes;
    private boolean modified;
    private final Set<COSDictionary> changed = new HashSet<>();
    private final Map<Integer, Bitmap> pageImages = new HashMap<>();
    private int scrollPos, lastPage, downY;
    private float downX;
    private boolean dragged;
    private PDFHandWriteView ink;
    private View inkLayout;

    private OnViewTouchAddAnnotListener addAnnotListener;
    private OnHandwritingSavedListener handwritingSavedListener;
    private OnPageChangeListener pageChangeListener;
    private OnClickSignatureListener clickSignatureListener;
    private OnVerifySignatureCompleteListener verifyListener;
    private OnDeleteSignatureListener deleteListener;
    private OnViewMovedListener movedListener;

    public IAppPDFView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setUserName(String userName) { this.userName = userName; }

    public String getUserName() { return userName; }

    public void setCopyRight(String copyRight) {
        Log.w(TAG, "licence key refused: this stand-in accepts no key");
    }

    public void setReadMode(int mode) { }

    public void setSupportEbenT7Mode(boolean t7) { }

    public void setVectorSign(boolean vector) { }

    public void setZoomState(boolean zoom) { }

    /** 0 opened, 2 password needed, 3 damaged, -1 refused (no licence). */
    public long openDocument(String path) {
        return openAuthenticateDocument(path, null);
    }

    public long openAuthenticateDocument(String path, String pwd) {
        if (!licensed) {
            Log.e(TAG, "document not opened: no valid licence");
            return -1;
        }
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            PDDocument d = pwd == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, pwd);
            closeDocument();
            doc = d;
            fileBytes = bytes;
            filePath = path;
            password = pwd;
            return 0;
        } catch (InvalidPasswordException e) {
            return 2;
        } catch (IOException e) {
            Log.e(TAG, "damaged document " + path, e);
            return 3;
        }
    }

    public void closeDocument() {
        if (doc != null) {
            try {
                doc.close();
            } catch (IOException ignored) {
            }
            doc = null;
        }
        pageImages.clear();
    }

    public int getPageCount() { return doc == null ? 0 : doc.getNumberOfPages(); }

    public boolean isDocumentModified() { return modified; }

    public int getDocType() { return SPView.DocType.PDF.ordinal(); }

    public PDDocument getDocument() { return doc; }

    /** Writes the changes into the same file as an incremental update, so earlier signatures stay valid. */
    public boolean saveDocument() {
        try {
            changed.add(doc.getDocumentCatalog().getCOSObject());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.saveIncremental(out, changed);
            byte[] bytes = out.toByteArray();
            try (FileOutputStream f = new FileOutputStream(filePath)) {
                f.write(bytes);
            }
            changed.clear();
            modified = false;
            openAuthenticateDocument(filePath, password);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    public byte[] exportDocument() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public void refreshDocument() {
        pageImages.clear();
        invalidate();
    }

    public void refreshPage(int page) {
        pageImages.remove(page);
        invalidate();
    }

    // ---- geometry: pages stacked top to bottom, each fitted to the view width ----

    private float scale(int page) {
        int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return w / doc.getPage(page).getCropBox().getWidth();
    }

    private float pageTop(int page) {
        float top = 0;
        for (int i = 0; i < page; i++) {
            top += doc.getPage(i).getCropBox().getHeight() * scale(i) + GAP;
        }
        return top;
    }

    public int pageIndexFromPoint(float x, float y) {
        if (doc == null) return -1;
        float cy = y + scrollPos;
        for (int i = 0; i < getPageCount(); i++) {
            float top = pageTop(i);
            if (cy >= top && cy < top + doc.getPage(i).getCropBox().getHeight() * scale(i)) return i;
        }
        return -1;
    }

    /** PDF rect (top = upper y, bottom = lower y, in page units) to view pixels. */
    public RectF getAnnotRectInScreen(RectF r, int page) {
        float s = scale(page), top = pageTop(page) - scrollPos, h = doc.getPage(page).getCropBox().getHeight();
        return new RectF(r.left * s, top + (h - r.top) * s, r.right * s, top + (h - r.bottom) * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (doc == null) return;
        canvas.drawColor(Color.LTGRAY);
        for (int i = 0; i < getPageCount(); i++) {
            float top = pageTop(i) - scrollPos;
            if (top > getHeight() || top + doc.getPage(i).getCropBox().getHeight() * scale(i) < 0) continue;
            Bitmap bm = pageImages.get(i);
            if (bm == null) {
                try {
                    BufferedImage img = new PDFRenderer(doc).renderImage(i, scale(i));
                    int w = img.getWidth(), h = img.getHeight();
                    bm = Bitmap.createBitmap(img.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                    pageImages.put(i, bm);
                } catch (IOException e) {
                    Log.e(TAG, "render page " + i, e);
                    continue;
                }
            }
            canvas.drawBitmap(bm, 0, top, null);
        }
    }

    // ---- touch: drag scrolls, a tap on a signature reports it; in ink mode the ink layer draws ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && addAnnotListener != null
                && (ink != null || isAnnotation || isSound)) {
            addAnnotListener.onTouch(ev.getX(), ev.getY());
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (doc == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = (int) ev.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = downY - (int) ev.getY();
                if (Math.abs(dy) > 10 || dragged) {
                    dragged = true;
                    downY = (int) ev.getY();
                    scrollBy(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) tap(downX, ev.getY());
                return true;
            default:
                return true;
        }
    }

    private void scrollBy(int dy) {
        int last = getPageCount() - 1;
        int max = (int) Math.max(0, pageTop(last) + doc.getPage(last).getCropBox().getHeight() * scale(last) - getHeight());
        scrollPos = Math.max(0, Math.min(max, scrollPos + dy));
        if (movedListener != null) movedListener.onViewMoved(0, scrollPos);
        int page = Math.max(0, pageIndexFromPoint(0, 0));
        if (page != lastPage) {
            lastPage = page;
            if (pageChangeListener != null) pageChangeListener.onPageChange(String.valueOf(page));
        }
        invalidate();
    }

    private void tap(float x, float y) {
        if (clickSignatureListener == null) return;
        for (SPAnnotation sig : signatures()) {
            if (getAnnotRectInScreen(sig.getRect(), sig.getPageIndex()).contains(x, y)) {
                clickSignatureListener.onClickSignature(sig);
                return;
            }
        }
    }

    private List<SPAnnotation> signatures() {
        List<SPAnnotation> list = new ArrayList<>();
        for (PDSignatureField f : doc.getSignatureFields()) {
            for (PDAnnotationWidget w : f.getWidgets()) {
                int page = w.getPage() == null ? 0 : doc.getPages().indexOf(w.getPage());
                list.add(new SPAnnotation(doc, w, Math.max(page, 0), f));
            }
        }
        return list;
    }

    // ---- signatures ----

    public void doVerifySignature(SPAnnotation annot) {
        boolean ok = false;
        String info = null;
        int code = 1;
        try {
            PDSignature sig = annot.getField().getSignature();
            if (sig == null) {
                code = 2;
            } else {
                CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(sig.getSignedContent(fileBytes)),
                        ContentInfo.getInstance(new ASN1InputStream(sig.getContents(fileBytes)).readObject()));
                SignerInformation signer = cms.getSignerInfos().getSigners().iterator().next();
                X509CertificateHolder cert = (X509CertificateHolder) cms.getCertificates().getMatches(signer.getSID()).iterator().next();
                ok = signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert));
                code = ok ? 0 : 1;
                String date = sig.getSignDate() == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sig.getSignDate().getTime());
                info = "签名有效\n签名人：" + sig.getName() + "\n证书：" + cert.getSubject() + "\n签名时间：" + date;
            }
        } catch (Exception e) {
            Log.e(TAG, "verify", e);
        }
        if (verifyListener != null) verifyListener.onVerifySignatureComplete(ok, ok ? info : null, code);
    }

    /** Removes the signature field and its widget; the change is written by saveDocument. */
    public void doDeleteSignature(String keySn, String pwd, String url, SPAnnotation annot) {
        int result = 1;
        try {
            PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
            if (form != null && form.getFields().remove(annot.getField())) {
                form.getCOSObject().setNeedToBeUpdated(true);
                changed.add(form.getCOSObject());
                annot.delete();
                changed.add(doc.getPage(annot.getPageIndex()).getCOSObject());
                modified = true;
                result = 0;
                refreshPage(annot.getPageIndex());
            }
        } catch (Exception e) {
            Log.e(TAG, "delete signature", e);
        }
        if (deleteListener != null) deleteListener.onDeleteSignature(result);
    }

    // ---- handwriting ----

    public void openHandwriting() {
        if (ink != null) return;
        PDFHandWriteView view = new PDFHandWriteView(getContext());
        openHandWriteAnnotation(view, view);
    }

    public void openHandWriteAnnotation(View layout, PDFHandWriteView view) {
        if (inkLayout != null) removeView(inkLayout);
        inkLayout = layout;
        ink = view;
        addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void doEraserHandwriting(boolean eraser) {
        if (ink != null) {
            if (eraser) ink.doEarseHandwriteInfo(); else ink.cancelEarseHandwriteInfo();
        }
    }

    public boolean isEraser() { return ink != null && ink.getEarseState(); }

    public void undoHandwriting() { if (ink != null) ink.doUndoHandwriteInfo(); }

    public void redoHandwriting() { if (ink != null) ink.doRedoHandwriteInfo(); }

    public boolean isHaveHandwriting() { return ink != null && ink.canSave(); }

    public void doClearHandwriting() { if (ink != null) ink.doClearHandwriteInfo(); }

    public void doCloseHandwriting() { doCloseHandwriteInfo(inkLayout, ink); }

    public void doCloseHandwriteInfo(View layout, PDFHandWriteView view) {
        if (layout != null) removeView(layout);
        inkLayout = null;
        ink = null;
    }

    public void doSaveHandwriting() {
        doSaveHandwriteInfo(true, false, ink);
    }

    /** Writes the strokes of the ink layer into the document as ink annotations, one per page touched. */
    public void doSaveHandwriteInfo(boolean close, boolean vector, PDFHandWriteView view) {
        if (view == null || doc == null) return;
        int dx = 0, dy = 0;
        for (View v = view; v != this && v != null; v = (View) v.getParent()) {
            dx += v.getLeft();
            dy += v.getTop();
        }
        JSONArray saved = new JSONArray();
        Map<Integer, List<float[]>> byPage = new HashMap<>();
        for (float[] stroke : view.strokes()) {
            int page = pageIndexFromPoint(stroke[0] + dx, stroke[1] + dy);
            if (page < 0) continue;
            float s = scale(page), top = pageTop(page) - scrollPos, h = doc.getPage(page).getCropBox().getHeight();
            float[] pts = new float[stroke.length];
            for (int i = 0; i < stroke.length; i += 2) {
                pts[i] = (stroke[i] + dx) / s;
                pts[i + 1] = h - (stroke[i + 1] + dy - top) / s;
            }
            byPage.computeIfAbsent(page, k -> new ArrayList<>()).add(pts);
        }
        try {
            for (Map.Entry<Integer, List<float[]>> e : byPage.entrySet()) {
                int page = e.getKey();
                float[][] list = e.getValue().toArray(new float[0][]);
                addInk(doc.getPage(page), list, view.penColor(), view.penWidth() / scale(page));
                for (float[] pts : list) {
                    saved.put(new JSONObject().put("page", page).put("points", new JSONArray(pts)));
                }
                pageImages.remove(page);
            }
        } catch (Exception ex) {
            Log.e(TAG, "save handwriting", ex);
        }
        if (!byPage.isEmpty()) modified = true;
        view.doClearHandwriteInfo();
        if (close) doCloseHandwriteInfo(inkLayout, ink);
        invalidate();
        if (handwritingSavedListener != null) handwritingSavedListener.onHandwritingSaved(saved);
    }

    private void addInk(PDPage page, float[][] strokes, int color, float width) throws IOException {
        float l = Float.MAX_VALUE, b = Float.MAX_VALUE, r = -Float.MAX_VALUE, t = -Float.MAX_VALUE;
        for (float[] s : strokes) {
            for (int i = 0; i < s.length; i += 2) {
                l = Math.min(l, s[i]); r = Math.max(r, s[i]);
                b = Math.min(b, s[i + 1]); t = Math.max(t, s[i + 1]);
            }
        }
        PDAnnotationInk annot = new PDAnnotationInk();
        annot.setInkList(strokes);
        annot.setRectangle(new PDRectangle(l - width, b - width, r - l + 2 * width, t - b + 2 * width));
        annot.setTitlePopup(userName);
        annot.setColor(new PDColor(new float[]{Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f}, PDDeviceRGB.INSTANCE));
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(width);
        annot.setBorderStyle(border);
        annot.constructAppearances(doc);
        List<PDAnnotation> annots = page.getAnnotations();
        annots.add(annot);
        page.setAnnotations(annots);
        changed.add(page.getCOSObject());
    }

    // ---- listeners ----

    public void setOnViewTouchAddAnnotListener(OnViewTouchAddAnnotListener l) { addAnnotListener = l; }

    public void setOnHandwritingSavedListener(OnHandwritingSavedListener l) { handwritingSavedListener = l; }

    public void setOnPageChangeListener(OnPageChangeListener l) { pageChangeListener = l; }

    public void setOnClickSignatureListener(OnClickSignatureListener l) { clickSignatureListener = l; }

    public void setOnVerifySignatureCompleteListener(OnVerifySignatureCompleteListener l) { verifyListener = l; }

    public void setOnDeleteSignatureCompleteListener(OnDeleteSignatureListener l) { deleteListener = l; }

    public void setOnViewMovedListener(OnViewMovedListener l) { movedListener = l; }

    // Registered by the screens, but this stand-in raises none of these events.
    public void setOnViewTouchShowAnnotListener(OnViewTouchShowAnnotListener l) { }

    public void setOnInsertAnnotListener(OnInsertAnnotListener l) { }

    public void setOnUpdateAnnotListener(OnUpdateAnnotListener l) { }

    public void setOnUpdateTextAnnotContentListener(OnUpdateTextAnnotContentListener l) { }

    public void setOnLongPressDeleteListener(OnLongPressDeleteListener l) { }

    public void setOnClickLocateViewOkBtnListener(OnClickLocateViewOkBtnListener l) { }

    // ---- called only from screens' paths that nothing reaches (toolbar, seals, sync, TEE) ----

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("not provided by the PDF SDK stand-in");
    }

    public void insertHandWriteAnnotation(Object... args) { throw unsupported(); }

    public void insertVectorAnnotation(Object... args) { throw unsupported(); }

    public void insertTextAnnotation(Object... args) { throw unsupported(); }

    public void insertSoundAnnotation(Object... args) { throw unsupported(); }

    public void addTextWaterMark(Object... args) { throw unsupported(); }

    public boolean addTextWaterMarkInDocument(Object... args) { throw unsupported(); }

    public void deleteTextWaterMark(Object... args) { throw unsupported(); }

    public void deleteAllAnnotations(int type) { throw unsupported(); }

    public void deleteAnnotWithId(String id) { throw unsupported(); }

    public void deleteAnnotWithUniqueName(String name) { throw unsupported(); }

    public void doSaveSignature(Object... args) { throw unsupported(); }

    public void doSaveKGSeal(Object... args) { throw unsupported(); }

    public void doSaveKGSeriesSeal(Object... args) { throw unsupported(); }

    public void doSaveGBSealForPDF(Object... args) { throw unsupported(); }

    public void doSaveGBKGSeal(Object... args) { throw unsupported(); }

    public void doSaveGMSealForPDF(Object... args) { throw unsupported(); }

    public void doSaveGMKGSeal(Object... args) { throw unsupported(); }

    public void doSaveOFDSeal(Object... args) { throw unsupported(); }

    public void doSavePerforationDivSeal(Object... args) { throw unsupported(); }

    public void doSaveKGDivPerforationSeal(Object... args) { throw unsupported(); }

    public void doSaveGMKGDivPerforationSeal(Object... args) { throw unsupported(); }

    public void doSaveDivPerforationSeal(Object... args) { throw unsupported(); }

    public void doSaveSignByFieldName(Object... args) { throw unsupported(); }

    public boolean hasFieldInDocument(String name) { throw unsupported(); }

    public ArrayList<Annotation> getAnnotationList(Object types) { throw unsupported(); }

    public ArrayList<Annotation> getAnnotationNewList(String author, int type) { throw unsupported(); }

    public List<OutlineLink> getOutlineList() { throw unsupported(); }

    public List<OutlineLink> getCustomtagList() { throw unsupported(); }

    public ArrayList<SearchTextInfo> getSearchTextInfo(String text, int page) { throw unsupported(); }

    public void openTextAnnotation() { throw unsupported(); }

    public void openSoundAnnotation() { throw unsupported(); }

    public void openLocateSignature(Object... args) { throw unsupported(); }

    public void openLocateSignatureNew(Object... args) { throw unsupported(); }

    public void openLineAnnotMode(Context context) { throw unsupported(); }

    public void closeLineAnnotMode() { throw unsupported(); }

    public void setLineAnnotColor(int color) { throw unsupported(); }

    public void setLineAnnotWidth(float width) { throw unsupported(); }

    public void openAreaHandwrite(Context context) { throw unsupported(); }

    public void closeAreaHandwrite(Object... args) { throw unsupported(); }

    public void saveAsDocument(String path) { throw unsupported(); }

    public void setPageZoom(float zoom) { throw unsupported(); }

    public float getPDFViewScrollX() { throw unsupported(); }

    public float getPDFViewScrollY() { throw unsupported(); }

    public float getViewLeftLimit() { throw unsupported(); }

    public float getViewRightLimit() { throw unsupported(); }

    public float getViewTopLimit() { throw unsupported(); }

    public float getViewBottomLimit() { throw unsupported(); }

    public void pdfViewScrollTo(int x, int y) { throw unsupported(); }

    public void updateAnnotRect(String id, int page, int x, int y) { throw unsupported(); }

    public void updateTextAnnotContent(String id, String content) { throw unsupported(); }

    public void clearMoveAnnotRect() { throw unsupported(); }

    public KgOfdDocument getOfdDocument() { throw unsupported(); }
}
