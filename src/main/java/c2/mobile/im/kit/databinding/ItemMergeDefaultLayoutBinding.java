/*
 * Holds typed references to the avatar, nickname, message text, time and divider views of
 * item_merge_default_layout, plus the MergeDefaultItemViewModel bound to them. The static inflate
 * overloads create the layout, optionally under a parent, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component. setViewModel is abstract, so a subclass decides how the model reaches the views, and
 * getViewModel returns whatever it last stored.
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

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMergeDefaultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatAvatar;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final View line;

  @Bindable
  protected MergeDefaultItemViewModel mViewModel;

  /**
   * All five views are handed in by the subclass and kept final, so they stay fixed for the
   * binding's lifetime.
   */
  protected ItemMergeDefaultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, C2RoundImageView chatAvatar, TextView chatNickname, TextView chatText,
      TextView chatTime, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAvatar = chatAvatar;
    this.chatNickname = chatNickname;
    this.chatText = chatText;
    this.chatTime = chatTime;
    this.line = line;
  }

  public abstract void setViewModel(@Nullable MergeDefaultItemViewModel viewModel);

  @Nullable
  public MergeDefaultItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMergeDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never deal with component objects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_merge_default_layout; with attachToRoot false the parent only
    // supplies layout params.
    return ViewDataBinding.<ItemMergeDefaultLayoutBinding>inflateInternal(inflater, R.layout.item_merge_default_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemMergeDefaultLayoutBinding>inflateInternal(inflater, R.layout.item_merge_default_layout, null, false, component);
  }

  public static ItemMergeDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeDefaultLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by layout id; the cast assumes the view came from
    // item_merge_default_layout.
    return (ItemMergeDefaultLayoutBinding)bind(component, view, R.layout.item_merge_default_layout);
  }
}
