/*
 * Binds layout fragment_platform, a LinearLayout root with six views below it, including a
 * C2WebView, to typed fields. inflate inflates the layout unattached, adds it to parent when
 * asked, and passes it to bind. bind looks the views up by id in declaration order; the first one
 * absent stops it and is named in a NullPointerException, so a binding exists only when all six
 * were found.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.c2.mobile.container.webview.view.C2WebView;
import com.c2.mobile.core.kit.R;

public final class FragmentPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrganization;

  @NonNull
  public final RelativeLayout relOrgMenu;

  @NonNull
  public final TextView tvArrowDown;

  @NonNull
  public final TextView tvOrganization;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final C2WebView webPlatform;

  /**
   * Called only from bind after all six lookups succeed, so every field is non-null.
   */
  private FragmentPlatformBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrganization, @NonNull RelativeLayout relOrgMenu, @NonNull TextView tvArrowDown, @NonNull TextView tvOrganization, @NonNull View viewStatusBar, @NonNull C2WebView webPlatform) {
    this.rootView = rootView;
    this.ivOrganization = ivOrganization;
    this.relOrgMenu = relOrgMenu;
    this.tvArrowDown = tvArrowDown;
    this.tvOrganization = tvOrganization;
    this.viewStatusBar = viewStatusBar;
    this.webPlatform = webPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; adding it to parent is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup, e.g. a missing tv_arrow_down after two found views
    // leaves id at R.id.tv_arrow_down for the message below.
    missingId: {
      id = R.id.iv_organization;
      ImageView ivOrganization = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganization == null) {
        break missingId;
      }

      id = R.id.rel_org_menu;
      RelativeLayout relOrgMenu = ViewBindings.findChildViewById(rootView, id);
      if (relOrgMenu == null) {
        break missingId;
      }

      id = R.id.tv_arrow_down;
      TextView tvArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowDown == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.web_platform;
      C2WebView webPlatform = ViewBindings.findChildViewById(rootView, id);
      if (webPlatform == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, this layout's root type.
      return new FragmentPlatformBinding((LinearLayout) rootView, ivOrganization, relOrgMenu, tvArrowDown, tvOrganization, viewStatusBar, webPlatform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
