/*
 * Base RecyclerView holder that keeps the row's view binding and, optionally, an adapter
 * reference. It offers click and long-click helpers that forward to a listener when one is set.
 * Subclasses implement bindView, which C2BaseAdapter calls for each item.
 */
package c2.mobile.im.kit.section.chat.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;

public abstract class C2BaseViewHolder<T, V extends ViewBinding> extends RecyclerView.ViewHolder {
    protected V viewBinding;
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Raw-typed and set only by the two-argument constructor; null with the one-argument form.
     */
    protected C2BaseAdapter adapter;

    public C2BaseViewHolder(V viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public C2BaseViewHolder(V viewBinding, C2BaseAdapter adapter) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
        this.adapter = adapter;
    }

    /**
     * Nothing here attaches view listeners, so subclasses must call these helpers from their own
     * handlers; without a listener both do nothing.
     */
    protected void onItemClick(int position, T data, View holder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, data, holder);
        }
    }

    protected void onItemLongClick(int position, T data, View holder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemLongClick(position, data, holder);
        }
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 绑定view
     *
     * @param data item-data
     */
    public abstract void bindView(T data);
}
