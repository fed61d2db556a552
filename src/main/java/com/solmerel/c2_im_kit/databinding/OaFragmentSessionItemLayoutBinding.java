/*
 * Binds the views of one conversation list row, the oa_fragment_session_item_layout layout, to a
 * SessionItemViewModel. Callers get an instance either from inflate, which inflates the layout, or
 * from bind, which wraps a view that already exists. Both use the default binding component unless
 * one is passed. The concrete subclass implements setViewModel and keeps the model in mViewModel,
 * which getViewModel returns. Each child view, from the avatar to the unread count, is fixed in a
 * final field at construction, so a row's views never change after binding.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;

public abstract class OaFragmentSessionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView avatar;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat listIteaseLayout;

  /**
   * Declared as a plain View rather than a TextView, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View mNumReadView;

  @NonNull
  public final TextView mentioned;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView noDisturbing;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unreadMsgNumber;

  @Bindable
  protected SessionItemViewModel mViewModel;

  protected OaFragmentSessionItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, C2RoundImageView avatar,
      androidx.appcompat.widget.LinearLayoutCompat listIteaseLayout, View mNumReadView,
      TextView mentioned, TextView message, ImageView msgState, TextView name, ImageView noDisturbing,
      TextView time, TextView unreadMsgNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.listIteaseLayout = listIteaseLayout;
    this.mNumReadView = mNumReadView;
    this.mentioned = mentioned;
    this.message = message;
    this.msgState = msgState;
    this.name = name;
    this.noDisturbing = noDisturbing;
    this.time = time;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  /**
   * Must be implemented so that the model ends up in mViewModel, since getViewModel only reads
   * that field.
   */
  public abstract void setViewModel(@Nullable SessionItemViewModel viewModel);

  @Nullable
  public SessionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaFragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaFragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the returned row view
    // is not yet in the hierarchy.
    return ViewDataBinding.<OaFragmentSessionItemLayoutBinding>inflateInternal(inflater, R.layout.oa_fragment_session_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaFragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaFragmentSessionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters apply and the row is not attached; a list
    // adapter usually prefers the overload that takes root.
    return ViewDataBinding.<OaFragmentSessionItemLayoutBinding>inflateInternal(inflater, R.layout.oa_fragment_session_item_layout, null, false, component);
  }

  public static OaFragmentSessionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OaFragmentSessionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing row view rather than inflating; the cast depends on the view having
    // been inflated from oa_fragment_session_item_layout.
    return (OaFragmentSessionItemLayoutBinding)bind(component, view, R.layout.oa_fragment_session_item_layout);
  }
}
