/*
 * Gives typed access to the root RelativeLayout and two required child views of the
 * activity_im_preview_image layout: the error text and the zoomable image. inflate builds the
 * layout without attaching it, adds it to the parent only on request, and then passes it to bind.
 * bind looks up each child by ID and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2ZoomImageView;

public final class ActivityImPreviewImageBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errMsg;

  @NonNull
  public final C2ZoomImageView previewImage;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ActivityImPreviewImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView errMsg,
      @NonNull C2ZoomImageView previewImage) {
    this.rootView = rootView;
    this.errMsg = errMsg;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back rather than the
    // parent; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_im_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so after a break the message below names
    // exactly the view that was missing.
    missingId: {
      id = R.id.err_msg;
      TextView errMsg = ViewBindings.findChildViewById(rootView, id);
      if (errMsg == null) {
        break missingId;
      }

      id = R.id.preview_image;
      C2ZoomImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new ActivityImPreviewImageBinding((RelativeLayout) rootView, errMsg, previewImage);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
