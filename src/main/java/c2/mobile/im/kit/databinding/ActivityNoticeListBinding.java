/*
 * Holds the notice-list layout's LinearLayout root, a RecyclerView, a SwipeRefreshLayout and a
 * TitleBar imported from outside this kit, not the CustomTitleBar the other layouts use. bind
 * checks the three children by id and either constructs the holder or throws with the name of the
 * first missing id. inflate creates the tree and delegates to bind.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

import com.c2.mobile.runtime.view.TitleBar;

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView noticeRecycler;

  @NonNull
  public final SwipeRefreshLayout swiperRefresh;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Reached only from bind, so each argument is already known to be present.
   */
  private ActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView noticeRecycler, @NonNull SwipeRefreshLayout swiperRefresh,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.noticeRecycler = noticeRecycler;
    this.swiperRefresh = swiperRefresh;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that place getRoot() themselves. No parent means no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. Attachment is done by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Checked in the order notice_recycler, swiper_refresh, titlebar. Only the first missing one
    // is named.
    missingId: {
      id = R.id.notice_recycler;
      RecyclerView noticeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecycler == null) {
        break missingId;
      }

      id = R.id.swiper_refresh;
      SwipeRefreshLayout swiperRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperRefresh == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout. Otherwise the cast throws ClassCastException.
      return new ActivityNoticeListBinding((LinearLayout) rootView, noticeRecycler, swiperRefresh,
          titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout lacking any of the three ids at bind time, instead of as a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
