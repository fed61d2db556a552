/*
 * Declares the typed binding for a single face item layout, bound to an AssetFaceItemViewModel.
 * Its static inflate and bind overloads resolve through ViewDataBinding with
 * chat_input_assets_face_layout's resource id and fall back to the default binding component. A
 * concrete subclass supplies setViewModel, and getViewModel just returns the model last stored in
 * mViewModel.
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
import c2.mobile.im.kit.section.chat.message.view.face.AssetFaceItemViewModel;

public abstract class ChatInputAssetsFaceLayoutBinding extends ViewDataBinding {
  @Bindable
  protected AssetFaceItemViewModel mViewModel;

  protected ChatInputAssetsFaceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public AssetFaceItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each implementation decides how a new model, including null, reaches the views.
   */
  public abstract void setViewModel(@Nullable AssetFaceItemViewModel viewModel);

  @NonNull
  public static ChatInputAssetsFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInputAssetsFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatInputAssetsFaceLayoutBinding>inflateInternal(inflater, R.layout.chat_input_assets_face_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInputAssetsFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInputAssetsFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatInputAssetsFaceLayoutBinding>inflateInternal(inflater, R.layout.chat_input_assets_face_layout, null, false, component);
  }

  public static ChatInputAssetsFaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInputAssetsFaceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from chat_input_assets_face_layout, because bind returns the
    // binding tied to the view's own layout.
    return (ChatInputAssetsFaceLayoutBinding)bind(component, view, R.layout.chat_input_assets_face_layout);
  }
}
