/*
 * Sorts sessions in place for display, pinned ones first and then newest activity first, and
 * returns the same list.
 */
package c2.mobile.im.kit.utils;

import c2.mobile.im.core.model.session.C2Session;

import java.util.Collections;
import java.util.List;

public class C2SessionSortUtil {

    /**
     * 会话排序，按置顶和时间
     */
    public static List<C2Session> sortSessionByTop(List<C2Session> sessions){
        Collections.sort(sessions,(o1, o2) -> {
            // Activity time is the later of the update time and the last message's creation time,
            // or 0 when there is no last message.
            long updateTime1 = Math.max(o1.getUpdateTime(), o1.getLastMsg() != null ? o1.getLastMsg().getCreateTime() : 0);
            long updateTime2 = Math.max(o2.getUpdateTime(), o2.getLastMsg() != null ? o2.getLastMsg().getCreateTime() : 0);
            // Arguments are reversed so that newer times sort first.
            int compare = Long.compare(updateTime2, updateTime1);
            if (o1.isTop() == o2.isTop()) {
                return compare;
            }
            // Reached only when exactly one session is pinned, so compare is never used here.
            return o1.isTop() ? -1 : (o2.isTop() ? 1 : compare);
        });
        return sessions;
    }
}
