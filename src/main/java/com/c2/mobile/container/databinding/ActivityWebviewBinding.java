/*
 * Binds the web view screen's layout to typed fields. inflate builds the tree from
 * activity_webview and passes it to bind, which looks up the loading image, loading container,
 * title bar, refresh layout and web view by id. All five are required: the first one missing stops
 * the lookup and throws a NullPointerException naming its resource. A layout that drops or renames
 * one of these ids therefore fails at bind time.
 */
package com.c2.mobile.container.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.container.R;
import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.runtime.view.TitleBar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMicroLoading;

  @NonNull
  public final LinearLayout linearMicroLoading;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final C2WebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMicroLoading,
      @NonNull LinearLayout linearMicroLoading, @NonNull TitleBar mTitleBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull C2WebView webView) {
    this.rootView = rootView;
    this.ivMicroLoading = ivMicroLoading;
    this.linearMicroLoading = linearMicroLoading;
    this.mTitleBar = mTitleBar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw.
    missingId: {
      id = R.id.iv_micro_loading;
      ImageView ivMicroLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroLoading == null) {
        break missingId;
      }

      id = R.id.linear_micro_loading;
      LinearLayout linearMicroLoading = ViewBindings.findChildViewById(rootView, id);
      if (linearMicroLoading == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      C2WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, ivMicroLoading,
          linearMicroLoading, mTitleBar, refreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
