/*
 * Holds typed references to the views of item_member_deal_layout and to the
 * ChatMemberDealItemViewModel bound to them. Each static inflate overload inflates that layout,
 * optionally under a parent. Each bind overload wraps a view that is already inflated. The short
 * overloads pass DataBindingUtil's default component and forward to the overloads that take one.
 * Subclasses supply setViewModel and store the model in mViewModel, so getViewModel returns it.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberDealItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMemberDealLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout memberContainer;

  @Bindable
  protected ChatMemberDealItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observables the subclass listens to; the two views come
   * from the subclass's mapped bindings array.
   */
  protected ItemMemberDealLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView ivHeader, LinearLayout memberContainer) {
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
  public static ItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the returned root is not
    // yet added to it.
    return ViewDataBinding.<ItemMemberDealLayoutBinding>inflateInternal(inflater, R.layout.item_member_deal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberDealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root layout params in the XML are not applied until the caller
    // adds the view somewhere.
    return ViewDataBinding.<ItemMemberDealLayoutBinding>inflateInternal(inflater, R.layout.item_member_deal_layout, null, false, component);
  }

  public static ItemMemberDealLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberDealLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view was inflated from
    // item_member_deal_layout.
    return (ItemMemberDealLayoutBinding)bind(component, view, R.layout.item_member_deal_layout);
  }
}
