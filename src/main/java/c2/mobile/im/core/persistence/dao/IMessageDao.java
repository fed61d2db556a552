/*
 * Declares message storage operations, each returned as an RxJava type. The reads fetch single
 * messages, the latest messages, pages by session, time or seq, messages by type, calendar data by
 * year and month, and raw SQL searches. The writes insert, update, change state, mark read or
 * delete, and several take varargs so many rows go in one call. Every write returns Completable,
 * and one read returns an Observable.
 */
package c2.mobile.im.core.persistence.dao;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.persistence.database.bean.MessageState;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * 消息相关接口
 */
public interface IMessageDao {
    /**
     * 查询单个消息
     */
    Single<C2Message> getMessageById(final String id);

    /**
     * 查询会话最新消息
     */
    Maybe<C2Message> getLastMessage(String sessionId);

    /**
     * 查询消息
     */
    Maybe<List<C2Message>> getMessageList(final String sessionId);

    /**
     * Takes a seq anchor and a size, while the older getMessageList overload pages by a time and a
     * limit.
     */
    Maybe<List<C2Message>> getMessageListOrder(String sessionId, long seq, int size);

    /**
     * This method and the next both turn a time within a session into an Integer, one before that
     * time and one after it. Maybe lets either one complete empty.
     */
    Maybe<Integer> getMsgBeforeSeqFromTime(String sessionId, long time);

    Maybe<Integer> getMsgAfterSeqFromTime(String sessionId, long time);

    Maybe<String> getMessageFirstTime(String sessionId);

    /**
     * Takes the same year and month pair as getMessageDaySeq, but returns plain Integers instead
     * of C2SearchDaySeq entries.
     */
    Maybe<List<Integer>> getMessageMonthDate(String sessionId, int year, int month);

    Maybe<List<C2SearchDaySeq>> getMessageDaySeq(String sessionId, int year, int month);

    /**
     * 分页查询消息
     */
    Maybe<List<C2Message>> getMessageList(final String sessionId, final long time, final int limit);

    /**
     * 查询最后一条消息
     */
    Maybe<List<C2Message>> getLastMessage();

    /**
     * 通过类型查询消息
     */
    Maybe<List<C2Message>> getMessagesByType(String sessionId, String type);

    /**
     * 通过sql语句查询消息
     */
    Maybe<List<C2Message>> searchMessageBySql(final String sql);

    /**
     * 新增消息
     */
    Completable insertMessage(MessageInfoBean... messages);

    /**
     * 更新消息
     */
    Completable updateMessage(MessageInfoBean message);

    /**
     * 插入临时消息
     */
    Completable insertTempMessage(String sessionId, Message message);

    /**
     * 更新消息状态
     */
    Completable updateMessageState(String id, int state);

    /**
     * 更新消息状态
     */
    Completable updateMessageState(final MessageState... messageState);

    /**
     * 删除消息
     */
    Completable delMessage(String... id);

    /**
     * 删除对话下消息
     */
    Completable delMessageBySessionId(final String sessionId);

    /**
     * 通过seq查询之前消息
     */
    @Deprecated
    Maybe<List<C2Message>> getMessagesBySeq(String sessionId, long seq, int limit);

    /**
     * 通过seq查询之后消息
     */
    @Deprecated
    Maybe<List<C2Message>> getMessagesBySeqGreater(String sessionId, long seq, int limit);

     /**
     * 设置消息已读
     */
    Completable setMessageRead(String... ids);

    /**
     * 设置消息未读数
     */
    Completable updateMessageUnreadNum(final MessageReadState... messageState);

    /**
     * Unlike the Maybe reads above, an Observable can emit a new list more than once for the same
     * subscription.
     */
    Observable<List<C2Message>> getMessageObservable(String sessionId);
}
