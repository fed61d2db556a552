/*
 * View binding for a layout whose root is itself the frame the binding exposes, so rootView and
 * bookFrame are the same FrameLayout. inflate loads the layout unattached and adds it to the
 * parent only on request; bind casts the given root directly, with no child lookup.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.c2.mobile.core.kit.R;

/**
 * Views of layout activity_book: its root is the frame the PDF view is placed in.
 */
public final class ActivityBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bookFrame;

  private ActivityBookBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bookFrame) {
    this.rootView = rootView;
    this.bookFrame = bookFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the new root itself is returned; it is added to the
    // parent by hand below when asked.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout bookFrame = (FrameLayout) rootView;
    return new ActivityBookBinding(bookFrame, bookFrame);
  }
}
