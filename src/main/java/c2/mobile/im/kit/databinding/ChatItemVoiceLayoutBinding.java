/*
 * Holds the views of the voice chat message row, which are the avatars for both sides, the
 * received nickname, a selection checkbox and the sent voice content container, along with the
 * bindable ChatItemAudioViewModel. Instances are made by inflate from chat_item_voice_layout or by
 * bind on an existing tree. The concrete subclass returned by either path applies the model when
 * setViewModel is called.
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ChatItemVoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  @NonNull
  public final LinearLayout sentVoiceContent;

  /**
   * Only the subclass's setViewModel writes this field, so before that call getViewModel returns
   * null.
   */
  @Bindable
  protected ChatItemAudioViewModel mViewModel;

  /**
   * The views are stored as passed and the fields are final, so they cannot be swapped later.
   */
  protected ChatItemVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      TextView chatReceiveNickname, C2RoundImageView chatSentAvatar, LinearLayout sentVoiceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.sentVoiceContent = sentVoiceContent;
  }

  public abstract void setViewModel(@Nullable ChatItemAudioViewModel viewModel);

  @Nullable
  public ChatItemAudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then hands off to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ChatItemVoiceLayoutBinding>inflateInternal(inflater, R.layout.chat_item_voice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached, and the caller is responsible for adding it to
    // a container.
    return ViewDataBinding.<ChatItemVoiceLayoutBinding>inflateInternal(inflater, R.layout.chat_item_voice_layout, null, false, component);
  }

  public static ChatItemVoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemVoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to chat_item_voice_layout.
    return (ChatItemVoiceLayoutBinding)bind(component, view, R.layout.chat_item_voice_layout);
  }
}
