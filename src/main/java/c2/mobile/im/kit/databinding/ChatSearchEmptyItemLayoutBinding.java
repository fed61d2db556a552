/*
 * Declares the data-binding contract for the search empty-state item: one bindable view model plus
 * static factories. Each inflate and bind overload resolves to ViewDataBinding's inflateInternal
 * or bind with the chat_search_empty_item_layout id. When no component is passed,
 * DataBindingUtil's default component is used. The concrete subclass registered for that layout
 * implements setViewModel.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchEmptyItemViewModel;

public abstract class ChatSearchEmptyItemLayoutBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected C2ChatSearchEmptyItemViewModel mViewModel;

  protected ChatSearchEmptyItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable C2ChatSearchEmptyItemViewModel viewModel);

  @Nullable
  public C2ChatSearchEmptyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatSearchEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatSearchEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout by id and builds the binding class mapped to it. The root
    // and attachToRoot arguments are passed through.
    return ViewDataBinding.<ChatSearchEmptyItemLayoutBinding>inflateInternal(inflater, R.layout.chat_search_empty_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatSearchEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatSearchEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given a container's layout params.
    return ViewDataBinding.<ChatSearchEmptyItemLayoutBinding>inflateInternal(inflater, R.layout.chat_search_empty_item_layout, null, false, component);
  }

  public static ChatSearchEmptyItemLayoutBinding bind(@NonNull View view) {
    // Same default-component shortcut as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSearchEmptyItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for the layout id and returns the general type, narrowed here by
    // the cast.
    return (ChatSearchEmptyItemLayoutBinding)bind(component, view, R.layout.chat_search_empty_item_layout);
  }
}
