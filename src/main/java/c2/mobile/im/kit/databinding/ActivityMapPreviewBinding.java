/*
 * Gives typed access to the activity_map_preview layout: a LinearLayout root holding an AMap
 * MapView, a navigation icon, name and sub text views, two RelativeLayout containers and a
 * status-bar spacer. inflate builds the layout without attaching it, adds it to the parent on
 * request, and then defers to bind. bind resolves seven required child IDs in order and throws a
 * NullPointerException naming the first ID that is absent.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

import com.amap.api.maps.MapView;

public final class ActivityMapPreviewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNavigation;

  /**
   * An AMap MapView, handed over as found in the layout; nothing here forwards lifecycle calls to
   * it.
   */
  @NonNull
  public final MapView mapPreview;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relBack;

  @NonNull
  public final RelativeLayout relPosition;

  @NonNull
  public final TextView sub;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private, so a binding exists only after bind has located all seven children.
   */
  private ActivityMapPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNavigation, @NonNull MapView mapPreview, @NonNull TextView name,
      @NonNull RelativeLayout relBack, @NonNull RelativeLayout relPosition, @NonNull TextView sub,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.imgNavigation = imgNavigation;
    this.mapPreview = mapPreview;
    this.name = name;
    this.relBack = relBack;
    this.relPosition = relPosition;
    this.sub = sub;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToParent is false here;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_navigation, map_preview, name, rel_back, rel_position, sub,
    // view_status_bar; the labeled break leaves id at the first one missing.
    missingId: {
      id = R.id.img_navigation;
      ImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigation == null) {
        break missingId;
      }

      id = R.id.map_preview;
      MapView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rel_back;
      RelativeLayout relBack = ViewBindings.findChildViewById(rootView, id);
      if (relBack == null) {
        break missingId;
      }

      id = R.id.rel_position;
      RelativeLayout relPosition = ViewBindings.findChildViewById(rootView, id);
      if (relPosition == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new ActivityMapPreviewBinding((LinearLayout) rootView, imgNavigation, mapPreview, name,
          relBack, relPosition, sub, viewStatusBar);
    }
    // Runs only after a break and turns the missing numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
