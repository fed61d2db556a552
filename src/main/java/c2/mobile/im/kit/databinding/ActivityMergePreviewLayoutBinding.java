/*
 * Declares the data-binding contract for the merge-preview screen: one RecyclerView child and a
 * MergePreviewViewModel variable, whose setter a concrete subclass supplies. Every static inflate
 * and bind factory ends in ViewDataBinding with the layout id activity_merge_preview_layout. The
 * short overloads fill in DataBindingUtil's default component, so callers receive the subclass
 * instance typed as this class.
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
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

public abstract class ActivityMergePreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Written only through setViewModel. getViewModel returns it as is, so it stays null until a
   * model is set.
   */
  @Bindable
  protected MergePreviewViewModel mViewModel;

  protected ActivityMergePreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  /**
   * The subclass in this package stores the model in mViewModel, marks it dirty and requests a
   * rebind, so the views catch up on the next binding pass.
   */
  public abstract void setViewModel(@Nullable MergePreviewViewModel viewModel);

  @Nullable
  public MergePreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMergePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; use DataBindingUtil.inflate(inflater, R.layout.activity_merge_preview_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMergePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMergePreviewLayoutBinding>inflateInternal(inflater, R.layout.activity_merge_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMergePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; use DataBindingUtil.inflate(inflater, R.layout.activity_merge_preview_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMergePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMergePreviewLayoutBinding>inflateInternal(inflater, R.layout.activity_merge_preview_layout, null, false, component);
  }

  public static ActivityMergePreviewLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from activity_merge_preview_layout, bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMergePreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMergePreviewLayoutBinding)bind(component, view, R.layout.activity_merge_preview_layout);
  }
}
