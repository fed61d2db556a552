/*
 * Gives typed access to the item_forward_image_layout views: an image and a video icon inside a
 * RelativeLayout root. inflate creates the layout without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind checks both children by id and throws a
 * NullPointerException naming the first one absent.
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
public final class ItemForwardImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView videoIcon;

  private ItemForwardImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.image = image;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so a true flag
    // with a null parent fails.
    View root = inflater.inflate(R.layout.item_forward_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image is checked before video_icon, so if both are missing, the message names image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Both children were found, so only a root that is not a RelativeLayout can still fail, with
      // ClassCastException.
      return new ItemForwardImageLayoutBinding((RelativeLayout) rootView, image, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
