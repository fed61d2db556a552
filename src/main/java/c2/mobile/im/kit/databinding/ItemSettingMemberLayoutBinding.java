/*
 * View binding for item_setting_member_layout: a LinearLayout root that holds a round avatar and a
 * name TextView. inflate creates the view tree and passes it to bind. bind resolves the children
 * in a fixed order, and the first required child it cannot find aborts with a NullPointerException
 * naming that id.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ItemSettingMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView tvName;

  private ItemSettingMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull C2RoundImageView ivHeader, @NonNull LinearLayout memberContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.memberContainer = memberContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which suits callers that attach the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_member_layout, parent, false);
    // The inflater never attaches the view; attaching happens only here. A null parent combined
    // with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception names the first missing view. For
    // example, if both iv_header and tv_name are missing, the message names iv_header.
    missingId: {
      id = R.id.iv_header;
      C2RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up. A root of another type
      // throws ClassCastException.
      LinearLayout memberContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      // The lookup's return type is inferred, so a view with this id that is not a TextView fails
      // with ClassCastException at this assignment instead of returning null.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSettingMemberLayoutBinding((LinearLayout) rootView, ivHeader, memberContainer,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
