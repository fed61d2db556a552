/*
 * Declares the abstract base binding for chat_item_default_layout. It exposes a checkbox, both
 * avatars, the received nickname and the sent content view, plus a bindable
 * ChatItemDefaultViewModel. The constructor takes the views from the generated subclass and stores
 * them in final fields. Static inflate and bind overloads create or attach the binding, using
 * DataBindingUtil's default component unless a component is given.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemDefaultViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ChatItemDefaultLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox chatCheckBox;

  @NonNull
  public final C2RoundImageView chatReceiveAvatar;

  @NonNull
  public final TextView chatReceiveNickname;

  @NonNull
  public final C2RoundImageView chatSentAvatar;

  @NonNull
  public final TextView chatSentContent;

  /**
   * getViewModel returns this field, so it stays null until a view model has been assigned.
   */
  @Bindable
  protected ChatItemDefaultViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout and are stored as is.
   */
  protected ChatItemDefaultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox chatCheckBox, C2RoundImageView chatReceiveAvatar,
      TextView chatReceiveNickname, C2RoundImageView chatSentAvatar, TextView chatSentContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCheckBox = chatCheckBox;
    this.chatReceiveAvatar = chatReceiveAvatar;
    this.chatReceiveNickname = chatReceiveNickname;
    this.chatSentAvatar = chatSentAvatar;
    this.chatSentContent = chatSentContent;
  }

  public abstract void setViewModel(@Nullable ChatItemDefaultViewModel viewModel);

  @Nullable
  public ChatItemDefaultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chat_item_default_layout into root and attaches it there only when
    // attachToRoot is true.
    return ViewDataBinding.<ChatItemDefaultLayoutBinding>inflateInternal(inflater, R.layout.chat_item_default_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches the view.
    return ViewDataBinding.<ChatItemDefaultLayoutBinding>inflateInternal(inflater, R.layout.chat_item_default_layout, null, false, component);
  }

  public static ChatItemDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemDefaultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from chat_item_default_layout and casts the result to
    // this type.
    return (ChatItemDefaultLayoutBinding)bind(component, view, R.layout.chat_item_default_layout);
  }
}
