/*
 * Gives typed access to the RelativeLayout root of activity_splash and five views below it: a
 * ViewPager2, an ImageView, two RelativeLayouts and a TextView. The inflate overloads inflate the
 * layout unattached, add it to parent when asked, then call bind; bind finds the views by id in
 * declaration order and throws naming the first one it cannot find.
 */
package com.c2.mobile.core.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.c2.mobile.core.kit.R;

/**
 * View binding of layout/activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 guideViewpager;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final RelativeLayout relGuide;

  @NonNull
  public final RelativeLayout relSplash;

  @NonNull
  public final TextView tvBooth;

  /**
   * Only bind calls this, once all five lookups have succeeded, so no field is ever null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 guideViewpager,
      @NonNull ImageView imgSplash, @NonNull RelativeLayout relGuide,
      @NonNull RelativeLayout relSplash, @NonNull TextView tvBooth) {
    this.rootView = rootView;
    this.guideViewpager = guideViewpager;
    this.imgSplash = imgSplash;
    this.relGuide = relGuide;
    this.relSplash = relSplash;
    this.tvBooth = tvBooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root itself; the optional add to parent
    // follows and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, e.g. an absent img_splash
    // leaves id at R.id.img_splash and skips the checks for rel_guide onward.
    missingId: {
      id = R.id.guide_viewpager;
      ViewPager2 guideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (guideViewpager == null) {
        break missingId;
      }
      id = R.id.img_splash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }
      id = R.id.rel_guide;
      RelativeLayout relGuide = ViewBindings.findChildViewById(rootView, id);
      if (relGuide == null) {
        break missingId;
      }
      id = R.id.rel_splash;
      RelativeLayout relSplash = ViewBindings.findChildViewById(rootView, id);
      if (relSplash == null) {
        break missingId;
      }
      id = R.id.tv_booth;
      TextView tvBooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBooth == null) {
        break missingId;
      }
      // The cast needs rootView to be a RelativeLayout like this layout's root.
      return new ActivitySplashBinding((RelativeLayout) rootView, guideViewpager, imgSplash,
          relGuide, relSplash, tvBooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
