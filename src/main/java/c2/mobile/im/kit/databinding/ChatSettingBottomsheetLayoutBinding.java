/*
 * Holds the views of a bottom sheet with camera, picture and cancel entries and a divider under
 * the camera entry. The inflate overloads create the layout and hand it to bind, which looks up
 * each child by id and stops on the first one missing.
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

public final class ChatSettingBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sheetCamera;

  @NonNull
  public final View sheetCameraDivider;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final TextView sheetPicture;

  private ChatSettingBottomsheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sheetCamera, @NonNull View sheetCameraDivider,
      @NonNull TextView sheetCancel, @NonNull TextView sheetPicture) {
    this.rootView = rootView;
    this.sheetCamera = sheetCamera;
    this.sheetCameraDivider = sheetCameraDivider;
    this.sheetCancel = sheetCancel;
    this.sheetPicture = sheetPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSettingBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSettingBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching is a
    // separate addView when requested.
    View root = inflater.inflate(R.layout.chat_setting_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSettingBottomsheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, while id still
    // holds the id that was being searched.
    missingId: {
      id = R.id.sheet_camera;
      TextView sheetCamera = ViewBindings.findChildViewById(rootView, id);
      if (sheetCamera == null) {
        break missingId;
      }

      id = R.id.sheet_camera_divider;
      View sheetCameraDivider = ViewBindings.findChildViewById(rootView, id);
      if (sheetCameraDivider == null) {
        break missingId;
      }

      id = R.id.sheet_cancel;
      TextView sheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (sheetCancel == null) {
        break missingId;
      }

      id = R.id.sheet_picture;
      TextView sheetPicture = ViewBindings.findChildViewById(rootView, id);
      if (sheetPicture == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's root to be that type.
      return new ChatSettingBottomsheetLayoutBinding((LinearLayout) rootView, sheetCamera,
          sheetCameraDivider, sheetCancel, sheetPicture);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
