/*
 * Declares the typed binding for the chat screen layout: it holds the input bar, message frame,
 * message list, multiple-choice container, root layout and watermark view, plus the bindable
 * ChatViewModel. The static inflate and bind overloads create or attach a binding for the
 * activity_chat_new layout, with the shorter forms passing the default binding component to the
 * longer ones. A subclass supplies setViewModel and the actual binding of views.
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
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.view.input.ChatInputLayout;
import c2.mobile.im.kit.ui.view.ScrollableWatermarkView;

/**
 * View references are final and assigned once in the constructor, so they stay valid for the
 * binding's lifetime.
 */
public abstract class ActivityChatNewBinding extends ViewDataBinding {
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
   * Read by getViewModel; only a subclass's setViewModel writes it.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; the views
   * arrive already resolved from the inflated tree.
   */
  protected ActivityChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatInputLayout chatInputLayout, FrameLayout chatMessageLayout,
      RecyclerView messageRecycler, LinearLayout multipleChoiceContainer, LinearLayout root,
      ScrollableWatermarkView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.messageRecycler = messageRecycler;
    this.multipleChoiceContainer = multipleChoiceContainer;
    this.root = root;
    this.watermark = watermark;
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chat_new and returns its binding; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityChatNewBinding>inflateInternal(inflater, R.layout.activity_chat_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout params from a container are not applied.
    return ViewDataBinding.<ActivityChatNewBinding>inflateInternal(inflater, R.layout.activity_chat_new, null, false, component);
  }

  public static ActivityChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast fails if the view belongs to a
    // different layout's binding.
    return (ActivityChatNewBinding)bind(component, view, R.layout.activity_chat_new);
  }
}
