package c2.mobile.im.kit.section.chat.search.view;

import java.util.List;

/**
 * One month of the date search calendar: its year, month (1-12) and the days that have messages.
 */
public class CalendarDate {
    private final int year;
    private final int month;
    private final List<Integer> list;

    public CalendarDate(int year, int month, List<Integer> list) {
        this.year = year;
        this.month = month;
        this.list = list;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public List<Integer> getList() {
        return list;
    }
}
