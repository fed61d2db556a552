/*
 * Signature pad view that records each single-finger pen stroke as a list of copied touch events
 * and renders the strokes into an offscreen bitmap through a SteelPen. Finished strokes live in
 * mCacheMotionEventList and undone ones in mReductionMotionEventList. Undo, redo, eraser hits and
 * height changes all rebuild the bitmap and then replay every finished stroke's events through
 * onRevokeTouchEvent. Touches arrive through the public onTouchEvents, not the View touch
 * override, together with a vertical offset that is stored with each event. onDraw blits the
 * bitmap, lets the pen draw in pen mode and reports stroke counts to an optional StateListener,
 * and clearBlank crops the bitmap to its inked area.
 */
package com.c2.mobile.core.kit.sign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class C2SignView extends View {

    /**
     * Called after every onDraw: refresh gets whether any finished stroke exists, penCount gets
     * the finished and undone stroke counts.
     */
    public interface StateListener{
        void refresh(boolean visibility);

        void penCount(int size,int reductionSize);
    }

    private static final String TAG = "DrawPenView";

    /**
     * Static, so the mode is shared by every C2SignView instance; onDraw and onTouchEvents switch
     * on it, and a code other than pen or eraser draws and records nothing.
     */
    public static int mCanvasCode = IPenConfig.STROKE_TYPE_PEN;
    private Context mContext;

    private BasePenExtend mStokeBrushPen;

    private Bitmap mBitmap;
    /**
     * A mBitmapH of 0 or less means screen height; once set by setBitMapH it keeps applying
     * whenever initParameter recreates the bitmap. mBackColor is the pixel value clearBlank treats
     * as blank.
     */
    private int mBitmapH, mBackColor = 0;
    private Canvas mCanvas;
    private Paint mPaint;

    /**
     * mIsCanvasDraw is set by any pen or replayed event and cleared when the drawing is wiped;
     * doubleFinger turns off the pinning done in onLayout.
     */
    private boolean mIsCanvasDraw, doubleFinger;
    private Rect currentSignViewRect;

    /**
     * Each inner list is one finished stroke, its events from ACTION_DOWN through ACTION_UP in
     * order, so replaying them in order rebuilds the drawing.
     */
    public ArrayList<ArrayList<C2SignMotionEvent>> mCacheMotionEventList = new ArrayList<ArrayList<C2SignMotionEvent>>();//缓存手写数据
    /**
     * Used as a stack: revoke pushes onto the end and reduction pops from the end.
     */
    public ArrayList<ArrayList<C2SignMotionEvent>> mReductionMotionEventList = new ArrayList<ArrayList<C2SignMotionEvent>>();//撤销手写数据
    /**
     * Replaced on each ACTION_DOWN; after ACTION_UP the same list object is also the last entry of
     * the cache.
     */
    public ArrayList<C2SignMotionEvent> mMotionEventList;//当前手势

    public StateListener stateListener;

    public C2SignView(Context context) {
        super(context);
        initParameter(context);
    }

    public C2SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParameter(context);
    }

    public C2SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParameter(context);
    }


    /**
     * Also called by revoke, revoke(int) and reduction, so each call replaces the bitmap, pen,
     * paint and canvas, leaving an empty drawing until strokes are replayed.
     */
    private void initParameter(Context context) {
        mContext = context;
        // The context must be an Activity, or the cast below throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is always the screen width; height is mBitmapH when positive, so a constructor
        // call, with mBitmapH still 0, gets the screen height.
        mBitmap = Bitmap.createBitmap(dm.widthPixels, (mBitmapH <= 0) ? dm.heightPixels : mBitmapH,
                Bitmap.Config.ARGB_8888);

        mStokeBrushPen = new SteelPen(mContext);
        initPaint();
        initCanvas();

    }

    /**
     * Builds a new bitmap of the same width and height h, then replays every finished stroke so
     * the drawing survives the resize; undone strokes are not replayed.
     */
    public void setBitMapH(int h){
        mBitmapH = h;
        mBitmap = Bitmap.createBitmap(mBitmap.getWidth(), h,
                Bitmap.Config.ARGB_8888);

        initCanvas();
        ArrayList<ArrayList<C2SignMotionEvent>> cache = mCacheMotionEventList;
        if (cache.size() > 0) {
            for (int son = 0; son < cache.size(); son++) {
                for (int grandson = 0; grandson < cache.get(son).size(); grandson++) {
                    onRevokeTouchEvent(cache.get(son).get(grandson).event, cache.get(son).get(grandson).distanceY);
                }
            }
        }
    }

    public void setDoubleFinger(boolean doubleFinger) {
        this.doubleFinger = doubleFinger;
    }

    public void currentRect(Rect rect) {
        this.currentSignViewRect = rect;
    }


    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(IPenConfig.PEN_CORLOUR);//画笔颜色
        mPaint.setStrokeWidth(IPenConfig.PEN_WIDTH);//画笔粗细
        mPaint.setStyle(Paint.Style.STROKE);//设置填空
        mPaint.setStrokeCap(Paint.Cap.ROUND);//设置笔触样式
        mPaint.setStrokeJoin(Paint.Join.ROUND);//设置图形链接处的效果
        mPaint.setAlpha(0xff);//设置透明度
        mPaint.setAntiAlias(true);//抗锯齿效果
        mPaint.setStrokeMiter(1);//设置介于内边框与外边框之间的斜接长度

        mStokeBrushPen.setPaint(mPaint);

    }

    private void initCanvas() {
        mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw to view
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);

        switch (mCanvasCode) {
            case IPenConfig.STROKE_TYPE_ERASER: //eraser
                break;
            case IPenConfig.STROKE_TYPE_PEN: //pen
                mStokeBrushPen.draw(canvas);
                break;
            default:
                break;
        }
        super.onDraw(canvas);
        // Notifying on every draw keeps the listener's counts in step with drawing, undo, redo and
        // erasing without separate callbacks.
        refreshState();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // When a rect is pinned and two-finger mode is off, any layout to other bounds is
        // overridden by laying out at the pinned rect; that nested layout then sees matching
        // bounds and reaches super.
        if (currentSignViewRect != null && !doubleFinger
                && (left != currentSignViewRect.left || top != currentSignViewRect.top
                || right != currentSignViewRect.right || bottom != currentSignViewRect.bottom)) {
            this.layout(currentSignViewRect.left, currentSignViewRect.top, currentSignViewRect.right, currentSignViewRect.bottom);
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * Switching to pen mode always starts a fresh SteelPen, dropping any partial stroke state in
     * the old one; eraser mode keeps the current pen.
     */
    public void setCanvasCode(int canvaseCode) {
        mCanvasCode = canvaseCode;
        if (mCanvasCode == IPenConfig.STROKE_TYPE_PEN) {
            mStokeBrushPen = new SteelPen(mContext);
        }

        if (mStokeBrushPen.isNull()) {
            mStokeBrushPen.setPaint(mPaint);
        }

        invalidate();
    }

    public boolean onTouchEvents(MotionEvent event, int distanceY) {
        //should not modify event object, use new event object
        MotionEvent newEvent = MotionEvent.obtain(event);

        switch (mCanvasCode) {
            case IPenConfig.STROKE_TYPE_ERASER:
                eraser(newEvent, distanceY);
                break;
            // Multi-touch events break out before anything is drawn or recorded, though the view
            // is still invalidated below.
            case IPenConfig.STROKE_TYPE_PEN:
                //set mIsCanvasDraw
                if (event.getPointerCount() != 1) break;
                mIsCanvasDraw = true;

                mStokeBrushPen.onTouchEvents(newEvent, mCanvas, distanceY);
                switch (newEvent.getActionMasked()){
                    case MotionEvent.ACTION_DOWN:
                        mMotionEventList = new ArrayList<>();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The list is added by reference before the UP event is appended below, so
                        // the cached stroke still ends with its UP event.
                        mCacheMotionEventList.add(mMotionEventList);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        break;
                }
                mMotionEventList.add(new C2SignMotionEvent(newEvent,distanceY));
                break;
        }
        invalidate();
        return false;
    }

    public int getStrokeCount(){
        return mCacheMotionEventList.size();
    }

    /**
     * Removes the first cached stroke, by index order, that has a point near the touch, via
     * revoke(index); at most one stroke goes per event and a miss changes nothing.
     */
    public void eraser(MotionEvent event, int distanceY) {
        ArrayList<ArrayList<C2SignMotionEvent>> cache = mCacheMotionEventList;
        int index = -1;
        // Y values are compared after subtracting each side's own offset: a point recorded at
        // y=500 with offset 100 gives 400, a touch at y=300 with offset -90 gives 390, 10 apart,
        // so the stroke is hit if x is also within 20.
        for (int son = 0; son < cache.size(); son++) {
            for (int grandson = 0; grandson < cache.get(son).size(); grandson++) {
                // a stroke is hit when one of its points lies within 20px of the touch
                if (Math.abs(cache.get(son).get(grandson).event.getX() - event.getX()) <= 20 && Math.abs(cache.get(son).get(grandson).event.getY() - cache.get(son).get(grandson).distanceY - (event.getY() - distanceY)) <= 20) {
                    index = son;
                    break;
                }
            }
            if (index != -1){
                break;
            }
        }
        if (index != -1) {
            revoke(index);
        }
    }

    /**
     * @return return should draw
     */
    public boolean onRevokeTouchEvent(MotionEvent event, int distanceY) {
        // Replays one stored event into the bitmap canvas without recording it again and without
        // the pointer-count check of onTouchEvents; each call invalidates.
        mIsCanvasDraw = true;
        mStokeBrushPen.onTouchEvents(event, mCanvas, distanceY);
        invalidate();
        return true;
    }

    /**
     * True after any pen or replayed event; revoke, reduction and reset clear it, and replaying a
     * remaining stroke sets it again.
     */
    public boolean getHasDraw() {
        return mIsCanvasDraw;
    }

    /**
     * Undo: wipes the drawing, moves the newest finished stroke onto the undo stack and replays
     * the rest; with no strokes it leaves a fresh, empty bitmap.
     */
    public void revoke() {
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mCanvas.drawPaint(mPaint);
        mPaint.setXfermode(null);
        mIsCanvasDraw = false;
        mStokeBrushPen.clear();
        initParameter(mContext);
        // cache aliases mCacheMotionEventList, so the removal below is already reflected in the
        // replay loop.
        ArrayList<ArrayList<C2SignMotionEvent>> cache = mCacheMotionEventList;
        if (cache.size() > 0) {
            mReductionMotionEventList.add(mCacheMotionEventList.remove(cache.size() - 1));
            for (int son = 0; son < cache.size(); son++) {
                for (int grandson = 0; grandson < cache.get(son).size(); grandson++) {
                    onRevokeTouchEvent(cache.get(son).get(grandson).event, cache.get(son).get(grandson).distanceY);
                }
            }
        }
        invalidate();
    }

    /**
     * Like revoke(), but removes the stroke at index, which must be a valid position when strokes
     * exist; it does not invalidate at the end, and when reached through eraser, onTouchEvents
     * invalidates after it returns.
     */
    public void revoke(int index) {
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mCanvas.drawPaint(mPaint);
        mPaint.setXfermode(null);
        mIsCanvasDraw = false;
        mStokeBrushPen.clear();
        initParameter(mContext);
        ArrayList<ArrayList<C2SignMotionEvent>> cache = mCacheMotionEventList;
        if (cache.size() > 0) {
            mReductionMotionEventList.add(mCacheMotionEventList.remove(index));
            for (int son = 0; son < cache.size(); son++) {
                for (int grandson = 0; grandson < cache.get(son).size(); grandson++) {
                    onRevokeTouchEvent(cache.get(son).get(grandson).event, cache.get(son).get(grandson).distanceY);
                }
            }
        }
    }

    /**
     * Redo: only when an undone stroke exists, rebuilds the bitmap, moves the most recently undone
     * stroke back to the end of the cache and replays every finished stroke including it.
     */
    public void reduction() {
        ArrayList<ArrayList<C2SignMotionEvent>> cache = mCacheMotionEventList;
        if (mReductionMotionEventList.size() > 0) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(mPaint);
            mPaint.setXfermode(null);
            mIsCanvasDraw = false;
            mStokeBrushPen.clear();
            initParameter(mContext);

            mCacheMotionEventList.add(mReductionMotionEventList.remove(mReductionMotionEventList.size() - 1));
            for (int son = 0; son < cache.size(); son++) {
                for (int grandson = 0; grandson < cache.get(son).size(); grandson++) {
                    onRevokeTouchEvent(cache.get(son).get(grandson).event, cache.get(son).get(grandson).distanceY);
                }
            }
        }
    }

    /**
     * Clears the pixels and both stroke lists while keeping the same bitmap, then returns to pen
     * mode, which creates a new SteelPen and invalidates.
     */
    public void reset() {
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mCanvas.drawPaint(mPaint);
        mPaint.setXfermode(null);
        mIsCanvasDraw = false;
        mStokeBrushPen.clear();
        mCacheMotionEventList.clear();
        mReductionMotionEventList.clear();
        setCanvasCode(IPenConfig.STROKE_TYPE_PEN);
    }

    private void refreshState() {
        if (stateListener != null) {
            stateListener.refresh(mCacheMotionEventList.size() > 0);
            stateListener.penCount(mCacheMotionEventList.size(), mReductionMotionEventList.size());
        }
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }


    /**
     * Returns the field itself, which initParameter and setBitMapH replace, so a reference held
     * across undo, redo or a height change no longer tracks the drawing.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Crops to the smallest box holding a pixel that differs from mBackColor, widened by p on each
     * side and clamped to the bitmap, with a negative p treated as 0; rows are scanned from top
     * and bottom, then columns from left and right, each scan stopping at the first inked line.
     */
    public Bitmap clearBlank(int p) {
        if (mBitmap != null) {
            int height = mBitmap.getHeight();
            int width = mBitmap.getWidth();
            int top = 0;
            int left = 0;
            int right = 0;
            int bottom = 0;
            int[] pixs = new int[width];
            boolean isStop;
            for (int y = 0; y < height; y++) {
                mBitmap.getPixels(pixs, 0, width, 0, y, width, 1);
                isStop = false;
                for (int pix : pixs) {
                    if (pix != mBackColor) {
                        top = y;
                        isStop = true;
                        break;
                    }
                }
                if (isStop) {
                    break;
                }
            }
            for (int y = height - 1; y >= 0; y--) {
                mBitmap.getPixels(pixs, 0, width, 0, y, width, 1);
                isStop = false;
                for (int pix : pixs) {
                    if (pix != mBackColor) {
                        bottom = y;
                        isStop = true;
                        break;
                    }
                }
                if (isStop) {
                    break;
                }
            }
            pixs = new int[height];
            for (int x = 0; x < width; x++) {
                mBitmap.getPixels(pixs, 0, 1, x, 0, 1, height);
                isStop = false;
                for (int pix : pixs) {
                    if (pix != mBackColor) {
                        left = x;
                        isStop = true;
                        break;
                    }
                }
                if (isStop) {
                    break;
                }
            }
            for (int x = width - 1; x > 0; x--) {
                mBitmap.getPixels(pixs, 0, 1, x, 0, 1, height);
                isStop = false;
                for (int pix : pixs) {
                    if (pix != mBackColor) {
                        right = x;
                        isStop = true;
                        break;
                    }
                }
                if (isStop) {
                    break;
                }
            }
            if (p < 0) {
                p = 0;
            }
            // Example: width 1080, ink in columns 100 to 500, p = 20 gives left 80 and right 520,
            // a crop 440 wide; ink at column 1070 would clamp right to 1079.
            left = left - p > 0 ? left - p : 0;
            top = top - p > 0 ? top - p : 0;
            right = right + p > width - 1 ? width - 1 : right + p;
            bottom = bottom + p > height - 1 ? height - 1 : bottom + p;
            return Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
        } else {
            return null;
        }
    }
}
