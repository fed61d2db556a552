/*
 * Wraps the views of item_face_emoji_layout: bind finds the single ImageView child iv_indicator
 * under a RelativeLayout root, and inflate creates the layout before calling bind. A missing
 * iv_indicator raises a NullPointerException carrying its resource name.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

/**
 * An API for accessing the views in an XML file.
 */
public final class ItemFaceEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  private ItemFaceEmojiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the binding wraps the item; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_face_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceEmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemFaceEmojiLayoutBinding((RelativeLayout) rootView, ivIndicator);
    }
    // Only iv_indicator can reach here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
