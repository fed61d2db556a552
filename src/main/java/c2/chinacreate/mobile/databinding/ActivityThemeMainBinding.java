/*
 * Binds the activity_theme_main layout: it finds a download button and two switches under a
 * LinearLayout root and exposes them as final fields. bind looks up each ID in turn and stops at
 * the first one it cannot find, failing with that view's resource name. inflate goes through bind,
 * so both paths share that check.
 */
package c2.chinacreate.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.chinacreate.mobile.R;

/**
 *ViewBinding自动生成的绑定类，用于消灭findViewById
 */
public final class ActivityThemeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadTheme;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  private ActivityThemeMainBinding(@NonNull LinearLayout rootView, @NonNull Button downloadTheme,
      @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2) {
    this.rootView = rootView;
    this.downloadTheme = downloadTheme;
    this.switch1 = switch1;
    this.switch2 = switch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeMainBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path.
    // Example: if switch1 is absent, id is R.id.switch1 and the message ends with the resource
    // name ending in "id/switch1".
    missingId: {
      id = R.id.downloadTheme;
      Button downloadTheme = ViewBindings.findChildViewById(rootView, id);
      if (downloadTheme == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      // Each lookup's type is checked by the cast at assignment, so a view with the right ID but
      // the wrong class throws ClassCastException rather than being treated as missing.
      return new ActivityThemeMainBinding((LinearLayout) rootView, downloadTheme, switch1,
          switch2);
    }
    // getResourceName returns the "package:type/entry" form, which gives a readable name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
