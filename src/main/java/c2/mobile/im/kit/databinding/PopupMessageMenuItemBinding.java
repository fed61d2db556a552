/*
 * View binding for popup_message_menu_item: a LinearLayout root, exposed also as linearMenu, that
 * holds an ImageView and a TextView. inflate creates the tree, attaches it if asked and calls
 * bind. bind requires mImageView and then text, and throws NullPointerException naming the first
 * one that is missing.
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

public final class PopupMessageMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView text;

  private PopupMessageMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearMenu, @NonNull ImageView mImageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.linearMenu = linearMenu;
    this.mImageView = mImageView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the addView below. true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.popup_message_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linearMenu is the root itself. This cast runs before any lookup, so a wrong root type
      // fails with ClassCastException before a missing child can be reported.
      LinearLayout linearMenu = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves the missing view's id for the message.
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.text;
      // The search covers only views below the root. A view with this id that is not a TextView
      // throws ClassCastException at the assignment.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PopupMessageMenuItemBinding((LinearLayout) rootView, linearMenu, mImageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
