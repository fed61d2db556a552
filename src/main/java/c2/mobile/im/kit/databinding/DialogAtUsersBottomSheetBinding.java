/*
 * Maps the at-users bottom sheet layout to typed view fields. Both inflate methods end in bind,
 * which looks up eight views in a fixed order. It then either returns an instance holding all of
 * them or throws, naming the first view it could not find.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.contactview.LetterIndicatorView;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree it was built from.
 */
public final class DialogAtUsersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allMemberAvatar;

  @NonNull
  public final ImageView collapse;

  @NonNull
  public final LetterIndicatorView letterIndicator;

  @NonNull
  public final RelativeLayout relAtAll;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView usersList;

  private DialogAtUsersBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allMemberAvatar, @NonNull ImageView collapse,
      @NonNull LetterIndicatorView letterIndicator, @NonNull RelativeLayout relAtAll,
      @NonNull EditText searchEdit, @NonNull FrameLayout titleBar, @NonNull TextView tvCount,
      @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.allMemberAvatar = allMemberAvatar;
    this.collapse = collapse;
    this.letterIndicator = letterIndicator;
    this.relAtAll = relAtAll;
    this.searchEdit = searchEdit;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtUsersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAtUsersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build the root's
    // layout params without attaching it. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_at_users_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAtUsersBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break out of this block leaves id holding the
    // resource ID that was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.all_member_avatar;
      // findChildViewById searches the children of rootView and their descendants, not the root
      // itself.
      ImageView allMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (allMemberAvatar == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.letterIndicator;
      LetterIndicatorView letterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (letterIndicator == null) {
        break missingId;
      }

      id = R.id.rel_atAll;
      RelativeLayout relAtAll = ViewBindings.findChildViewById(rootView, id);
      if (relAtAll == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.usersList;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException
      // instead of the missing-view error.
      return new DialogAtUsersBottomSheetBinding((LinearLayout) rootView, allMemberAvatar, collapse,
          letterIndicator, relAtAll, searchEdit, titleBar, tvCount, usersList);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
