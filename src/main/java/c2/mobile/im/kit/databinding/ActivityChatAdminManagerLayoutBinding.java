/*
 * Declares the typed binding for the chat admin manager layout. It exposes the layout's end
 * button, confirm container, member list and selection-count text as final fields, and holds the
 * ChatAdminManagerViewModel that a concrete subclass pushes into those views. Callers get an
 * instance through the static inflate or bind factories, which hand the layout resource to the
 * data binding runtime. They then call setViewModel so the subclass can schedule a rebind.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.setting.manager.ChatAdminManagerViewModel;

public abstract class ActivityChatAdminManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnd;

  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final TextView tvSelect;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel reads it back, so it
   * stays null until a view model is set.
   */
  @Bindable
  protected ChatAdminManagerViewModel mViewModel;

  /**
   * The view references arrive already resolved from the inflated layout, and the local field
   * count tells the base class how many observables the subclass may register.
   */
  protected ActivityChatAdminManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnd, LinearLayout confirmContainer,
      RecyclerView membersRecycler, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.confirmContainer = confirmContainer;
    this.membersRecycler = membersRecycler;
    this.tvSelect = tvSelect;
  }

  public abstract void setViewModel(@Nullable ChatAdminManagerViewModel viewModel);

  @Nullable
  public ChatAdminManagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With a root and attachToRoot false, the root supplies
   * layout params without the new view being added to it.
   */
  @NonNull
  public static ActivityChatAdminManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAdminManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatAdminManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_admin_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatAdminManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAdminManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatAdminManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_admin_manager_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the deprecated overload assumes the view
   * came from this same layout.
   */
  public static ActivityChatAdminManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatAdminManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatAdminManagerLayoutBinding)bind(component, view, R.layout.activity_chat_admin_manager_layout);
  }
}
