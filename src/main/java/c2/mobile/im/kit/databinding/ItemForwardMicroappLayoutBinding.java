/*
 * Gives typed access to the item_forward_microapp_layout views: an icon and a title inside a
 * LinearLayout root. inflate creates the item unattached, adds it to the parent when asked and
 * passes the root to bind. bind finds both children by id and throws a NullPointerException naming
 * the first one missing.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class ItemForwardMicroappLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView microappIcon;

  @NonNull
  public final TextView microappTitle;

  private ItemForwardMicroappLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView microappIcon, @NonNull TextView microappTitle) {
    this.rootView = rootView;
    this.microappIcon = microappIcon;
    this.microappTitle = microappTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardMicroappLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardMicroappLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach happens by hand below and fails when
    // parent is null.
    View root = inflater.inflate(R.layout.item_forward_microapp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardMicroappLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing, the message names
      // microapp_icon.
      id = R.id.microapp_icon;
      ImageView microappIcon = ViewBindings.findChildViewById(rootView, id);
      if (microappIcon == null) {
        break missingId;
      }

      id = R.id.microapp_title;
      TextView microappTitle = ViewBindings.findChildViewById(rootView, id);
      if (microappTitle == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ItemForwardMicroappLayoutBinding((LinearLayout) rootView, microappIcon,
          microappTitle);
    }
    // Builds the message from the full resource name of whichever lookup failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
