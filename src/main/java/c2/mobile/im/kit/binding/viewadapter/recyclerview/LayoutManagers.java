/*
 * Supplies LayoutManagerFactory lambdas for the layoutManager binding. Each create call builds a
 * new manager, because a LayoutManager can be attached to only one RecyclerView.
 */
package c2.mobile.im.kit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager factories for the layoutManager binding.
 */
public class LayoutManagers {

    public static LayoutManagerFactory linear() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /**
     * orientation takes LinearLayoutManager's HORIZONTAL or VERTICAL; reverseLayout lays items out
     * from the end.
     */
    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
    }

    public static LayoutManagerFactory grid(final int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    /**
     * A grid that scrolls vertically only when canScroll is true (false inside a scrolling page).
     */
    public static LayoutManagerFactory grid(final int spanCount, final boolean canScroll) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount) {
            @Override
            public boolean canScrollVertically() {
                // With canScroll false, vertical scrolling is refused; the AND keeps super's
                // answer otherwise.
                return canScroll && super.canScrollVertically();
            }
        };
    }

    /**
     * Receives the RecyclerView so the context comes from the view when the binding runs.
     */
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
