/*
 * Declares the data-binding surface for the search file item layout: six view fields (fileName,
 * fileSize, header, icon, name, time) plus a bindable view model. The concrete subclass fills the
 * fields through the protected constructor and implements setViewModel. The static inflate and
 * bind methods pass the chat_search_file_item_layout id to ViewDataBinding and cast the result to
 * this type.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchFileItemViewModel;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public abstract class ChatSearchFileItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  /**
   * A C2RoundImageView rather than a plain ImageView; code touching it must use that type.
   */
  @NonNull
  public final C2RoundImageView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Null until a model is set; getViewModel returns it as stored.
   */
  @Bindable
  protected C2ChatSearchFileItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view arguments are stored as given.
   */
  protected ChatSearchFileItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fileName, TextView fileSize, C2RoundImageView header,
      ImageView icon, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.header = header;
    this.icon = icon;
    this.name = name;
    this.time = time;
  }

  /**
   * Abstract, so the concrete binding decides how the model drives the six views.
   */
  public abstract void setViewModel(@Nullable C2ChatSearchFileItemViewModel viewModel);

  @Nullable
  public C2ChatSearchFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatSearchFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatSearchFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and builds the binding mapped to it, passing root and
    // attachToRoot through.
    return ViewDataBinding.<ChatSearchFileItemLayoutBinding>inflateInternal(inflater, R.layout.chat_search_file_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatSearchFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatSearchFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view is left unattached and without container
    // layout params.
    return ViewDataBinding.<ChatSearchFileItemLayoutBinding>inflateInternal(inflater, R.layout.chat_search_file_item_layout, null, false, component);
  }

  public static ChatSearchFileItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatSearchFileItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind resolves for this layout id.
    return (ChatSearchFileItemLayoutBinding)bind(component, view, R.layout.chat_search_file_item_layout);
  }
}
