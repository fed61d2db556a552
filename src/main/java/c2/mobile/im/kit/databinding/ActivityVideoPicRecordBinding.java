/*
 * Holds direct references to the camera capture screen's views under a ConstraintLayout root: a
 * CameraX PreviewView, a custom record button, close and switch-camera icons, a hint label and a
 * bottom container. inflate builds the layout and passes its root to bind, which is also the entry
 * point for a root inflated elsewhere. bind checks six ids in a fixed order and either returns a
 * fully populated binding or throws, naming the first view it could not find.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.camera.view.VideoButtonView;

public final class ActivityVideoPicRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers reach only View methods through this reference.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final ImageView mChangeCamera;

  @NonNull
  public final ImageView mCloseCamera;

  @NonNull
  public final TextView mHintView;

  @NonNull
  public final VideoButtonView mOperateButton;

  @NonNull
  public final PreviewView mRecordView;

  private ActivityVideoPicRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLayout, @NonNull ImageView mChangeCamera,
      @NonNull ImageView mCloseCamera, @NonNull TextView mHintView,
      @NonNull VideoButtonView mOperateButton, @NonNull PreviewView mRecordView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.mChangeCamera = mChangeCamera;
    this.mCloseCamera = mCloseCamera;
    this.mHintView = mHintView;
    this.mOperateButton = mOperateButton;
    this.mRecordView = mRecordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view manually still applies the
    // parent's layout params, and it lets bind receive the layout's own root view; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_video_pic_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPicRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // id is reassigned before every lookup, so breaking out leaves it on the failed one; a root
    // without mOperateButton stops at the fifth check and reports that name without ever looking
    // for mRecordView.
    missingId: {
      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.mChangeCamera;
      ImageView mChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (mChangeCamera == null) {
        break missingId;
      }

      id = R.id.mCloseCamera;
      ImageView mCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (mCloseCamera == null) {
        break missingId;
      }

      id = R.id.mHintView;
      TextView mHintView = ViewBindings.findChildViewById(rootView, id);
      if (mHintView == null) {
        break missingId;
      }

      id = R.id.mOperateButton;
      VideoButtonView mOperateButton = ViewBindings.findChildViewById(rootView, id);
      if (mOperateButton == null) {
        break missingId;
      }

      id = R.id.mRecordView;
      PreviewView mRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mRecordView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityVideoPicRecordBinding((ConstraintLayout) rootView, bottomLayout,
          mChangeCamera, mCloseCamera, mHintView, mOperateButton, mRecordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
