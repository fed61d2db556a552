/*
 * Declares the abstract binding for the member-deal item layout. It holds its two views and the
 * ChatMemberDealItemViewModel, and offers inflate and bind entry points that create or attach the
 * concrete binding for R.layout.oa_item_member_deal_layout. Each overload without a component
 * falls back to DataBindingUtil's default component.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;

public abstract class OaItemMemberDealLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout memberContainer;

  @Bindable
  protected ChatMemberDealItemViewModel mViewModel;

  protected OaItemMemberDealLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, C2RoundImageView ivHeader, LinearLayout memberContainer) {
    // _localFieldCount fixes how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.memberContainer = memberContainer;
  }

  public abstract void setViewModel(@Nullable ChatMemberDealItemViewModel viewModel);

  @Nullable
  public ChatMemberDealItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths build the
    // binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<OaItemMemberDealLayoutBinding>inflateInternal(inflater, R.layout.oa_item_member_deal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OaItemMemberDealLayoutBinding>inflateInternal(inflater, R.layout.oa_item_member_deal_layout, null, false, component);
  }

  public static OaItemMemberDealLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OaItemMemberDealLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding type.
    return (OaItemMemberDealLayoutBinding)bind(component, view, R.layout.oa_item_member_deal_layout);
  }
}
