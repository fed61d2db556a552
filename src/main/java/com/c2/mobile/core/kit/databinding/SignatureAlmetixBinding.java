/*
 * Gives typed access to the ten child views of the signature_almetix layout: two button
 * containers, six buttons, a text view and a handwriting canvas. The inflate overloads inflate the
 * layout and pass its root to bind. bind searches each child by id in declaration order and builds
 * the binding only after all are found. The first missing id stops the search and is reported by
 * its resource name.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;

/**
 * Typed references to the views of layout signature_almetix, with a RelativeLayout root. bind
 * sets every field or throws, so none is null.
 */
public final class SignatureAlmetixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnPen;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RelativeLayout layoutBtns;

  @NonNull
  public final PDFHandWriteView vCanvas;

  /**
   * Only bind calls this, and only after every child lookup has returned a view of the expected
   * class.
   */
  private SignatureAlmetixBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull Button btnClear, @NonNull Button btnClose, @NonNull Button btnPen,
      @NonNull Button btnRedo, @NonNull Button btnSave, @NonNull Button btnUndo,
      @NonNull TextView companyName, @NonNull RelativeLayout layoutBtns,
      @NonNull PDFHandWriteView vCanvas) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnPen = btnPen;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.companyName = companyName;
    this.layoutBtns = layoutBtns;
    this.vCanvas = vCanvas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureAlmetixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureAlmetixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root. A non-null parent still
    // determines the layout params.
    View root = inflater.inflate(R.layout.signature_almetix, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureAlmetixBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Breaking out of this block skips construction, and id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.bottom;
      // Returns null when no child of the root has this id. A view of another class throws
      // ClassCastException instead, because the type is inferred from the assignment.
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pen;
      Button btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      Button btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.layout_btns;
      RelativeLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.v_canvas;
      // Typed as the library's handwriting view class, so the view at v_canvas must be that class
      // or a subclass.
      PDFHandWriteView vCanvas = ViewBindings.findChildViewById(rootView, id);
      if (vCanvas == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a root that is not a RelativeLayout throws
      // ClassCastException after all ten lookups.
      return new SignatureAlmetixBinding((RelativeLayout) rootView, bottom, btnClear, btnClose,
          btnPen, btnRedo, btnSave, btnUndo, companyName, layoutBtns, vCanvas);
    }
    // Example: if btn_redo is missing, bottom through btn_pen are found, id stays R.id.btn_redo,
    // and the message names package:id/btn_redo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
