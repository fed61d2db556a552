/*
 * Binding base for the activity_chat_acount layout. It exposes the message RecyclerView, the root
 * LinearLayout and the watermark view as fields, and holds the ChatAccountViewModel variable.
 * Every inflate and bind factory passes the layout id, plus either the default component or a
 * given one, to ViewDataBinding.inflateInternal or bind. The concrete subclass implements
 * setViewModel and pushes view-model values into the views.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.sevicenum.ChatAccountViewModel;
import c2.mobile.im.kit.ui.view.ScrollableWatermarkView;

public abstract class ActivityChatAcountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollableWatermarkView watermark;

  @Bindable
  protected ChatAccountViewModel mViewModel;

  /**
   * Views arrive already found in the inflated layout; _localFieldCount is how many observables
   * the subclass tracks, 4 in the implementation.
   */
  protected ActivityChatAcountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageRecycler, LinearLayout root, ScrollableWatermarkView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRecycler = messageRecycler;
    this.root = root;
    this.watermark = watermark;
  }

  public abstract void setViewModel(@Nullable ChatAccountViewModel viewModel);

  @Nullable
  public ChatAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static ActivityChatAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatAcountBinding>inflateInternal(inflater, R.layout.activity_chat_acount, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container
   * here.
   */
  @NonNull
  public static ActivityChatAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatAcountBinding>inflateInternal(inflater, R.layout.activity_chat_acount, null, false, component);
  }

  /**
   * Binds a view that was already inflated; it must come from activity_chat_acount for the cast in
   * the overload below to hold.
   */
  @NonNull
  public static ActivityChatAcountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatAcountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatAcountBinding)bind(component, view, R.layout.activity_chat_acount);
  }
}
