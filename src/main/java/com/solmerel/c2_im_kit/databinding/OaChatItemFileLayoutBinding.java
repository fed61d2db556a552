/*
 * Binds the file chat-item layout to a ChatItemFileViewModel, exposing each view as a final typed
 * field so callers avoid findViewById. Instances come from inflate, which creates a fresh view
 * tree, or from bind, which wraps an existing one. Every overload ends in ViewDataBinding using
 * R.layout.oa_chat_item_file_layout, and the no-component overloads fill in DataBindingUtil's
 * default component first. Pushing a model into the views is the job of the subclass's
 * setViewModel.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;

public abstract class OaChatItemFileLayoutBinding extends ViewDataBinding {
  /**
   * Each side has a LinearLayout container, a file icon and a file name. Only the receive side
   * also has a size label, a nickname and a selection check box.
   */
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  /**
   * Outer box of the received file bubble, separate from the icon and text views it holds.
   */
  @NonNull
  public final LinearLayout chatReceiveContent;

  @NonNull
  public final ImageView chatReceiveFileIcon;

  @NonNull
  public final TextView chatReceiveFileName;

  @NonNull
  public final TextView chatReceiveFileSize;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  /**
   * Sent-side counterpart of chatReceiveContent.
   */
  @NonNull
  public final LinearLayout chatSentContent;

  @NonNull
  public final ImageView chatSentFileIcon;

  @NonNull
  public final TextView chatSentFileName;

  @Bindable
  protected ChatItemFileViewModel mViewModel;

  /**
   * Parameters are positional and several share a type, such as the three receive-side TextViews.
   * Swapping two of them would still compile but would wire the wrong view to a field.
   */
  protected OaChatItemFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      LinearLayout chatReceiveContent, ImageView chatReceiveFileIcon,
      TextView chatReceiveFileName, TextView chatReceiveFileSize, TextView chatReceiveNickname,
      C2RoundImageView chatSentAvatar, LinearLayout chatSentContent, ImageView chatSentFileIcon,
      TextView chatSentFileName) {
    // Runs before any field is set, as Java requires for the superclass constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveContent = chatReceiveContent;
    this.chatReceiveFileIcon = chatReceiveFileIcon;
    this.chatReceiveFileName = chatReceiveFileName;
    this.chatReceiveFileSize = chatReceiveFileSize;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentContent = chatSentContent;
    this.chatSentFileIcon = chatSentFileIcon;
    this.chatSentFileName = chatSentFileName;
  }

  /**
   * The abstract hook through which a file model reaches the views. Null is permitted.
   */
  public abstract void setViewModel(@Nullable ChatItemFileViewModel viewModel);

  @Nullable
  public ChatItemFileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. root and attachToRoot behave as in
    // LayoutInflater.
    return ViewDataBinding.<OaChatItemFileLayoutBinding>inflateInternal(inflater, R.layout.oa_chat_item_file_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root layout_ attributes
    // have no parent to apply to.
    return ViewDataBinding.<OaChatItemFileLayoutBinding>inflateInternal(inflater, R.layout.oa_chat_item_file_layout, null, false, component);
  }

  public static OaChatItemFileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OaChatItemFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type. The view should be a root inflated from
    // oa_chat_item_file_layout.
    return (OaChatItemFileLayoutBinding)bind(component, view, R.layout.oa_chat_item_file_layout);
  }
}
