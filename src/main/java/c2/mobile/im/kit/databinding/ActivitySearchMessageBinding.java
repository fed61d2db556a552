/*
 * Binds the search-message screen layout to a view model through a ViewDataBinding base, holding
 * typed references to the input bar, message list, multi-select bar, root and watermark views. The
 * static inflate and bind methods create or attach the binding to the activity_search_message
 * layout, and the subclass fills in setViewModel.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.view.input.ChatInputLayout;
import c2.mobile.im.kit.section.chat.search.message.SearchMessageViewModel;
import c2.mobile.im.kit.ui.view.ScrollableWatermarkView;

public abstract class ActivitySearchMessageBinding extends ViewDataBinding {
  @NonNull
  public final ChatInputLayout chatInputLayout;

  @NonNull
  public final FrameLayout chatMessageLayout;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final LinearLayout multipleChoiceContainer;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollableWatermarkView watermark;

  /**
   * Holds the current view model, written by the subclass's setViewModel and returned by
   * getViewModel; null until one is set.
   */
  @Bindable
  protected SearchMessageViewModel mViewModel;

  /**
   * Receives views already located in the layout by the subclass and keeps them in the final
   * public fields; _localFieldCount is the number of observables the subclass can register.
   */
  protected ActivitySearchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatInputLayout chatInputLayout, FrameLayout chatMessageLayout, RecyclerView messageRecycler,
      LinearLayout multipleChoiceContainer, LinearLayout root, ScrollableWatermarkView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.messageRecycler = messageRecycler;
    this.multipleChoiceContainer = multipleChoiceContainer;
    this.root = root;
    this.watermark = watermark;
  }

  /**
   * Implementations store the view model in mViewModel and schedule a rebind so the views pick up
   * its values.
   */
  public abstract void setViewModel(@Nullable SearchMessageViewModel viewModel);

  @Nullable
  public SearchMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app's default binding component, so callers don't have to supply one.
   */
  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_search_message under the given parent; attachToRoot decides whether the
    // new view is added to that parent.
    return ViewDataBinding.<ActivitySearchMessageBinding>inflateInternal(inflater, R.layout.activity_search_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySearchMessageBinding>inflateInternal(inflater, R.layout.activity_search_message, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_search_message, using the default
   * component.
   */
  public static ActivitySearchMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivitySearchMessageBinding)bind(component, view, R.layout.activity_search_message);
  }
}
