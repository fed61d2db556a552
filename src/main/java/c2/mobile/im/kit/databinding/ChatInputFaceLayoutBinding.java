/*
 * Abstract data-binding class for the chat_input_face_layout layout, with one FaceItemViewModel
 * variable applied by ChatInputFaceLayoutBindingImpl. The inflate overloads create the view tree
 * through ViewDataBinding.inflateInternal, and the bind overloads attach a binding to views that
 * already exist. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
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
import c2.mobile.im.kit.section.chat.message.view.face.FaceItemViewModel;

public abstract class ChatInputFaceLayoutBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected FaceItemViewModel mViewModel;

  protected ChatInputFaceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FaceItemViewModel viewModel);

  @Nullable
  public FaceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatInputFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is not made the parent of the inflated views.
    return ViewDataBinding.<ChatInputFaceLayoutBinding>inflateInternal(inflater, R.layout.chat_input_face_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInputFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ChatInputFaceLayoutBinding>inflateInternal(inflater, R.layout.chat_input_face_layout, null, false, component);
  }

  public static ChatInputFaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInputFaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class through the data-binding mapper, and the cast takes it
    // to be this type.
    return (ChatInputFaceLayoutBinding)bind(component, view, R.layout.chat_input_face_layout);
  }
}
