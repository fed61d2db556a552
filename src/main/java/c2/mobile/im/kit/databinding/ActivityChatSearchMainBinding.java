/*
 * Declares the views of the main search layout together with a bindable C2ChatSearchViewModel
 * slot. The views are a cancel label, three menu labels (date, file, picture), two plain Views, a
 * RecyclerView, a search field typed as a TextView, and the ConstraintLayout that holds the menu.
 * The concrete subclass passes the views to the constructor and implements setViewModel. The
 * static inflate and bind overloads pass this layout's id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.search.C2ChatSearchViewModel;

public abstract class ActivityChatSearchMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView menuDate;

  @NonNull
  public final TextView menuFile;

  @NonNull
  public final View menuLi1;

  @NonNull
  public final View menuLi2;

  @NonNull
  public final TextView menuPicture;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as a TextView here, unlike the EditText used for searchInput in the file-search binding.
   */
  @NonNull
  public final TextView searchInput;

  @NonNull
  public final ConstraintLayout searchMenu;

  /**
   * Returned by getViewModel and written only through the subclass's setViewModel.
   */
  @Bindable
  protected C2ChatSearchViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass casts its binding slots, or each
   * field gets the wrong view.
   */
  protected ActivityChatSearchMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView menuDate, TextView menuFile, View menuLi1,
      View menuLi2, TextView menuPicture, RecyclerView recyclerview, TextView searchInput,
      ConstraintLayout searchMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.menuDate = menuDate;
    this.menuFile = menuFile;
    this.menuLi1 = menuLi1;
    this.menuLi2 = menuLi2;
    this.menuPicture = menuPicture;
    this.recyclerview = recyclerview;
    this.searchInput = searchInput;
    this.searchMenu = searchMenu;
  }

  /**
   * Implementations store the model and request a rebind of its click commands.
   */
  public abstract void setViewModel(@Nullable C2ChatSearchViewModel viewModel);

  @Nullable
  public C2ChatSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChatSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers supply only the inflater, the parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, because the layout is added to it.
    return ViewDataBinding.<ActivityChatSearchMainBinding>inflateInternal(inflater, R.layout.activity_chat_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no container layout params are applied.
    return ViewDataBinding.<ActivityChatSearchMainBinding>inflateInternal(inflater, R.layout.activity_chat_search_main, null, false, component);
  }

  public static ActivityChatSearchMainBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatSearchMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding type for the given layout id.
    return (ActivityChatSearchMainBinding)bind(component, view, R.layout.activity_chat_search_main);
  }
}
