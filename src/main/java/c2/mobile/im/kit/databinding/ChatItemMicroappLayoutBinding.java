/*
 * Holds typed references to the views of the micro-app chat message row, with one set for the
 * received side and one for the sent side, plus the bindable view model the layout reads. An
 * instance comes from an inflate method, which builds the view tree from
 * chat_item_microapp_layout, or from bind, which wraps a tree that already exists. Both paths go
 * through the data binding library. The concrete subclass they return assigns mViewModel and
 * refreshes the views whenever setViewModel is called.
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemMicroAppViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ChatItemMicroappLayoutBinding extends ViewDataBinding {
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
  public final TextView receiveAppDesc;

  @NonNull
  public final ImageView receiveAppImg;

  @NonNull
  public final TextView receiveAppName;

  @NonNull
  public final TextView sendAppDesc;

  @NonNull
  public final ImageView sendAppImg;

  @NonNull
  public final TextView sendAppName;

  /**
   * Only the concrete setViewModel writes this field, so getViewModel returns null until that
   * method has run.
   */
  @Bindable
  protected ChatItemMicroAppViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in a final field, so the set of views is fixed for the
   * life of the binding. _localFieldCount sizes the superclass table of observables that the
   * subclass registers.
   */
  protected ChatItemMicroappLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      LinearLayout chatReceiveContent, TextView chatReceiveNickname, LinearLayout chatSendContent,
      C2RoundImageView chatSentAvatar, TextView receiveAppDesc, ImageView receiveAppImg,
      TextView receiveAppName, TextView sendAppDesc, ImageView sendAppImg, TextView sendAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveContent = chatReceiveContent;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSendContent = chatSendContent;
    this.chatSentAvatar = chatSentAvatar;
    this.receiveAppDesc = receiveAppDesc;
    this.receiveAppImg = receiveAppImg;
    this.receiveAppName = receiveAppName;
    this.sendAppDesc = sendAppDesc;
    this.sendAppImg = sendAppImg;
    this.sendAppName = sendAppName;
  }

  public abstract void setViewModel(@Nullable ChatItemMicroAppViewModel viewModel);

  @Nullable
  public ChatItemMicroAppViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatItemMicroappLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then delegates to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMicroappLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the inflated view is not added to it.
    return ViewDataBinding.<ChatItemMicroappLayoutBinding>inflateInternal(inflater, R.layout.chat_item_microapp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemMicroappLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemMicroappLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add getRoot() to a container
    // itself.
    return ViewDataBinding.<ChatItemMicroappLayoutBinding>inflateInternal(inflater, R.layout.chat_item_microapp_layout, null, false, component);
  }

  public static ChatItemMicroappLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemMicroappLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chat_item_microapp_layout.
    return (ChatItemMicroappLayoutBinding)bind(component, view, R.layout.chat_item_microapp_layout);
  }
}
