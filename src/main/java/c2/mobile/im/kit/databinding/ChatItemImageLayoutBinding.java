/*
 * Binds the views of chat_item_image_layout to a ChatItemPictureViewModel. A caller creates the
 * binding with an inflate overload or attaches it to an existing tree with bind; both routes pass
 * through ViewDataBinding using R.layout.chat_item_image_layout and, unless given one, the default
 * binding component. The six view references are set in the constructor and do not change, while
 * the model is swapped through the setter.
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
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemPictureViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * Each side exposes its own avatar and picture ImageView, and only the receive side adds a
 * nickname and a check box.
 */
public abstract class ChatItemImageLayoutBinding extends ViewDataBinding {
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

  @Bindable
  protected ChatItemPictureViewModel mViewModel;

  protected ChatItemImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatReceiveAvatar, AppCompatCheckBox chatReceiveCheckBoxSelf,
      TextView chatReceiveNickname, ImageView chatReceivePicture, C2RoundImageView chatSentAvatar,
      ImageView chatSentPicture) {
    // The base class gets the root view and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatReceivePicture = chatReceivePicture;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentPicture = chatSentPicture;
  }

  /**
   * The parameter type here is ChatItemPictureViewModel, not a view model named after images.
   */
  public abstract void setViewModel(@Nullable ChatItemPictureViewModel viewModel);

  /**
   * May return null, for example right after inflation and before any model is set.
   */
  @Nullable
  public ChatItemPictureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Non-deprecated form: defaults the component, then delegates with the same root and attach
   * flag.
   */
  @NonNull
  public static ChatItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must match this class, or the typed result will not fit the
    // inflated tree.
    return ViewDataBinding.<ChatItemImageLayoutBinding>inflateInternal(inflater, R.layout.chat_item_image_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemImageLayoutBinding>inflateInternal(inflater, R.layout.chat_item_image_layout, null, false, component);
  }

  /**
   * Uses the default component to wrap a view from chat_item_image_layout.
   */
  public static ChatItemImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemImageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is chat_item_image_layout.
    return (ChatItemImageLayoutBinding)bind(component, view, R.layout.chat_item_image_layout);
  }
}
