/*
 * Wraps the notice-form layout: its LinearLayout root, an EditText for the notice text, a
 * CustomTitleBar, and two TextViews whose ids name a maximum and a current size. bind looks the
 * four children up by id and builds the holder only when all of them are present. inflate just
 * creates the tree and delegates to bind.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

public final class ActivityNoticeFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText noticeForm;

  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvMaxSize;

  @NonNull
  public final TextView tvSize;

  /**
   * Private. bind supplies every view after checking that it is non-null.
   */
  private ActivityNoticeFormBinding(@NonNull LinearLayout rootView, @NonNull EditText noticeForm,
      @NonNull CustomTitleBar titlebar, @NonNull TextView tvMaxSize, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.noticeForm = noticeForm;
    this.titlebar = titlebar;
    this.tvMaxSize = tvMaxSize;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately, so bind sees the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_notice_form, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // If notice_form and tv_size are both absent, the exception names notice_form, the first one
    // checked.
    missingId: {
      id = R.id.notice_form;
      EditText noticeForm = ViewBindings.findChildViewById(rootView, id);
      if (noticeForm == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CustomTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_max_size;
      TextView tvMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSize == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Fails with ClassCastException unless rootView is a LinearLayout.
      return new ActivityNoticeFormBinding((LinearLayout) rootView, noticeForm, titlebar, tvMaxSize,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, so a mismatched layout shows
    // up at bind time rather than as a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
