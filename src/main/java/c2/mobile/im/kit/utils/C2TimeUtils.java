/*
 * Turns epoch-millisecond timestamps into the short Chinese date labels used in session lists,
 * chat windows, history and search results. It also has a few date-string conversions and
 * same-period tests. The label methods share one flow: differentDays counts calendar days between
 * the timestamp and the current clock, and a switch picks a rule for today, yesterday, two to
 * seven days back or anything else. Small private formatters then render the chosen pattern. Every
 * SimpleDateFormat and Calendar is built per call in the default time zone and locale, so calls
 * share no mutable state and results follow the device's zone and clock.
 */
package c2.mobile.im.kit.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class C2TimeUtils {
    /**
     * Patterns for SimpleDateFormat: yyyy is the year, MM the month, dd the day, HH the 24-hour
     * hour and mm the minute. For example, FORMAT_TIME renders a time as two-digit hours and
     * minutes such as 09:05.
     */
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_DATE_HOUR_TIME = "yyyy年MM月dd日 HH:mm";
    public static final String FORMAT_DATE_TIME_D = "yyyy年MM月dd日";
    public static final String FORMAT_DATE_TIME = "yyyy年MM月dd";
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_DATE_TIME_ONE = "yyyy/MM/dd";
    public static final String FORMAT_DATE_TIME_SECOND_M = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE_TIME_SECOND_N_Y = "MM-dd HH:mm";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_MONTH_DAY_TIME_ONE = "MM/dd";
    public static final String FORMAT_MONTH_DAY_TIME = "MM月dd日";
    public static final String FORMAT_MONTH_DAY_HOUR_TIME = "MM月dd日 HH:mm";
    public static final String FORMAT_YEAR_MONTH_TIME = "yyyy年MM月";

    /**
     * 提醒的时间
     *
     * @param time
     * @return
     */
    public static String LongToStr(long time) {
        // A fresh SimpleDateFormat per call keeps threads from sharing one, since that class is
        // not thread-safe. format accepts the long because it is boxed to a Number and read as
        // epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE_HOUR_TIME);
        return sdf.format(time);
    }

    /**
     * 会话列表时间显示规则
     *
     * @param spdate
     * @return
     */
    public static String SessionTime(long spdate) {
        // Zero or negative timestamps give an empty label.
        if (spdate <= 0) {
            return "";
        }

        String time = null;
        long date = System.currentTimeMillis();

        Date dateNew = new Date(spdate);

        // Counts calendar days from the message day to today, not 24-hour spans. A message sent
        // late last night gives 1 even if fewer than 24 hours have passed. A timestamp on a later
        // day than today gives a negative count and reaches default.
        int days = differentDays(spdate, date);
        // Today shows HH:mm, yesterday a yesterday label, and two to seven days back a weekday
        // name or month and day. Any other count goes to getTimeOfList.
        switch (days) {
            case 0:
                time = getHourAndMin(spdate);
                break;
            case 1:
                time = "昨天";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // A day two to seven days back can still lie in last week. On a Monday, a message
                // from Saturday has days 2 but a different WEEK_OF_YEAR, so it shows MM月dd日
                // instead of a weekday.
                if (isThisWeek(spdate)) {
                    time = getWeekOfDate(dateNew);
                } else {
                    time = getFormatMonthDay(spdate);
                }
                break;
            default:
                time = getTimeOfList(spdate);

                break;
        }
        return time;
    }

    /**
     * 聊天界面会话的时间显示规则
     *
     * @param spdate
     * @return
     */
    public static String MessageTime(long spdate) {
        if (spdate <= 0) {
            return "";
        }

        String time = null;
        SimpleDateFormat format = new SimpleDateFormat("dd");
        long date = System.currentTimeMillis();
        long weekmorning = getTimesWeekmorning();
        Date dateNew = new Date(spdate);

        // Unlike SessionTime, two to seven days back always shows the weekday plus HH:mm with no
        // week check. Older or future times go to getTimeMonthAndHour.
        int days = differentDays(spdate, date);
        switch (days) {
            case 0:
                //当天获取时分
                time = getHourAndMin(spdate);
                break;
            case 1:
                //昨天
                time = "昨天 " + getHourAndMin(spdate);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                time = getWeekOfDate(dateNew) + " " + getHourAndMin(spdate);
                break;
            default:
                time = getTimeMonthAndHour(spdate);
                break;
        }
        return time;
    }

    /***
     * 历史消息显示规则
     * @param spdate
     * @return
     */
    public static String SearchMonth(long spdate) {
        // The week test runs first, so a day of this week that lies in the previous month still
        // gets the this-week label rather than a month label.
        if (isThisWeek(spdate)) {
            return "这周";
        }

        if (isThisMonth(spdate)) {
            return "这个月";

        }

        // 其他
        return getFormatYearMonth(spdate);
    }

    /***
     * 全局搜索显示
     *
     * @param spdate
     * @return
     */
    public static String SearchTime(long spdate) {
        if (spdate <= 0) {
            return "";
        }

        Date mdate = new Date(System.currentTimeMillis());
        String time = null;
        int days = differentDays(spdate, mdate.getTime());
        Date dateNew = new Date(spdate);
        // Today and yesterday keep HH:mm after their label. Beyond seven days, or in the future,
        // the label is month and day within the current year, and the year is added otherwise.
        switch (days) {
            case 0:
                time = "今天 " + getHourAndMin(spdate);
                break;
            case 1:
                time = "昨天 " + getHourAndMin(spdate);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                if (isThisWeek(spdate)) {
                    time = getWeekOfDate(dateNew);
                } else {
                    time = getFormatMonthDay(spdate);
                }
                break;
            default:
                if (isThisYear(spdate)) {
                    time = getFormatMonthDay(spdate);
                } else {
                    time = getFormatYearMonthDay(spdate);
                }
                break;
        }
        return time;
    }

    /**
     * 判断是否是今天
     *
     * @param dateMillis 需要比较的时间
     * @return true:是今天  false:不是
     */
    public static boolean isToday(long dateMillis) {
        // Two times on one local date both format to the same yyyy-MM-dd text, so they match.
        return isThisTime(dateMillis, FORMAT_DATE);
    }

    /**
     * 判断是否在本周
     *
     * @param dateMillis
     * @return
     */
    public static boolean isThisWeek(long dateMillis) {
        // The WEEK_OF_YEAR field of the default-locale Calendar is compared, and the two times must
        // lie within eight days of each other; which day starts a week comes from that locale.
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(dateMillis));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        return paramWeek == currentWeek && Math.abs(dateMillis - now) < 8L * 24 * 60 * 60 * 1000;
    }

    /**
     * 判断是否同一月
     *
     * @param dateMillis
     * @return
     */
    public static boolean isThisMonth(long dateMillis) {
        return isThisTime(dateMillis, "yyyy-MM");
    }

    /**
     * 判断是否今年
     *
     * @param dateMillis
     * @return
     */
    public static boolean isThisYear(long dateMillis) {
        return isThisTime(dateMillis, "yyyy");
    }

    /**
     * 按给定格式判断时间是否与当前时间相同
     *
     * @param dateMillis 需要比较的时间
     * @param pattern    需要格式化的日期格式
     * @return true:相同  false:不同
     */
    public static boolean isThisTime(long dateMillis, String pattern) {
        // Formats the given time and now with the same pattern and compares the text, so the
        // pattern's fields set the precision. With yyyy-MM any time in the current calendar month
        // matches; with yyyy any time this year matches.
        Date date = new Date(dateMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String paramDate = sdf.format(date);
        Date date2 = new Date();
        String currentDate = sdf.format(date2);
        if (paramDate.equals(currentDate)) {
            return true;
        }
        return false;
    }

    public static boolean isSameMonth(long t1, long t2) {
        // Equal timestamps match before the sign check, so two equal non-positive values count as
        // the same month. Otherwise a non-positive value never matches, and positive values
        // compare as yyyy-MM text.
        if (t1 == t2) {
            return true;
        } else if (t1 <= 0 || t2 <= 0) {
            return false;
        } else if (t1 > 0 && t2 > 0) {
            Date date1 = new Date(t1);
            Date date2 = new Date(t2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            String dateStr1 = sdf.format(date1);
            String dateStr2 = sdf.format(date2);
            return dateStr1.equals(dateStr2);
        }
        return false;
    }

    public static boolean isSameYear(long t1, long t2) {
        // Same rules as isSameMonth, at year precision.
        if (t1 == t2) {
            return true;
        } else if (t1 <= 0 || t2 <= 0) {
            return false;
        } else if (t1 > 0 && t2 > 0) {
            Date date1 = new Date(t1);
            Date date2 = new Date(t2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            String dateStr1 = sdf.format(date1);
            String dateStr2 = sdf.format(date2);
            return dateStr1.equals(dateStr2);
        }
        return false;
    }

    /**
     * 获取本周一零点的时间
     *
     * @return
     */

    public static long getTimesWeekmorning() {
        Calendar cal = Calendar.getInstance();
        // Sets hours, minutes and seconds to zero to get today's midnight, then moves to the
        // Monday of the calendar's current week. Which week that is depends on the locale's first
        // day of the week.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        return cal.getTime().getTime();
    }

    /**
     * 获取当前日期,并格式化
     *
     * @param pattern 需要格式化的日期格式
     * @return
     */
    public static String getFormatToday(String pattern) {
        // With FORMAT_DATE, for example, this gives the current date as yyyy-MM-dd text.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String currentDate = sdf.format(date);
        return currentDate;
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     *
     * @param dateStr 参数日期
     * @param pattern 日期格式
     * @return
     */
    public static Date stringToDate(String dateStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            // parse reads from the start of the string and may ignore trailing text. A start that
            // does not fit the pattern throws ParseException, which becomes a null result the
            // caller must check.
            Date date = simpleDateFormat.parse(dateStr);
            return date;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 把日期转换为指定格式的字符串
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String dateToString(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    /**
     * 时间转换
     *
     * @param mtime
     * @return
     */
    public static String getChatTime(long mtime) {
        String mTime = "";
        SimpleDateFormat format = new SimpleDateFormat("dd");
        long date = System.currentTimeMillis();
        Date mdate = new Date(date);
        Date date2 = new Date(mtime);
        int days;
        // Today and yesterday get a label before HH:mm. Every other count, including negative ones
        // for later days, goes to getTime. There is no guard for non-positive input here.
        days = differentDays(mtime, date);
        switch (days) {
            case 0:
                //今天 获取时分
                mTime = "今天 " + getHourAndMin(mtime);
                break;
            case 1:
                //昨天
                mTime = "昨天 " + getHourAndMin(mtime);
                break;
            default:
                mTime = getTime(mtime);
                break;
        }
        return mTime;
    }

    public static String getTimeByDay(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE);
        return format.format(new Date(mtime));
    }

    public static String getTimeByMillis(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME_SECOND_M);
        return format.format(new Date(mtime));
    }

    public static String getTimeExcludeYear(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME_SECOND_N_Y);
        return format.format(new Date(mtime));
    }

    /**
     * 时间转换
     *
     * @param mtime
     * @return
     */
    public static String getTimeBySecond(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIME);
        return format.format(new Date(mtime));
    }

    /**
     * 系统消息列表
     */
    private static String getTimeOfList(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        long date = System.currentTimeMillis();
        Date mdate = new Date(date);
        Date date2 = new Date(mtime);
        int days;
        days = differentDays(mtime, date);
        // Only a same-day time drops the year and shows MM/dd; any other day count shows
        // yyyy/MM/dd.
        if (days == 0) {
            format = new SimpleDateFormat(
                    FORMAT_MONTH_DAY_TIME_ONE);
        } else {
            format = new SimpleDateFormat(
                    FORMAT_DATE_TIME_ONE);
        }
        return format.format(new Date(mtime));
    }

    /**
     * 系统消息、发现、朋友圈等时间格式
     */
    private static String getTime(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        long date = System.currentTimeMillis();
        Date mdate = new Date(date);
        Date date2 = new Date(mtime);
        int days;
        days = differentDays(mtime, date);
        // A same-day time gives MM月dd日; other days use FORMAT_DATE_TIME, which includes the year.
        if (days == 0) {
            format = new SimpleDateFormat(FORMAT_MONTH_DAY_TIME);
        } else {
            format = new SimpleDateFormat(FORMAT_DATE_TIME);
        }
        return format.format(new Date(mtime));
    }

    private static String getFormatMonthDay(long spdate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_MONTH_DAY_TIME);
        return format.format(new Date(spdate));
    }

    private static String getFormatYearMonth(long spdate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_YEAR_MONTH_TIME);
        return format.format(new Date(spdate));
    }

    private static String getFormatYearMonthDay(long spdate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TIME);
        String time = format.format(new Date(spdate));
        return time;
    }

    /**
     * 时间转换
     *
     * @param mtime
     * @return
     */
    private static String getTimeMonthAndHour(long mtime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        long date = System.currentTimeMillis();
        Date mdate = new Date(date);
        Date date2 = new Date(mtime);
        int days;
        days = differentDays(mtime, date);
        // A same-day time gives month, day and time; other days add the year through
        // FORMAT_DATE_HOUR_TIME.
        if (days == 0) {
            format = new SimpleDateFormat(
                    FORMAT_MONTH_DAY_HOUR_TIME);
        } else {
            format = new SimpleDateFormat(
                    FORMAT_DATE_HOUR_TIME);
        }
        return format.format(new Date(mtime));
    }

    /**
     * 获取小时、分钟
     *
     * @param mTime
     * @return
     */
    private static String getHourAndMin(long mTime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_TIME);
        return format.format(new Date(mTime));
    }

    public static String getWeekOfDate(Date date) {
        String[] weekDaysName = {"周日", "周一", "周二", "周三", "周四", "周五",
                "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array from 周日. For example, Wednesday is 4, which gives index 3 and 周三.
        int intWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int week = intWeek < 0 ? 0 : intWeek;
        return weekDaysName[week];
    }

    /**
     * 把符合日期格式的字符串转换为日期类型
     */
    public static Date dateStr(String dateStr) {
        DateFormat sdf = new SimpleDateFormat(FORMAT_DATE_TIME_SECOND);
        Date date = null;
        try {
            // A string not matching yyyy-MM-dd HH:mm:ss prints the exception, and the method
            // returns null.
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * date - mTime 的天数计算
     *
     * @param mTime 时间一
     * @return 天数
     */
    public static int differentDays(long mTime, long date) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(mTime);
        // Moving both times to midnight makes the result count calendar days. For example, 23:50
        // yesterday to 00:10 today gives 1.
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(date);
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        // Milliseconds between the two midnights; dividing by 86,400,000 and rounding turns them
        // into days, e.g. 172,800,000 (or 169,200,000 across a daylight-saving change) becomes 2.
        long l = calendar2.getTime().getTime() - calendar1.getTime().getTime();
        return (int) Math.round(l / (double) (1000 * 60 * 60 * 24));
    }

    /**
     * 比较是否是同一天
     *
     * @param dateMillis1
     * @param dateMillis2
     * @return
     */
    public static boolean isSameDay(long dateMillis1, long dateMillis2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(dateMillis1);
        calendar2.setTimeInMillis(dateMillis2);
        // Both calendars use the default time zone, so two instants match when they fall on the
        // same local date. Comparing YEAR as well keeps the same day number of different years
        // apart.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static String handleTime(int millis) {
        String time = "";

        // The value is split by 60 into minutes and seconds. Below 60 it gives 0:ss (7 gives
        // 0:07), below 3600 it gives mm:ss (75 gives 01:15), and 3600 or more gives 1h+.
        if (millis < 60) {
            time = "0" + ":" + (millis >= 10 ? millis : ("0" + millis));
        } else if (millis < 60 * 60) {
            int m = millis / 60;//分钟数
            int s = millis % 60;//秒数
            time = (m >= 10 ? m : "0" + m) + ":" + (s >= 10 ? s : ("0" + s));
        } else {
            time = "1h+";
        }
        return time;
    }
}
