/*
 * View binding for item_setting_member_default_layout. inflate builds the layout without attaching
 * it, adds it to the parent if asked, then hands it to bind. bind looks up the required iv_header
 * child and throws NullPointerException naming the id if it is absent. The root LinearLayout is
 * exposed both as the root and as memberContainer.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ItemSettingMemberDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout memberContainer;

  private ItemSettingMemberDefaultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull C2RoundImageView ivHeader, @NonNull LinearLayout memberContainer) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.memberContainer = memberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMemberDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMemberDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved, and the view is
    // added by hand afterwards. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_setting_member_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMemberDefaultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Inside the labeled block, a missing view breaks out with id still holding the id that
    // failed. The message after the block is built from that id.
    missingId: {
      id = R.id.iv_header;
      C2RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // memberContainer is the root itself, so nothing is looked up. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout memberContainer = (LinearLayout) rootView;

      return new ItemSettingMemberDefaultLayoutBinding((LinearLayout) rootView, ivHeader,
          memberContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
