/*
 * ConstraintLayout whose touch interception is driven by a plain flag rather than by the gesture.
 * While the flag is true, onInterceptTouchEvent claims every touch from the children for this
 * layout. While it is false, which is the default, the children get the events. Callers switch it
 * with setInterceptTouchEvent.
 */
package c2.mobile.im.kit.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class C2ConstraintLayout extends ConstraintLayout {

    private boolean isInterceptTouchEvent;

    public C2ConstraintLayout(Context context) {
        super(context);
    }

    public C2ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public C2ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isInterceptTouchEvent;
    }

    public boolean isInterceptTouchEvent() {
        return isInterceptTouchEvent;
    }

    public void setInterceptTouchEvent(boolean interceptTouchEvent) {
        this.isInterceptTouchEvent = interceptTouchEvent;
    }
}
