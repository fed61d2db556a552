/*
 * Gives typed access to the views of the activity_sign layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up nine children by id in a fixed order. It either builds the binding or throws, naming
 * the first id it could not find. The root must be the sign relative layout type, and getRoot and
 * relSign both return it.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.sign.C2SignRelativeLayout;
import com.c2.mobile.core.kit.sign.C2SignView;

/**
 * Instances come only from bind, so each public field points into one inflated tree and never
 * changes for the life of the binding.
 */
public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final C2SignRelativeLayout rootView;

  @NonNull
  public final ImageView btnComplete;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSignBack;

  @NonNull
  public final ImageButton ivSignEraser;

  @NonNull
  public final ImageButton ivSignPencil;

  @NonNull
  public final ImageView ivSignReduction;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with its own id.
   */
  @NonNull
  public final C2SignRelativeLayout relSign;

  @NonNull
  public final C2SignView signView;

  @NonNull
  public final TextView tvSignHint;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has found a view.
   */
  private ActivitySignBinding(@NonNull C2SignRelativeLayout rootView, @NonNull ImageView btnComplete,
      @NonNull ImageView btnRotate, @NonNull ImageView ivBack, @NonNull ImageView ivSignBack,
      @NonNull ImageButton ivSignEraser, @NonNull ImageButton ivSignPencil,
      @NonNull ImageView ivSignReduction, @NonNull C2SignRelativeLayout relSign,
      @NonNull C2SignView signView, @NonNull TextView tvSignHint) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnRotate = btnRotate;
    this.ivBack = ivBack;
    this.ivSignBack = ivSignBack;
    this.ivSignEraser = ivSignEraser;
    this.ivSignPencil = ivSignPencil;
    this.ivSignReduction = ivSignReduction;
    this.relSign = relSign;
    this.signView = signView;
    this.tvSignHint = tvSignHint;
  }

  @Override
  @NonNull
  public C2SignRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root. A non-null
    // parent still supplies matching layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that was missing,
    // and later lookups are skipped.
    missingId: {
      id = R.id.btn_complete;
      // findChildViewById searches the root's children and returns null when no view has this id.
      // The target type is inferred from the assignment, so a view of another class throws
      // ClassCastException instead of returning null.
      ImageView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_back;
      ImageView ivSignBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSignBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_eraser;
      ImageButton ivSignEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivSignEraser == null) {
        break missingId;
      }

      id = R.id.iv_sign_pencil;
      ImageButton ivSignPencil = ViewBindings.findChildViewById(rootView, id);
      if (ivSignPencil == null) {
        break missingId;
      }

      id = R.id.iv_sign_reduction;
      ImageView ivSignReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSignReduction == null) {
        break missingId;
      }

      // The root is cast here, after the first seven lookups. A root of another type throws
      // ClassCastException before sign_view and tv_sign_hint are searched.
      C2SignRelativeLayout relSign = (C2SignRelativeLayout) rootView;

      id = R.id.sign_view;
      C2SignView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_sign_hint;
      TextView tvSignHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSignHint == null) {
        break missingId;
      }

      return new ActivitySignBinding((C2SignRelativeLayout) rootView, btnComplete, btnRotate,
          ivBack, ivSignBack, ivSignEraser, ivSignPencil, ivSignReduction, relSign, signView,
          tvSignHint);
    }
    // Example: if btn_rotate is absent, id stays R.id.btn_rotate and getResourceName returns a
    // name of the form package:id/btn_rotate, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
