/*
 * Binds the views of version_update_dialog_layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up fourteen required children by id and passes them,
 * with the root, to the private constructor. bind throws a NullPointerException naming the first
 * missing id, so removing or renaming any of these views in the layout fails at bind time rather
 * than later at use. The root must be a RelativeLayout, because bind casts it.
 */
package com.c2.mobile.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.runtime.R;

public final class VersionUpdateDialogLayoutBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUpdateLogo;

  @NonNull
  public final ImageView ivVersionClose;

  @NonNull
  public final LinearLayout linearUpdate;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final RelativeLayout relVersionDialog;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvVersionProgress;

  @NonNull
  public final TextView tvVersionTip;

  @NonNull
  public final TextView version;

  /**
   * Found by id with a ProgressBar type; a view of a different class at that id would fail with a
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar versionProgress;

  /**
   * Typed as plain View, so any view class at view_offset satisfies the lookup.
   */
  @NonNull
  public final View viewOffset;

  private VersionUpdateDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUpdateLogo, @NonNull ImageView ivVersionClose,
      @NonNull LinearLayout linearUpdate, @NonNull TextView message, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull RelativeLayout relVersionDialog, @NonNull TextView title,
      @NonNull TextView tvInstall, @NonNull TextView tvVersionProgress,
      @NonNull TextView tvVersionTip, @NonNull TextView version,
      @NonNull ProgressBar versionProgress, @NonNull View viewOffset) {
    this.rootView = rootView;
    this.ivUpdateLogo = ivUpdateLogo;
    this.ivVersionClose = ivVersionClose;
    this.linearUpdate = linearUpdate;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.relVersionDialog = relVersionDialog;
    this.title = title;
    this.tvInstall = tvInstall;
    this.tvVersionProgress = tvVersionProgress;
    this.tvVersionTip = tvVersionTip;
    this.version = version;
    this.versionProgress = versionProgress;
    this.viewOffset = viewOffset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches manually below, so the view handed to bind is always
    // the layout's own root and never parent. Passing parent still lets the inflater generate the
    // root's layout params for that container.
    View root = inflater.inflate(R.layout.version_update_dialog_layout, parent, false);
    // With a null parent this branch throws a NullPointerException from addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out, id names that
    // view. Lookups run in the order written, so the error reports the first missing view:
    // iv_update_logo is checked first and view_offset last.
    missingId: {
      id = R.id.iv_update_logo;
      ImageView ivUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateLogo == null) {
        break missingId;
      }

      id = R.id.iv_version_close;
      ImageView ivVersionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionClose == null) {
        break missingId;
      }

      id = R.id.linear_update;
      LinearLayout linearUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linearUpdate == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rel_version_dialog;
      RelativeLayout relVersionDialog = ViewBindings.findChildViewById(rootView, id);
      if (relVersionDialog == null) {
        break missingId;
      }

      // This id is a plain resource named title, separate from any framework id of the same name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_version_progress;
      TextView tvVersionProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionProgress == null) {
        break missingId;
      }

      id = R.id.tv_version_tip;
      TextView tvVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTip == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_progress;
      ProgressBar versionProgress = ViewBindings.findChildViewById(rootView, id);
      if (versionProgress == null) {
        break missingId;
      }

      id = R.id.view_offset;
      View viewOffset = ViewBindings.findChildViewById(rootView, id);
      if (viewOffset == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new VersionUpdateDialogLayoutBinding((RelativeLayout) rootView, ivUpdateLogo,
          ivVersionClose, linearUpdate, message, negative, positive, relVersionDialog, title,
          tvInstall, tvVersionProgress, tvVersionTip, version, versionProgress, viewOffset);
    }
    // Converts the failing numeric id into its package:id/name form for the exception text; this
    // runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
