/*
 * Gives typed access to the activity_map layout: a map view, search controls, a result list, a
 * progress bar and several containers, all under a LinearLayout root. inflate builds the layout
 * unattached, attaches it to the parent only when asked, and then calls bind. bind looks up twelve
 * required children one by one and stops at the first absent one, throwing a NullPointerException
 * that names its resource ID. The binding's fields are final and are set only through the private
 * constructor, so every one is non-null once built.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

import com.amap.api.maps.TextureMapView;

public final class ActivityMapBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearSearceList;

  @NonNull
  public final TextView mapCancel;

  @NonNull
  public final ProgressBar mapProgressBar;

  @NonNull
  public final RecyclerView mapRecyclerview;

  /**
   * The map is an AMap TextureMapView, taken straight from the layout with no setup here.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout relMap;

  @NonNull
  public final RelativeLayout relPosition;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView success;

  /**
   * Held as a plain View, so the lookup accepts any view type for this ID.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private; the only caller is bind, which passes each view after finding it.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearSearceList, @NonNull TextView mapCancel,
      @NonNull ProgressBar mapProgressBar, @NonNull RecyclerView mapRecyclerview,
      @NonNull TextureMapView mapView, @NonNull RelativeLayout relMap,
      @NonNull RelativeLayout relPosition, @NonNull TextView searchCancel,
      @NonNull EditText searchInput, @NonNull RelativeLayout searchLayout,
      @NonNull TextView success, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.linearSearceList = linearSearceList;
    this.mapCancel = mapCancel;
    this.mapProgressBar = mapProgressBar;
    this.mapRecyclerview = mapRecyclerview;
    this.mapView = mapView;
    this.relMap = relMap;
    this.relPosition = relPosition;
    this.searchCancel = searchCancel;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.success = success;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; a true flag with a null
    // parent would make addView throw.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // The twelve IDs are checked in field order from linear_searce_list to view_status_bar; id is
    // updated before each lookup so a break leaves it at the missing one.
    missingId: {
      id = R.id.linear_searce_list;
      LinearLayout linearSearceList = ViewBindings.findChildViewById(rootView, id);
      if (linearSearceList == null) {
        break missingId;
      }

      id = R.id.map_cancel;
      TextView mapCancel = ViewBindings.findChildViewById(rootView, id);
      if (mapCancel == null) {
        break missingId;
      }

      id = R.id.map_progressBar;
      ProgressBar mapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.map_recyclerview;
      RecyclerView mapRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapRecyclerview == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rel_map;
      RelativeLayout relMap = ViewBindings.findChildViewById(rootView, id);
      if (relMap == null) {
        break missingId;
      }

      id = R.id.rel_position;
      RelativeLayout relPosition = ViewBindings.findChildViewById(rootView, id);
      if (relPosition == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException even
      // when every child was found.
      return new ActivityMapBinding((LinearLayout) rootView, linearSearceList, mapCancel,
          mapProgressBar, mapRecyclerview, mapView, relMap, relPosition, searchCancel, searchInput,
          searchLayout, success, viewStatusBar);
    }
    // Reached only through a break; the resource name of the missing ID is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
