/*
 * View binding for popup_list_layout, whose whole layout is a single RecyclerView root. inflate
 * creates the view, optionally adds it to a parent and wraps it through bind. There are no
 * children to look up.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import c2.mobile.im.kit.R;

public final class PopupListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PopupListLayoutBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so attaching happens only through addView. A
    // null parent with true fails there.
    View root = inflater.inflate(R.layout.popup_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListLayoutBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, the only check is for a null root, which is reported as
    // a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    return new PopupListLayoutBinding((RecyclerView) rootView);
  }
}
