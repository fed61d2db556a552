package c2.mobile.im.kit.section.chat.search.part;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.search.view.CalendarMonthView;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** Job 4 (by date): the calendar offers the days that have messages; a day opens the messages of that day. */
@RunWith(RobolectricTestRunner.class)
public class C2ChatSearchDateActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** The day cell of the month that takes taps (days with messages), or null. */
    private static TextView tappableDay(CalendarMonthView month, int day) {
        for (int i = 0; i < month.getChildCount(); i++) {
            View cell = month.getChildAt(i);
            if (cell instanceof TextView && String.valueOf(day).contentEquals(((TextView) cell).getText()) && cell.hasOnClickListeners()) {
                return (TextView) cell;
            }
        }
        return null;
    }

    @Test
    public void aDayWithMessagesOpensThatDay() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Days", cb)).getSessionId();
        send(sid, Message.createText("today's note"));
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);

        C2ChatSearchDateActivity calendar = open(C2RouterConstant.CHAT_SEARCH_DATE, session(sid));
        CalendarMonthView[] month = new CalendarMonthView[1];
        await("this month with today offered", () -> (month[0] = find(calendar, CalendarMonthView.class)) != null && tappableDay(month[0], day) != null);
        assertEquals(null, day > 1 ? tappableDay(month[0], day - 1) : null);

        tappableDay(month[0], day).performClick();
        Intent[] started = new Intent[1];
        await("the day's messages opened", () -> (started[0] = started()) != null);
        Intent opened = started[0];
        assertEquals(SearchMessageClass.NAME, opened.getComponent().getClassName());
        assertEquals(sid, opened.getStringExtra("sessionId"));
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), day);
        assertEquals(start.getTimeInMillis(), opened.getLongExtra("currentTime", 0));
    }

    private static final class SearchMessageClass {
        static final String NAME = "c2.mobile.im.kit.section.chat.search.message.SearchMessageActivity";
    }
}
