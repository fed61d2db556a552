/*
 * View binding for layout_item_switch, whose ConstraintLayout root holds a Switch, a hint
 * TextView, a title TextView and a divider View. inflate creates the tree and hands it to bind.
 * bind then requires all four children in order: switch_item, tv_hint, tv_title, view_divider. The
 * first one missing stops the binding, and its id name goes into a NullPointerException.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

public final class LayoutItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch switchItem;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private LayoutItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchItem, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.switchItem = switchItem;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Attaching is done only by the addView below, and
    // a null parent with true fails there.
    View root = inflater.inflate(R.layout.layout_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id set to the view being sought.
    // getResourceName then turns that id into its resource name for the message.
    missingId: {
      id = R.id.switch_item;
      // The search looks only beneath rootView, not at the root itself. The inferred type means a
      // view of another class under this id throws ClassCastException here.
      Switch switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      // The divider is typed as plain View, so any view class with this id is accepted.
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all four children have
      // been found.
      return new LayoutItemSwitchBinding((ConstraintLayout) rootView, switchItem, tvHint, tvTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
