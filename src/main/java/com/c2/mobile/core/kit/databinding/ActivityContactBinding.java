/*
 * View binding for the contact screen: a LinearLayout root holding a page view and a title bar,
 * each found by id. bind looks up the required children in turn and builds the binding only when
 * all are present; the first missing one ends the lookup with an exception naming its resource.
 * inflate loads the layout unattached and adds it to the parent only on request.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.ui.custom.CustomTitleBar;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.core.kit.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final C2WebView contactWebview;

  @NonNull
  public final CustomTitleBar topbar;

  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull C2WebView contactWebview, @NonNull CustomTitleBar topbar) {
    this.rootView = rootView;
    this.contactWebview = contactWebview;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the new root itself is returned; it is added to the
    // parent by hand below when asked.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.contact_webview;
      // ViewBindings.findChildViewById searches below the root, so the views need not be its
      // direct children.
      C2WebView contactWebview = ViewBindings.findChildViewById(rootView, id);
      if (contactWebview == null) {
        break missingId;
      }

      id = R.id.topbar;
      CustomTitleBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityContactBinding((LinearLayout) rootView, contactWebview, topbar);
    }
    // getResourceName gives the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
