/*
 * Binds the vertical_calendar_view layout's calendar RecyclerView and title LinearLayout to final
 * fields. Here the root is the caller's own container: inflate merges the layout into parent and
 * then binds parent itself, so getRoot returns that container. bind throws NullPointerException
 * naming the first ID it cannot find.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;

import java.util.Objects;

/**
 * A view binding for {@link View} instances.
 */
public final class VerticalCalendarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView calendarRecyclerview;

  @NonNull
  public final LinearLayout calendarTitle;

  private VerticalCalendarViewBinding(@NonNull View rootView,
      @NonNull RecyclerView calendarRecyclerview, @NonNull LinearLayout calendarTitle) {
    this.rootView = rootView;
    this.calendarRecyclerview = calendarRecyclerview;
    this.calendarTitle = calendarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the two-argument inflate attaches the content straight into
    // it and parent then becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vertical_calendar_view, parent);
    // Binding parent rather than a separate root means the ID lookups run over the container that
    // now holds the merged views.
    return bind(parent);
  }

  @NonNull
  public static VerticalCalendarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The same labelled block as other bindings: id always holds the ID being looked up, so after
    // a break it names the missing view.
    missingId: {
      id = R.id.calendar_recyclerview;
      RecyclerView calendarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerview == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      LinearLayout calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      return new VerticalCalendarViewBinding(rootView, calendarRecyclerview, calendarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
