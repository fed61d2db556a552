/*
 * Binds the signature_almetix_full layout to typed fields: seven buttons, a button container and a
 * handwriting canvas, plus the root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up nine children by id in order and casts the root for hwLayout. It builds the
 * binding only when every lookup succeeds, and otherwise throws naming the first missing id.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;

/**
 * Typed references to the views of layout signature_almetix_full. hwLayout and getRoot return the
 * same RelativeLayout.
 */
public final class SignatureAlmetixFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEarse;

  @NonNull
  public final Button btnPen;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final RelativeLayout hwLayout;

  @NonNull
  public final RelativeLayout layoutBtns;

  @NonNull
  public final PDFHandWriteView vCanvas;

  /**
   * Called only from bind once all nine children are found; rootView and hwLayout receive the same
   * object.
   */
  private SignatureAlmetixFullBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnClose, @NonNull Button btnEarse, @NonNull Button btnPen,
      @NonNull Button btnRedo, @NonNull Button btnSave, @NonNull Button btnUndo,
      @NonNull RelativeLayout hwLayout, @NonNull RelativeLayout layoutBtns,
      @NonNull PDFHandWriteView vCanvas) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnEarse = btnEarse;
    this.btnPen = btnPen;
    this.btnRedo = btnRedo;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.hwLayout = hwLayout;
    this.layoutBtns = layoutBtns;
    this.vCanvas = vCanvas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureAlmetixFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureAlmetixFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the method returns the layout root. A non-null parent still
    // sets the layout params.
    View root = inflater.inflate(R.layout.signature_almetix_full, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureAlmetixFullBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Every lookup sets id first, so an early break leaves id on the child that was not found.
    missingId: {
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

      id = R.id.btn_earse;
      // The id btn_earse is used as it stands; a layout lacking it makes bind throw.
      Button btnEarse = ViewBindings.findChildViewById(rootView, id);
      if (btnEarse == null) {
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

      // This cast comes after the first seven lookups. A root of another type throws
      // ClassCastException before layout_btns and v_canvas are searched.
      RelativeLayout hwLayout = (RelativeLayout) rootView;

      id = R.id.layout_btns;
      RelativeLayout layoutBtns = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.v_canvas;
      // The view at v_canvas must be the library's handwriting view class, or the inferred cast
      // fails.
      PDFHandWriteView vCanvas = ViewBindings.findChildViewById(rootView, id);
      if (vCanvas == null) {
        break missingId;
      }

      // Construction happens only when no lookup broke out, so every argument is non-null.
      return new SignatureAlmetixFullBinding((RelativeLayout) rootView, btnClear, btnClose,
          btnEarse, btnPen, btnRedo, btnSave, btnUndo, hwLayout, layoutBtns, vCanvas);
    }
    // Example: if btn_pen is missing, id stays R.id.btn_pen and the exception message ends with
    // package:id/btn_pen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
