/*
 * Holds direct references to the calendar and title bar of the date-search layout, without any
 * bound view model. Both inflate overloads end in bind, which looks up each required child by id
 * and throws on the first one it cannot find. As a result, a constructed instance always has
 * non-null views, and getRoot hands back the ConstraintLayout root.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.search.view.VerticalCalendarView;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;

public final class ActivityChatSearchDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalCalendarView mCalendar;

  @NonNull
  public final CustomTitleBar mTitleBar;

  /**
   * Private, so every instance comes from bind, after both children were found.
   */
  private ActivityChatSearchDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalCalendarView mCalendar, @NonNull CustomTitleBar mTitleBar) {
    this.rootView = rootView;
    this.mCalendar = mCalendar;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSearchDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because inflating with attach true returns
    // the parent instead of the layout's own root. The view is added by hand afterwards.
    View root = inflater.inflate(R.layout.activity_chat_search_date, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchDateBinding bind(@NonNull View rootView) {
    // On the first missing view, jumps out with its id to report it below.
    int id;
    missingId: {
      id = R.id.mCalendar;
      VerticalCalendarView mCalendar = ViewBindings.findChildViewById(rootView, id);
      if (mCalendar == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      CustomTitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityChatSearchDateBinding((ConstraintLayout) rootView, mCalendar, mTitleBar);
    }
    // getResourceName puts the id's package, type and entry name into the error message instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
