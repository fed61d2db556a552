/*
 * Vertical strip of index letters. setData copies the list and requests a new layout; onDraw
 * stacks the letters in slots perTextHeight tall separated by margin; onTouchEvent maps the
 * touch's y to a slot, reports that letter to the OnLetterTouchListener and highlights it until
 * the finger lifts or the gesture is cancelled.
 */
package c2.mobile.im.kit.ui.view.contactview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.c2.mobile.core.util.C2DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class LetterIndicatorView extends View {

    private Paint paint;

    private OnLetterTouchListener listener;

    private float letterSize = 0;
    private int choosedPosition = -1;
    private float perTextHeight;
    private float margin;

    private List<Character> letters = new ArrayList<>();

    public LetterIndicatorView(Context context) {
        this(context, null);
    }

    public LetterIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndicatorView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        letterSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                10, context.getResources().getDisplayMetrics());
        // Height of one letter slot; it is also the default width when the parent does not fix
        // one.
        perTextHeight = C2DeviceUtils.dip2px(context, 14f);

        margin = C2DeviceUtils.dip2px(context, 7f);

        init();
    }

    public void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(letterSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(0xff9498a5);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.EXACTLY) {
            width = (int) perTextHeight;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Counts one extra slot beyond the letters: 3 letters with 14 px slots, a 7 px margin
            // and no padding give 14*4 + 7*2 = 70.
            height = (int) (getPaddingTop() + perTextHeight * (letters.size() + 1)
                    + getPaddingBottom() + margin * (letters.size() - 1));
        }

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < letters.size(); i++) {
            if (i == choosedPosition) {
                paint.setColor(0xff000000);
            } else {
                paint.setColor(0xff9498a5);
            }
            // Letter i is centred horizontally, with its baseline at the bottom of its slot,
            // (i+1)*perTextHeight + i*margin.
            canvas.drawText(letters.get(i) + "",
                    (getWidth() - paint.measureText(letters.get(i) + ""))
                            / 2,
                    (i + 1) * perTextHeight + margin * i,
                    paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each slot plus its margin is one step, e.g. a 14 px slot and a 7 px margin map y = 30 to
        // 30/21, truncated to slot 1.
        int touchPosition = (int) (event.getY() / (perTextHeight + margin));
        if (touchPosition < 0 || touchPosition >= letters.size()) {
            // Touches outside the letters are still consumed, but they leave the highlight and the
            // listener untouched.
            return true;
        }

        // Lifting the finger clears the highlight and fires a click without reporting a letter;
        // down and move events report the letter under the finger, which can repeat for the same
        // letter while moving.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            choosedPosition = -1;
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            choosedPosition = -1;
        } else {
            if (listener != null) {
                listener.onTouch(letters.get(touchPosition));
            }
            choosedPosition = touchPosition;
        }
        invalidate();
        return true;
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    public interface OnLetterTouchListener {
        void onTouch(char letter);
    }

    /**
     * Copies into the view's own list; a new layout is requested because the measured height
     * depends on the letter count.
     */
    public void setData(List<Character> letters) {
        this.letters.clear();
        this.letters.addAll(letters);
        requestLayout();
        invalidate();
    }
}
