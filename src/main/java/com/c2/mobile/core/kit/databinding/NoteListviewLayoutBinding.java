/*
 * Binds the note_listview_layout tree, whose root is a LinearLayout, to five typed child fields.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds each child by id
 * in turn and either builds the binding or throws a NullPointerException that names the first id
 * it could not find.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.sign.annotation.annotation.MyTextView;

/**
 * Each instance refers to one inflated tree. Its fields are final and set only by bind through the
 * private constructor.
 */
public final class NoteListviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow content;

  /**
   * Typed as the package's own text view class. A plain TextView at note_content makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MyTextView noteContent;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView usernameTextView;

  private NoteListviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TableRow content,
      @NonNull MyTextView noteContent, @NonNull TextView pageNum, @NonNull TextView timeTextView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.content = content;
    this.noteContent = noteContent;
    this.pageNum = pageNum;
    this.timeTextView = timeTextView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.note_listview_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each step stores its id before searching, so leaving the block early keeps the id of the
    // first missing child.
    missingId: {
      id = R.id.content;
      TableRow content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.note_content;
      MyTextView noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.page_num;
      TextView pageNum = ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.time_textView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.username_textView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NoteListviewLayoutBinding((LinearLayout) rootView, content, noteContent, pageNum,
          timeTextView, usernameTextView);
    }
    // Example: with time_textView absent, the first three lookups succeed and the message ends
    // with package:id/time_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
