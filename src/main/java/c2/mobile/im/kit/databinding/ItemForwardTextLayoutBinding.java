/*
 * Binds item_forward_text_layout, whose whole layout is a single TextView, so rootView and content
 * are the same object. bind performs no id lookups, so its only failures are a null root or a root
 * that is not a TextView. inflate creates the view and attaches it by hand when asked.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import c2.mobile.im.kit.R;

/**
 * An API for accessing the views in an XML file.
 */
public final class ItemForwardTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  private ItemForwardTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardTextLayoutBinding bind(@NonNull View rootView) {
    // This explicit check exists because there is no lookup that could fail; a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root gives the content view directly; a different root type throws
    // ClassCastException.
    TextView content = (TextView) rootView;

    return new ItemForwardTextLayoutBinding((TextView) rootView, content);
  }
}
