/*
 * Clips everything the image view draws to a shape rebuilt on every draw from the current size.
 * The corner radius defaults to 4 dp and, like the type, can be set through the RoundImageView
 * styleable attributes.
 */
package c2.mobile.im.kit.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import c2.mobile.im.kit.R;

/**
 * ImageView clipped to a circle (type 0) or to a rounded rectangle of radiusSize (type 1).
 */
public class C2RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private int type = TYPE_ROUND;
    private float radius;

    public C2RoundImageView(Context context) {
        this(context, null);
    }

    public C2RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public C2RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels; at a density of 3 it is 12.
        radius = 4 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            radius = a.getDimension(R.styleable.RoundImageView_radiusSize, radius);
            type = a.getInt(R.styleable.RoundImageView_type, type);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == TYPE_CIRCLE) {
            // The circle is centred in the view with half the shorter side as its radius, so a 100
            // by 60 view gets radius 30. Any type other than 0 gets the rounded rectangle.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        // Restoring to the saved count keeps the clip from affecting anything drawn after this
        // view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
