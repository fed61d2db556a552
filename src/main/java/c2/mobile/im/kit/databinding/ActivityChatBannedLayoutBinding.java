/*
 * Declares the typed binding for the chat banned layout, which exposes a single member
 * RecyclerView and holds a ChatBannedViewModel for a concrete subclass to bind. Instances come
 * from the static inflate or bind factories, which pass the layout resource to the data binding
 * runtime. setViewModel is left abstract so the subclass can record the change and schedule a
 * rebind.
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
import c2.mobile.im.kit.section.chat.setting.manager.ChatBannedViewModel;

public abstract class ActivityChatBannedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView membersRecycler;

  /**
   * Null until setViewModel is called on the subclass, and getViewModel just returns it.
   */
  @Bindable
  protected ChatBannedViewModel mViewModel;

  /**
   * The recycler arrives already found in the inflated layout, and the local field count sizes the
   * base class's observable slots.
   */
  protected ActivityChatBannedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView membersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.membersRecycler = membersRecycler;
  }

  public abstract void setViewModel(@Nullable ChatBannedViewModel viewModel);

  @Nullable
  public ChatBannedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatBannedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBannedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBannedLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_banned_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBannedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBannedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBannedLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_banned_layout, null, false, component);
  }

  public static ActivityChatBannedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from the chat banned layout.
   */
  @Deprecated
  public static ActivityChatBannedLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChatBannedLayoutBinding)bind(component, view, R.layout.activity_chat_banned_layout);
  }
}
