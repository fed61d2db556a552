/*
 * Binds the views of modify_password_dialog_layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id and hands the results to
 * the private constructor. bind throws a NullPointerException naming the first id it could not
 * find, so a layout edit that drops or renames one of these views fails as soon as binding runs.
 * The root must be a RelativeLayout, because bind casts it.
 */
package com.c2.mobile.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.runtime.R;

public final class ModifyPasswordDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view object that was
   * given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModifyClose;

  @NonNull
  public final LinearLayout linearUpdate;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final RelativeLayout relPwdModify;

  @NonNull
  public final RelativeLayout relVersionDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ModifyPasswordDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivModifyClose, @NonNull LinearLayout linearUpdate,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull RelativeLayout relPwdModify,
      @NonNull RelativeLayout relVersionDialog, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivModifyClose = ivModifyClose;
    this.linearUpdate = linearUpdate;
    this.negative = negative;
    this.positive = positive;
    this.relPwdModify = relPwdModify;
    this.relVersionDialog = relVersionDialog;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself afterwards, so bind and the
    // returned binding get the layout's own root rather than parent. The parent is still passed so
    // the root's layout params are generated for that container.
    View root = inflater.inflate(R.layout.modify_password_dialog_layout, parent, false);
    // If attachToParent is true while parent is null, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view that
    // was not found. The order is fixed: iv_modify_close is checked first and tv_title last.
    missingId: {
      id = R.id.iv_modify_close;
      ImageView ivModifyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyClose == null) {
        break missingId;
      }

      id = R.id.linear_update;
      LinearLayout linearUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linearUpdate == null) {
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

      id = R.id.rel_pwd_modify;
      RelativeLayout relPwdModify = ViewBindings.findChildViewById(rootView, id);
      if (relPwdModify == null) {
        break missingId;
      }

      id = R.id.rel_version_dialog;
      RelativeLayout relVersionDialog = ViewBindings.findChildViewById(rootView, id);
      if (relVersionDialog == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups return a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ModifyPasswordDialogLayoutBinding((RelativeLayout) rootView, ivModifyClose,
          linearUpdate, negative, positive, relPwdModify, relVersionDialog, tvMessage, tvTitle);
    }
    // getResourceName turns the failing int id into a readable name of the form package:id/name
    // for the exception message; it is only called on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
