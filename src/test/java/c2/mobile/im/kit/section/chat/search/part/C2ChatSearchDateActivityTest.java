/*
 * Logs in, creates a group, and sends two texts and two files, all dated today, then walks the
 * search screens. The date calendar must offer only today's cell as tappable. Tapping it must
 * start the message search with the session id and today's midnight, and that list must open at
 * position 0. A second calendar is then opened and destroyed, and the test waits for garbage
 * collection to clear a weak reference to it. Finally, the file search keyed "repo" must list only
 * Report.pdf, and tapping that row passes on the file's id. The servers start and stop once for
 * the class.
 */
package c2.mobile.im.kit.section.chat.search.part;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.chat.search.C2ChatSearchActivity;
import c2.mobile.im.kit.section.chat.search.C2ChatSearchViewModel;
import c2.mobile.im.kit.section.chat.search.message.SearchMessageActivity;
import c2.mobile.im.kit.section.chat.search.message.SearchMessageViewModel;
import c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchFileItemViewModel;
import c2.mobile.im.kit.section.chat.search.view.CalendarMonthView;

import static c2.mobile.im.kit.KitRun.*;
import static org.junit.Assert.assertEquals;

/** From the search screen, the calendar offers the days that have messages and a day opens the messages
 *  anchored at that day, and the closed calendar is let go; the file search lists the session's file
 *  messages that match a keyword. */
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
        // Looks only at the month's direct children. A cell matches when its text is the day
        // number and it has a click listener, so a day that is drawn but has no messages yields
        // null.
        for (int i = 0; i < month.getChildCount(); i++) {
            View cell = month.getChildAt(i);
            if (cell instanceof TextView && String.valueOf(day).contentEquals(((TextView) cell).getText()) && cell.hasOnClickListeners()) {
                return (TextView) cell;
            }
        }
        return null;
    }

    /** Opens the calendar from the search screen and closes it, as Android destroys it then. */
    private static WeakReference<C2ChatSearchDateActivity> openAndCloseCalendar(String sid) throws Exception {
        C2ChatSearchActivity search = open(C2RouterConstant.CHAT_SEARCH_MAIN, session(sid));
        ((C2ChatSearchViewModel) viewModel(search)).jumpDateSearch.execute();
        Intent[] started = new Intent[1];
        await("the calendar started", () -> (started[0] = started()) != null);
        // Builds the calendar from the captured intent and then destroys it. The returned weak
        // reference is the only link this helper keeps, so it clears once nothing else holds the
        // activity.
        ActivityController<C2ChatSearchDateActivity> calendar = Robolectric.buildActivity(C2ChatSearchDateActivity.class, started[0]).setup();
        // Waits until the month is drawn, so the calendar has finished its setup before it is torn
        // down.
        await("this month shown", () -> find(calendar.get(), CalendarMonthView.class) != null);
        calendar.pause().stop().destroy();
        return new WeakReference<>(calendar.get());
    }

    @Test
    public void searchMainFindsDaysAndFiles() throws Exception {
        C2IMClient client = login("u1");
        String sid = call("group", (OnResultCallBack<C2Session> cb) ->
                client.getSessionManager().createGroupSession(Arrays.asList("u2"), "Days", cb)).getSessionId();
        send(sid, Message.createText("today's note"));
        send(sid, Message.createText("later note"));
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Report.pdf");
        // Report.pdf gets 2048 bytes and notes.txt 100. Only "Report.pdf" contains the later key
        // "repo", and only when case is ignored.
        Files.write(report.toPath(), new byte[2048]);
        // The file id is kept to compare against the extra that the found row passes on when
        // tapped.
        String fid = send(sid, Message.createFile(Uri.fromFile(report))).getAsFileContent().getFid();
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), new byte[100]);
        send(sid, Message.createFile(Uri.fromFile(notes)));
        Calendar today = Calendar.getInstance();
        int day = today.get(Calendar.DAY_OF_MONTH);

        C2ChatSearchActivity search = open(C2RouterConstant.CHAT_SEARCH_MAIN, session(sid));
        C2ChatSearchViewModel main = viewModel(search);
        main.jumpDateSearch.execute();
        C2ChatSearchDateActivity calendar = next();
        CalendarMonthView[] month = new CalendarMonthView[1];
        await("this month with today offered", () -> (month[0] = find(calendar, CalendarMonthView.class)) != null && tappableDay(month[0], day) != null);
        // Yesterday must not be tappable. On the first of the month there is no earlier cell, so
        // both sides are null.
        assertEquals(null, day > 1 ? tappableDay(month[0], day - 1) : null);

        tappableDay(month[0], day).performClick();
        Intent[] started = new Intent[1];
        await("the day's messages opened", () -> (started[0] = started()) != null);
        Intent opened = started[0];
        assertEquals(SearchMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sid, opened.getStringExtra("sessionId"));
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field before the date is set, so start is midnight of today in
        // local time. The currentTime extra must equal exactly that value.
        start.clear();
        start.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), day);
        assertEquals(start.getTimeInMillis(), opened.getLongExtra("currentTime", 0));
        // the day's messages open at its first one, not at the newest
        SearchMessageViewModel dayList = viewModel(Robolectric.buildActivity(SearchMessageActivity.class, opened).setup().get());
        // All four messages are today's, and the list must open scrolled to index 0, the day's
        // first message.
        await("the day's messages", () -> dayList.messagelist.size() == 4 && Integer.valueOf(0).equals(dayList.scrollPos.getValue()));
        // nothing holds a closed calendar (its scroll throttle let go of the screen)
        WeakReference<C2ChatSearchDateActivity> closed = openAndCloseCalendar(sid);
        await("the closed calendar let go", () -> {
            // Garbage collection is requested on every poll, because one request may not collect
            // the activity.
            System.gc();
            return closed.get() == null;
        });

        main.jumpFileSearch.execute();
        C2ChatSearchFileActivity files = next();
        C2ChatSearchFileViewModel fvm = viewModel(files);
        fvm.key.setValue("repo");
        List<Object> rows = new ArrayList<>();
        await("the file found", () -> {
            // Emptied on every poll, so rows hold only the adapter's latest items when the loop
            // exits.
            rows.clear();
            rows.addAll(items(find(files, RecyclerView.class)));
            return rows.size() == 1 && rows.get(0) instanceof C2ChatSearchFileItemViewModel
                    && "Report.pdf".equals(((C2ChatSearchFileItemViewModel) rows.get(0)).fileName.get());
        });
        ((C2ChatSearchFileItemViewModel) rows.get(0)).itemOnClick.execute();
        // next() returns the activity started by the tap; its fileId extra must equal the id of
        // the sent Report.pdf.
        assertEquals(fid, next().getIntent().getStringExtra("fileId"));
    }

}
