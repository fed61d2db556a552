/*
 * Declares typed handles to the views of the chat-settings layout, a bindable
 * OAChatSettingViewModel slot, and static factories that inflate or attach that layout. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.oa_activity_chat_setting_layout. The implementation registered for that layout id looks
 * up the views and calls the protected constructor, which stores each view once. The model is
 * written only through the abstract setViewModel, which the implementing subclass uses to record
 * the model and schedule a rebind.
 */
package com.solmerel.c2_im_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.ui.view.C2SwitchItemView;

import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.viewModel.OAChatSettingViewModel;

public abstract class OaActivityChatSettingLayoutBinding extends ViewDataBinding {
  /**
   * All view fields are final and are filled once by the constructor, so they keep pointing at the
   * same views for the life of the binding.
   */
  @NonNull
  public final LinearLayout chatSearch;

  @NonNull
  public final LinearLayout groupAdmin;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final LinearLayout itemGroupAnnouncementContent;

  @NonNull
  public final TextView itemGroupAnnouncementTitle;

  @NonNull
  public final LinearLayout itemGroupUname;

  @NonNull
  public final C2SwitchItemView itemNoDisturbing;

  @NonNull
  public final C2SwitchItemView itemSwitchTop;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final LinearLayout searchChatDate;

  @NonNull
  public final LinearLayout searchChatFile;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvDeleteChat;

  @NonNull
  public final TextView tvGroupname;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds the model last passed to setViewModel. getViewModel returns it and the subclass reads it
   * when it rebinds. It is null until a model is set.
   */
  @Bindable
  protected OAChatSettingViewModel mViewModel;

  /**
   * Only subclasses can call this, and the super call has to run before any field is stored. The
   * localFieldCount argument sizes the base class's table of observed fields, which the subclass
   * later fills by slot index.
   */
  protected OaActivityChatSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chatSearch, LinearLayout groupAdmin,
      LinearLayout groupName, LinearLayout itemGroupAnnouncementContent,
      TextView itemGroupAnnouncementTitle, LinearLayout itemGroupUname,
      C2SwitchItemView itemNoDisturbing, C2SwitchItemView itemSwitchTop,
      RecyclerView membersRecycler, LinearLayout searchChatDate, LinearLayout searchChatFile,
      TextView tvClearHistory, TextView tvDeleteChat, TextView tvGroupname, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatSearch = chatSearch;
    this.groupAdmin = groupAdmin;
    this.groupName = groupName;
    this.itemGroupAnnouncementContent = itemGroupAnnouncementContent;
    this.itemGroupAnnouncementTitle = itemGroupAnnouncementTitle;
    this.itemGroupUname = itemGroupUname;
    this.itemNoDisturbing = itemNoDisturbing;
    this.itemSwitchTop = itemSwitchTop;
    this.membersRecycler = membersRecycler;
    this.searchChatDate = searchChatDate;
    this.searchChatFile = searchChatFile;
    this.tvClearHistory = tvClearHistory;
    this.tvDeleteChat = tvDeleteChat;
    this.tvGroupname = tvGroupname;
    this.tvNickname = tvNickname;
  }

  /**
   * A null model is accepted. Implementations keep it in mViewModel and schedule the views to be
   * refreshed from it.
   */
  public abstract void setViewModel(@Nullable OAChatSettingViewModel viewModel);

  @Nullable
  public OAChatSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the inflated tree
   * is also added to it.
   */
  @NonNull
  public static OaActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OaActivityChatSettingLayoutBinding>inflateInternal(inflater, R.layout.oa_activity_chat_setting_layout, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static OaActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OaActivityChatSettingLayoutBinding>inflateInternal(inflater, R.layout.oa_activity_chat_setting_layout, null, false, component);
  }

  @NonNull
  public static OaActivityChatSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OaActivityChatSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding type registered for this layout id.
    return (OaActivityChatSettingLayoutBinding)bind(component, view, R.layout.oa_activity_chat_setting_layout);
  }
}
