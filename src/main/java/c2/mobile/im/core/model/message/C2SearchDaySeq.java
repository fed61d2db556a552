/*
 * A mutable pair of a day string and a seq number. day is null and seq is 0 until their setters
 * run.
 */
package c2.mobile.im.core.model.message;

/**
 * 按天搜索：日期(dd)与当天最早消息的seq
 */
public class C2SearchDaySeq {
    private String day;
    private long seq;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
