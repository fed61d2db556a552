/*
 * View binding for map_navigation: a LinearLayout root with three TextViews, namely two navigation
 * buttons and navCancel. inflate creates the tree, attaches it on request and calls bind. bind
 * resolves btn_baidu, btn_gaode and nav_cancel in that order and throws NullPointerException
 * naming the first id it cannot find.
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

public final class MapNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBaidu;

  @NonNull
  public final TextView btnGaode;

  @NonNull
  public final TextView navCancel;

  private MapNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBaidu,
      @NonNull TextView btnGaode, @NonNull TextView navCancel) {
    this.rootView = rootView;
    this.btnBaidu = btnBaidu;
    this.btnGaode = btnGaode;
    this.navCancel = navCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view; the optional addView below does that. Passing
    // true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.map_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out of the block leaves the id of the missing view
    // for the message.
    missingId: {
      id = R.id.btn_baidu;
      // Only views below the root are searched. A view with this id that is not a TextView throws
      // ClassCastException on assignment.
      TextView btnBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btnBaidu == null) {
        break missingId;
      }

      id = R.id.btn_gaode;
      TextView btnGaode = ViewBindings.findChildViewById(rootView, id);
      if (btnGaode == null) {
        break missingId;
      }

      id = R.id.nav_cancel;
      TextView navCancel = ViewBindings.findChildViewById(rootView, id);
      if (navCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three TextViews are found, and a different
      // root type fails here.
      return new MapNavigationBinding((LinearLayout) rootView, btnBaidu, btnGaode, navCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
