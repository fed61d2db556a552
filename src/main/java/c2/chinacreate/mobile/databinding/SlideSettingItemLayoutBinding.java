/*
 * Binds one slide_setting_item_layout row: two image views and a text label under a RelativeLayout
 * root. bind finds the three children by ID in order and throws with the resource name of the
 * first one that is missing. relSetting is not looked up, because it is the root. inflate always
 * ends in bind, so a layout lacking any of these IDs fails at creation rather than later.
 */
package c2.chinacreate.mobile.databinding;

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

import c2.chinacreate.mobile.R;

/**
 * ViewBinding自动生成的绑定类，用于消灭findViewById
 */
public final class SlideSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field shares the iv_icon ID with the org item binding; each lookup is limited to its own
   * root, so the two do not clash.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout relSetting;

  @NonNull
  public final TextView tvText;

  private SlideSettingItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRight, @NonNull RelativeLayout relSetting, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.relSetting = relSetting;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the optional addView below decides attachment and
    // the method can still return the inflated root.
    View root = inflater.inflate(R.layout.slide_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideSettingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which view is reported when more than one is missing: iv_icon
      // first, then iv_right, then tv_text.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // relSetting is the root itself, cast rather than searched for, so id keeps its previous
      // value and no missing case exists for it.
      RelativeLayout relSetting = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only once iv_icon, iv_right and tv_text were all found.
      return new SlideSettingItemLayoutBinding((RelativeLayout) rootView, ivIcon, ivRight,
          relSetting, tvText);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into
    // "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
