/*
 * Gives typed access to the item_location_layout views: a name text, a sub text and an image, all
 * under a LinearLayout root. The root is also exposed as mapLinear, so bind looks up only the
 * other three by id. If one is missing, bind throws a NullPointerException naming it. inflate
 * creates the layout, optionally attaches it to a parent and delegates to bind.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

/**
 * An API for accessing the views in an XML file.
 */
public final class ItemLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mapLinear;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sub;

  @NonNull
  public final ImageView yes;

  private ItemLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mapLinear, @NonNull TextView name, @NonNull TextView sub,
      @NonNull ImageView yes) {
    this.rootView = rootView;
    this.mapLinear = mapLinear;
    this.name = name;
    this.sub = sub;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mapLinear needs no lookup because it is the root itself; a root that is not a LinearLayout
      // throws ClassCastException before any id is looked up.
      LinearLayout mapLinear = (LinearLayout) rootView;

      // Each id is stored before its lookup, so after a break, id names the child that was
      // missing, checked in the order name, sub, yes.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ItemLocationLayoutBinding((LinearLayout) rootView, mapLinear, name, sub, yes);
    }
    // For example, if only the image is absent, the message ends in id/yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
