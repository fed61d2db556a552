/*
 * Abstract data-binding base for the chat manager layout. It exposes the members RecyclerView and
 * the clear-history TextView, and stores the bindable mViewModel that the concrete setViewModel
 * assigns. Each static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * bind for R.layout.activity_chat_manager_layout. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.setting.manager.ChatManagerViewModel;

public abstract class ActivityChatManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView membersRecycler;

  @NonNull
  public final TextView tvClearHistory;

  /**
   * Written only through the abstract setViewModel, and read back by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected ChatManagerViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding will
   * register.
   */
  protected ActivityChatManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView membersRecycler, TextView tvClearHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membersRecycler = membersRecycler;
    this.tvClearHistory = tvClearHistory;
  }

  /**
   * Implementations assign mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ChatManagerViewModel viewModel);

  @Nullable
  public ChatManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload using the default component, so both paths share one
    // inflation routine.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding class it maps to that layout ID,
    // typed here as this base class.
    return ViewDataBinding.<ActivityChatManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityChatManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_manager_layout, null, false, component);
  }

  @NonNull
  public static ActivityChatManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree; the cast fails if the view was not inflated from this layout.
    return (ActivityChatManagerLayoutBinding)bind(component, view, R.layout.activity_chat_manager_layout);
  }
}
