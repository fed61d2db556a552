/*
 * Holds typed references to ten views of layout activity_pdf_annotation under its LinearLayout
 * root. Either inflate overload inflates the layout unattached, adds it to parent when asked, and
 * hands it to bind. bind looks the views up one id at a time and builds the binding only when all
 * ten are found; the first absent one ends the lookups and is named in a NullPointerException.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.runtime.view.TitleBar;

/**
 * Views of layout activity_pdf_annotation: title bar, line-annotation bar, the frame for the PDF
 * view and the bottom bar with pen, eraser, undo and redo.
 */
public final class ActivityPdfAnnotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bookFrame;

  @NonNull
  public final LinearLayout deptuyToolbar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RelativeLayout relAnnotationBack;

  @NonNull
  public final RelativeLayout relAnnotationEraser;

  @NonNull
  public final ImageView relAnnotationEraserBg;

  @NonNull
  public final RelativeLayout relAnnotationPen;

  @NonNull
  public final ImageView relAnnotationPenBg;

  @NonNull
  public final RelativeLayout relAnnotationReduction;

  /**
   * Private and called only from bind, after every lookup has returned a view, so each field is
   * non-null as annotated and fixed for the binding's life.
   */
  private ActivityPdfAnnotationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bookFrame,
      @NonNull LinearLayout deptuyToolbar, @NonNull LinearLayout layoutBottom,
      @NonNull TitleBar mTitleBar, @NonNull RelativeLayout relAnnotationBack,
      @NonNull RelativeLayout relAnnotationEraser, @NonNull ImageView relAnnotationEraserBg,
      @NonNull RelativeLayout relAnnotationPen, @NonNull ImageView relAnnotationPenBg,
      @NonNull RelativeLayout relAnnotationReduction) {
    this.rootView = rootView;
    this.bookFrame = bookFrame;
    this.deptuyToolbar = deptuyToolbar;
    this.layoutBottom = layoutBottom;
    this.mTitleBar = mTitleBar;
    this.relAnnotationBack = relAnnotationBack;
    this.relAnnotationEraser = relAnnotationEraser;
    this.relAnnotationEraserBg = relAnnotationEraserBg;
    this.relAnnotationPen = relAnnotationPen;
    this.relAnnotationPenBg = relAnnotationPenBg;
    this.relAnnotationReduction = relAnnotationReduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, but attachToRoot stays false so the returned view is
    // the layout root; the add below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_annotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfAnnotationBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and leaves id holding the id whose
    // lookup failed, which the lines after the block report.
    missingId: {
      // The order of these lookups decides which id the exception names: with both book_frame and
      // deptuy_toolbar absent, id still holds book_frame when the break happens.
      id = R.id.book_frame;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup or no child holds the id.
      FrameLayout bookFrame = ViewBindings.findChildViewById(rootView, id);
      if (bookFrame == null) {
        break missingId;
      }
      id = R.id.deptuy_toolbar;
      LinearLayout deptuyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deptuyToolbar == null) {
        break missingId;
      }
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }
      id = R.id.rel_annotation_back;
      RelativeLayout relAnnotationBack = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationBack == null) {
        break missingId;
      }
      id = R.id.rel_annotation_eraser;
      RelativeLayout relAnnotationEraser = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationEraser == null) {
        break missingId;
      }
      id = R.id.rel_annotation_eraser_bg;
      ImageView relAnnotationEraserBg = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationEraserBg == null) {
        break missingId;
      }
      id = R.id.rel_annotation_pen;
      RelativeLayout relAnnotationPen = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationPen == null) {
        break missingId;
      }
      id = R.id.rel_annotation_pen_bg;
      ImageView relAnnotationPenBg = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationPenBg == null) {
        break missingId;
      }
      id = R.id.rel_annotation_reduction;
      RelativeLayout relAnnotationReduction = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationReduction == null) {
        break missingId;
      }
      // The cast requires rootView to be a LinearLayout, the type of this layout's root; a
      // different view passed to bind throws ClassCastException here.
      return new ActivityPdfAnnotationBinding((LinearLayout) rootView, bookFrame, deptuyToolbar,
          layoutBottom, mTitleBar, relAnnotationBack, relAnnotationEraser, relAnnotationEraserBg,
          relAnnotationPen, relAnnotationPenBg, relAnnotationReduction);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // identifies the view whose id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
