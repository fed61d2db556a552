/*
 * Gives typed access to the activity_im_preview_video layout: its root RelativeLayout, an error
 * TextView, the custom video view and the custom progress view. inflate builds the layout
 * unattached and adds it to the parent only when asked, then hands it to bind. bind resolves the
 * three children in order and fails fast with a NullPointerException that names the first missing
 * ID. The root must really be a RelativeLayout, or the cast in bind throws.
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
import c2.mobile.im.kit.ui.custom.C2CustomVideoView;
import c2.mobile.im.kit.ui.view.C2CustomProgressView;

public final class ActivityImPreviewVideoBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errMsg;

  @NonNull
  public final C2CustomVideoView imPreviewVideo;

  @NonNull
  public final C2CustomProgressView progressView;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityImPreviewVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView errMsg,
      @NonNull C2CustomVideoView imPreviewVideo,
      @NonNull C2CustomProgressView progressView) {
    this.rootView = rootView;
    this.errMsg = errMsg;
    this.imPreviewVideo = imPreviewVideo;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the binding wraps the layout root; addView then
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run err_msg, im_preview_video, progressView; the first one that is absent breaks out
    // with id still set to it.
    missingId: {
      id = R.id.err_msg;
      TextView errMsg = ViewBindings.findChildViewById(rootView, id);
      if (errMsg == null) {
        break missingId;
      }

      id = R.id.im_preview_video;
      C2CustomVideoView imPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (imPreviewVideo == null) {
        break missingId;
      }

      id = R.id.progressView;
      C2CustomProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityImPreviewVideoBinding((RelativeLayout) rootView, errMsg, imPreviewVideo,
          progressView);
    }
    // Runs only after a break, so id is the missing view's ID and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
