/*
 * Click and long-click callbacks for list rows, given the item's position, its data and the view
 * involved.
 */
package c2.mobile.im.kit.section.chat.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T t, View view);
    void onItemLongClick(int position, T t, View view);
}
