/*
 * Declares the data-binding base for activity_chat_forward_layout. It holds seven views with ids
 * as public final fields and a ChatForwardViewModel as a bindable field, and leaves setViewModel
 * to a subclass. All inflate and bind overloads end in ViewDataBinding's inflateInternal or bind
 * with this layout id, using DataBindingUtil's default component unless one is given.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.forward.ChatForwardViewModel;

public abstract class ActivityChatForwardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnd;

  @NonNull
  public final LinearLayout confirmContainer;

  @NonNull
  public final TextView mSearchView;

  @NonNull
  public final LinearLayout nearChatContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvMutable;

  @NonNull
  public final TextView tvSelect;

  @Bindable
  protected ChatForwardViewModel mViewModel;

  protected ActivityChatForwardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEnd, LinearLayout confirmContainer, TextView mSearchView,
      LinearLayout nearChatContainer, RecyclerView recyclerview, TextView tvMutable,
      TextView tvSelect) {
    // The observable slot count goes to ViewDataBinding; the views arrive already found, so this
    // constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.confirmContainer = confirmContainer;
    this.mSearchView = mSearchView;
    this.nearChatContainer = nearChatContainer;
    this.recyclerview = recyclerview;
    this.tvMutable = tvMutable;
    this.tvSelect = tvSelect;
  }

  public abstract void setViewModel(@Nullable ChatForwardViewModel viewModel);

  @Nullable
  public ChatForwardViewModel getViewModel() {
    // This returns whatever a subclass's setViewModel last stored, or null before one is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityChatForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default component and delegate to the deprecated
    // ones that take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatForwardLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_forward_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<ActivityChatForwardLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_forward_layout, null, false, component);
  }

  public static ActivityChatForwardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatForwardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_chat_forward_layout, the layout id
    // passed to ViewDataBinding here.
    return (ActivityChatForwardLayoutBinding)bind(component, view, R.layout.activity_chat_forward_layout);
  }
}
