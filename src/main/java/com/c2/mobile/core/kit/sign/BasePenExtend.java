/*
 * Runs each pen stroke event by event. On down, onTouchEvents resets the state and seeds the
 * Bezier. On each later move or up it derives a width, feeds the point to the Bezier, lets
 * moveNeetToDo sample the new piece into mHWPointList, appends the piece's end and calls draw,
 * which passes the samples to drawNeetToDo. mLastPoint and the Bezier carry state from one event
 * to the next, so a move or up counts only after a down, and nothing is painted until setPaint has
 * been called.
 */
package com.c2.mobile.core.kit.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Pen base of the signature pad. Touch points are joined by quadratic Bézier pieces that run
 * from one midpoint of two touches to the next, so the line bends smoothly. The width falls as
 * the finger moves faster. Subclasses sample each piece (moveNeetToDo) and paint it
 * (drawNeetToDo, doNeetToDo).
 */
public abstract class BasePenExtend {
    protected Context mContext;
    protected Paint mPaint;
    /** Samples of the current Bézier piece. */
    protected List<ControllerPoint> mHWPointList = new ArrayList<>();
    protected ControllerPoint mCurPoint;
    protected Bezier mBezier = new Bezier();
    private ControllerPoint mLastPoint;
    private float mBaseWidth = IPenConfig.PEN_WIDTH;

    public BasePenExtend(Context context) {
        mContext = context;
    }

    public void setPaint(Paint paint) {
        // A copy, so later changes to the caller's paint don't reach the pen; its stroke width
        // becomes the base width.
        mPaint = new Paint(paint);
        mBaseWidth = paint.getStrokeWidth();
    }

    public boolean isNull() {
        return mPaint == null;
    }

    public void clear() {
        mHWPointList.clear();
        mCurPoint = null;
        mLastPoint = null;
    }

    /** Paints the samples of the current piece. */
    public void draw(Canvas canvas) {
        if (mPaint == null || mHWPointList.isEmpty()) return;
        mCurPoint = mHWPointList.get(0);
        drawNeetToDo(canvas);
    }

    protected void drawToPoint(Canvas canvas, ControllerPoint point, Paint paint) {
        // Skips a sample lying exactly on mCurPoint, so no zero-length segment is painted; nothing
        // is painted before draw has set mCurPoint.
        if (mCurPoint == null || (mCurPoint.x == point.x && mCurPoint.y == point.y)) return;
        doNeetToDo(canvas, point, paint);
    }

    /** Paints the stroke into canvas as the touch goes on; y is taken less distanceY. */
    public boolean onTouchEvents(MotionEvent event, Canvas canvas, int distanceY) {
        float x = event.getX(), y = event.getY() - distanceY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clear();
                mLastPoint = new ControllerPoint(x, y, mBaseWidth * 0.7f);
                mBezier.init(mLastPoint);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mLastPoint == null) return false;
                double distance = Math.hypot(x - mLastPoint.x, y - mLastPoint.y);
                // Moves under 2 px are dropped without updating mLastPoint, so small steps add up
                // until the gap reaches 2 px. An up is always taken, so the stroke ends where the
                // finger lifted.
                if (distance < 2 && event.getActionMasked() == MotionEvent.ACTION_MOVE) return true;
                // Longer steps give a thinner target, base·(1 − distance·DIS_VEL_CAL_FACTOR),
                // which never goes below WIDTH_THRES_MAX because the floor is divided by the base
                // before the max is taken.
                float target = (float) (mBaseWidth * Math.max(IPenConfig.WIDTH_THRES_MAX / mBaseWidth,
                        1 - distance * IPenConfig.DIS_VEL_CAL_FACTOR));
                // The width moves only 40% toward the target, so it changes gently: from 7 toward
                // a target of 10 it becomes 7·0.6 + 10·0.4 = 8.2.
                ControllerPoint point = new ControllerPoint(x, y, mLastPoint.width * 0.6f + target * 0.4f);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mBezier.end(point);
                } else {
                    mBezier.addNode(point);
                }
                // The previous piece's samples are dropped first; the sample at u = 1 is added
                // after moveNeetToDo so each piece is closed at its end point.
                mHWPointList.clear();
                moveNeetToDo(distance);
                mHWPointList.add(mBezier.getPoint(1));
                draw(canvas);
                mLastPoint = point;
                return true;
            default:
                return false;
        }
    }

    protected abstract void drawNeetToDo(Canvas canvas);

    protected abstract void doNeetToDo(Canvas canvas, ControllerPoint point, Paint paint);

    protected abstract void moveNeetToDo(double distance);

    public abstract void eraser(Canvas canvas, MotionEvent event);

    /** Quadratic Bézier from the last midpoint, bent by the last touch, to the next midpoint. */
    public static class Bezier {
        private final ControllerPoint start = new ControllerPoint(), control = new ControllerPoint(),
                end = new ControllerPoint(), last = new ControllerPoint();

        void init(ControllerPoint p) {
            start.set(p.x, p.y, p.width);
            control.set(p.x, p.y, p.width);
            end.set(p.x, p.y, p.width);
            last.set(p.x, p.y, p.width);
        }

        void addNode(ControllerPoint p) {
            start.set(end.x, end.y, end.width);
            control.set(last.x, last.y, last.width);
            // The new piece begins where the old one ended and stops halfway to the new touch. For
            // example, last (0,0) and p (10,4) give end (5,2); the width is averaged the same way.
            end.set((last.x + p.x) / 2, (last.y + p.y) / 2, (last.width + p.width) / 2);
            last.set(p.x, p.y, p.width);
        }

        void end(ControllerPoint p) {
            start.set(end.x, end.y, end.width);
            control.set(last.x, last.y, last.width);
            end.set(p.x, p.y, p.width);
            last.set(p.x, p.y, p.width);
        }

        public ControllerPoint getPoint(double u) {
            // These are quadratic Bernstein weights summing to 1. u = 0 gives start, u = 1 gives
            // end, and u = 0.5 weighs start, control and end 0.25, 0.5 and 0.25; the width is
            // blended like the position.
            double a = (1 - u) * (1 - u), b = 2 * u * (1 - u), c = u * u;
            return new ControllerPoint((float) (a * start.x + b * control.x + c * end.x),
                    (float) (a * start.y + b * control.y + c * end.y),
                    (float) (a * start.width + b * control.width + c * end.width));
        }
    }
}
