/*
 * Declares the data-binding class for item_chat_receiving_layout, exposing the container, header
 * image and nickname views plus a bindable ChatReceivingItemViewModel. The generated subclass does
 * the actual value binding. Every inflate and bind overload ends in a ViewDataBinding helper that
 * is given this layout id. The non-deprecated overloads pass DataBindingUtil's default component.
 * Callers hand over a view model through setViewModel, and the views read its values when pending
 * bindings execute.
 */
package c2.mobile.im.kit.databinding;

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

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemChatReceivingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected ChatReceivingItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemChatReceivingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, C2RoundImageView ivHeader, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivHeader = ivHeader;
    this.tvNickname = tvNickname;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind, so the
   * views update on the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable ChatReceivingItemViewModel viewModel);

  @Nullable
  public ChatReceivingItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatReceivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the library, which does the attaching itself; unlike the
    // view-binding classes here, there is no manual addView.
    return ViewDataBinding.<ItemChatReceivingLayoutBinding>inflateInternal(inflater, R.layout.item_chat_receiving_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatReceivingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, matching the single-argument overload above.
    return ViewDataBinding.<ItemChatReceivingLayoutBinding>inflateInternal(inflater, R.layout.item_chat_receiving_layout, null, false, component);
  }

  @NonNull
  public static ItemChatReceivingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatReceivingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the library for this layout id, and the result is cast to this type.
    return (ItemChatReceivingLayoutBinding)bind(component, view, R.layout.item_chat_receiving_layout);
  }
}
