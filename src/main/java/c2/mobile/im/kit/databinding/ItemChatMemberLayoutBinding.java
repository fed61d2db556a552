/*
 * Holds typed references to the views of the item_chat_member_layout resource, so callers avoid
 * repeated findViewById calls. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each required child by id and either builds the instance or throws, naming the
 * first id it could not find. The container field is the root view itself, so the layout's top
 * element must be a LinearLayout.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ItemChatMemberLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here as it does for container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvName;

  private ItemChatMemberLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout container, @NonNull C2RoundImageView ivHeader, @NonNull TextView tvMe,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.ivHeader = ivHeader;
    this.tvMe = tvMe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so the returned binding wraps
    // the item rather than the parent. The parent only supplies layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMemberLayoutBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup returns null and the block is left, id
    // names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_header;
      C2RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemChatMemberLayoutBinding((LinearLayout) rootView, checkbox, container,
          ivHeader, tvMe, tvName);
    }
    // Turns the int id into its full resource name in the form package:id/entry, so a missing
    // tv_me yields a message ending in id/tv_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
