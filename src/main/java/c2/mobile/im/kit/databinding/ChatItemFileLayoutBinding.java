/*
 * Holds typed references to the views of chat_item_file_layout and the ChatItemFileViewModel
 * attached to them. Instances come only from the static inflate overloads, which build a new view
 * tree, or the bind overloads, which wrap a view tree that already exists. Each overload ends in
 * ViewDataBinding with this layout's id and a binding component, and the shorter overloads fill in
 * DataBindingUtil's default component. The constructor stores every view reference once; the model
 * is then passed in through setViewModel and read back through getViewModel.
 */
package c2.mobile.im.kit.databinding;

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

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemFileViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * The class is abstract because setViewModel has no body here, so a concrete subclass decides how
 * model values reach these views.
 */
public abstract class ChatItemFileLayoutBinding extends ViewDataBinding {
  /**
   * The views fall into a receive-prefixed group and a sent-prefixed group; only the receive group
   * has a check box, a nickname and a file size view.
   */
  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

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

  @NonNull
  public final LinearLayout chatSentContent;

  @NonNull
  public final ImageView chatSentFileIcon;

  @NonNull
  public final TextView chatSentFileName;

  @Bindable
  protected ChatItemFileViewModel mViewModel;

  protected ChatItemFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      LinearLayout chatReceiveContent, ImageView chatReceiveFileIcon, TextView chatReceiveFileName,
      TextView chatReceiveFileSize, TextView chatReceiveNickname, C2RoundImageView chatSentAvatar,
      LinearLayout chatSentContent, ImageView chatSentFileIcon, TextView chatSentFileName) {
    // The base constructor has to run first; it keeps the root view and the count of observed
    // local fields before the subclass fields are filled.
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

  public abstract void setViewModel(@Nullable ChatItemFileViewModel viewModel);

  /**
   * Returns null until a model has been stored, so callers must check before using the result.
   */
  @Nullable
  public ChatItemFileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is the usual entry point. It forwards to the four-argument overload with the default
   * component; root may be null, and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static ChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_item_file_layout and returns the binding already
    // typed for this class.
    return ViewDataBinding.<ChatItemFileLayoutBinding>inflateInternal(inflater, R.layout.chat_item_file_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemFileLayoutBinding>inflateInternal(inflater, R.layout.chat_item_file_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from chat_item_file_layout; the cast in the overload
   * below assumes that layout.
   */
  public static ChatItemFileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemFileLayoutBinding)bind(component, view, R.layout.chat_item_file_layout);
  }
}
