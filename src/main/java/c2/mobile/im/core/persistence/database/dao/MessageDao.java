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

@Dao
public interface MessageDao extends C2BaseDao<MessageTable> {

    /**
     * 消息插入
     *
     * @param messageTables 消息表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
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
    @Query("SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `delete` == 0 ORDER BY `send_time` DESC LIMIT 1")
    Maybe<C2Message> getLastMessage(final String sessionId);


    /**
     * 获取所有的最后一条消息
     *
     * @return
     */
    @Query("SELECT A.* " +
            "FROM messages_table A, " +
            "(SELECT sessionId,MAX(send_time) AS send_time FROM messages_table WHERE `delete` == 0 GROUP BY sessionId) X " +
            "WHERE A.sessionId=X.sessionId AND A.send_time=X.send_time")
    Maybe<List<C2Message>> getAllLastMessage();


    /**
     * 获取指定范围内消息，seq 小于等于seq参数的消息
     *
     * @param sessionId
     * @param seq
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `seq` <= :seq and `delete` == 0 order by send_time desc LIMIT :offset")
    Maybe<List<C2Message>> getMessagesBySeq(final String sessionId, final long seq, final int offset);


    /**
     * 获取指定范围内消息，seq 小于参数seq的消息
     *
     * @param sessionId
     * @param seq
     * @param offset
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `seq` < :seq and `delete` == 0 order by send_time desc LIMIT :offset")
    Maybe<List<C2Message>> getMessagesBySeqGreater(final String sessionId, final long seq, final int offset);


    /**
     * 消息更新
     *
     * @param messageTables 消息表数组
     */
    @Update
    Completable updateMessageState(final MessageState... messageTables);


    /**
     * Each MessageReadState is matched to a row by primary key. One with no matching row changes
     * nothing and does not fail the Completable.
     */
    @Update
    Completable updateMessageReadState(final MessageReadState... messageTables);

    /**
     * 设置消息已读
     *
     * @param mid
     * @return
     */
    @Query("UPDATE messages_table SET `unread` = 0 WHERE `id` in (:mid) and `delete` == 0")
    Completable setMessageRead(String... mid);


    /**
     * 根据类型获取消息
     *
     * @param type
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `delete` == 0 AND `type` == :type ORDER BY `send_time` DESC")
    Maybe<List<C2Message>> getMessagesByType(final String sessionId, String type);


    /**
     * 获取指定session所有消息
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE sessionId == :sessionId and `delete` == 0 order by send_time desc")
    Observable<List<C2Message>> getMessageObservable(final String sessionId);


    /**
     * 添加临时消息
     *
     * @param messageTable
     * @return
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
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
    @Query("UPDATE messages_table SET `state` = :state WHERE `id` == :messageId AND `delete` == 0")
    Completable updateMessageState(final String messageId, final int state);


    /**
     * 根据sessionId获取所有消息
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `delete` == 0")
    Maybe<List<C2Message>> getAllMessageBySessionId(final String sessionId);


    /**
     * 获取指定时间范围内的消息
     *
     * @param sessionId
     * @param time
     * @param offset
     * @return
     */
    @Query("SELECT * FROM (SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `delete` == 0 AND `send_time` <= :time ORDER BY `send_time` DESC LIMIT :offset) tempTable ORDER BY `send_time` ASC")
    Maybe<List<C2Message>> getAllMessageBySessionId(final String sessionId, final long time, final int offset);

    /**
     * 将指定会话的消息标记为删除
     *
     * @param sessionId
     * @return
     */
    @Query("UPDATE messages_table SET `delete` = 1 WHERE `sessionId` == :sessionId")
    Completable setMessageDeleteBySessionId(final String sessionId);


    /**
     * 根据sessionId获取所有消息，正序。
     *
     * @param sessionId
     * @return
     */
    @Query("SELECT * FROM messages_table WHERE `sessionId` == :sessionId AND `delete` == 0 ORDER BY `send_time` ASC")
    Maybe<List<C2Message>> getAllMessageBySessionIdOrder(final String sessionId, final long time, final int offset);


    /**
     * 搜索指定session消息的天
     *
     * @param sessionId
     * @return
     */
    @Query("select DISTINCT DATE(send_time/1000, 'unixepoch','localtime')||' 00:00:00' as date  from messages_table where sessionId == :sessionId and type == :type  order by send_time DESC")
    Maybe<List<String>> searchMessageDate(final String sessionId, final String type);

    /**
     * 搜索指定session消息天中最小消息序号
     *
     * @return
     */
    @Query("SELECT sessionId, seq, min(send_time) FROM messages_table WHERE `sessionId` == :sessionId AND `delete` == 0 AND `type` == :type GROUP BY DATE(send_time/1000, 'unixepoch','localtime')||' 00:00:00' ORDER BY send_time DESC")
    Maybe<List<C2SearchDaySeq>> searchMessageDaySeq(final String sessionId, final String type);


    /**
     * 查询小于传入消息时间的最大seq
     *
     * @param sessionId
     * @param time
     * @return
     */
    @Query("select seq from messages_table where sessionId == :sessionId AND `delete` == 0 AND `send_time` < :time  order by send_time DESC LIMIT 1")
    Maybe<Integer> getMessageBfSeqByTime(final String sessionId, final long time);


    /**
     * 查询大于传入消息时间的最小seq
     *
     * @param sessionId
     * @param time
     * @return
     */
    @Query("select seq from messages_table where sessionId == :sessionId AND `delete` == 0 AND `send_time` > :time  order by send_time ASC LIMIT 1")
    Maybe<Integer> getMessageAfSeqByTime(final String sessionId, final long time);


    /**
     * Returns send_time of the oldest undeleted message in the session, read as a String.
     * Completes empty when the session has no such message.
     */
    @Query("select send_time from messages_table where sessionId == :sessionId AND `delete` == 0 order by send_time ASC limit 1")
    Maybe<String> getMessageFirstTime(final String sessionId);
}
