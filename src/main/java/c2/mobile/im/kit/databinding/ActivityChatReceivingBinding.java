/*
 * Declares the typed binding for the read-receipt screen layout, holding its RecyclerView and
 * TabLayout and a bindable C2ChatReceivingViewModel. The static inflate and bind overloads inflate
 * or attach the activity_chat_receiving layout, with the short forms delegating to the long ones
 * using the default binding component. Setting the view model and binding the views are left to a
 * subclass.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.receiving.C2ChatReceivingViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityChatReceivingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Exposed through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  protected C2ChatReceivingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected ActivityChatReceivingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable C2ChatReceivingViewModel viewModel);

  @Nullable
  public C2ChatReceivingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally into root, and returns the binding that inflateInternal
    // creates for it.
    return ViewDataBinding.<ActivityChatReceivingBinding>inflateInternal(inflater, R.layout.activity_chat_receiving, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and container layout params are not
    // applied.
    return ViewDataBinding.<ActivityChatReceivingBinding>inflateInternal(inflater, R.layout.activity_chat_receiving, null, false, component);
  }

  public static ActivityChatReceivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatReceivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or the cast to ActivityChatReceivingBinding fails.
    return (ActivityChatReceivingBinding)bind(component, view, R.layout.activity_chat_receiving);
  }
}
