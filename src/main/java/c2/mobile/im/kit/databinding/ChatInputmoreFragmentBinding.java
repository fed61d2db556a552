/*
 * Declares the typed binding for the input-more panel. It exposes the layout's ViewPager as
 * actionViewpage and holds two bindable variables, an InputMoreViewModel and an InputMoreAdapter.
 * The concrete subclass implements both setters and the binding logic. The static inflate and bind
 * overloads pick an inflater, an optional parent and a binding component, then delegate to
 * ViewDataBinding for R.layout.chat_inputmore_fragment and cast the result to this type.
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

public abstract class ChatInputmoreFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel mViewModel;
  @Bindable
  protected c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter mAdapter;

  /**
   * The ViewPager is final and set once in the constructor, so it stays valid for the life of the
   * binding.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager actionViewpage;

  /**
   * The subclass passes its tracked-field count and the ViewPager taken from the array that
   * mapBindings fills.
   */
  protected ChatInputmoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.viewpager.widget.ViewPager actionViewpage) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.actionViewpage = actionViewpage;
  }
  public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel ViewModel);

    /**
     * Returns null until setViewModel stores a value.
     */
    @Nullable
    public c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreViewModel getViewModel() {
        return mViewModel;
    }
  public abstract void setAdapter(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter Adapter);

    /**
     * Returns null until setAdapter stores a value.
     */
    @Nullable
    public c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreAdapter getAdapter() {
        return mAdapter;
    }

  @NonNull
  public static ChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ChatInputmoreFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chat_inputmore_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatInputmoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without attaching to any parent.
    return (ChatInputmoreFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chat_inputmore_fragment, null, false, bindingComponent);
  }
  @NonNull
  public static ChatInputmoreFragmentBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatInputmoreFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ChatInputmoreFragmentBinding) bind(bindingComponent, view, R.layout.chat_inputmore_fragment);
  }
}
