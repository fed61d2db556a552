/*
 * Exposes the views of chat_item_location_layout alongside the ChatItemLocationViewModel that
 * drives them. Both sides carry a name, an address and a picture view; the sent side also has a
 * ConstraintLayout container, and the receive side adds a nickname and a selection check box.
 * Callers get an instance from inflate or bind, and each call resolves to ViewDataBinding with
 * R.layout.chat_item_location_layout and either a given or the default component. The constructor
 * fixes all eleven views, and afterwards only the model changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * setViewModel is left abstract here, so the class cannot be instantiated on its own.
 */
public abstract class ChatItemLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatReceiveAddress;

  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  @NonNull
  public final TextView chatReceiveName;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final ImageView chatReceivePicture;

  @NonNull
  public final TextView chatSentAddress;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  /**
   * This is the only ConstraintLayout among the fields, and the receive side has no matching
   * container reference.
   */
  @NonNull
  public final ConstraintLayout chatSentMap;

  @NonNull
  public final TextView chatSentName;

  @NonNull
  public final ImageView chatSentPicture;

  @Bindable
  protected ChatItemLocationViewModel mViewModel;

  protected ChatItemLocationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatReceiveAddress, C2RoundImageView chatReceiveAvatar,
      AppCompatCheckBox chatReceiveCheckBoxSelf, TextView chatReceiveName,
      TextView chatReceiveNickname, ImageView chatReceivePicture, TextView chatSentAddress,
      C2RoundImageView chatSentAvatar, ConstraintLayout chatSentMap, TextView chatSentName,
      ImageView chatSentPicture) {
    // The super call has to come first; it records the root and the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReceiveAddress = chatReceiveAddress;
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveCheckBoxSelf = chatReceiveCheckBoxSelf;
    this.chatReceiveName = chatReceiveName;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatReceivePicture = chatReceivePicture;
    this.chatSentAddress = chatSentAddress;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentMap = chatSentMap;
    this.chatSentName = chatSentName;
    this.chatSentPicture = chatSentPicture;
  }

  /**
   * Accepts null to clear the model.
   */
  public abstract void setViewModel(@Nullable ChatItemLocationViewModel viewModel);

  /**
   * Before any model is set, this returns null.
   */
  @Nullable
  public ChatItemLocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The recommended overload: it fills in DataBindingUtil's default component and then delegates.
   */
  @NonNull
  public static ChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the location layout under root, or detached when root is null, and
    // types the result.
    return ViewDataBinding.<ChatItemLocationLayoutBinding>inflateInternal(inflater, R.layout.chat_item_location_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemLocationLayoutBinding>inflateInternal(inflater, R.layout.chat_item_location_layout, null, false, component);
  }

  /**
   * Use this when the location layout's view already exists and only needs its binding.
   */
  public static ChatItemLocationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemLocationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of chat_item_location_layout.
    return (ChatItemLocationLayoutBinding)bind(component, view, R.layout.chat_item_location_layout);
  }
}
