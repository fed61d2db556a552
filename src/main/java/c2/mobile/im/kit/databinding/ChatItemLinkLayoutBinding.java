/*
 * Connects the views of chat_item_link_layout to a ChatItemLinkViewModel. The layout holds twelve
 * view references: a title, description and URL text view on each side, plus avatars, content
 * containers, a receive-side nickname and a check box. Instances come from inflate, which creates
 * the tree, or from bind, which adopts an existing tree; both hand R.layout.chat_item_link_layout
 * and a binding component to ViewDataBinding. After construction only the model changes, through
 * setViewModel, and getViewModel exposes it.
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLinkViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * The receive-side text views are prefixed receive and the outgoing ones send; the outgoing
 * container is named chatSendContent while its avatar is chatSentAvatar.
 */
public abstract class ChatItemLinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  @NonNull
  public final LinearLayout chatReceiveContent;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final LinearLayout chatSendContent;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  @NonNull
  public final TextView receiveLinkDesc;

  @NonNull
  public final TextView receiveLinkTitle;

  @NonNull
  public final TextView receiveLinkUrl;

  @NonNull
  public final TextView sendLinkDesc;

  @NonNull
  public final TextView sendLinkTitle;

  @NonNull
  public final TextView sendLinkUrl;

  @Bindable
  protected ChatItemLinkViewModel mViewModel;

  protected ChatItemLinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      LinearLayout chatReceiveContent, TextView chatReceiveNickname,
      LinearLayout chatSendContent, C2RoundImageView chatSentAvatar, TextView receiveLinkDesc,
      TextView receiveLinkTitle, TextView receiveLinkUrl, TextView sendLinkDesc,
      TextView sendLinkTitle, TextView sendLinkUrl) {
    // Runs the ViewDataBinding constructor first so the root and observed-field count are recorded
    // before the twelve fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveContent = chatReceiveContent;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSendContent = chatSendContent;
    this.chatSentAvatar = chatSentAvatar;
    this.receiveLinkDesc = receiveLinkDesc;
    this.receiveLinkTitle = receiveLinkTitle;
    this.receiveLinkUrl = receiveLinkUrl;
    this.sendLinkDesc = sendLinkDesc;
    this.sendLinkTitle = sendLinkTitle;
    this.sendLinkUrl = sendLinkUrl;
  }

  /**
   * The argument may be null; no body is defined here.
   */
  public abstract void setViewModel(@Nullable ChatItemLinkViewModel viewModel);

  /**
   * Simply returns the current field, which may be null.
   */
  @Nullable
  public ChatItemLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component, keeping the caller's root and attachToRoot choice.
   */
  @NonNull
  public static ChatItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the link layout through inflateInternal and returns it typed as this binding.
    return ViewDataBinding.<ChatItemLinkLayoutBinding>inflateInternal(inflater, R.layout.chat_item_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: no parent, no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root here also means the parent cannot supply layout parameters for the
    // inflated root.
    return ViewDataBinding.<ChatItemLinkLayoutBinding>inflateInternal(inflater, R.layout.chat_item_link_layout, null, false, component);
  }

  /**
   * Adopts an existing view using the default component.
   */
  public static ChatItemLinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemLinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so the view must have been inflated from
    // chat_item_link_layout.
    return (ChatItemLinkLayoutBinding)bind(component, view, R.layout.chat_item_link_layout);
  }
}
