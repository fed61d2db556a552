/*
 * Gives typed access to the item_forward_layout views: a header image and a name text inside a
 * LinearLayout root. The root also serves as the container, so bind only looks up the two children
 * by id. If either child is absent, bind throws with that child's resource name. inflate creates
 * the layout, attaches it by hand when asked and delegates to bind.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ItemForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final TextView tvName;

  private ItemForwardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull C2RoundImageView ivHeader,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container needs no lookup because the root is that view; a root that is not a
      // LinearLayout throws ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the missing child.
      id = R.id.iv_header;
      C2RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemForwardLayoutBinding((LinearLayout) rootView, container, ivHeader, tvName);
    }
    // The message is the full resource name of the missing child, for example one ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
