/*
 * View binding for layout_video_view, whose FrameLayout root holds a VideoView, a seek bar, two
 * time TextViews and three ImageViews. inflate creates the tree, optionally attaches it to a
 * parent and calls bind. bind resolves the seven children in a fixed order and hands them to the
 * private constructor. The first child that cannot be found ends bind with a NullPointerException
 * naming its id.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class LayoutVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mAllTimeTextView;

  @NonNull
  public final ImageView mCenterPlayView;

  @NonNull
  public final ImageView mCloseView;

  @NonNull
  public final TextView mCurrentTime;

  @NonNull
  public final ImageView mPlayButtonView;

  @NonNull
  public final AppCompatSeekBar mSeekBar;

  @NonNull
  public final VideoView mVideoView;

  private LayoutVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mAllTimeTextView, @NonNull ImageView mCenterPlayView,
      @NonNull ImageView mCloseView, @NonNull TextView mCurrentTime,
      @NonNull ImageView mPlayButtonView, @NonNull AppCompatSeekBar mSeekBar,
      @NonNull VideoView mVideoView) {
    this.rootView = rootView;
    this.mAllTimeTextView = mAllTimeTextView;
    this.mCenterPlayView = mCenterPlayView;
    this.mCloseView = mCloseView;
    this.mCurrentTime = mCurrentTime;
    this.mPlayButtonView = mPlayButtonView;
    this.mSeekBar = mSeekBar;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the layout parameters, and the view is attached manually
    // just below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the block is left early it holds the first
    // missing id. For example, if mSeekBar and mVideoView are both missing, mSeekBar is found
    // missing first and is the one named.
    missingId: {
      id = R.id.mAllTimeTextView;
      // The lookup checks only views below rootView, never the root itself. The inferred return
      // type means a view of a different class with this id throws ClassCastException at the
      // assignment rather than yielding null.
      TextView mAllTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mAllTimeTextView == null) {
        break missingId;
      }

      id = R.id.mCenterPlayView;
      ImageView mCenterPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mCenterPlayView == null) {
        break missingId;
      }

      id = R.id.mCloseView;
      ImageView mCloseView = ViewBindings.findChildViewById(rootView, id);
      if (mCloseView == null) {
        break missingId;
      }

      id = R.id.mCurrentTime;
      TextView mCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (mCurrentTime == null) {
        break missingId;
      }

      id = R.id.mPlayButtonView;
      ImageView mPlayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mPlayButtonView == null) {
        break missingId;
      }

      id = R.id.mSeekBar;
      // The field is typed as AppCompatSeekBar, so the view with this id must be that class or a
      // subclass of it.
      AppCompatSeekBar mSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBar == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root other than a FrameLayout throws
      // ClassCastException here.
      return new LayoutVideoViewBinding((FrameLayout) rootView, mAllTimeTextView, mCenterPlayView,
          mCloseView, mCurrentTime, mPlayButtonView, mSeekBar, mVideoView);
    }
    // getResourceName converts the numeric id into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
