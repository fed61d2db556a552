/*
 * Binds one row of the mention-user list, holding an avatar, a check icon and a name label inside
 * a RelativeLayout root. inflate passes its result through bind, which looks up three child ids
 * and uses the root itself as the container, so the container field and getRoot return the same
 * view.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ChatAtUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final C2RoundImageView avatar;

  /**
   * The same object as rootView; it is taken from the root and never looked up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private ChatAtUserItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull C2RoundImageView avatar, @NonNull RelativeLayout container,
      @NonNull ImageView ivCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAtUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAtUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_at_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAtUserItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      C2RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is the container. id still holds avatar's
      // id at this point, and a root of the wrong type throws ClassCastException instead of the
      // missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatAtUserItemLayoutBinding((RelativeLayout) rootView, avatar, container, ivCheck,
          tvName);
    }
    // id names the first absent view, checked in the order avatar, iv_check, then tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
