/*
 * Declares the views of the forwarded-message row layout and the MergeForwardItemViewModel bound
 * to them, plus static inflate and bind factories for R.layout.item_merge_forward_layout. The
 * content area is a LinearLayout, while the avatar, nickname, time and line views are fixed at
 * construction. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which do the
 * inflation or lookup.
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
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeForwardItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMergeForwardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatAvatar;

  @NonNull
  public final LinearLayout chatContent;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final View line;

  /**
   * Read through getViewModel; only a subclass's setViewModel writes it.
   */
  @Bindable
  protected MergeForwardItemViewModel mViewModel;

  /**
   * The views arrive already looked up and are kept as final fields; _localFieldCount sizes the
   * base class's observer table.
   */
  protected ItemMergeForwardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, C2RoundImageView chatAvatar, LinearLayout chatContent,
      TextView chatNickname, TextView chatTime, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAvatar = chatAvatar;
    this.chatContent = chatContent;
    this.chatNickname = chatNickname;
    this.chatTime = chatTime;
    this.line = line;
  }

  public abstract void setViewModel(@Nullable MergeForwardItemViewModel viewModel);

  @Nullable
  public MergeForwardItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMergeForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMergeForwardLayoutBinding>inflateInternal(inflater, R.layout.item_merge_forward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root receives no parent-derived layout parameters
    // and stays unattached.
    return ViewDataBinding.<ItemMergeForwardLayoutBinding>inflateInternal(inflater, R.layout.item_merge_forward_layout, null, false, component);
  }

  public static ItemMergeForwardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeForwardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or looks up the binding for an existing view of this layout and casts it to this
    // type.
    return (ItemMergeForwardLayoutBinding)bind(component, view, R.layout.item_merge_forward_layout);
  }
}
