/*
 * Declares the views of the file-message row layout and the MergeFileItemViewModel bound to them,
 * plus static factories that inflate or bind that layout. The view fields are fixed at
 * construction, and a subclass implements setViewModel to store the model and refresh the views.
 * The factory overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which build the binding for R.layout.item_merge_file_layout.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeFileItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMergeFileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final C2RoundImageView chatAvatar;

  @NonNull
  public final ConstraintLayout chatContent;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final View line;

  /**
   * Holds the model that getViewModel returns; it is written only through the subclass's
   * setViewModel.
   */
  @Bindable
  protected MergeFileItemViewModel mViewModel;

  /**
   * Each view is passed in already looked up and is stored once. _localFieldCount sizes the base
   * class's table of observable registrations.
   */
  protected ItemMergeFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      C2RoundImageView chatAvatar, ConstraintLayout chatContent, TextView chatNickname,
      TextView chatTime, ImageView fileIcon, TextView fileName, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatAvatar = chatAvatar;
    this.chatContent = chatContent;
    this.chatNickname = chatNickname;
    this.chatTime = chatTime;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.line = line;
  }

  public abstract void setViewModel(@Nullable MergeFileItemViewModel viewModel);

  @Nullable
  public MergeFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMergeFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true; root still supplies layout
    // parameters either way.
    return ViewDataBinding.<ItemMergeFileLayoutBinding>inflateInternal(inflater, R.layout.item_merge_file_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemMergeFileLayoutBinding>inflateInternal(inflater, R.layout.item_merge_file_layout, null, false, component);
  }

  public static ItemMergeFileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds or looks up the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ItemMergeFileLayoutBinding)bind(component, view, R.layout.item_merge_file_layout);
  }
}
