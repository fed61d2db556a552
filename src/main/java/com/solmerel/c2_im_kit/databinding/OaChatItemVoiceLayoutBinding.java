/*
 * Binds the views of the oa_chat_item_voice_layout layout to a ChatItemAudioViewModel for one
 * voice chat item. The static inflate and bind methods create an instance through the data binding
 * library, using the default binding component unless the caller passes one. A concrete subclass
 * implements setViewModel and stores the model in mViewModel, which getViewModel reads back. The
 * child views are found once and held in final fields for the life of the binding.
 */
package com.solmerel.c2_im_kit.databinding;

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

import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemAudioViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;

public abstract class OaChatItemVoiceLayoutBinding extends ViewDataBinding {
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

  @Bindable
  protected ChatItemAudioViewModel mViewModel;

  /**
   * Receives child views that were already located under _root and keeps them in final fields;
   * _localFieldCount goes to the superclass unchanged.
   */
  protected OaChatItemVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      TextView chatReceiveNickname, C2RoundImageView chatSentAvatar,
      LinearLayout sentVoiceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.sentVoiceContent = sentVoiceContent;
  }

  /**
   * Left to the concrete subclass, which must store the model in mViewModel for getViewModel to
   * return it.
   */
  public abstract void setViewModel(@Nullable ChatItemAudioViewModel viewModel);

  @Nullable
  public ChatItemAudioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<OaChatItemVoiceLayoutBinding>inflateInternal(inflater, R.layout.oa_chat_item_voice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaChatItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere until the caller adds it.
    return ViewDataBinding.<OaChatItemVoiceLayoutBinding>inflateInternal(inflater, R.layout.oa_chat_item_voice_layout, null, false, component);
  }

  public static OaChatItemVoiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OaChatItemVoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
    // view came from oa_chat_item_voice_layout.
    return (OaChatItemVoiceLayoutBinding)bind(component, view, R.layout.oa_chat_item_voice_layout);
  }
}
