/*
 * Binds the location chat-item layout to a ChatItemLocationViewModel, giving typed access to the
 * address, place name, picture and avatar views on both the receive and sent sides. Instances are
 * produced either by inflating R.layout.oa_chat_item_location_layout or by binding an existing
 * root, and each overload converges on a ViewDataBinding helper with that id. The abstract
 * setViewModel is where the subclass links a model to these views. Fields are final and set once
 * in the constructor.
 */
package com.solmerel.c2_im_kit.databinding;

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

import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;

public abstract class OaChatItemLocationLayoutBinding extends ViewDataBinding {
  /**
   * Both sides have an address, a name, an avatar and a picture. The receive side adds a nickname
   * and a check box, and the sent side adds a ConstraintLayout map container.
   */
  @NonNull
  public final TextView chatReceiveAddress;

  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final AppCompatCheckBox chatReceiveCheckBoxSelf;

  /**
   * Label for the place name, distinct from chatReceiveNickname, which sits beside the avatar.
   */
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
   * Container for the sent-side map area. The receive side exposes no matching container field.
   */
  @NonNull
  public final ConstraintLayout chatSentMap;

  @NonNull
  public final TextView chatSentName;

  @NonNull
  public final ImageView chatSentPicture;

  @Bindable
  protected ChatItemLocationViewModel mViewModel;

  /**
   * Eleven view parameters, five of them TextViews. The order must match the field list exactly,
   * because a same-typed swap compiles and then shows data in the wrong view.
   */
  protected OaChatItemLocationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatReceiveAddress, C2RoundImageView chatReceiveAvatar,
      AppCompatCheckBox chatReceiveCheckBoxSelf, TextView chatReceiveName,
      TextView chatReceiveNickname, ImageView chatReceivePicture, TextView chatSentAddress,
      C2RoundImageView chatSentAvatar, ConstraintLayout chatSentMap, TextView chatSentName,
      ImageView chatSentPicture) {
    // Superclass setup comes first, and the remaining lines are pure field assignments.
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
   * The subclass provides the body. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable ChatItemLocationViewModel viewModel);

  @Nullable
  public ChatItemLocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values follow LayoutInflater: true adds the tree to root, false
    // only borrows its layout parameters.
    return ViewDataBinding.<OaChatItemLocationLayoutBinding>inflateInternal(inflater, R.layout.oa_chat_item_location_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaChatItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller receives a standalone view tree.
    return ViewDataBinding.<OaChatItemLocationLayoutBinding>inflateInternal(inflater, R.layout.oa_chat_item_location_layout, null, false, component);
  }

  public static OaChatItemLocationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OaChatItemLocationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts it. The view should be the root
    // of an inflated oa_chat_item_location_layout.
    return (OaChatItemLocationLayoutBinding)bind(component, view, R.layout.oa_chat_item_location_layout);
  }
}
