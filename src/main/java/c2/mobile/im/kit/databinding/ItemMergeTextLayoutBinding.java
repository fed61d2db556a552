/*
 * Declares the binding type for item_merge_text_layout. It exposes the avatar, nickname, text
 * container, time and divider views as final fields and holds the bound MergeTextItemViewModel.
 * The static inflate and bind factories follow the same pattern as the location item binding, with
 * the default component used when none is given. A subclass must implement setViewModel and the
 * observer handling.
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
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeTextItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMergeTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatAvatar;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final LinearLayout chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final View line;

  /**
   * Set by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected MergeTextItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected ItemMergeTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatAvatar, TextView chatNickname, LinearLayout chatText, TextView chatTime,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAvatar = chatAvatar;
    this.chatNickname = chatNickname;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.line = line;
  }

  public abstract void setViewModel(@Nullable MergeTextItemViewModel viewModel);

  @Nullable
  public MergeTextItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMergeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, optionally attached to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_merge_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemMergeTextLayoutBinding>inflateInternal(inflater, R.layout.item_merge_text_layout, null, false, component);
  }

  @NonNull
  public static ItemMergeTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_merge_text_layout.
    return (ItemMergeTextLayoutBinding)bind(component, view, R.layout.item_merge_text_layout);
  }
}
