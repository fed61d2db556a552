// Stand-in for the vendor ink canvas: keeps pen strokes (undo, redo, erase, clear) until the PDF view writes them.
package com.almetix.iapppdf.ui.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PDFHandWriteView extends View {
    private final List<float[]> strokes = new ArrayList<>();
    private final List<float[]> undone = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] current;
    private int count;
    private boolean eraser;

    public PDFHandWriteView(Context context) {
        this(context, null);
    }

    public PDFHandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCopyRight(Context context, String copyRight) {
        Log.w("PDFHandWriteView", "licence key refused: this stand-in accepts no key");
    }

    public void setSupportEbenT7Mode(boolean t7) { }

    public void setPenInfo(float width, int color, int type) {
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }

    public void setPenColor(int color) { paint.setColor(color); }

    int penColor() { return paint.getColor(); }

    float penWidth() { return paint.getStrokeWidth(); }

    /** Each stroke as x0,y0,x1,y1,... in this view's pixels. */
    List<float[]> strokes() { return strokes; }

    public boolean canSave() { return !strokes.isEmpty(); }

    public boolean getEarseState() { return eraser; }

    public void doEarseHandwriteInfo() { eraser = true; }

    public void cancelEarseHandwriteInfo() { eraser = false; }

    public void doUndoHandwriteInfo() {
        if (!strokes.isEmpty()) undone.add(strokes.remove(strokes.size() - 1));
        invalidate();
    }

    public void doRedoHandwriteInfo() {
        if (!undone.isEmpty()) strokes.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    public void doClearHandwriteInfo() {
        strokes.clear();
        undone.clear();
        invalidate();
    }

    /** Bounds of the ink, padded by the given share of the pen width. */
    public RectF getAdjustiveCoordinatesRect(float pad) {
        RectF r = null;
        for (float[] s : strokes) {
            for (int i = 0; i < s.length; i += 2) {
                if (r == null) r = new RectF(s[i], s[i + 1], s[i], s[i + 1]);
                r.union(s[i], s[i + 1]);
            }
        }
        if (r == null) r = new RectF();
        float p = paint.getStrokeWidth() * pad;
        r.inset(-p, -p);
        return r;
    }

    public Bitmap exportToBitmapArea(RectF area) {
        Bitmap bm = Bitmap.createBitmap(Math.max(1, (int) area.width()), Math.max(1, (int) area.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.translate(-area.left, -area.top);
        for (float[] s : strokes) draw(canvas, s, s.length);
        return bm;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX(), y = ev.getY();
        if (eraser) {
            // a stroke with a point within 20px of the touch is removed
            for (int i = strokes.size() - 1; i >= 0; i--) {
                float[] s = strokes.get(i);
                for (int j = 0; j < s.length; j += 2) {
                    if (Math.abs(s[j] - x) <= 20 && Math.abs(s[j + 1] - y) <= 20) {
                        strokes.remove(i);
                        invalidate();
                        return true;
                    }
                }
            }
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new float[64];
                count = 0;
                undone.clear();
                add(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) add(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    add(x, y);
                    float[] s = new float[count];
                    System.arraycopy(current, 0, s, 0, count);
                    strokes.add(s);
                    current = null;
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void add(float x, float y) {
        if (count + 2 > current.length) {
            float[] bigger = new float[current.length * 2];
            System.arraycopy(current, 0, bigger, 0, count);
            current = bigger;
        }
        current[count++] = x;
        current[count++] = y;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] s : strokes) draw(canvas, s, s.length);
        if (current != null) draw(canvas, current, count);
    }

    private void draw(Canvas canvas, float[] s, int n) {
        Path path = new Path();
        path.moveTo(s[0], s[1]);
        for (int i = 2; i < n; i += 2) path.lineTo(s[i], s[i + 1]);
        canvas.drawPath(path, paint);
    }
}
