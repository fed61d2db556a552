/*
 * Binds the fragment_main layout: it finds five buttons and a TitleBar under a ConstraintLayout
 * root and keeps them as final fields. bind checks the six IDs in the order they are declared and
 * returns a binding only when all are found. Otherwise it throws with the resource name of the
 * first ID it could not find. Both inflate overloads end in bind, so the check runs however the
 * binding is created.
 */
package c2.chinacreate.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.chinacreate.mobile.R;

import com.c2.mobile.runtime.view.TitleBar;

/**
 * ViewBinding自动生成的绑定类，用于消灭findViewById
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named after the view ID exactly as the layout spells it.
   */
  @NonNull
  public final Button mOpenGalleryButtom;

  @NonNull
  public final Button mOperateButton;

  @NonNull
  public final Button mPermissionButton;

  @NonNull
  public final Button mTestButton;

  @NonNull
  public final Button mThemeChange;

  @NonNull
  public final TitleBar mTitleBar;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mOpenGalleryButtom, @NonNull Button mOperateButton,
      @NonNull Button mPermissionButton, @NonNull Button mTestButton, @NonNull Button mThemeChange,
      @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.mOpenGalleryButtom = mOpenGalleryButtom;
    this.mOperateButton = mOperateButton;
    this.mPermissionButton = mPermissionButton;
    this.mTestButton = mTestButton;
    this.mThemeChange = mThemeChange;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only when asked, so the returned root is
    // always the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error path below reports whichever view was
    // missing. Example: if every button is found but mTitleBar is not, it reports R.id.mTitleBar.
    int id;
    missingId: {
      id = R.id.mOpenGalleryButtom;
      Button mOpenGalleryButtom = ViewBindings.findChildViewById(rootView, id);
      if (mOpenGalleryButtom == null) {
        break missingId;
      }

      id = R.id.mOperateButton;
      Button mOperateButton = ViewBindings.findChildViewById(rootView, id);
      if (mOperateButton == null) {
        break missingId;
      }

      id = R.id.mPermissionButton;
      Button mPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionButton == null) {
        break missingId;
      }

      id = R.id.mTestButton;
      Button mTestButton = ViewBindings.findChildViewById(rootView, id);
      if (mTestButton == null) {
        break missingId;
      }

      id = R.id.mThemeChange;
      Button mThemeChange = ViewBindings.findChildViewById(rootView, id);
      if (mThemeChange == null) {
        break missingId;
      }

      // findChildViewById is generic, so the TitleBar type comes from this assignment; a view of
      // another class with this ID throws ClassCastException here.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null views.
      return new FragmentMainBinding((ConstraintLayout) rootView, mOpenGalleryButtom,
          mOperateButton, mPermissionButton, mTestButton, mThemeChange, mTitleBar);
    }
    // Reached only through a break, so id is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
