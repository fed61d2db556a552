/*
 * Gives typed access to the header image, container and name text of item_member_layout, together
 * with its ChatMemberItemViewModel. The static inflate overloads build that layout, and the bind
 * overloads attach to one that already exists. The short forms supply DataBindingUtil's default
 * component. The concrete subclass decides how setViewModel turns the model into view state.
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

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.setting.viewmodel.ChatMemberItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ChatMemberItemViewModel mViewModel;

  /**
   * The three views arrive already cast from the subclass's mapped bindings array;
   * _localFieldCount is the number of observables it tracks.
   */
  protected ItemMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView ivHeader, LinearLayout memberContainer, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.memberContainer = memberContainer;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ChatMemberItemViewModel viewModel);

  @Nullable
  public ChatMemberItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_member_layout; when attachToRoot is true the root is added to the
    // parent immediately.
    return ViewDataBinding.<ItemMemberLayoutBinding>inflateInternal(inflater, R.layout.item_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view and XML root layout params are
    // not applied.
    return ViewDataBinding.<ItemMemberLayoutBinding>inflateInternal(inflater, R.layout.item_member_layout, null, false, component);
  }

  public static ItemMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding by layout id; the cast only holds for views inflated from
    // item_member_layout.
    return (ItemMemberLayoutBinding)bind(component, view, R.layout.item_member_layout);
  }
}
