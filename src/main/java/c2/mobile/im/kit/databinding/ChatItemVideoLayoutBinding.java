/*
 * Holds the views of the video chat message row, which are an avatar and a picture for each of the
 * received and sent sides plus the received nickname and a selection checkbox, together with the
 * bindable ChatItemVideoViewModel. An instance is made through inflate, which creates the view
 * tree from chat_item_video_layout, or through bind, which wraps a tree that already exists. In
 * both cases the concrete subclass that is returned updates the views when setViewModel supplies a
 * model.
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ChatItemVideoLayoutBinding extends ViewDataBinding {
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
   * This is null until setViewModel runs, and getViewModel returns it exactly as it was stored.
   */
  @Bindable
  protected ChatItemVideoViewModel mViewModel;

  /**
   * Each view argument is kept unchanged in a final field. _localFieldCount tells the superclass
   * how many observables the subclass will register.
   */
  protected ChatItemVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable ChatItemVideoViewModel viewModel);

  @Nullable
  public ChatItemVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload, which
    // calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only contributes layout parameters. If it is true, the
    // inflated view is added to root.
    return ViewDataBinding.<ChatItemVideoLayoutBinding>inflateInternal(inflater, R.layout.chat_item_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so getRoot() must be added to a container by
    // the caller.
    return ViewDataBinding.<ChatItemVideoLayoutBinding>inflateInternal(inflater, R.layout.chat_item_video_layout, null, false, component);
  }

  public static ChatItemVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from chat_item_video_layout.
    return (ChatItemVideoLayoutBinding)bind(component, view, R.layout.chat_item_video_layout);
  }
}
