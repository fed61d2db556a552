/*
 * Binds the title bar's left, center and right slots, each with its text and icon views. Its
 * layout is inflated straight into a given parent, so the parent becomes the binding root. The
 * RelativeLayout with id root_view is exposed as a separate field.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

import java.util.Objects;

public final class CustomWidgetTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView_;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  /**
   * The RelativeLayout found by R.id.root_view inside the container, distinct from getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout toolbarCenterItem;

  @NonNull
  public final LinearLayout toolbarLeftItem;

  @NonNull
  public final LinearLayout toolbarRightItem;

  private CustomWidgetTitleBarBinding(@NonNull View rootView_, @NonNull TextView centerText,
      @NonNull ImageView leftIcon, @NonNull TextView leftText, @NonNull ImageView rightIcon,
      @NonNull TextView rightText, @NonNull RelativeLayout rootView,
      @NonNull LinearLayout toolbarCenterItem, @NonNull LinearLayout toolbarLeftItem,
      @NonNull LinearLayout toolbarRightItem) {
    this.rootView_ = rootView_;
    this.centerText = centerText;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.rootView = rootView;
    this.toolbarCenterItem = toolbarCenterItem;
    this.toolbarLeftItem = toolbarLeftItem;
    this.toolbarRightItem = toolbarRightItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so the children can be found from
    // parent itself.
    inflater.inflate(R.layout.custom_widget_title_bar, parent);
    // Binding the parent rather than the inflated view makes the parent the root of this binding.
    return bind(parent);
  }

  @NonNull
  public static CustomWidgetTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first missing view breaks out with id set to that view's
    // id.
    missingId: {
      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.toolbar_center_item;
      LinearLayout toolbarCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterItem == null) {
        break missingId;
      }

      id = R.id.toolbar_left_item;
      LinearLayout toolbarLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftItem == null) {
        break missingId;
      }

      id = R.id.toolbar_right_item;
      LinearLayout toolbarRightItem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightItem == null) {
        break missingId;
      }

      // The local rootView_ (the root_view RelativeLayout) is passed as the field rootView, and
      // the bound container is passed as rootView_.
      return new CustomWidgetTitleBarBinding(rootView, centerText, leftIcon, leftText, rightIcon,
          rightText, rootView_, toolbarCenterItem, toolbarLeftItem, toolbarRightItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
