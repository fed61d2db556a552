/*
 * Wires View listeners to BindingCommand objects and maps booleans to visibility. The click and
 * long-click adapters replace the view's listener on each bind, so a null command clears it. The
 * height adapter instead adds one more layout listener on each bind. The "+" menu adapter creates
 * and shows its popup whenever it runs with a non-empty list, placing it by the view's bottom edge
 * on screen.
 */
package c2.mobile.im.kit.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.entity.ShowMenu;
import c2.mobile.im.kit.section.conversation.adapter.C2PlusPopWindow;

import com.c2.mobile.core.util.C2DeviceUtils;

import java.util.List;

/**
 * Binding adapters for any view: visibility, clicks, long clicks, background.
 */
public class ViewAdapter {
    /**
     * Clicks within this time of the previous one are dropped when throttling is asked for.
     */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Each bind makes a new listener with its own last-click time. Example with isThrottleFirst
     * true: clicks at t, t+400 and t+1200 ms run the command at t and t+1200. The t+400 click is
     * 400 ms after the last accepted one, which is under CLICK_INTERVAL, so it is dropped and last
     * is not moved. The first click always passes, because last starts at 0.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        // A one-element array lets the lambda store the last accepted time, since captured locals
        // must be effectively final.
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) {
                return;
            }
            // Only accepted clicks move the window, so rapid taps cannot keep pushing it forward.
            last[0] = now;
            clickCommand.execute();
        });
    }

    @BindingAdapter(value = {"onLongClickCommand"})
    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        // Returning true marks the long press as handled.
        view.setOnLongClickListener(clickCommand == null ? null : v -> {
            clickCommand.execute();
            return true;
        });
    }

    @BindingAdapter(value = {"onLongClickCommandView"})
    public static void onLongClickCommandView(View view, final BindingCommand<View> clickCommand) {
        // Like onLongClickCommand, but the pressed view is passed on to the command.
        view.setOnLongClickListener(clickCommand == null ? null : v -> {
            clickCommand.execute(v);
            return true;
        });
    }

    @BindingAdapter(value = {"isVisible"})
    public static void isVisible(View view, boolean visible) {
        // GONE gives up the view's layout space, unlike hideView, which keeps it.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the view but keeps its space (the avatar of a repeated sender in a merged message).
     */
    @BindingAdapter(value = {"hideView"})
    public static void setViewVisible(View view, boolean hide) {
        view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Has the same effect as isVisible; no animation runs here.
     */
    @BindingAdapter(value = {"visiblefromLeft"})
    public static void visiblefromLeft(View view, boolean visible) {
        isVisible(view, visible);
    }

    @BindingAdapter(value = {"visiblefromBottom"})
    public static void visiblefromBottom(View view, boolean visible) {
        isVisible(view, visible);
    }

    @BindingAdapter(value = {"backgroundRes"})
    public static void setBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Runs the command when the view's height changes (keyboard or input panel opened or closed).
     */
    @BindingAdapter(value = {"heightChange"})
    public static void setChangeListener(View view, final BindingCommand<Void> command) {
        // Compares the heights (bottom minus top), so a layout that only moves the view does not
        // fire. Example: t=0, b=1200 after a pass with ot=0, ob=1800 gives 1200 vs 1800, so the
        // command runs.
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (command != null && b - t != ob - ot) {
                command.execute();
            }
        });
    }

    @BindingAdapter(value = {"emojChecked"})
    public static void setEmojChecked(View view, boolean checked) {
        view.setSelected(checked);
    }

    /**
     * A click on the view opens the "+" menu under it; a picked entry goes to the command.
     */
    @BindingAdapter(value = {"plusMenus", "plusMenuClick"})
    public static void showPlusMenu(View view, List<ShowMenu> menus, BindingCommand<ShowMenu> command) {
        // For a null or empty list, nothing is shown.
        if (menus == null || menus.isEmpty()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Passes 8 dp converted to pixels and the on-screen y of the view's bottom edge (top plus
        // height) to the popup.
        new C2PlusPopWindow(view.getContext(), C2DeviceUtils.dip2px(view.getContext(), 8),
                location[1] + view.getHeight(), menus, (position, data, dialog) -> {
            // The popup is dismissed before the command runs, even when there is no command.
            dialog.dismiss();
            if (command != null) {
                command.execute(data);
            }
        }).show();
    }
}
