/*
 * Declares the binding type for item_merge_location_layout. It exposes the layout's views as final
 * fields and holds the bound MergeLocationItemViewModel. Static inflate and bind factories create
 * or attach instances. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies setViewModel and the
 * observer logic.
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
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeLocationItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ItemMergeLocationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressName;

  @NonNull
  public final C2RoundImageView chatAvatar;

  @NonNull
  public final ConstraintLayout chatContent;

  @NonNull
  public final TextView chatNickname;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView locationIcon;

  /**
   * Written only by the subclass's setViewModel. It is null until a view model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected MergeLocationItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ItemMergeLocationLayoutBindingImpl passes 6. The view arguments arrive already resolved from
   * the inflated layout.
   */
  protected ItemMergeLocationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressName, C2RoundImageView chatAvatar, ConstraintLayout chatContent,
      TextView chatNickname, TextView chatTime, View line, ImageView locationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressName = addressName;
    this.chatAvatar = chatAvatar;
    this.chatContent = chatContent;
    this.chatNickname = chatNickname;
    this.chatTime = chatTime;
    this.line = line;
    this.locationIcon = locationIcon;
  }

  public abstract void setViewModel(@Nullable MergeLocationItemViewModel viewModel);

  @Nullable
  public MergeLocationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMergeLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. attachToRoot has the usual LayoutInflater
    // meaning for the given parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_merge_location_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMergeLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMergeLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. Layout parameters that depend on a parent are
    // therefore not resolved here.
    return ViewDataBinding.<ItemMergeLocationLayoutBinding>inflateInternal(inflater, R.layout.item_merge_location_layout, null, false, component);
  }

  @NonNull
  public static ItemMergeLocationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMergeLocationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from item_merge_location_layout.
    return (ItemMergeLocationLayoutBinding)bind(component, view, R.layout.item_merge_location_layout);
  }
}
