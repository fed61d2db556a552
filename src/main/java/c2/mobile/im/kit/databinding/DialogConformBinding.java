/*
 * Holds typed references to the title, subtitle, divider and two button views of the confirm
 * dialog layout. The inflate methods inflate the layout and then call bind. bind finds seven views
 * under the root and builds the instance only when every one exists.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

/**
 * The root is kept private and exposed only through getRoot, which returns the ConstraintLayout
 * type rather than a plain View.
 */
public final class DialogConformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConform;

  @NonNull
  public final TextView mDialogSubTitle;

  @NonNull
  public final TextView mDialogTitle;

  @NonNull
  public final View mHorLine;

  @NonNull
  public final LinearLayout mSubTitleLayout;

  @NonNull
  public final View mVerLine;

  private DialogConformBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConform, @NonNull TextView mDialogSubTitle,
      @NonNull TextView mDialogTitle, @NonNull View mHorLine,
      @NonNull LinearLayout mSubTitleLayout, @NonNull View mVerLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConform = btnConform;
    this.mDialogSubTitle = mDialogSubTitle;
    this.mDialogTitle = mDialogTitle;
    this.mHorLine = mHorLine;
    this.mSubTitleLayout = mSubTitleLayout;
    this.mVerLine = mVerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConformBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for a root the caller places itself, such
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // on the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConformBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks to the shared failure path below. The id last assigned tells the message
    // which view is missing.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_conform;
      TextView btnConform = ViewBindings.findChildViewById(rootView, id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.mDialogSubTitle;
      TextView mDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (mDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.mDialogTitle;
      TextView mDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mDialogTitle == null) {
        break missingId;
      }

      id = R.id.mHorLine;
      // The two separator lines are looked up as plain View, so any view type carrying these IDs
      // satisfies the binding.
      View mHorLine = ViewBindings.findChildViewById(rootView, id);
      if (mHorLine == null) {
        break missingId;
      }

      id = R.id.mSubTitleLayout;
      LinearLayout mSubTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubTitleLayout == null) {
        break missingId;
      }

      id = R.id.mVerLine;
      View mVerLine = ViewBindings.findChildViewById(rootView, id);
      if (mVerLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogConformBinding((ConstraintLayout) rootView, btnCancel, btnConform,
          mDialogSubTitle, mDialogTitle, mHorLine, mSubTitleLayout, mVerLine);
    }
    // The lookup stops at the first null, so if several views are missing, only btn_cancel's
    // position in this order decides which one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
