/*
 * Declares the abstract data-binding class for chat_input_face_group_layout, which holds a
 * FaceGroupViewModel as its one bindable variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that take no
 * component fill in DataBindingUtil's default component. The subclass reads mViewModel in its
 * binding pass, so until setViewModel is called the views are bound against a null model.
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
import c2.mobile.im.kit.section.chat.message.view.face.FaceGroupViewModel;

/**
 * Data-binding base for chat_input_face_group_layout.
 * ChatInputFaceGroupLayoutBindingImpl supplies setViewModel and the binding logic.
 */
public abstract class ChatInputFaceGroupLayoutBinding extends ViewDataBinding {
  @Bindable
  protected FaceGroupViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. It must match the
   * slot ids its onFieldChange handles.
   */
  protected ChatInputFaceGroupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns null until setViewModel has run.
   */
  public FaceGroupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FaceGroupViewModel viewModel);

  @NonNull
  public static ChatInputFaceGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInputFaceGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding registered for this layout id.
    return ViewDataBinding.<ChatInputFaceGroupLayoutBinding>inflateInternal(inflater, R.layout.chat_input_face_group_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ChatInputFaceGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInputFaceGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatInputFaceGroupLayoutBinding>inflateInternal(inflater, R.layout.chat_input_face_group_layout, null, false, component);
  }

  public static ChatInputFaceGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInputFaceGroupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from chat_input_face_group_layout.
    return (ChatInputFaceGroupLayoutBinding)bind(component, view, R.layout.chat_input_face_group_layout);
  }
}
