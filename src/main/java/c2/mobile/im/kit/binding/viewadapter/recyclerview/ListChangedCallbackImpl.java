/*
 * No-op ObservableList.OnListChangedCallback, so a subclass overrides only the events it handles.
 */
package c2.mobile.im.kit.binding.viewadapter.recyclerview;

import androidx.databinding.ObservableList;

/**
 * An ObservableList callback with empty bodies; override the events needed.
 */
public class ListChangedCallbackImpl<T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {
    /**
     * onChanged reports changes that the range callbacks below don't describe, so a subclass that
     * leaves it empty can miss updates.
     */
    @Override
    public void onChanged(T sender) {
    }

    @Override
    public void onItemRangeChanged(T sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeInserted(T sender, int positionStart, int itemCount) {
    }

    @Override
    public void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount) {
    }

    @Override
    public void onItemRangeRemoved(T sender, int positionStart, int itemCount) {
    }
}
