/*
 * Holds direct references to the nine required child views of the message-file detail layout, plus
 * its ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks each
 * child up by id in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find. Because only bind reaches the constructor, every field is
 * non-null once an instance exists.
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
import c2.mobile.im.kit.ui.custom.CustomTitleBar;
import c2.mobile.im.kit.ui.view.FileDownloadProgressView;

public final class ActivityMessageFileDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mFileImageView;

  @NonNull
  public final TextView mFileNameTextView;

  @NonNull
  public final TextView mFileSizeTextView;

  @NonNull
  public final TextView mFileSizeTitle;

  @NonNull
  public final TextView mReceiveTextView;

  @NonNull
  public final CustomTitleBar mTitleBar;

  @NonNull
  public final FileDownloadProgressView progressView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPercent;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityMessageFileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mFileImageView, @NonNull TextView mFileNameTextView,
      @NonNull TextView mFileSizeTextView, @NonNull TextView mFileSizeTitle,
      @NonNull TextView mReceiveTextView, @NonNull CustomTitleBar mTitleBar,
      @NonNull FileDownloadProgressView progressView, @NonNull TextView tvDownload,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.mFileImageView = mFileImageView;
    this.mFileNameTextView = mFileNameTextView;
    this.mFileSizeTextView = mFileSizeTextView;
    this.mFileSizeTitle = mFileSizeTitle;
    this.mReceiveTextView = mReceiveTextView;
    this.mTitleBar = mTitleBar;
    this.progressView = progressView;
    this.tvDownload = tvDownload;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of layout parameters and makes inflate
    // return the layout's own root. Attachment, when requested, is done by addView below, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.activity_message_file_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageFileDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // The lookup order decides which id is reported when several are absent. With both mTitleBar
    // and tv_percent missing, id stops at mTitleBar.
    missingId: {
      id = R.id.mFileImageView;
      ImageView mFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (mFileImageView == null) {
        break missingId;
      }

      id = R.id.mFileNameTextView;
      TextView mFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mFileNameTextView == null) {
        break missingId;
      }

      id = R.id.mFileSizeTextView;
      TextView mFileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mFileSizeTextView == null) {
        break missingId;
      }

      id = R.id.mFileSizeTitle;
      TextView mFileSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mFileSizeTitle == null) {
        break missingId;
      }

      id = R.id.mReceiveTextView;
      TextView mReceiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (mReceiveTextView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      CustomTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      FileDownloadProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other view class fails with
      // ClassCastException.
      return new ActivityMessageFileDetailBinding((ConstraintLayout) rootView, mFileImageView,
          mFileNameTextView, mFileSizeTextView, mFileSizeTitle, mReceiveTextView, mTitleBar,
          progressView, tvDownload, tvPercent);
    }
    // Reached only through a break, with id holding the missing child's resource id.
    // getResourceName turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
