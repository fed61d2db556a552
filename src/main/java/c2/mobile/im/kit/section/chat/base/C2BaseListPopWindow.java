/*
 * A Dialog used as a dropdown list. Its constructor inflates a RecyclerView as the window content
 * and fills it through an inner adapter whose holders call the subclass's getViewBinding and
 * onBindView. It places the window at the given x and y from the top-end corner. Subclasses supply
 * row binding and display and may override windWidth. Row taps go through onItemClick to the
 * listener given at construction, which also receives the dialog. windWidth runs inside this
 * constructor, so an override must not rely on subclass fields, which are not yet initialized.
 */
package c2.mobile.im.kit.section.chat.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import c2.mobile.im.kit.R;

import com.c2.mobile.core.util.C2DeviceUtils;

import java.util.List;

public abstract class C2BaseListPopWindow<T, V extends ViewBinding> extends Dialog {

    protected OnItemClickListener<T> itemClickListener;

    public C2BaseListPopWindow(Context context, int x, int y, List<T> strings, OnItemClickListener<T> itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
        // The layout's root must be a RecyclerView; otherwise the cast below throws
        // ClassCastException.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_list_layout, null);
        getWindow().setContentView(contentView);
        RecyclerView recyclerView = (RecyclerView) contentView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built without a listener, so holder click helpers do nothing and row taps
        // reach callers only through onItemClick.
        PlusPopWindowAdapter adapter = new PlusPopWindowAdapter(context, strings);
        recyclerView.setAdapter(adapter);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = windWidth(context);

        attributes.x = x;
        attributes.y = y;
        // With END and TOP gravity, x is an offset from the right edge and y from the top.
        attributes.gravity = Gravity.END | Gravity.TOP;

        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.chat_plus_menu_bg));
        // Zero decor padding lets the background drawable fit the list closely.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    /**
     * item点击事件
     *
     * @param position item-position
     * @param data     item-data
     * @param dialog   当前弹窗
     */
    protected void onItemClick(int position, T data, Dialog dialog) {
        // With no listener, taps are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data, dialog);
        }
    }

    /**
     * 返回弹窗宽度
     *
     * @param context 上下文
     * @return 弹窗宽度
     */
    protected int windWidth(Context context) {
        // Default width of 150dp converted to pixels for the current screen density.
        return C2DeviceUtils.dip2px(context, 150);
    }

    /**
     * 获取binding
     *
     * @param context 上下文
     * @param parent  parent
     * @return V
     */
    public abstract V getViewBinding(Context context, ViewGroup parent);

    /**
     * 绑定view
     *
     * @param data     数据
     * @param binding  绑定
     * @param position 下标
     */
    public abstract void onBindView(T data, V binding, int position);

    /**
     * Item点击
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        /**
         * Receives the dialog as well as the item, so the handler can dismiss the popup.
         */
        void onItemClick(int position, T t, Dialog dialog);
    }

    // Adapter
    class PlusPopWindowAdapter extends C2BaseAdapter<T, V> {
        public PlusPopWindowAdapter(Context context, List<T> datas) {
            super(context, datas);
        }

        @Override
        protected C2BaseViewHolder<T, V> createViewHolders(Context context, @NonNull ViewGroup parent, int viewType) {
            return new PopWindowViewHolder(getViewBinding(context, parent));
        }
    }

    // ViewHolder
    class PopWindowViewHolder extends C2BaseViewHolder<T, V> {
        public PopWindowViewHolder(V binding) {
            super(binding);
        }

        @Override
        public void bindView(T data) {
            // Passes the holder's position in the adapter at bind time along with the shared
            // binding.
            onBindView(data, viewBinding, getBindingAdapterPosition());
        }
    }
}
