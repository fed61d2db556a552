/*
 * Generic RecyclerView adapter over a list of items shown through view-binding rows. Subclasses
 * create holders in createViewHolders, and the adapter hands each new holder the shared click
 * listener. Binding passes each item to the holder's bindView. The list is held by reference, so
 * the item count and bound data follow whatever list is current.
 */
package c2.mobile.im.kit.section.chat.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;

import java.util.List;

public abstract class C2BaseAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<C2BaseViewHolder<T, V>> {
    private final Context mContext;
    /**
     * Must not be null, since getItemCount and onBindViewHolder use it directly; setDatas swaps
     * the reference without notifying the RecyclerView, so callers must trigger a refresh.
     */
    protected List<T> datas;
    /**
     * Stays null with the two-argument constructor; holders then receive null and their click
     * helpers do nothing.
     */
    private OnItemClickListener<T> onItemClickListener = null;

    public C2BaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public C2BaseAdapter(Context context, List<T> datas, OnItemClickListener<T> onItemClickListener) {
        this.mContext = context;
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public C2BaseViewHolder<T, V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        C2BaseViewHolder<T, V> viewHolder = createViewHolders(mContext, parent, viewType);
        // Every holder gets the listener when it is created, and since the field is set only by a
        // constructor, the listener is fixed for the adapter's lifetime.
        viewHolder.setOnItemClickListener(onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull C2BaseViewHolder<T, V> viewHolder, int position) {
        viewHolder.bindView(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * 创建View
     *
     * @param context  上下文
     * @param parent   父容器
     * @param viewType type
     * @return ViewHolder
     */
    protected abstract C2BaseViewHolder<T, V> createViewHolders(Context context, @NonNull ViewGroup parent, int viewType);

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
