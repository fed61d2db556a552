/*
 * Steel-nib pen that renders a stroke as a chain of narrow ovals whose size moves between smoothed
 * curve points. moveNeetToDo samples the base class's Bézier curve into mHWPointList, drawNeetToDo
 * walks that list, and doNeetToDo draws from mCurPoint to each given point.
 */
package com.c2.mobile.core.kit.sign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class SteelPen extends BasePenExtend {

    public SteelPen(Context context) {
        super(context);

    }

    @Override
    protected void drawNeetToDo(Canvas canvas) {
        // Starts at index 1 because mCurPoint serves as the previous point; advancing it after
        // each draw joins every point to the one before.
        ControllerPoint p;
        // 填充贝塞尔曲线之间的值
        for (int i = 1; i < mHWPointList.size(); i++) {
            p = mHWPointList.get(i);
            drawToPoint(canvas, p, mPaint);
            mCurPoint = p;
        }

    }

    @Override
    protected void doNeetToDo(Canvas canvas, ControllerPoint point, Paint mPaint) {
        drawLine(canvas, mCurPoint.x, mCurPoint.y, mCurPoint.width, point.x, point.y, point.width, mPaint);
    }

    private void drawLine(Canvas canvas, double x1, double y1, double width1, double x2, double y2, double width2, Paint paint) {
        double distance = Math.hypot(x1 - x2, y1 - y2);

        // The divisor depends on stroke width: 2 below 6, 4 above 60, else 3; at width 30 a
        // distance of 10 gives 4 ovals, and zero distance still draws one.
        int steps = (int) (paint.getStrokeWidth() < 6.0f ? distance / 2D : paint.getStrokeWidth() > 60f ? distance / 4D : distance / 3D) + 1;
        double xStep = (x2 - x1) / (double) steps;
        double yStep = (y2 - y1) / (double) steps;
        double widthStep = (width2 - width1) / (double) steps;

        for (int i = 0; i < steps; i++) {

            RectF oval = new RectF();
            // Axis-aligned oval centred on the current point, width1/2 wide and width1 tall.
            oval.set((float)(x1 - width1/4D), (float)(y1 - width1/2D), (float)(x1 + width1/4D),
                    (float)(y1 + width1/2D));

            canvas.drawOval(oval, paint);

            x1 += xStep;
            y1 += yStep;
            width1 += widthStep;
        }

    }

    @Override
    protected void moveNeetToDo(double distance) {

        // Roughly one sample per STEPFACTOR pixels: a distance of 25 gives moveCount 3 and
        // interval 1/3, and u stays below 1.
        int moveCount = 1 + (int) (distance / IPenConfig.STEPFACTOR);
        double interval = 1.0 / moveCount;
        for (double u = 0; u < 1.0; u += interval) {
            ControllerPoint tempPoint = mBezier.getPoint(u);

            mHWPointList.add(tempPoint);
        }
    }

    @Override
    public void eraser(Canvas canvas, MotionEvent event) {

    }

}
