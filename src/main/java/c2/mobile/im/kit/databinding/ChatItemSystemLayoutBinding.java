/*
 * Declares the binding for the system-message chat row. Its only state is a bindable
 * ChatItemSysInfoViewModel, and it exposes no view fields, so every view update happens inside the
 * concrete implementation when the model or one of its observables changes. Instances come from
 * the inflate methods or from bind on an existing view, and each of them resolves
 * chat_item_system_layout through the data binding library.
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemSysInfoViewModel;

public abstract class ChatItemSystemLayoutBinding extends ViewDataBinding {
  /**
   * The subclass sets this field in setViewModel before it marks the binding dirty, so the next
   * executeBindings reads the new model.
   */
  @Bindable
  protected ChatItemSysInfoViewModel mViewModel;

  protected ChatItemSystemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChatItemSysInfoViewModel viewModel);

  @Nullable
  public ChatItemSysInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatItemSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component into the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatItemSystemLayoutBinding>inflateInternal(inflater, R.layout.chat_item_system_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // any container.
    return ViewDataBinding.<ChatItemSystemLayoutBinding>inflateInternal(inflater, R.layout.chat_item_system_layout, null, false, component);
  }

  public static ChatItemSystemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemSystemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to chat_item_system_layout.
    return (ChatItemSystemLayoutBinding)bind(component, view, R.layout.chat_item_system_layout);
  }
}
