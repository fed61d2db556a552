/*
 * View binding for the load-more layout. It locates the header TextView and the send ProgressBar
 * under a LinearLayout root. inflate builds the layout and optionally attaches it, and bind fails
 * fast with a NullPointerException naming the first view ID it cannot find.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class ActivityChatLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar sendProgressbar;

  private ActivityChatLoadMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView header, @NonNull ProgressBar sendProgressbar) {
    this.rootView = rootView;
    this.header = header;
    this.sendProgressbar = sendProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatLoadMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // header is checked before sendProgressbar, so when both are absent the error names header.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.send_progressbar;
      ProgressBar sendProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityChatLoadMoreLayoutBinding((LinearLayout) rootView, header,
          sendProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
