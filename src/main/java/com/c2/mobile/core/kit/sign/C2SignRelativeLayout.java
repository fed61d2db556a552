package com.c2.mobile.core.kit.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of the signature pad. Touches that start on the pad are handed to its C2SignView, so the
 * stroke goes on even when the finger leaves the view.
 */
public class C2SignRelativeLayout extends RelativeLayout {
    private C2SignView signView;
    private boolean drawing;

    public C2SignRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignView(C2SignView signView) {
        this.signView = signView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (signView != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            drawing = ev.getX() >= signView.getLeft() && ev.getX() < signView.getRight()
                    && ev.getY() >= signView.getTop() && ev.getY() < signView.getBottom();
        }
        return drawing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!drawing) return super.onTouchEvent(ev);
        MotionEvent local = MotionEvent.obtain(ev);
        local.offsetLocation(-signView.getLeft(), -signView.getTop());
        signView.onTouchEvents(local, 0);
        local.recycle();
        return true;
    }
}
