/*
 * Binds the sliding_menu_layout layout: two labels, an avatar, a verify icon, two RecyclerViews
 * and an inner LinearLayout under a LinearLayout root. bind finds the seven children by ID in
 * declaration order, so when several are absent the first one found missing is the one reported.
 * Unlike the item bindings, every field here, including sliding_menu, comes from a lookup, so all
 * seven are checked. Both inflate paths go through bind.
 */
package c2.chinacreate.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.chinacreate.mobile.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * ViewBinding自动生成的绑定类，用于消灭findViewById
 */
public final class SlidingMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final C2RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivVerify;

  /**
   * The two RecyclerViews are separate views, and each is found under its own ID.
   */
  @NonNull
  public final RecyclerView orgRecyclerView;

  @NonNull
  public final RecyclerView settingRecyclerView;

  /**
   * Found by ID beneath the root, so this is a nested LinearLayout distinct from rootView, not the
   * root.
   */
  @NonNull
  public final LinearLayout slidingMenu;

  @NonNull
  public final TextView tvName;

  private SlidingMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView detail,
      @NonNull C2RoundImageView ivAvatar, @NonNull ImageView ivVerify,
      @NonNull RecyclerView orgRecyclerView, @NonNull RecyclerView settingRecyclerView,
      @NonNull LinearLayout slidingMenu, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.detail = detail;
    this.ivAvatar = ivAvatar;
    this.ivVerify = ivVerify;
    this.orgRecyclerView = orgRecyclerView;
    this.settingRecyclerView = settingRecyclerView;
    this.slidingMenu = slidingMenu;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout's own view even when a parent is
    // given.
    View root = inflater.inflate(R.layout.sliding_menu_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingMenuLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      C2RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.org_recyclerView;
      RecyclerView orgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgRecyclerView == null) {
        break missingId;
      }

      id = R.id.setting_recyclerView;
      RecyclerView settingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      // The cast at assignment needs this view to be a LinearLayout; another view class with this
      // ID throws ClassCastException rather than taking the missing-ID path.
      id = R.id.sliding_menu;
      LinearLayout slidingMenu = ViewBindings.findChildViewById(rootView, id);
      if (slidingMenu == null) {
        break missingId;
      }

      // tv_name is also used by the org item layout, and the lookup here is limited to this root's
      // descendants.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new SlidingMenuLayoutBinding((LinearLayout) rootView, detail, ivAvatar, ivVerify,
          orgRecyclerView, settingRecyclerView, slidingMenu, tvName);
    }
    // Example: if iv_verify is missing, id is R.id.iv_verify, and the exception names that entry
    // after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
