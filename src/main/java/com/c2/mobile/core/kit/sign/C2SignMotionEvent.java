package com.c2.mobile.core.kit.sign;

import android.view.MotionEvent;

/**
 * A recorded touch event of the signature pad with the vertical offset it was drawn at.
 */
public class C2SignMotionEvent {
    public MotionEvent event;
    public int distanceY;

    public C2SignMotionEvent(MotionEvent event, int distanceY) {
        this.event = event;
        this.distanceY = distanceY;
    }
}
