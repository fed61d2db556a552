/*
 * Wraps the area_annot_layout tree as typed fields. Its root is a RelativeLayout holding a
 * handwriting view, an edit field, containers and a set of buttons. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up twelve children by id in the order the
 * fields are declared and stops at the first missing one, throwing with its resource name.
 * Otherwise bind builds the binding, and callers reach the root through getRoot and the children
 * through the public fields.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;

/**
 * All fields are final and set once in the private constructor. To refer to a different view tree,
 * call inflate or bind again.
 */
public final class AreaAnnotLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnsContainer;

  @NonNull
  public final FrameLayout handwriteContainer;

  /**
   * Typed as the library's handwriting view class. If the view at handwrite_kgview is any other
   * class, bind fails with ClassCastException.
   */
  @NonNull
  public final PDFHandWriteView handwriteKgview;

  @NonNull
  public final Button portClear;

  @NonNull
  public final Button portClose;

  @NonNull
  public final EditText portEdit;

  @NonNull
  public final Button portEditSwitch;

  @NonNull
  public final Button portMove;

  @NonNull
  public final Button portPen;

  @NonNull
  public final Button portRedo;

  @NonNull
  public final Button portSave;

  @NonNull
  public final Button portUndo;

  /**
   * Reached only from bind after all twelve lookups succeed, which is why every parameter can be
   * marked NonNull.
   */
  private AreaAnnotLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnsContainer, @NonNull FrameLayout handwriteContainer,
      @NonNull PDFHandWriteView handwriteKgview, @NonNull Button portClear,
      @NonNull Button portClose, @NonNull EditText portEdit, @NonNull Button portEditSwitch,
      @NonNull Button portMove, @NonNull Button portPen, @NonNull Button portRedo,
      @NonNull Button portSave, @NonNull Button portUndo) {
    this.rootView = rootView;
    this.btnsContainer = btnsContainer;
    this.handwriteContainer = handwriteContainer;
    this.handwriteKgview = handwriteKgview;
    this.portClear = portClear;
    this.portClose = portClose;
    this.portEdit = portEdit;
    this.portEditSwitch = portEditSwitch;
    this.portMove = portMove;
    this.portPen = portPen;
    this.portRedo = portRedo;
    this.portSave = portSave;
    this.portUndo = portUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaAnnotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaAnnotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the layout params while still
    // returning the layout root, not the parent.
    View root = inflater.inflate(R.layout.area_annot_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaAnnotLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Breaking this labeled block skips the constructor and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btns_container;
      // The search covers the root's children, not the root itself, and yields null when the id is
      // absent.
      RelativeLayout btnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnsContainer == null) {
        break missingId;
      }

      id = R.id.handwrite_container;
      FrameLayout handwriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (handwriteContainer == null) {
        break missingId;
      }

      id = R.id.handwrite_kgview;
      PDFHandWriteView handwriteKgview = ViewBindings.findChildViewById(rootView, id);
      if (handwriteKgview == null) {
        break missingId;
      }

      id = R.id.port_clear;
      Button portClear = ViewBindings.findChildViewById(rootView, id);
      if (portClear == null) {
        break missingId;
      }

      id = R.id.port_close;
      Button portClose = ViewBindings.findChildViewById(rootView, id);
      if (portClose == null) {
        break missingId;
      }

      id = R.id.port_edit;
      EditText portEdit = ViewBindings.findChildViewById(rootView, id);
      if (portEdit == null) {
        break missingId;
      }

      id = R.id.port_edit_switch;
      Button portEditSwitch = ViewBindings.findChildViewById(rootView, id);
      if (portEditSwitch == null) {
        break missingId;
      }

      id = R.id.port_move;
      Button portMove = ViewBindings.findChildViewById(rootView, id);
      if (portMove == null) {
        break missingId;
      }

      id = R.id.port_pen;
      Button portPen = ViewBindings.findChildViewById(rootView, id);
      if (portPen == null) {
        break missingId;
      }

      id = R.id.port_redo;
      Button portRedo = ViewBindings.findChildViewById(rootView, id);
      if (portRedo == null) {
        break missingId;
      }

      id = R.id.port_save;
      Button portSave = ViewBindings.findChildViewById(rootView, id);
      if (portSave == null) {
        break missingId;
      }

      id = R.id.port_undo;
      Button portUndo = ViewBindings.findChildViewById(rootView, id);
      if (portUndo == null) {
        break missingId;
      }

      // The root is never looked up by id but cast here. A root that is not a RelativeLayout
      // throws ClassCastException even after every child was found.
      return new AreaAnnotLayoutBinding((RelativeLayout) rootView, btnsContainer,
          handwriteContainer, handwriteKgview, portClear, portClose, portEdit, portEditSwitch,
          portMove, portPen, portRedo, portSave, portUndo);
    }
    // Example: if port_redo is missing, the ten earlier lookups succeed, id stays R.id.port_redo,
    // and the message names package:id/port_redo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
