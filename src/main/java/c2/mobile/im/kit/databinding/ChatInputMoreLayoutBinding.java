/*
 * Declares the typed binding for a single action-item layout. It holds the bindable
 * ActionItemViewModel and offers inflate and bind factories that all resolve to
 * R.layout.chat_input_more_layout. The concrete subclass implements setViewModel and the binding
 * logic, while these static methods only choose the inflater, parent and component before
 * delegating to ViewDataBinding.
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

public abstract class ChatInputMoreLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel mViewModel;

  /**
   * The local field count comes from the subclass, which knows how many observables it tracks.
   */
  protected ChatInputMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }
  public abstract void setViewModel(@Nullable c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel ViewModel);

    /**
     * Returns the last value stored in mViewModel, which is null until a view model is set.
     */
    @Nullable
    public c2.mobile.im.kit.section.chat.message.view.inputmore.ActionItemViewModel getViewModel() {
        return mViewModel;
    }

  @NonNull
  public static ChatInputMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatInputMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ChatInputMoreLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chat_input_more_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ChatInputMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatInputMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return (ChatInputMoreLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chat_input_more_layout, null, false, bindingComponent);
  }
  @NonNull
  public static ChatInputMoreLayoutBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ChatInputMoreLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the layout id selecting this binding type for the view.
    return (ChatInputMoreLayoutBinding) bind(bindingComponent, view, R.layout.chat_input_more_layout);
  }
}
