// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** android:background bound to a Drawable. */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable value) {
        view.setBackground(value);
    }
}
