/*
 * Gives typed access to the views of item_chat_video_record. inflate creates the layout, and bind
 * collects the divider, image and text children by id. If a child is missing, bind throws with the
 * resource name of the first one it could not find. videoMenu is not looked up, because it is the
 * root itself, so the layout's root must be a ConstraintLayout.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class ItemChatVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mDivider;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView mTextView;

  @NonNull
  public final ConstraintLayout videoMenu;

  private ItemChatVideoRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View mDivider,
      @NonNull ImageView mImageView, @NonNull TextView mTextView,
      @NonNull ConstraintLayout videoMenu) {
    this.rootView = rootView;
    this.mDivider = mDivider;
    this.mImageView = mImageView;
    this.mTextView = mTextView;
    this.videoMenu = videoMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVideoRecordBinding bind(@NonNull View rootView) {
    // Each lookup writes its id first, so after a break, id holds the child that was missing.
    int id;
    missingId: {
      id = R.id.mDivider;
      View mDivider = ViewBindings.findChildViewById(rootView, id);
      if (mDivider == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a wrong
      // root type can raise ClassCastException.
      ConstraintLayout videoMenu = (ConstraintLayout) rootView;

      return new ItemChatVideoRecordBinding((ConstraintLayout) rootView, mDivider, mImageView,
          mTextView, videoMenu);
    }
    // The message carries the full resource name, for example one ending in id/mTextView when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
