/*
 * Maps the message persistence interface onto the message DAO from the IMDbHelper singleton,
 * returning reactive types throughout. Most methods forward one call. insertMessage adds a
 * read-then-write rule per message, and insertTempMessage builds the row itself. The time, seq and
 * month queries normalise their arguments first. Every method catches what is thrown while
 * building its chain and returns it as an error of its own reactive type, so callers see failures
 * only through subscription.
 */
package c2.mobile.im.core.persistence.implement;

import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.persistence.dao.IMessageDao;
import c2.mobile.im.core.persistence.database.IMDbHelper;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.persistence.database.bean.MessageState;
import c2.mobile.im.core.persistence.database.table.MessageTable;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public final class MessageDaoImpl implements IMessageDao {

    /**
     * Builds one independent chain per bean and merges them, so each message is decided on its
     * own. The outcome is signalled through errors: a message already stored ends in a
     * ResponseThrowable with code db_insert_error even when its row was updated.
     * mergeArrayDelayError waits for every chain before reporting, so one duplicate in a batch
     * makes the whole Completable fail only after all other chains have run.
     */
    @Override
    public Completable insertMessage(MessageInfoBean... bean) {
        try {
            Completable[] list = new Completable[bean.length];
            for (int i = 0, length = bean.length; i < length; i++) {
                // Held in a final local so the lambdas below can read and change this bean.
                final MessageInfoBean temp = bean[i];
                list[i] = IMDbHelper.getInstance().getMessageDao()
                        .loadMessageById(temp.id)
                        .flatMapCompletable(c2Message -> {
                            ResponseThrowable e = new ResponseThrowable();
                            e.code = "db_insert_error";
                            e.message = String.format("消息[%s]已经入库", temp.id);
                            // An existing row is left untouched when it is marked deleted or
                            // already has the same seq. For example, stored seq 5 and incoming seq
                            // 5 gives the error with no write, while stored seq 3 and incoming seq
                            // 5 goes on to the update.
                            if (c2Message.getState() == C2MessageState.DELETE ||
                                    c2Message.getSeq() == temp.seq)
                                return Completable.error(e);
                            // The stored unread count and read flag are copied onto the bean
                            // before transformTable, so the update keeps local read progress
                            // instead of resetting it to the incoming values.
                            temp.unReadNum = c2Message.getUnRead();
                            temp.readed = c2Message.isRead();
                            // andThen still ends in the error after a successful update, which
                            // tells the caller the message was not newly inserted.
                            return IMDbHelper.getInstance().getMessageDao().update(temp.transformTable())
                                    .andThen(Completable.error(e));
                        })
                        .onErrorResumeNext(throwable -> {
                            // The error built above passes through unchanged; checking its type
                            // here keeps it from being taken as a missing row.
                            if (throwable instanceof ResponseThrowable)
                                return Completable.error(throwable);
                            // Any other failure, such as the error a Single gives when no row has
                            // this id, falls through to a plain insert.
                            return IMDbHelper.getInstance().getMessageDao().insertMessage(temp.transformTable());
                        });
            }
            return Completable.mergeArrayDelayError(list);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    /**
     * Builds the row directly from the Message, using the session id passed in. isRead and
     * updateTime stay at their Java defaults, false and 0.
     */
    @Override
    public Completable insertTempMessage(String sessionId, Message message) {
        try {
            MessageTable temp = new MessageTable();
            temp.id = message.getId();
            temp.senderUserId = message.getSenderUserId();
            temp.createTime = message.getCreateTime();
            temp.atUserIds = message.getAtUserIds();
            temp.atAll = message.isAtAll();
            temp.cite = message.getCite();
            temp.content = message.getContent();
            temp.sessionId = sessionId;
            temp.state = message.getState();
            // A null message type throws here and is returned as the error below.
            temp.type = message.getType().getName();
            temp.unRead = -1;
            temp.seq = -1;
            return IMDbHelper.getInstance().getMessageDao().addTempMessage(temp);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable delMessage(String... messageIds) {
        try {
            return IMDbHelper.getInstance().getMessageDao().removeMessage(messageIds);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable delMessageBySessionId(String sessionId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().setMessageDeleteBySessionId(sessionId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateMessage(MessageInfoBean info) {
        try {
            return IMDbHelper.getInstance().getMessageDao().update(info.transformTable());
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateMessageState(String messageId, int state) {
        try {
            return IMDbHelper.getInstance().getMessageDao().updateMessageState(messageId, state);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateMessageState(MessageState... states) {
        try {
            return IMDbHelper.getInstance().getMessageDao().updateMessageState(states);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable updateMessageUnreadNum(MessageReadState... states) {
        try {
            return IMDbHelper.getInstance().getMessageDao().updateMessageReadState(states);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Completable setMessageRead(String... messageId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().setMessageRead(messageId);
        } catch (Throwable e) {
            return Completable.error(e);
        }
    }

    @Override
    public Maybe<C2Message> getLastMessage(String sessionId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getLastMessage(sessionId);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getLastMessage() {
        try {
            return IMDbHelper.getInstance().getMessageDao().getAllLastMessage();
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<Integer> getMsgBeforeSeqFromTime(String sessionId, long time) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getMessageBfSeqByTime(sessionId, time);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<Integer> getMsgAfterSeqFromTime(String sessionId, long time) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getMessageAfSeqByTime(sessionId, time);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Single<C2Message> getMessageById(String messageId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().loadMessageById(messageId);
        } catch (Throwable e) {
            return Single.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getMessageList(String sessionId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getAllMessageBySessionId(sessionId);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getMessageList(String sessionId, long startTime, int size) {
        try {
            // A start time of 0 or below is replaced by the current time in milliseconds before it
            // is handed to the DAO.
            if (startTime <= 0)
                startTime = System.currentTimeMillis();
            return IMDbHelper.getInstance().getMessageDao().getAllMessageBySessionId(sessionId, startTime, size);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getMessageListOrder(String sessionId, long startTime, int size) {
        try {
            // Same start-time rule as getMessageList, feeding the ordered variant of the DAO
            // query.
            if (startTime <= 0)
                startTime = System.currentTimeMillis();
            return IMDbHelper.getInstance().getMessageDao().getAllMessageBySessionIdOrder(sessionId, startTime, size);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Observable<List<C2Message>> getMessageObservable(String sessionId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getMessageObservable(sessionId);
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getMessagesBySeq(String channelId, long seq, int size) {
        try {
            // A seq of 0 or below becomes Long.MAX_VALUE, the largest long, which no stored seq
            // exceeds.
            if (seq <= 0)
                seq = Long.MAX_VALUE;
            return IMDbHelper.getInstance().getMessageDao().getMessagesBySeq(channelId, seq, size);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getMessagesBySeqGreater(String channelId, long seq, int size) {
        try {
            // A negative seq is clamped to 0; temporary rows stored with seq -1 still lie below
            // this bound.
            if (seq <= 0)
                seq = 0;
            return IMDbHelper.getInstance().getMessageDao().getMessagesBySeqGreater(channelId, seq, size);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<List<C2Message>> getMessagesByType(String channelId, String type) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getMessagesByType(channelId, type);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<List<Integer>> getMessageMonthDate(String sessionId, int year, int month) {
        try {
            // Rejects an empty session id, a year before 2000 or a month outside 1 to 12 by
            // throwing a ResponseThrowable, which the catch below turns into an error Maybe.
            if (TextUtils.isEmpty(sessionId) || year < 2000 || month > 12 || month < 1)
                throw new ResponseThrowable("enter_param_error",
                        "参数有误:{sessionId:" + sessionId + ",year:" + year + ",month:" + month + "}");
            String query;
            String temp = year + "";
            // Builds a year-month key with a zero-padded month: year 2023 with month 3 gives
            // 2023-03, and with month 11 gives 2023-11.
            if (month > 9)
                query = temp + "-" + month;
            else
                query = temp + "-0" + month;
            return IMDbHelper.getInstance().getMessageDao().searchMessageDate(sessionId, query)
                    .flatMap(date -> {
                        List<Integer> result = new ArrayList<>();
                        // Each returned string is parsed as a day number and kept only if it lies
                        // in 1 to 31. A string that is not a number throws inside flatMap, and
                        // RxJava delivers that as an error of the returned Maybe.
                        for (String temp1 : date) {
                            int i = Integer.parseInt(temp1);
                            if (i > 0 && i <= 31)
                                result.add(i);
                        }
                        return Maybe.just(result);
                    });
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    /**
     * Same validation and year-month key as getMessageMonthDate, but the DAO result is passed
     * through without filtering.
     */
    @Override
    public Maybe<List<C2SearchDaySeq>> getMessageDaySeq(String sessionId, int year, int month) {
        try {
            if (TextUtils.isEmpty(sessionId) || year < 2000 || month > 12 || month < 1)
                throw new ResponseThrowable("enter_param_error",
                        "参数有误:{sessionId:" + sessionId + ",year:" + year + ",month:" + month + "}");
            String query;
            String temp = year + "";
            if (month > 9)
                query = temp + "-" + month;
            else
                query = temp + "-0" + month;
            return IMDbHelper.getInstance().getMessageDao().searchMessageDaySeq(sessionId, query);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    @Override
    public Maybe<String> getMessageFirstTime(String sessionId) {
        try {
            return IMDbHelper.getInstance().getMessageDao().getMessageFirstTime(sessionId);
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }

    /**
     * An empty or null statement is rejected with enter_param_error. Otherwise the text runs
     * exactly as given, with no bound arguments, and its result columns must map onto C2Message.
     */
    @Override
    public Maybe<List<C2Message>> searchMessageBySql(String sql) {
        try {
            if (TextUtils.isEmpty(sql)) {
                ResponseThrowable e = new ResponseThrowable();
                e.code = "enter_param_error";
                e.message = "消息查詢sql为空";
                throw e;
            }
            return IMDbHelper.getInstance().getMessageDao().queryMessageList(new SimpleSQLiteQuery(sql));
        } catch (Throwable e) {
            return Maybe.error(e);
        }
    }
}
