/*
 * Wraps the views of chat_item_message_layout and keeps the ChatItemTextViewModel bound to them.
 * The static inflate methods create the view tree and the bind methods attach to an existing one;
 * each passes R.layout.chat_item_message_layout and a binding component to ViewDataBinding, with
 * the default component filled in where the caller gives none. The text content views, avatars,
 * receive-side nickname and check box, and sent-side quote container are all fixed at
 * construction.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * Here both content views are plain TextViews rather than containers.
 */
public abstract class ChatItemMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  @NonNull
  public final TextView chatReceiveContent;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  @NonNull
  public final TextView chatSentContent;

  /**
   * A RelativeLayout quote area exists only on the sent side; the receive side has no counterpart
   * field.
   */
  @NonNull
  public final RelativeLayout chatSentQuote;

  @Bindable
  protected ChatItemTextViewModel mViewModel;

  protected ChatItemMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      TextView chatReceiveContent, TextView chatReceiveNickname, C2RoundImageView chatSentAvatar,
      TextView chatSentContent, RelativeLayout chatSentQuote) {
    // ViewDataBinding must receive the root and observed-field count before these fields can be
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveContent = chatReceiveContent;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentContent = chatSentContent;
    this.chatSentQuote = chatSentQuote;
  }

  /**
   * Abstract; it takes a ChatItemTextViewModel, and null is allowed.
   */
  public abstract void setViewModel(@Nullable ChatItemTextViewModel viewModel);

  @Nullable
  public ChatItemTextViewModel getViewModel() {
    // Returns the stored model, or null if none has been set.
    return mViewModel;
  }

  /**
   * Defaults the component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ChatItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the message layout and returns it cast to this binding type.
    return ViewDataBinding.<ChatItemMessageLayoutBinding>inflateInternal(inflater, R.layout.chat_item_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must insert the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemMessageLayoutBinding>inflateInternal(inflater, R.layout.chat_item_message_layout, null, false, component);
  }

  /**
   * Binds an already-inflated message layout using the default component.
   */
  public static ChatItemMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout would not match this cast, so only roots of
    // chat_item_message_layout belong here.
    return (ChatItemMessageLayoutBinding)bind(component, view, R.layout.chat_item_message_layout);
  }
}
