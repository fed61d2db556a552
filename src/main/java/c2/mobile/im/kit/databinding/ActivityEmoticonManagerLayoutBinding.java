/*
 * Declares the binding type for the emoticon manager layout. It holds an EmoticonManagerViewModel
 * as its bindable variable, and its static methods either inflate the layout or attach to an
 * existing view. The overloads without a component use the default data-binding component, and the
 * versions that accept an explicit component are deprecated.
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

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.view.emoji.EmoticonManagerViewModel;

public abstract class ActivityEmoticonManagerLayoutBinding extends ViewDataBinding {
  /**
   * Set only through setViewModel, which a concrete subclass implements and which must also
   * schedule the rebind.
   */
  @Bindable
  protected EmoticonManagerViewModel mViewModel;

  protected ActivityEmoticonManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoticonManagerViewModel viewModel);

  @Nullable
  public EmoticonManagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmoticonManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom binding adapters component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmoticonManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it only when attachToRoot is true,
    // and returns the matching binding.
    return ViewDataBinding.<ActivityEmoticonManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_emoticon_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmoticonManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmoticonManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityEmoticonManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_emoticon_manager_layout, null, false, component);
  }

  @NonNull
  public static ActivityEmoticonManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmoticonManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the view came from
    // activity_emoticon_manager_layout.
    return (ActivityEmoticonManagerLayoutBinding)bind(component, view, R.layout.activity_emoticon_manager_layout);
  }
}
