/*
 * Animates a view's layout height from its current measured height to a target height with an
 * accelerating curve, then runs an optional callback when the animation ends. The animator yields
 * an offset from zero to the height gap, and each frame adds that offset to the start height or
 * subtracts it, depending on direction.
 */
package c2.mobile.im.kit.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

public class C2AnimaUtils {
    public static void animaShowView(View view, int dstHeight, Action action) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        final int height = view.getHeight();
        ValueAnimator valueAnimator;
        if (height > dstHeight) {
            // Both directions animate the size of the gap, and each frame applies the sign; a
            // start of 300 and a target of 100 animates 0 to 200, ending at 300 - 200 = 100.
            valueAnimator = ValueAnimator.ofFloat(0, Math.abs(dstHeight - height));
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, Math.abs(dstHeight - height));
        }
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            // Without layout params no frame resizes anything, but the end callback still runs.
            if (layoutParams == null) {
                return;
            }
            if (height > dstHeight) {
                layoutParams.height = (int) (height - animatedValue);
            } else {
                layoutParams.height = (int) (height + animatedValue);
            }
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Anything the callback throws, including checked exceptions, is caught and
                // printed instead of reaching the animator.
                try {
                    if (action != null) {
                        action.run();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        valueAnimator.start();
    }

    public interface Action {
        void run() throws Throwable;
    }
}
