/*
 * Holds typed references to the views of the signature_almetix_fulls layout: the four pen buttons,
 * the button row, the three annotation containers and the PDFHandWriteView canvas. Callers then
 * skip repeated lookups. Both inflate overloads end in bind, which looks up each view by id under
 * the root and either builds the binding or throws an exception naming the first id it could not
 * find. The caller reads the public fields, and getRoot returns the root for the host to display.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;

/**
 * Binding for the signature_almetix_fulls layout. Every view field is non-null once built, and
 * hwLayout is the same object as the root.
 */
public final class SignatureAlmetixFullsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPen;

  @NonNull
  public final ImageView btnPen1;

  @NonNull
  public final ImageView btnPen2;

  @NonNull
  public final ImageView btnPen3;

  @NonNull
  public final RelativeLayout hwLayout;

  @NonNull
  public final LinearLayout layoutBtns;

  @NonNull
  public final RelativeLayout relAnnotationBack;

  @NonNull
  public final RelativeLayout relAnnotationPen;

  @NonNull
  public final RelativeLayout relAnnotationReduction;

  @NonNull
  public final PDFHandWriteView vCanvas;

  private SignatureAlmetixFullsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPen,
      @NonNull ImageView btnPen1, @NonNull ImageView btnPen2, @NonNull ImageView btnPen3,
      @NonNull RelativeLayout hwLayout, @NonNull LinearLayout layoutBtns,
      @NonNull RelativeLayout relAnnotationBack, @NonNull RelativeLayout relAnnotationPen,
      @NonNull RelativeLayout relAnnotationReduction, @NonNull PDFHandWriteView vCanvas) {
    this.rootView = rootView;
    this.btnPen = btnPen;
    this.btnPen1 = btnPen1;
    this.btnPen2 = btnPen2;
    this.btnPen3 = btnPen3;
    this.hwLayout = hwLayout;
    this.layoutBtns = layoutBtns;
    this.relAnnotationBack = relAnnotationBack;
    this.relAnnotationPen = relAnnotationPen;
    this.relAnnotationReduction = relAnnotationReduction;
    this.vCanvas = vCanvas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureAlmetixFullsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureAlmetixFullsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach and adds the root afterwards, so bind receives the
    // layout's own RelativeLayout rather than the parent; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.signature_almetix_fulls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureAlmetixFullsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, when one returns null and the labelled block is
    // left, id still holds the failing id; for example, if btn_pen2 is absent, btn_pen and
    // btn_pen1 succeed, id stays at btn_pen2 and the exception names that resource.
    int id;
    missingId: {
      id = R.id.btn_pen;
      ImageView btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btn_pen1;
      ImageView btnPen1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPen1 == null) {
        break missingId;
      }

      id = R.id.btn_pen2;
      ImageView btnPen2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPen2 == null) {
        break missingId;
      }

      id = R.id.btn_pen3;
      ImageView btnPen3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPen3 == null) {
        break missingId;
      }

      // hwLayout is the root itself, cast rather than looked up, so id is not updated here, and a
      // root that is not a RelativeLayout fails with ClassCastException instead of the
      // missing-view error.
      RelativeLayout hwLayout = (RelativeLayout) rootView;

      id = R.id.layout_btns;
      LinearLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.rel_annotation_back;
      RelativeLayout relAnnotationBack = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationBack == null) {
        break missingId;
      }

      id = R.id.rel_annotation_pen;
      RelativeLayout relAnnotationPen = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationPen == null) {
        break missingId;
      }

      id = R.id.rel_annotation_reduction;
      RelativeLayout relAnnotationReduction = ViewBindings.findChildViewById(rootView, id);
      if (relAnnotationReduction == null) {
        break missingId;
      }

      id = R.id.v_canvas;
      PDFHandWriteView vCanvas = ViewBindings.findChildViewById(rootView, id);
      if (vCanvas == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new SignatureAlmetixFullsBinding((RelativeLayout) rootView, btnPen, btnPen1, btnPen2,
          btnPen3, hwLayout, layoutBtns, relAnnotationBack, relAnnotationPen,
          relAnnotationReduction, vCanvas);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException itself if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
