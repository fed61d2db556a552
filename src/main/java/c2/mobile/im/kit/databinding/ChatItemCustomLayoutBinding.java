/*
 * Declares the abstract base binding for chat_item_custom_layout and its static factories. The
 * factories either inflate the layout or bind an existing view, handing the work to
 * ViewDataBinding's inflateInternal or bind. The short overloads supply DataBindingUtil's default
 * component; the deprecated ones accept an explicit component. No views or variables are exposed.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;

public abstract class ChatItemCustomLayoutBinding extends ViewDataBinding {

  protected ChatItemCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatItemCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and passes the parent and attach choice through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_item_custom_layout into root and attaches it there only when
    // attachToRoot is true.
    return ViewDataBinding.<ChatItemCustomLayoutBinding>inflateInternal(inflater, R.layout.chat_item_custom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached to any parent.
    return ViewDataBinding.<ChatItemCustomLayoutBinding>inflateInternal(inflater, R.layout.chat_item_custom_layout, null, false, component);
  }

  public static ChatItemCustomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    return (ChatItemCustomLayoutBinding)bind(component, view, R.layout.chat_item_custom_layout);
  }
}
