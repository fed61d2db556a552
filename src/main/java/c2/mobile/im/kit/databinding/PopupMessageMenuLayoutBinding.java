/*
 * Holds typed references to the views of the popup_message_menu_layout resource: a LinearLayout
 * root with a RecyclerView list and two ImageView triangles. inflate creates the layout and passes
 * the new root to bind, while bind can also be used on a view that is already inflated. bind looks
 * up each child by ID and builds the binding only when all three views are found.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

/**
 * A view binding for {@link android.widget.LinearLayout} instances.
 */
public final class PopupMessageMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView msgPopupList;

  @NonNull
  public final ImageView triangleButtom;

  @NonNull
  public final ImageView triangleTop;

  private PopupMessageMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView msgPopupList, @NonNull ImageView triangleButtom,
      @NonNull ImageView triangleTop) {
    this.rootView = rootView;
    this.msgPopupList = msgPopupList;
    this.triangleButtom = triangleButtom;
    this.triangleTop = triangleTop;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params. The view is added by
    // hand below, which means attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_message_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break for the first missing view
    // arrives with id naming that view, and the exception reports its resource name.
    missingId: {
      id = R.id.msg_popup_list;
      RecyclerView msgPopupList = ViewBindings.findChildViewById(rootView, id);
      if (msgPopupList == null) {
        break missingId;
      }

      id = R.id.triangle_buttom;
      ImageView triangleButtom = ViewBindings.findChildViewById(rootView, id);
      if (triangleButtom == null) {
        break missingId;
      }

      id = R.id.triangle_top;
      ImageView triangleTop = ViewBindings.findChildViewById(rootView, id);
      if (triangleTop == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PopupMessageMenuLayoutBinding((LinearLayout) rootView, msgPopupList,
          triangleButtom, triangleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
