/*
 * Binds the fragment_sample_layout layout, whose ConstraintLayout root is the only view
 * referenced. inflate passes the inflated tree to bind, which checks it for null and wraps it.
 */
package c2.chinacreate.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import c2.chinacreate.mobile.R;

/**
 * ViewBinding自动生成的绑定类，用于消灭findViewById
 */
public final class FragmentSampleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSampleLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root its layout params from parent, while
    // addView below handles the optional attach.
    View root = inflater.inflate(R.layout.fragment_sample_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleLayoutBinding bind(@NonNull View rootView) {
    // This explicit check backs up @NonNull, which Java callers can ignore at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new FragmentSampleLayoutBinding((ConstraintLayout) rootView);
  }
}
