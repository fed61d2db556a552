/*
 * Shows a calendar that marks the days on which a session has messages, loading one month at a
 * time. initData queries the current month. The first successful load also triggers
 * loadMinCalendarDate, which reads the session's earliest message time, records its year and
 * month, sets isComplete and calls loadDate. After that, each scroll-to-top event runs loadDate,
 * which queries the month before the last one added and stops once the earliest month has been
 * reached. Tapping a day opens the message search route with the session id and the start of that
 * day in milliseconds.
 */
package c2.mobile.im.kit.section.chat.search.part;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.kit.databinding.ActivityChatSearchDateBinding;
import c2.mobile.im.kit.section.chat.search.view.CalendarDate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@Route(path = "/C2IMRouter/SearchDate")
public class C2ChatSearchDateActivity extends C2ViewBindActivity<ActivityChatSearchDateBinding> {

    /**
     * Current year and 1-based current month, set once in initData as the starting point.
     */
    private int mYear;
    private int mMonth;

    /**
     * Year and month most recently passed to the calendar, -1 until the first query succeeds;
     * loadDate steps back from these.
     */
    private int addYear = -1;
    private int addMonth = -1;
    //minYear
    private int mMinYear;
    //minMonth
    private int mMinMonth;
    /**
     * Stays false until the earliest message time has been parsed; loadDate does nothing before
     * then, and each successful month load retries the lookup while it is false.
     */
    private volatile boolean isComplete = false;

    private String sessionId;

    @Override
    public ActivityChatSearchDateBinding inflateView() {
        return ActivityChatSearchDateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityChatSearchDateBinding viewBinding) {
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
        }
        viewBinding.mTitleBar.setLeftOnClick(v -> finish());

        viewBinding.mCalendar.setOnScrollTopListener(this::loadDate);
        viewBinding.mCalendar.setOnClickListener((year, month, day) -> {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the hour, minute, second and millisecond, so the millis are the start
            // of the tapped day in the default time zone.
            calendar.clear();
            // Calendar months are 0-based while the view reports 1-based months, so month 3 is set
            // as 2.
            calendar.set(year, month - 1, day);
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            //calendar.getTimeInMillis()需要拿到当天的信息
            bundle.putLong("currentTime", calendar.getTimeInMillis());
            ARouter.getInstance().build("/C2IMRouter/SearchMessage").with(bundle).navigation();
            Log.d("hptest", "日历被点击：" + year + "年" + month + "月" + day + " milis:" + calendar.getTimeInMillis());
        });
        Log.d("hptest", "sessionId:" + sessionId);
    }


    @Override
    protected void initData(ActivityChatSearchDateBinding viewBinding) {
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        loadCalendarDate(mYear, mMonth);
    }

    /**
     * 加载某个年月的可选时间
     */
    private void loadDate() {
        Log.d("hptest", "addYear:" + addYear + ",addMonth:" + addMonth);
        if (!isComplete) return;
        //只加载有效日期前的那些日期
        if (addYear >= 0 && addMonth >= 0 && (addYear > mMinYear || (addYear == mMinYear && addMonth > mMinMonth))) {
            int lastMonth;
            int lastYear;
            // January wraps to December of the previous year, so year Y month 1 goes to year Y-1
            // month 12.
            if (addMonth == 1) {
                lastYear = addYear - 1;
                lastMonth = 12;
            } else {
                lastYear = addYear;
                lastMonth = addMonth - 1;
            }
            loadCalendarDate(lastYear, lastMonth);
        }
    }


    private void loadCalendarDate(int year, int month) {
        // Without a session id nothing is queried and the calendar stays empty.
        if (TextUtils.isEmpty(sessionId)) return;
        Log.d("hptest", "loadCalendarDate year:[" + year + "],month:[" + month + "]");
        // The query runs on the IO scheduler and results arrive on the main thread, because
        // addDate updates the calendar view.
        PersistentCenter.getInstance().getMessageDao().getMessageMonthDate(sessionId, year, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> days) {
                        addDate(year, month, days);
                        // Calling the minimum lookup only after addDate guarantees addYear and
                        // addMonth are set when loadDate runs from it.
                        if (!isComplete) {
                            loadMinCalendarDate();
                        }
                        Log.d("hptest", "这个月总共有这些天有记录：" + Arrays.toString(days.toArray()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hptest", "出错了", e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d("hptest", "完成了");
                    }
                });
    }


    //加载最早时间
    private void loadMinCalendarDate() {
        if (TextUtils.isEmpty(sessionId)) return;

        PersistentCenter.getInstance().getMessageDao().getMessageFirstTime(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableMaybeObserver<String>() {


                    @Override
                    public void onSuccess(String firstTime) {
                        // An empty or null result leaves isComplete false, so scroll-to-top
                        // loading stays disabled.
                        if (!TextUtils.isEmpty(firstTime)) {
                            // Only the first two '-'-separated parts, year and month, are used.
                            String[] strings = firstTime.split("-");
                            isComplete = true;
                            mMinYear = Integer.parseInt(strings[0]);
                            mMinMonth = Integer.parseInt(strings[1]);
                            //由于时机原因，该加载需要在加载最小时间后执行
                            loadDate();
                        }
                        Log.d("hptest", String.format("会话[%s]最早的聊天时间为%s", sessionId, firstTime));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("hptest", "出错了", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private synchronized void addDate(int year, int month, List<Integer> days) {
        // A repeat of the month just added is dropped; two scroll events that request the same
        // month before either finishes then add it only once.
        if (year == addYear && month == addMonth) return;
        this.addYear = year;
        this.addMonth = month;
        if (getViewBinding() != null)
            getViewBinding().mCalendar.addDate(new CalendarDate(year, month, days));
    }

}
