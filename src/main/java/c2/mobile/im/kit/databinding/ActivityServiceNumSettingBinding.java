/*
 * Wraps the service-number settings screen's LinearLayout root in one object that holds direct
 * references to two switch rows, a round header image, a title bar and a name label. Both inflate
 * overloads build the layout and hand its root to bind, and a caller with an already inflated root
 * can call bind directly. bind looks up every child once, in a fixed order, and either returns a
 * fully filled binding or throws, so the public fields are never null once a binding exists.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.ui.view.C2SwitchItemView;

public final class ActivityServiceNumSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final C2SwitchItemView itemNoDisturbing;

  @NonNull
  public final C2SwitchItemView itemSwitchTop;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes out of bind after all five lookups have succeeded.
   */
  private ActivityServiceNumSettingBinding(@NonNull LinearLayout rootView,
      @NonNull C2SwitchItemView itemNoDisturbing, @NonNull C2SwitchItemView itemSwitchTop,
      @NonNull C2RoundImageView ivHeader, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemNoDisturbing = itemNoDisturbing;
    this.itemSwitchTop = itemSwitchTop;
    this.ivHeader = ivHeader;
    this.titleBar = titleBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceNumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceNumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params, and
    // attaching happens separately below, so a caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_service_num_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceNumSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first absent
    // view in lookup order; a layout lacking iv_header, for example, stops at the third check and
    // reports that id without looking for title_bar or tv_name.
    missingId: {
      id = R.id.item_no_disturbing;
      C2SwitchItemView itemNoDisturbing = ViewBindings.findChildViewById(rootView, id);
      if (itemNoDisturbing == null) {
        break missingId;
      }

      id = R.id.item_switch_top;
      C2SwitchItemView itemSwitchTop = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitchTop == null) {
        break missingId;
      }

      id = R.id.iv_header;
      C2RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view exception.
      return new ActivityServiceNumSettingBinding((LinearLayout) rootView, itemNoDisturbing,
          itemSwitchTop, ivHeader, titleBar, tvName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
