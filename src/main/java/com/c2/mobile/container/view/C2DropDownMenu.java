/*
 * Builds a popup holding a vertical list of text rows, one per bean, and shows it below the
 * anchor. A click closes the popup and reports the clicked bean to the listener. In type 0, the
 * click first marks only that bean as selected in the list. The list is kept by reference, so the
 * mark shows the next time the popup is built and is visible to whoever passed the list in.
 */
package com.c2.mobile.container.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c2.mobile.container.R;
import com.c2.mobile.container.bean.C2DropMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list under a view. Type 0 picks one of several (the organisation picker: the chosen
 * item is marked and stays chosen); type 1 is a plain menu (the title bar's extra items).
 */
public class C2DropDownMenu {
    private final int type;
    private final Activity activity;
    private List<C2DropMenuBean> data = new ArrayList<>();
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(C2DropMenuBean dropMenuBean);
    }

    public C2DropDownMenu(int type, Activity activity) {
        this.type = type;
        this.activity = activity;
    }

    public C2DropDownMenu setData(List<C2DropMenuBean> data) {
        // Null becomes an empty list, so showPopupWindow then shows an empty popup instead of
        // failing.
        this.data = data == null ? new ArrayList<>() : data;
        return this;
    }

    public C2DropDownMenu setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void showPopupWindow(View anchor) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(activity.getColor(R.color.white));
        // The popup is built focusable, so it takes key input such as the back button while it is
        // showing.
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 12 dp in pixels, e.g. on a density-3 screen pad is 36, giving rows 72 px at the sides
        // and 36 px at the top and bottom.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (C2DropMenuBean bean : data) {
            TextView item = new TextView(activity);
            item.setText(bean.getName());
            item.setPadding(pad * 2, pad, pad * 2, pad);
            // Type 1 never marks a row, even when a bean is flagged as selected.
            boolean marked = type == 0 && bean.isSelected();
            item.setTextColor(activity.getColor(marked ? R.color.blue_0085FF : R.color.black));
            item.setTypeface(null, marked ? Typeface.BOLD : Typeface.NORMAL);
            item.setOnClickListener(v -> {
                if (type == 0) {
                    for (C2DropMenuBean other : data) {
                        // An identity comparison, so exactly the clicked bean becomes selected,
                        // even if another bean is equal to it.
                        other.setSelected(other == bean);
                    }
                }
                popup.dismiss();
                if (listener != null) {
                    listener.onItemSelected(bean);
                }
            });
            list.addView(item);
        }
        // With a background drawable set, a touch outside the focusable popup closes it.
        popup.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.white)));
        popup.showAsDropDown(anchor);
    }
}
