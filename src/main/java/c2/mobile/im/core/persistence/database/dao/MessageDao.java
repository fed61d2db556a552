/*
 * Room DAO for chat messages: writes go to messages_table, and the latest message of each session
 * is read from lastmessageentity. Every call returns an RxJava Completable, Single or Maybe, and
 * its SQL runs only when that result is subscribed. Paging inside one session uses two keys. By
 * seq, getMessagesBySeq returns up to offset messages below a seq, newest first, and
 * getMessagesBySeqGreater returns up to offset above it, oldest first; by createTime, the two
 * getAllMessageBySessionId variants page the same way. The calendar queries skip state 2, the
 * value setMessageDeleteBySessionId writes, and compare local-time strftime output on createTime
 * divided by 1000, so monthTime must take the 'YYYY-MM' form that strftime('%Y-%m') produces.
 */
package c2.mobile.im.core.persistence.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.persistence.database.bean.MessageState;
import c2.mobile.im.core.persistence.database.table.MessageTable;

import com.c2.mobile.core.database.C2BaseDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * A Single result signals an error when no row matches, as loadMessageById does for an unknown id,
 * while the list queries emit an empty list. Both inserts use ABORT, so inserting a message that
 * conflicts with a stored row fails the Completable instead of overwriting it.
 * getMessageBfSeqByTime and getMessageAfSeqByTime count only seq > 0 and fall back to 0 through
 * ifnull, so 0 means there is no numbered message on that side of the time. Varargs ids become an
 * IN list, so an empty array matches nothing.
 */
@Dao
public interface MessageDao extends C2BaseDao<MessageTable> {

    /**
     * 消息插入
     *
     * @param messageTables 消息表
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable insertMessage(final MessageTable... messageTables);

    /**
     * 消息删除
     *
     * @param msgId
     */
    @Query("DELETE FROM messages_table WHERE id in (:msgId)")
    Completable removeMessage(String... msgId);

    /**
     * 根据id查找消息
     *
     * @param msgId id
     * @return MessageTable 对象
     */
    @Query("SELECT * FROM messages_table WHERE id == :msgId")
    Single<C2Message> loadMessageById(final String msgId);


    /**
     * 获取最后一条消息
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM lastmessageentity WHERE sessionId = :sessionId")
    Maybe<C2Message> getLastMessage(final String sessionId);


    /**
     * 获取所有的最后一条消息
     *
     * @return
     */
    @Query("SELECT * FROM lastmessageentity")
    Maybe<List<C2Message>> getAllLastMessage();


    /**
     * 获取指定范围内消息，seq 小于seq参数的消息（seq倒序）
     *
     * @param sessionId
     * @param seq
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId AND seq < :seq ORDER BY seq DESC LIMIT :offset")
    Maybe<List<C2Message>> getMessagesBySeq(final String sessionId, final long seq, final int offset);


    /**
     * 获取指定范围内消息，seq 大于参数seq的消息（seq正序）
     *
     * @param sessionId
     * @param seq
     * @param offset
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId AND seq > :seq ORDER BY seq LIMIT :offset")
    Maybe<List<C2Message>> getMessagesBySeqGreater(final String sessionId, final long seq, final int offset);


    /**
     * 消息更新
     *
     * @param messageTables 消息表数组
     */
    @Update(entity = MessageTable.class)
    Completable updateMessageState(final MessageState... messageTables);


    /**
     * With entity = MessageTable.class, only the columns that a MessageReadState object carries
     * are written, to the messages_table row whose primary key matches it. Objects that match no
     * row are skipped, and the Completable still completes.
     */
    @Update(entity = MessageTable.class)
    Completable updateMessageReadState(final MessageReadState... messageTables);

    /**
     * 设置消息已读
     *
     * @param mid
     * @return
     */
    @Query("UPDATE messages_table SET isRead = 1 where id IN (:mid)")
    Completable setMessageRead(String... mid);


    /**
     * 根据类型获取消息
     *
     * @param type
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId AND type = :type ORDER BY createTime DESC")
    Maybe<List<C2Message>> getMessagesByType(final String sessionId, String type);


    /**
     * 获取指定session所有消息
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId ORDER BY createTime,seq")
    Observable<List<C2Message>> getMessageObservable(final String sessionId);


    /**
     * 添加临时消息
     *
     * @param messageTable
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable addTempMessage(final MessageTable messageTable);


    /**
     * query()需要传递{@link androidx.sqlite.db.SimpleSQLiteQuery},其效果和其它的dal里面带@Query注解的方法一样
     *
     * @param query
     * @return
     */
    @RawQuery
    Maybe<List<C2Message>> queryMessageList(SupportSQLiteQuery query);


    /**
     * 更改消息状态
     *
     * @param messageId 消息id
     * @param state     消息状态
     * @return
     */
    @Query("UPDATE messages_table SET state = :state WHERE id = :messageId")
    Completable updateMessageState(final String messageId, final int state);


    /**
     * 根据sessionId获取所有消息
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId")
    Maybe<List<C2Message>> getAllMessageBySessionId(final String sessionId);


    /**
     * 获取指定时间范围内的消息
     *
     * @param sessionId
     * @param time
     * @param offset
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId AND createTime < :time ORDER BY createTime DESC,seq DESC LIMIT :offset")
    Maybe<List<C2Message>> getAllMessageBySessionId(final String sessionId, final long time, final int offset);

    /**
     * 将指定会话的消息标记为删除
     *
     * @param sessionId
     * @return
     */
    @Query("UPDATE messages_table SET state = 2 WHERE sessionId = :sessionId")
    Completable setMessageDeleteBySessionId(final String sessionId);


    /**
     * 根据sessionId获取所有消息，正序。
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId = :sessionId AND createTime > :time ORDER BY createTime,seq LIMIT :offset")
    Maybe<List<C2Message>> getAllMessageBySessionIdOrder(final String sessionId, final long time, final int offset);


    /**
     * 搜索指定session消息的天
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT strftime('%d',createTime/1000,'unixepoch','localtime') FROM messages_table WHERE sessionId = :sessionId AND state != 2 AND strftime('%Y-%m',createTime/1000,'unixepoch','localtime')=:monthTime GROUP BY strftime('%Y-%m-%d',createTime/1000,'unixepoch','localtime')")
    Maybe<List<String>> searchMessageDate(final String sessionId, final String monthTime);

    /**
     * 搜索指定session消息天中最小消息序号
     *
     * @return
     */
    @Query("SELECT strftime('%d',min(createTime)/1000,'unixepoch','localtime') as day,seq FROM messages_table WHERE sessionId = :sessionId AND state != 2 AND strftime('%Y-%m',createTime/1000,'unixepoch','localtime')=:monthTime GROUP BY strftime('%Y-%m-%d',createTime/1000,'unixepoch','localtime')")
    Maybe<List<C2SearchDaySeq>> searchMessageDaySeq(final String sessionId, final String monthTime);


    /**
     * 查询小于传入消息时间的最大seq
     *
     * @param sessionId
     * @param time
     * @return
     */
    @Query("SELECT ifnull(MAX(seq),0) FROM messages_table WHERE sessionId = :sessionId AND createTime <= :time AND seq > 0")
    Maybe<Integer> getMessageBfSeqByTime(final String sessionId, final long time);


    /**
     * 查询大于传入消息时间的最小seq
     *
     * @param sessionId
     * @param time
     * @return
     */
    @Query("SELECT ifnull(MIN(seq),0) FROM messages_table WHERE sessionId = :sessionId AND createTime >= :time AND seq > 0")
    Maybe<Integer> getMessageAfSeqByTime(final String sessionId, final long time);


    /**
     * Returns the local date (yyyy-MM-dd) of the oldest message in the session that is not in state 2.
     * Completes empty when the session has no such message.
     */
    @Query("SELECT strftime('%Y-%m-%d',min(createTime)/1000,'unixepoch','localtime') FROM messages_table WHERE sessionId = :sessionId AND state != 2 GROUP BY sessionId")
    Maybe<String> getMessageFirstTime(final String sessionId);
}
