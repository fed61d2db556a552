/*
 * Declares the typed handle for a layout holding a chat input view, a message frame, a message
 * RecyclerView, a multiple-choice container, a LinearLayout and a scrollable watermark view, plus
 * the bound chat view model. Every inflate overload ends in inflateInternal with one fixed layout
 * id, and both bind overloads end in the base class bind with that same id. So every path yields a
 * binding tied to that layout. Views are exposed as final public fields. The view model is read
 * through getViewModel and written only through the abstract setViewModel.
 */
package com.solmerel.c2_im_kit.databinding;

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

import c2.mobile.im.kit.section.chat.message.view.input.ChatInputLayout;
import c2.mobile.im.kit.ui.view.ScrollableWatermarkView;

import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.viewModel.OAChatViewModel;

/**
 * Abstract so that a subclass can supply setViewModel and the dirty tracking behind it.
 */
public abstract class OaActivityChatNewBinding extends ViewDataBinding {
  @NonNull
  public final ChatInputLayout chatInputLayout;

  @NonNull
  public final FrameLayout chatMessageLayout;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final LinearLayout multipleChoiceContainer;

  /**
   * A LinearLayout from the layout, distinct from the _root View the constructor hands to the base
   * class.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollableWatermarkView watermark;

  @Bindable
  protected OAChatViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations. Each view argument
   * is fixed for the binding's life, since the fields are final.
   */
  protected OaActivityChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setViewModel(@Nullable OAChatViewModel viewModel);

  @Nullable
  public OAChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OaActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, so any custom adapters it carries
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oa_activity_chat_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OaActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<OaActivityChatNewBinding>inflateInternal(inflater, R.layout.oa_activity_chat_new, root, attachToRoot, component);
  }

  @NonNull
  public static OaActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.oa_activity_chat_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OaActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OaActivityChatNewBinding>inflateInternal(inflater, R.layout.oa_activity_chat_new, null, false, component);
  }

  /**
   * view must be the root view of this layout for the cast in the overload below to hold.
   */
  public static OaActivityChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OaActivityChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the result is cast to this binding type.
    return (OaActivityChatNewBinding)bind(component, view, R.layout.oa_activity_chat_new);
  }
}
