/*
 * Declares the typed handle for a layout holding a title bar, a search EditText, a delete icon, a
 * background view and a member RecyclerView, plus the bound member-list view model. Every inflate
 * overload ends in inflateInternal with one fixed layout id, and both bind overloads end in the
 * base class bind with that same id. So every path yields a binding tied to that layout. Views are
 * exposed as final public fields. The view model is read through getViewModel and written only
 * through the abstract setViewModel.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.ui.custom.CustomTitleBar;

import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.viewModel.OAChatMemberListViewModel;

/**
 * Abstract so that a subclass can supply setViewModel and the dirty tracking behind it. Callers
 * hold this type and reach views through its fields.
 */
public abstract class OaActivityChatMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View inputBg;

  @NonNull
  public final ImageView inputDelete;

  @NonNull
  public final CustomTitleBar memberToolBar;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected OAChatMemberListViewModel mViewModel;

  /**
   * Each view argument must already be the matching view from the inflated tree, and the fields
   * are final, so they stay fixed for the binding's life. _localFieldCount sizes the base class's
   * table of observable registrations.
   */
  protected OaActivityChatMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View inputBg, ImageView inputDelete, CustomTitleBar memberToolBar, RecyclerView membersRecycler,
      EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBg = inputBg;
    this.inputDelete = inputDelete;
    this.memberToolBar = memberToolBar;
    this.membersRecycler = membersRecycler;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable OAChatMemberListViewModel viewModel);

  @Nullable
  public OAChatMemberListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaActivityChatMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, so any custom adapters it carries
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oa_activity_chat_member_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OaActivityChatMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<OaActivityChatMemberLayoutBinding>inflateInternal(inflater, R.layout.oa_activity_chat_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OaActivityChatMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oa_activity_chat_member_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OaActivityChatMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OaActivityChatMemberLayoutBinding>inflateInternal(inflater, R.layout.oa_activity_chat_member_layout, null, false, component);
  }

  /**
   * view must be the root view of this layout for the cast in the overload below to hold.
   */
  public static OaActivityChatMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OaActivityChatMemberLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OaActivityChatMemberLayoutBinding)bind(component, view, R.layout.oa_activity_chat_member_layout);
  }
}
