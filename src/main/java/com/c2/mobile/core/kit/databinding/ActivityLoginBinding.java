/*
 * Wraps the inflated activity_login layout, a FrameLayout root with one C2WebView below it, in
 * typed fields. Both inflate overloads end in bind, which looks the web view up by id and either
 * builds the binding or throws naming the missing id.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final C2WebView loginWebView;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull C2WebView loginWebView) {
    this.rootView = rootView;
    this.loginWebView = loginWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind always gets the layout's own
    // root, never parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_webView;
      C2WebView loginWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginWebView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout, as this layout's root is.
      return new ActivityLoginBinding((FrameLayout) rootView, loginWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
