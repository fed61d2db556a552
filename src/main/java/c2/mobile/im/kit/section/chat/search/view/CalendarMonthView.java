/*
 * Draws one month as a custom ViewGroup: a title, a divider line, a grid of day numbers laid out
 * seven per row and, for the current month, a label under the last shown day. initDate resolves
 * year and month and derives the first weekday column and the number of days to show. initView
 * then rebuilds all children from those values and from the selectable-day list, so each setter
 * calls init before requestLayout. Only days in that list get a click listener; a click moves the
 * selected state to the tapped day and reports year, month and day to a ViewOnClickListener.
 */
package c2.mobile.im.kit.section.chat.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import c2.mobile.im.kit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonthView extends ViewGroup implements View.OnClickListener {

    private final Context mContext;
    /**
     * Horizontal inset on each side of the day grid, added on top of the view's own padding.
     */
    private final int mPadding;
    /**
     * Height of one grid row, used both to measure the rows and to centre days vertically within
     * them.
     */
    private final int mHeight;
    /**
     * Fixed square size given to selectable days; it is also used to place the today label below
     * them.
     */
    private final int mDaySize;
    private final int mTitleTopMargin;
    private final int mLineTopMargin;
    private int year;
    private int month;
    /**
     * Width of one grid column in pixels, computed in onMeasure and read by onLayout.
     */
    private float mWidth;
    /**
     * Number of day cells: the whole month, or for the current month only the days up to today's
     * date.
     */
    private int mMaxDays;
    /**
     * Column of day 1, from 0 for Sunday through 6 for Saturday.
     */
    private int mWeekOffset;
    private boolean isCurrentMonth;
    private TextView mToday;
    private final int[] weekArr = {7, 1, 2, 3, 4, 5, 6};
    private List<TextView> mDays = new ArrayList<>();
    /**
     * Day numbers (1-based) that are highlighted and clickable; the setters keep the caller's list
     * rather than copying it.
     */
    private List<Integer> selectDays = new ArrayList<>();

    private final TextView mMonthText;
    private final View mLineView;
    private final int mTitleLeftMargin;
    private final int mDayLineSize = 7;

    /**
     * Currently selected day cell, or null; onClick and clearSelected keep its selected state in
     * step with this field.
     */
    private TextView mSelectDay;
    private ViewOnClickListener onClickListener;

    public interface ViewOnClickListener {
        void onDayClick(CalendarMonthView calendarMonthView, int year, int month, int day);
    }

    public CalendarMonthView(Context context) {
        this(context, null);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        mMonthText = new TextView(context);
        mLineView = new View(context);
        mHeight = getResources().getDimensionPixelSize(R.dimen.calender_line_height);
        mDaySize = getResources().getDimensionPixelSize(R.dimen.calender_day_selected_size);
        mPadding = getResources().getDimensionPixelSize(R.dimen.calender_padding);
        mTitleLeftMargin = getResources().getDimensionPixelSize(R.dimen.calender_title_left_margin);
        mTitleTopMargin = getResources().getDimensionPixelSize(R.dimen.calender_title_top_margin);
        mLineTopMargin = getResources().getDimensionPixelSize(R.dimen.calender_line_top_margin);

        // Without attributes, year and month stay 0, which initDate treats as unset and replaces
        // with the current month; the XML defaults of -1 have the same effect.
        if (attrs != null) {
            TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.CalendarMonthView);
            year = types.getInt(R.styleable.CalendarMonthView_year, -1);
            month = types.getInt(R.styleable.CalendarMonthView_month, -1);
            types.recycle();
        }
        init();
    }

    /**
     * Updates the existing day cells in place rather than rebuilding them, so the month, the
     * selected day and the today label are kept; cell i stands for day i + 1. Each cell's own
     * layout params are edited and set back so that the size change takes effect. A null list
     * leaves everything as it was.
     */
    public void setSelectDayArr(List<Integer> arr) {
        if (arr == null) return;
        this.selectDays = arr;
        for (int i = 0; i < mDays.size(); i++) {
            TextView dayText = mDays.get(i);
            LayoutParams dayParams = dayText.getLayoutParams();
            int day = i + 1;
            if (selectDays.contains(day)) {
                dayParams.width = mDaySize;
                dayParams.height = mDaySize;
                dayText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.calendar_day_text_selector));
                dayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.calendar_day_bg_selector));
                dayText.setOnClickListener(this);
            } else {
                dayParams.width = LayoutParams.WRAP_CONTENT;
                dayParams.height = LayoutParams.WRAP_CONTENT;
                dayText.setTextColor(ContextCompat.getColor(mContext, R.color.calender_day_text_color));
                dayText.setBackground(null);
                dayText.setOnClickListener(null);
            }
            dayText.setLayoutParams(dayParams);
        }
        requestLayout();
    }

    public void setData(int year, int month, List<Integer> arr) {
        this.year = year;
        this.month = month;
        // A null list keeps the previously selectable days; a non-null list replaces them before
        // init rebuilds the cells.
        if (arr != null) selectDays = arr;
        init();
        requestLayout();
    }

    /**
     * Rebuilds all children at once. If month is still below 1 at that point, initDate overwrites
     * this year with the current year and month; setData sets both together.
     */
    public void setYear(int year) {
        this.year = year;
        init();
        requestLayout();
    }

    public void setMonth(int month) {
        this.month = month;
        init();
        requestLayout();
    }

    public void setOnClickListener(ViewOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Unselects the remembered day and forgets it; it does nothing when no day is selected.
     */
    public void clearSelected(){
        if (mSelectDay != null) {
            mSelectDay.setSelected(false);
            mSelectDay = null;
        }
    }

    private void init() {
        initDate();
        initView();
    }

    @SuppressLint("WrongConstant")
    private void initDate() {
        // The instance starts at the current date and time, and the current year, month (made
        // 1-based) and day are read before it is changed.
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // An explicit month is used only when the year is above 1945 and the month is at least 1;
        // otherwise the view falls back to the current month. clear() drops the current time, so
        // only the given date is set.
        if (year > 1945 && month >= 1) {
            calendar.clear();
            calendar.set(year, month - 1, 1);
        } else {
            year = curYear;
            month = curMonth;
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday gets offset 3, and day 1
        // sits in the fourth column.
        mWeekOffset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // In the current month only the days up to today are shown, e.g. 12 cells on the 12th;
        // other months get their full length, such as 30 or 31.
        if (curYear == year && curMonth == month) {
            mMaxDays = curDay;
            isCurrentMonth = true;
        } else {
            isCurrentMonth = false;
            mMaxDays = calendar.getActualMaximum(Calendar.DATE);
        }
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // Children are rebuilt from scratch; the title and divider are reused instances, while the
        // day cells and the today label are created anew.
        removeAllViews();

        mMonthText.setText(String.format("%d年%d月", year, month));
        mMonthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.calender_title_size));
        mMonthText.setTextColor(ContextCompat.getColor(mContext, R.color.calender_day_text_color));
        MarginLayoutParams titleParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mMonthText.setLayoutParams(titleParams);
        addView(mMonthText);

        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.calender_gray_color));
        MarginLayoutParams lineParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, dip2px(1));
        mLineView.setLayoutParams(lineParams);
        addView(mLineView);

        // mDays mirrors the day cells in order, so index i is day i + 1 for onMeasure, onLayout
        // and setSelectDayArr.
        mDays.clear();
        for (int i = 0; i < mMaxDays; i++) {
            TextView dayText = new TextView(mContext);
            MarginLayoutParams dayParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            String day = (i + 1) + "";
            dayText.setText(day);
            dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.calender_day_size));
            dayText.setClickable(true);
            dayText.setGravity(Gravity.CENTER);
            // Selectable days get the fixed square size, the selector colours and background, and
            // this view as their click listener. Other days keep wrap-content size, a plain colour
            // and no listener, so clicks on them are never reported.
            if (selectDays.contains(Integer.parseInt(day))) {
                dayParams.width = mDaySize;
                dayParams.height = mDaySize;
                dayText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.calendar_day_text_selector));
                dayText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.calendar_day_bg_selector));
                dayText.setOnClickListener(this);
            } else {
                dayText.setTextColor(ContextCompat.getColor(mContext, R.color.calender_day_text_color));
            }
            dayText.setLayoutParams(dayParams);

            // In the current month the last cell is today, so it starts selected and becomes
            // mSelectDay, whether or not it is selectable.
            if (i == mMaxDays - 1 && isCurrentMonth) {
                mSelectDay = dayText;
                dayText.setSelected(true);
            }

            addView(dayText);
            mDays.add(dayText);
        }

        // The today label exists only for the current month; otherwise mToday is reset to null, so
        // measure and layout skip it.
        if (isCurrentMonth) {
            mToday = new TextView(mContext);
            mToday.setText("今天");
            mToday.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_8sp));
            mToday.setTextColor(ContextCompat.getColor(mContext, R.color.calender_theme_color));
            MarginLayoutParams dayParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mToday.setLayoutParams(dayParams);
            addView(mToday);
        } else {
            mToday = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The column width spreads the space inside both paddings over seven columns; e.g. a 1080
        // px width with a 30 px mPadding and no view padding gives 1020 / 7 ≈ 145.7 px.
        mWidth = (width - mPadding * 2 - getPaddingLeft() - getPaddingRight()) / (float) mDayLineSize;
        // Height accumulates from top to bottom: padding, the title plus its top margin, the
        // divider plus its top margin, the today label, then the grid rows.
        int myHeight = getPaddingTop() + getPaddingBottom();

        if (mMonthText.getVisibility() != GONE) {
            measureChildWithMargins(mMonthText, widthMeasureSpec, 0, heightMeasureSpec, myHeight);
            myHeight += (getMeasuredHeightWithMargins(mMonthText) + mTitleTopMargin);
        }

        if (mLineView.getVisibility() != GONE) {
            measureChildWithMargins(mLineView, widthMeasureSpec, 0, heightMeasureSpec, myHeight);
            myHeight += (getMeasuredHeightWithMargins(mLineView) + mLineTopMargin);
        }

        // Day cells are measured so that onLayout can centre them, but their heights are not
        // summed; the grid height comes from the row count below.
        for (int i = 0; i < mDays.size(); i++) {
            TextView dayText = mDays.get(i);
            measureChildWithMargins(dayText, widthMeasureSpec, 0, heightMeasureSpec, myHeight);
        }

        if (mToday != null) {
            measureChildWithMargins(mToday, widthMeasureSpec, 0, heightMeasureSpec, myHeight);
            myHeight += getMeasuredHeightWithMargins(mToday);
        }

        // Rows are the ceiling of (days + offset) / 7. For example, a 31-day month starting on a
        // Saturday (offset 6) needs 37 cells, which is 5 full rows plus 1, giving 6 rows.
        int row = (mMaxDays + mWeekOffset) / mDayLineSize;
        if ((mMaxDays + mWeekOffset) % mDayLineSize > 0) row++;

        // Each row takes a fixed mHeight, with 8 dp extra at the bottom; the width is taken from
        // the spec as given.
        myHeight += (mHeight * row + dip2px(8));
        setMeasuredDimension(width, myHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        // Layout walks the same order as onMeasure, advancing paddingTop past the title and the
        // divider before it places the grid.
        if (mMonthText.getVisibility() != GONE) {
            layoutView(mMonthText, paddingLeft + mTitleLeftMargin, paddingTop + mTitleTopMargin,
                    mMonthText.getMeasuredWidth(), mMonthText.getMeasuredHeight());
            paddingTop += (getHeightWithMargins(mMonthText) + mTitleTopMargin);
        }

        if (mLineView.getVisibility() != GONE) {
            layoutView(mLineView, paddingLeft, paddingTop + mLineTopMargin,
                    mLineView.getMeasuredWidth(), mLineView.getMeasuredHeight());
            paddingTop += (getHeightWithMargins(mLineView) + mLineTopMargin);
        }

        for (int i = 0; i < mDays.size(); i++) {
            TextView day = mDays.get(i);
            // Column of this cell within its row; e.g. with offset 3, day 5 (i = 4) falls in
            // column 0, which starts a new row.
            int myLeft = (mWeekOffset + i) % mDayLineSize;
            int x = paddingLeft + mPadding + (int) (myLeft * mWidth);

            // The first day never advances the row, so day 1 sits on the first grid row whatever
            // its column.
            if (i != 0 && myLeft == 0) {
                paddingTop += mHeight;
            }
            // Each day is centred horizontally in its column and vertically in its row of height
            // mHeight.
            layoutView(day, x + ((int) mWidth - getWidthWithMargins(day)) / 2, paddingTop + (mHeight - getHeightWithMargins(day)) / 2,
                    day.getMeasuredWidth(), day.getMeasuredHeight());

            // The today label goes under the last cell, centred in the same column and placed 2 dp
            // below where a centred mDaySize square ends.
            if (mToday != null && i == mDays.size() - 1) {
                layoutView(mToday, x + ((int) mWidth - getWidthWithMargins(mToday)) / 2,
                        paddingTop + (mHeight + mDaySize) / 2 + dip2px(2), mToday.getMeasuredWidth(), mToday.getMeasuredHeight());
            }
        }
    }

    /**
     * Both overrides make child params MarginLayoutParams, the type that layoutView and the margin
     * helpers cast to.
     */
    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Places a child at its measured size, shifted by its left and top margins.
     */
    private void layoutView(View view, int x, int y, int width, int height) {
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        int myX = x + params.leftMargin;
        int myY = y + params.topMargin;
        view.layout(myX, myY, myX + width, myY + height);
    }

    private void setViewMargins(View view, int left, int top, int right, int bottom) {
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        if (params.leftMargin != left) params.leftMargin = left;
        if (params.topMargin != top) params.topMargin = top;
        if (params.rightMargin != right) params.rightMargin = right;
        if (params.bottomMargin != bottom) params.bottomMargin = bottom;
    }

    private int getViewRightMargin(View view) {
        if (view == null) return 0;
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return params.rightMargin;
    }

    private int getWidthWithMargins(View view) {
        if (view == null) return 0;
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    private int getHeightWithMargins(View view) {
        if (view == null) return 0;
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    private int getMeasuredWidthWithMargins(View view) {
        if (view == null) return 0;
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
    }

    private int getMeasuredHeightWithMargins(View view) {
        if (view == null) return 0;
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    private int sp2px(float sp) {
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    private int dip2px(float dpValue) {
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()));
    }

    private float px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * Only selectable day cells have this listener. A tap on a new day moves the selected state to
     * it; tapping the already selected day keeps the selection and still reports it again. The day
     * number is parsed from the cell's text.
     */
    @Override
    public void onClick(View view) {
        if (!view.equals(mSelectDay)) {
            clearSelected();
            mSelectDay = (TextView) view;
            mSelectDay.setSelected(true);
        }
        if (onClickListener != null) {
            onClickListener.onDayClick(this, year, month, Integer.parseInt(mSelectDay.getText().toString()));
        }
    }
}
