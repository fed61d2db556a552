/*
 * Declares the abstract binding for a member item layout with a header image, a container and a
 * name text. It holds a ChatMemberItemViewModel and offers inflate and bind entry points for
 * R.layout.oa_item_member_layout. Every overload without a component uses DataBindingUtil's
 * default component.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;

public abstract class OaItemMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ChatMemberItemViewModel mViewModel;

  protected OaItemMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView ivHeader, LinearLayout memberContainer, TextView tvName) {
    // The views are assigned once here and never reassigned, so callers may keep references to
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.memberContainer = memberContainer;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ChatMemberItemViewModel viewModel);

  @Nullable
  public ChatMemberItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the deprecated overload build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OaItemMemberLayoutBinding>inflateInternal(inflater, R.layout.oa_item_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view and supply
    // layout parameters.
    return ViewDataBinding.<OaItemMemberLayoutBinding>inflateInternal(inflater, R.layout.oa_item_member_layout, null, false, component);
  }

  public static OaItemMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OaItemMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the binding lookup return this type, which is why the cast is valid.
    return (OaItemMemberLayoutBinding)bind(component, view, R.layout.oa_item_member_layout);
  }
}
