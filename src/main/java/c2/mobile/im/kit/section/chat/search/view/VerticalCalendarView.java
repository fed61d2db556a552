/*
 * Shows a vertically scrolling list of month grids and asks its owner for more months when the
 * user scrolls near the top. The view inflates its layout, drives a CalendarAdapter in the
 * inflated RecyclerView, and turns scroll-state changes near the first item into events on a
 * subject; the throttled subscription then calls the scroll-top listener. New months are inserted
 * at the top through addDate, and day clicks go to the listener given to setOnClickListener.
 */
package c2.mobile.im.kit.section.chat.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class VerticalCalendarView extends LinearLayout {

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final CalendarAdapter adapter;
    /**
     * Each near-top scroll state change emits true here; the subscriber ignores the value itself.
     */
    private final PublishSubject<Boolean> loadMore = PublishSubject.create();
    private Disposable loadMoreDisposable;

    public VerticalCalendarView(Context context) {
        this(context, null);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        mContext = context;
        // Inflates into this layout, so the RecyclerView must exist in that layout under
        // calendar_recyclerview, or findViewById returns null.
        LayoutInflater.from(context).inflate(R.layout.vertical_calendar_view, this, true);
        mRecyclerView = findViewById(R.id.calendar_recyclerview);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);

        adapter = new CalendarAdapter();

        init();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // throttleLast sends at most one request per second, and only the last trigger in each
        // window. It runs on RxJava's computation scheduler, not the main thread, until the view is
        // detached.
        loadMoreDisposable = loadMore.throttleLast(1, TimeUnit.SECONDS).subscribe(b -> {
            if (onScrollTopListener != null) {
                onScrollTopListener.onScrollTop();
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The check runs on scroll state changes, such as when a drag starts or scrolling settles,
        // not on every scrolled pixel.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onScroll(recyclerView);
            }

            private void onScroll(RecyclerView recyclerView) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                if (firstVisibleView != null) {
                    int h = firstVisibleView.getHeight() / 2;
                    int t = firstVisibleView.getTop();
                    // Fires only when the first item is at the top and less than half hidden. For
                    // example, a 600 px month gives h = 300, so a top of -100 emits and a top of
                    // -400 does not; a positive top does not emit either.
                    if (firstVisibleItemPosition == 0 && (t <= 0 && (t * -1) < h)) {
                        loadMore.onNext(true);
                    }
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The throttle's timer holds this view and its listener until the subscription is disposed.
        loadMoreDisposable.dispose();
    }

    /**
     * Inserts the month at position 0, above the months already shown.
     */
    public void addDate(CalendarDate date) {
        adapter.addDate(date);
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type; day clicks from every
     * month reach this listener through the adapter.
     */
    public void setOnClickListener(CalendarAdapter.OnClickListener listener) {
        adapter.setListener(listener);
    }

    public interface onScrollTopListener {
        void onScrollTop();
    }

    /**
     * While this is null, scroll-top events are dropped.
     */
    private onScrollTopListener onScrollTopListener;
    public void setOnScrollTopListener(onScrollTopListener listener) {
        this.onScrollTopListener = listener;
    }
}
