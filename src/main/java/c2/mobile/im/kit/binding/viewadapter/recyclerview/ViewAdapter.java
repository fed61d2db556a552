/*
 * Static data binding adapters for RecyclerView. The edge and visibility adapters register scroll
 * listeners that report to BindingCommands. The edge adapters fire when scrolling settles, and the
 * visibility adapter fires on every onScrolled call.
 */
package c2.mobile.im.kit.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.binding.command.BindingCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView bindings: layout manager, scrolling to a position, reaching the top or bottom edge,
 * and the positions on screen.
 */
public class ViewAdapter {

    @BindingAdapter("layoutManager")
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        // The factory builds a fresh manager for this view each time the binding runs.
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }

    @BindingAdapter("scrollPos")
    public static void scrollPos(RecyclerView recyclerView, int pos) {
        // Negative values are ignored, so -1 leaves the list where it is.
        if (pos >= 0) {
            recyclerView.scrollToPosition(pos);
        }
    }

    @BindingAdapter("smoothScrollPos")
    public static void smoothScrollPos(RecyclerView recyclerView, int pos) {
        if (pos >= 0) {
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    /**
     * Tells the command whether a user scroll left the list at its top edge.
     */
    @BindingAdapter("scrollTop")
    public static void setScrollHeight(RecyclerView recyclerView, BindingCommand<Boolean> command) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Acts only when scrolling comes to rest, so the command gets one report per
                // scroll, not one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && command != null) {
                    // canScrollVertically(-1) is false when nothing lies above, so the command
                    // gets true at the top edge.
                    command.execute(!rv.canScrollVertically(-1));
                }
            }
        });
    }

    /**
     * Tells the command whether a user scroll left the list at its bottom edge.
     */
    @BindingAdapter("scrollBottom")
    public static void setScrollBottomHeight(RecyclerView recyclerView, BindingCommand<Boolean> command) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && command != null) {
                    // Direction 1 checks below; true means nothing is left to scroll toward the
                    // end.
                    command.execute(!rv.canScrollVertically(1));
                }
            }
        });
    }

    /**
     * Gives the command the adapter positions on screen after each scroll or layout change.
     */
    @BindingAdapter("itemsVisible")
    public static void setItemsVisible(RecyclerView recyclerView, BindingCommand<List<Integer>> command) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // GridLayoutManager extends LinearLayoutManager, so grids report too, while other
                // managers are skipped.
                if (command == null || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // Both positions are NO_POSITION (-1) when no item is visible; the i >= 0 check
                // then leaves the list empty, and the command is not called. Example: first 3 and
                // last 6 give [3, 4, 5, 6].
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();
                List<Integer> positions = new ArrayList<>();
                for (int i = first; i >= 0 && i <= last; i++) {
                    positions.add(i);
                }
                if (!positions.isEmpty()) {
                    command.execute(positions);
                }
            }
        });
    }
}
