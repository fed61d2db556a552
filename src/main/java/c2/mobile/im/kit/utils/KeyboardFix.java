package c2.mobile.im.kit.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the soft keyboard through the root view's visible frame and tells its listeners when the
 * keyboard opens, closes or changes height. Stops watching when the owner is destroyed.
 */
public class KeyboardFix implements LifecycleObserver {
    /**
     * A covered part smaller than this share of the root counts as no keyboard (navigation bar).
     */
    private static final float MIN_KEYBOARD_SHARE = 0.15f;
    private final View rootView;
    private final List<OnKeyboardChangeListener> listeners = new ArrayList<>();
    private final Rect frame = new Rect();
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            rootView.getWindowVisibleDisplayFrame(frame);
            int screenHeight = rootView.getRootView().getHeight();
            int covered = screenHeight - frame.bottom;
            int height = covered > screenHeight * MIN_KEYBOARD_SHARE ? covered : 0;
            if (height != keyboardHeight) {
                int old = keyboardHeight;
                keyboardHeight = height;
                for (OnKeyboardChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onChange(height > 0, height, old);
                }
            }
        }
    };

    public KeyboardFix(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void addOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        listeners.add(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listeners.clear();
    }

    public interface OnKeyboardChangeListener {
        /**
         * @param keyboardVisibility whether the keyboard is open
         * @param height             its height now (0 when closed)
         * @param oldHeight          its height before
         */
        void onChange(boolean keyboardVisibility, int height, int oldHeight);
    }

    public static class OnKeyboardChangeAdapter implements OnKeyboardChangeListener {
        @Override
        public void onChange(boolean keyboardVisibility, int height, int oldHeight) {
        }
    }

    /**
     * Moves a list by the change in keyboard height, so the rows above the keyboard stay in view
     * (the other way round for a list laid out from the top when reverse is true).
     */
    public static class CallbackToList implements OnKeyboardChangeListener {
        private final RecyclerView recyclerView;
        private final boolean reverse;

        public CallbackToList(RecyclerView recyclerView, boolean reverse) {
            this.recyclerView = recyclerView;
            this.reverse = reverse;
        }

        @Override
        public void onChange(boolean keyboardVisibility, int height, int oldHeight) {
            int move = height - oldHeight;
            recyclerView.scrollBy(0, reverse ? -move : move);
        }
    }
}
