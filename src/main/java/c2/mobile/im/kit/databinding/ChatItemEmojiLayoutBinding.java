/*
 * Declares the abstract binding for the chat_item_emoji_layout row: six public views, a bindable
 * ChatItemEmojiViewModel slot and static factories. Each inflate overload without a component
 * passes the default component to the overload that takes one. Those call
 * ViewDataBinding.inflateInternal with the layout id, and bind casts the binding found or created
 * for an existing view.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemEmojiViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ChatItemEmojiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final ImageView chatReceivePicture;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  @NonNull
  public final ImageView chatSentPicture;

  /**
   * Set by the concrete subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ChatItemEmojiViewModel mViewModel;

  /**
   * The local field count is handed to the base class to size its observer slots, and the views
   * come from the subclass after it maps the inflated tree.
   */
  protected ChatItemEmojiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      TextView chatReceiveNickname, ImageView chatReceivePicture, C2RoundImageView chatSentAvatar,
      ImageView chatSentPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatReceivePicture = chatReceivePicture;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentPicture = chatSentPicture;
  }

  public abstract void setViewModel(@Nullable ChatItemEmojiViewModel viewModel);

  @Nullable
  public ChatItemEmojiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the view
    // is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ChatItemEmojiLayoutBinding>inflateInternal(inflater, R.layout.chat_item_emoji_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<ChatItemEmojiLayoutBinding>inflateInternal(inflater, R.layout.chat_item_emoji_layout, null, false, component);
  }

  @NonNull
  public static ChatItemEmojiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemEmojiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chat_item_emoji_layout.
    return (ChatItemEmojiLayoutBinding)bind(component, view, R.layout.chat_item_emoji_layout);
  }
}
