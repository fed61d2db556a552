/*
 * Declares the views of the file-search layout together with a bindable C2ChatSearchFileViewModel
 * slot. The concrete subclass passes these views to the constructor and implements setViewModel.
 * Every static inflate and bind overload hands the layout id to ViewDataBinding's inflateInternal
 * or bind. Overloads without a component use DataBindingUtil's default component, so callers
 * normally need only the inflater or the view.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileViewModel;

public abstract class ActivityChatSearchFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final View inputBg;

  @NonNull
  public final ImageView inputDelete;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchTitle;

  /**
   * Read through getViewModel; it is written only by the subclass's setViewModel, which also marks
   * the bindings dirty and requests a rebind.
   */
  @Bindable
  protected C2ChatSearchFileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the concrete
   * class passes 2, for the file list and the search key.
   */
  protected ActivityChatSearchFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, View inputBg, ImageView inputDelete, RecyclerView recyclerview,
      EditText searchInput, TextView searchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.inputBg = inputBg;
    this.inputDelete = inputDelete;
    this.recyclerview = recyclerview;
    this.searchInput = searchInput;
    this.searchTitle = searchTitle;
  }

  public abstract void setViewModel(@Nullable C2ChatSearchFileViewModel viewModel);

  @Nullable
  public C2ChatSearchFileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must not be null in
    // that case.
    return ViewDataBinding.<ActivityChatSearchFileBinding>inflateInternal(inflater, R.layout.activity_chat_search_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so the root receives no layout params from a container.
    return ViewDataBinding.<ActivityChatSearchFileBinding>inflateInternal(inflater, R.layout.activity_chat_search_file, null, false, component);
  }

  public static ActivityChatSearchFileBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSearchFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding mapper returning this layout's binding type for
    // R.layout.activity_chat_search_file.
    return (ActivityChatSearchFileBinding)bind(component, view, R.layout.activity_chat_search_file);
  }
}
