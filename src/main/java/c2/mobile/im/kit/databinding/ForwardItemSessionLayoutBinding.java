/*
 * Declares the data-binding class for one session row in the forward list. It exposes the
 * checkbox, avatar, pin icon and name views, along with a bindable ForwardItemSessionViewModel.
 * Every inflate and bind variant resolves to ViewDataBinding's inflateInternal or bind for this
 * layout. The variants without a component argument fill in DataBindingUtil's default component.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

/**
 * Abstract because setViewModel has no body here. A concrete subclass supplies it and the binding
 * logic.
 */
public abstract class ForwardItemSessionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvName;

  /**
   * Read through getViewModel and expected to be written by the subclass's setViewModel. It is
   * null until a view model is set.
   */
  @Bindable
  protected ForwardItemSessionViewModel mViewModel;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding's
   * constructor. Only the four view fields are stored here.
   */
  protected ForwardItemSessionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, C2RoundImageView ivHeader, ImageView ivTop, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivHeader = ivHeader;
    this.ivTop = ivTop;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ForwardItemSessionViewModel viewModel);

  @Nullable
  public ForwardItemSessionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForwardItemSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which can be null if none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForwardItemSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates forward_item_session_layout and returns its binding. Unlike the
    // view-binding classes, attaching to root is left to the inflater.
    return ViewDataBinding.<ForwardItemSessionLayoutBinding>inflateInternal(inflater, R.layout.forward_item_session_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ForwardItemSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForwardItemSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForwardItemSessionLayoutBinding>inflateInternal(inflater, R.layout.forward_item_session_layout, null, false, component);
  }

  @NonNull
  public static ForwardItemSessionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForwardItemSessionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind creates the binding registered for this layout. The cast assumes the
    // view was inflated from forward_item_session_layout.
    return (ForwardItemSessionLayoutBinding) bind(component, view, R.layout.forward_item_session_layout);
  }
}
