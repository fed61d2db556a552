/*
 * Binds layout fragment_common, a FrameLayout root holding one C2WebView, to typed fields; the
 * inflate overloads inflate it unattached, add it to parent on request and pass it to bind, which
 * finds the web view or throws naming its id.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.core.kit.R;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final C2WebView webMine;

  private FragmentCommonBinding(@NonNull FrameLayout rootView, @NonNull C2WebView webMine) {
    this.rootView = rootView;
    this.webMine = webMine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attachToParent
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_mine;
      // Searched below rootView, not on rootView itself.
      C2WebView webMine = ViewBindings.findChildViewById(rootView, id);
      if (webMine == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a FrameLayout, the layout's root type.
      return new FragmentCommonBinding((FrameLayout) rootView, webMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
