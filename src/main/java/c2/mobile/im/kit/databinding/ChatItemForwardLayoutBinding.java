/*
 * Gives typed access to the views of chat_item_forward_layout and carries a
 * ChatItemForwardViewModel for them. The static inflate and bind overloads are the only way to get
 * an instance, and every one of them reaches ViewDataBinding with
 * R.layout.chat_item_forward_layout. The view fields are fixed in the constructor, and the model
 * is exchanged through setViewModel and getViewModel.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemForwardViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * Only five views are exposed: avatar, check box and nickname on the receive side, and avatar and
 * content container on the sent side.
 */
public abstract class ChatItemForwardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  @NonNull
  public final LinearLayout chatSentContent;

  @Bindable
  protected ChatItemForwardViewModel mViewModel;

  protected ChatItemForwardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, C2RoundImageView chatReceiveAvatar,
      AppCompatCheckBox chatReceiveCheckBoxSelf, TextView chatReceiveNickname,
      C2RoundImageView chatSentAvatar, LinearLayout chatSentContent) {
    // The super call comes first, as Java requires, and it passes the root view and observed-field
    // count to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentContent = chatSentContent;
  }

  /**
   * Abstract; the annotation allows null, which clears the model.
   */
  public abstract void setViewModel(@Nullable ChatItemForwardViewModel viewModel);

  @Nullable
  public ChatItemForwardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the deprecated overload that takes
   * the component explicitly.
   */
  @NonNull
  public static ChatItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to ViewDataBinding.inflateInternal with the forward layout id.
    return ViewDataBinding.<ChatItemForwardLayoutBinding>inflateInternal(inflater, R.layout.chat_item_forward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false downstream, so the returned root is left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemForwardLayoutBinding>inflateInternal(inflater, R.layout.chat_item_forward_layout, null, false, component);
  }

  /**
   * For a view tree that already exists; the overload below casts the result, which assumes the
   * view came from chat_item_forward_layout.
   */
  public static ChatItemForwardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemForwardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemForwardLayoutBinding)bind(component, view, R.layout.chat_item_forward_layout);
  }
}
