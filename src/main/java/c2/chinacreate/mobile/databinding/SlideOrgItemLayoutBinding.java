/*
 * Binds one slide_org_item_layout row: an indicator view, a round icon and a name label under a
 * RelativeLayout root. bind finds the three children by ID in order. If any is missing, it throws
 * naming the first one not found; otherwise it builds the binding. relOrg needs no lookup, since
 * it is the root itself.
 */
package c2.chinacreate.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.chinacreate.mobile.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * ViewBinding自动生成的绑定类，用于消灭findViewById
 */
public final class SlideOrgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get no narrower type for the indicator.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final C2RoundImageView ivIcon;

  @NonNull
  public final RelativeLayout relOrg;

  @NonNull
  public final TextView tvName;

  private SlideOrgItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View indicator,
      @NonNull C2RoundImageView ivIcon, @NonNull RelativeLayout relOrg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivIcon = ivIcon;
    this.relOrg = relOrg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideOrgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideOrgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_org_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideOrgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's descendants, so IDs such as iv_icon can be reused in other
      // layouts without conflict.
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      C2RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // relOrg is the root view itself, cast rather than looked up. It has no missing-ID check, id
      // is not changed here, and it is the same object that getRoot returns.
      RelativeLayout relOrg = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relOrg.
      return new SlideOrgItemLayoutBinding((RelativeLayout) rootView, indicator, ivIcon, relOrg,
          tvName);
    }
    // Only a failed lookup gets here, so id names the first of indicator, iv_icon or tv_name that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
