/*
 * Holds the views of an alarm dialog: a title, a subtitle inside its own layout, a horizontal line
 * and a confirm button. The inflate overloads create the layout and pass it to bind, which looks
 * up each view by id and throws naming the first id it cannot find.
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

public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private DialogAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConform,
      @NonNull TextView mDialogSubTitle, @NonNull TextView mDialogTitle, @NonNull View mHorLine,
      @NonNull LinearLayout mSubTitleLayout) {
    this.rootView = rootView;
    this.btnConform = btnConform;
    this.mDialogSubTitle = mDialogSubTitle;
    this.mDialogTitle = mDialogTitle;
    this.mHorLine = mHorLine;
    this.mSubTitleLayout = mSubTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result must be attached to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so passing a parent with attachToParent false
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error below can name the view that was missing.
    missingId: {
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
      View mHorLine = ViewBindings.findChildViewById(rootView, id);
      if (mHorLine == null) {
        break missingId;
      }

      id = R.id.mSubTitleLayout;
      LinearLayout mSubTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubTitleLayout == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, matching the type that getRoot returns.
      return new DialogAlarmBinding((ConstraintLayout) rootView, btnConform, mDialogSubTitle,
          mDialogTitle, mHorLine, mSubTitleLayout);
    }
    // A missing view causes a NullPointerException carrying the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
