/*
 * Feeds a vertical list of month grids, one CalendarMonthView per CalendarDate. Each holder
 * registers the adapter as its month view's day listener. On a day click, the adapter clears the
 * selection in the month view it last saw, remembers the new view, and forwards year, month and
 * day to its own OnClickListener.
 */
package c2.mobile.im.kit.section.chat.search.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> implements CalendarMonthView.ViewOnClickListener {

    /**
     * The month view whose selected day is cleared on the next click in another month; before any
     * click, it is the first view created.
     */
    private CalendarMonthView mSelectView;
    private List<CalendarDate> mList;
    private OnClickListener listener;

    public CalendarAdapter() {
        mList = new ArrayList<>();
    }

    /**
     * Uses the caller's list directly as the backing list, so later addDate calls insert into that
     * same list.
     */
    public CalendarAdapter(List<CalendarDate> list) {
        this.mList = list;
    }


    /**
     * Replaces the backing list without notifying the RecyclerView; a null list is ignored and the
     * old data is kept.
     */
    public void setDate(List<CalendarDate> list) {
        if (list != null) {
            this.mList = list;
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * New months go to position 0, so the list grows upward; null is ignored.
     */
    public void addDate(CalendarDate date) {
        if (date != null) {
            mList.add(0, date);
            notifyItemInserted(0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CalendarMonthView calendarMonthView = new CalendarMonthView(parent.getContext());
        if (mSelectView == null) {
            mSelectView = calendarMonthView;
        }
        return new ViewHolder(calendarMonthView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalendarDate item = mList.get(position);
        holder.monthView.setData(item.getYear(), item.getMonth(), item.getList());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CalendarMonthView monthView;

        public ViewHolder(View itemView) {
            super(itemView);
            monthView = (CalendarMonthView) itemView;
            // Every month view reports its day clicks to this adapter, which then decides which
            // month keeps the selection.
            monthView.setOnClickListener(CalendarAdapter.this);
        }
    }

    @Override
    public void onDayClick(CalendarMonthView view, int year, int month, int day) {
        // Switching months clears the highlighted day in the previous month view. A click inside
        // the same month view needs nothing here, because that view's own onClick has already
        // moved its selection.
        if (!view.equals(mSelectView)) {
            if (mSelectView != null)
                mSelectView.clearSelected();
            mSelectView = view;
        }
        // A throwing listener is logged and swallowed, so the exception does not escape the view's
        // click handling.
        try {
            if (listener != null)
                listener.onClick(year, month, day);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public interface OnClickListener {
        void onClick(int year, int month, int day);
    }
}
