/*
 * Abstract data-binding class for the chat_input_more_group_layout layout, carrying one
 * ActionGroupViewModel variable. The static inflate overloads create views through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones. Because setViewModel is abstract, every instance comes from a subclass that
 * applies the model to the views.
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
import c2.mobile.im.kit.section.chat.message.view.inputmore.ActionGroupViewModel;

public abstract class ChatInputMoreGroupLayoutBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel only reads it.
   */
  @Bindable
  protected ActionGroupViewModel mViewModel;

  protected ChatInputMoreGroupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ActionGroupViewModel viewModel);

  @Nullable
  public ActionGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatInputMoreGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputMoreGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root can be null; the new views are added to it only when attachToRoot is true.
    return ViewDataBinding.<ChatInputMoreGroupLayoutBinding>inflateInternal(inflater, R.layout.chat_input_more_group_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInputMoreGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputMoreGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned views have no parent.
    return ViewDataBinding.<ChatInputMoreGroupLayoutBinding>inflateInternal(inflater, R.layout.chat_input_more_group_layout, null, false, component);
  }

  public static ChatInputMoreGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInputMoreGroupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through the data-binding mapper, and the cast takes
    // the result to be this type.
    return (ChatInputMoreGroupLayoutBinding)bind(component, view, R.layout.chat_input_more_group_layout);
  }
}
