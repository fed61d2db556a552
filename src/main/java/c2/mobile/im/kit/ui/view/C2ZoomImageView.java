/*
 * Passes every touch to a ScaleGestureDetector. On each scale step it multiplies the current image
 * matrix by that step's share of the zoom, around the fingers' focus point. The running total is
 * kept in scale, so the 1x to 4x limit holds across steps.
 */
package c2.mobile.im.kit.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that the user zooms with two fingers (1x to 4x around the gesture focus).
 */
public class C2ZoomImageView extends AppCompatImageView {
    /**
     * Reused on every scale step and loaded afresh from the image matrix each time.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Total zoom so far; starts at 1 and stays within 1 to 4.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public C2ZoomImageView(Context context) {
        this(context, null);
    }

    public C2ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // For example, at scale 3.5 a gesture factor of 1.5 gives 5.25, which is clamped
                // to 4, so the step factor is 4 / 3.5, about 1.14.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                // setImageMatrix only takes effect with the MATRIX scale type.
                setScaleType(ScaleType.MATRIX);
                // Starting from the current image matrix keeps earlier steps, and postScale adds
                // this step about the focus point.
                zoomMatrix.set(getImageMatrix());
                zoomMatrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true claims the whole gesture, so move and second-finger events keep arriving;
        // the base class's touch handling is not run.
        return true;
    }
}
