/*
 * Declares the binding for the session list screen: final references to ten views of
 * oa_fragment_session_layout plus a bindable OASessionListViewModel, with static inflate and bind
 * factories. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * subclasses supply setViewModel.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.ui.custom.C2CustomRecyclerView;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.viewModel.OASessionListViewModel;

public abstract class OaFragmentSessionLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgGroupChat;

  @NonNull
  public final C2RoundImageView ivAvatar;

  @NonNull
  public final LinearLayout llNoMsg;

  @NonNull
  public final TextView mSearchView;

  @NonNull
  public final LinearLayout networkTip;

  @NonNull
  public final ProgressBar sessionLoading;

  @NonNull
  public final C2CustomRecyclerView sessionRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topToolbar;

  @NonNull
  public final TextView unreadNum;

  /**
   * Read by getViewModel; this class never writes it, and it stays null until a subclass's
   * setViewModel assigns it.
   */
  @Bindable
  protected OASessionListViewModel mViewModel;

  /**
   * The subclass locates the views and passes them in; _localFieldCount is the number of
   * observable fields it watches.
   */
  protected OaFragmentSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGroupChat, C2RoundImageView ivAvatar, LinearLayout llNoMsg, TextView mSearchView,
      LinearLayout networkTip, ProgressBar sessionLoading, C2CustomRecyclerView sessionRecyclerView,
      TextView title, ConstraintLayout topToolbar, TextView unreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGroupChat = imgGroupChat;
    this.ivAvatar = ivAvatar;
    this.llNoMsg = llNoMsg;
    this.mSearchView = mSearchView;
    this.networkTip = networkTip;
    this.sessionLoading = sessionLoading;
    this.sessionRecyclerView = sessionRecyclerView;
    this.title = title;
    this.topToolbar = topToolbar;
    this.unreadNum = unreadNum;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable OASessionListViewModel viewModel);

  @Nullable
  public OASessionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaFragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaFragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<OaFragmentSessionLayoutBinding>inflateInternal(inflater, R.layout.oa_fragment_session_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaFragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaFragmentSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root keeps no layout params from any
    // parent.
    return ViewDataBinding.<OaFragmentSessionLayoutBinding>inflateInternal(inflater, R.layout.oa_fragment_session_layout, null, false, component);
  }

  @NonNull
  public static OaFragmentSessionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaFragmentSessionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated from this layout, then
    // casts it to this type.
    return (OaFragmentSessionLayoutBinding)bind(component, view, R.layout.oa_fragment_session_layout);
  }
}
