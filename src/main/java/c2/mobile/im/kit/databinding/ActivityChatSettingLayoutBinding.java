/*
 * Declares the views of the chat-settings layout together with a bindable ChatSettingViewModel
 * slot. The views are LinearLayout rows for search, group admin, group name, announcement content,
 * group nickname, and search by date and by file; two C2SwitchItemView toggles; a members
 * RecyclerView; and several TextViews. The concrete subclass passes these views to the constructor
 * and implements setViewModel. The static inflate and bind overloads pass this layout's id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package c2.mobile.im.kit.databinding;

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

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.setting.ChatSettingViewModel;
import c2.mobile.im.kit.ui.view.C2SwitchItemView;

public abstract class ActivityChatSettingLayoutBinding extends ViewDataBinding {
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

  /**
   * A C2SwitchItemView, the project's own view type, rather than a platform view.
   */
  @NonNull
  public final C2SwitchItemView itemNoDisturbing;

  /**
   * Same custom switch type as itemNoDisturbing.
   */
  @NonNull
  public final C2SwitchItemView itemSwitchTop;

  /**
   * The only list in this layout.
   */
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
   * Returned by getViewModel; set only through the subclass's setViewModel.
   */
  @Bindable
  protected ChatSettingViewModel mViewModel;

  /**
   * The fifteen view arguments come after the binding component, the root and the local field
   * count. Their order must match the subclass's constructor call, since each argument is assigned
   * positionally to a field.
   */
  protected ActivityChatSettingLayoutBinding(Object _bindingComponent, View _root,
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
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ChatSettingViewModel viewModel);

  @Nullable
  public ChatSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers supply only the inflater, the parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the inflated layout is added to
    // it.
    return ViewDataBinding.<ActivityChatSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so no container layout params are applied.
    return ViewDataBinding.<ActivityChatSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_setting_layout, null, false, component);
  }

  public static ActivityChatSettingLayoutBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSettingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding type for
    // R.layout.activity_chat_setting_layout.
    return (ActivityChatSettingLayoutBinding)bind(component, view, R.layout.activity_chat_setting_layout);
  }
}
