/*
 * Implements IC2MessageServer by forwarding each call to the injected IMessageNetApi and composing
 * the returned Observable with RxHelper.resultSchedulers(). Its own logic is limited to building
 * optional query maps for message paging and seq lookups, and to rejecting a bad seq range with an
 * error Observable before any request is made. Three list queries share the single getMessageList
 * endpoint and differ only in which keys go into the map. recallMessage also routes errors through
 * RxHelper.httpEmptyDataErrorResume().
 */
package c2.mobile.im.core.service.implement;

import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.core.service.implement.bean.MessageMemberBean;
import c2.mobile.im.core.service.implement.bean.MessageReadStaticBean;
import c2.mobile.im.core.service.net.api.IMessageNetApi;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.core.service.server.IC2MessageServer;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class C2MessageServerImpl implements IC2MessageServer {

    /**
     * Sole collaborator, set once in the constructor; every method delegates to it.
     */
    private final IMessageNetApi mMessageNetApi;

    public C2MessageServerImpl(IMessageNetApi netApi) {
        this.mMessageNetApi = netApi;
    }

    @Override
    public Observable<MessageReadStaticBean> getMessageReadStatic(String sessionId, String msgId) {
        return mMessageNetApi.getMessageReadStatic(sessionId, msgId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<MessageMemberBean>> getMessageReadMembers(String sessionId, String msgId) {
        return mMessageNetApi.getMessageReadMembers(sessionId, msgId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<MessageMemberBean>> getMessageUnreadMembers(String sessionId, String msgId) {
        return mMessageNetApi.getMessageUnreadMembers(sessionId, msgId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<Boolean> setMessageRead(String sessionId, List<String> ids) {
        return mMessageNetApi.setMessageRead(sessionId, ids).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<MessageInfoBean>> getMessageList(String sessionId, long messageTime, int pageNum) {
        // Keys are added only for positive arguments. For example, messageTime 0 with pageNum 20
        // sends just size=20, and 0 with 0 sends an empty map.
        Map<String, Object> map = new HashMap<>();
        if (messageTime > 0) {
            map.put("lastMsgTime", messageTime);
        }
        if (pageNum > 0) {
            map.put("size", pageNum);
        }
        return mMessageNetApi.getMessageList(sessionId, map).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<MessageInfoBean>> getMessagesBySeq(String sessionId, long seq) {
        Map<String, Object> map = new HashMap<>();
        // Long.MAX_VALUE is excluded along with zero and negatives. In those cases the map stays
        // empty and the request matches an unfiltered getMessageList call.
        if (seq > 0 && seq < Long.MAX_VALUE) {
            map.put("seq", seq);
        }
        return mMessageNetApi.getMessageList(sessionId, map).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<MessageInfoBean>> getMessagesBySeqSection(String sessionId, long minSeq, long maxSeq) {
        Map<String, Object> map = new HashMap<>();
        // Requires maxSeq inside (0, Long.MAX_VALUE) and minSeq strictly below it; minSeq itself
        // may be zero or negative. For example, [5, 10] sends startSeq=5 and endSeq=10, while [10,
        // 10] or [3, Long.MAX_VALUE] take the error branch.
        if (maxSeq > 0 && maxSeq < Long.MAX_VALUE && minSeq < maxSeq) {
            map.put("startSeq", minSeq);
            map.put("endSeq", maxSeq);
            return mMessageNetApi.getMessageList(sessionId, map).compose(RxHelper.resultSchedulers());
        } else {
            // Fails through the stream instead of throwing, so no request is sent and subscribers
            // receive a ResponseThrowable built from enter_param_error and a message containing
            // both bounds.
            return Observable.error(new ResponseThrowable("enter_param_error", "查询seq区间:[" + minSeq + "," + maxSeq + "],参数有误"));
        }
    }

    @Override
    public Observable<Object> recallMessage(String sessionId, String messageId) {
        // onErrorResumeNext comes after compose, so it also sees errors raised inside the
        // resultSchedulers transformer; the Observable from httpEmptyDataErrorResume() replaces
        // the failed one.
        return mMessageNetApi.recallMessage(sessionId, messageId)
                .compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<List<MessageReadState>> getChatMessageUnreadNums(String sessionId, List<String> msgIds) {
        return mMessageNetApi.getChatMessageUnreadNums(sessionId, msgIds).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<MessageInfoBean> sendMessage(String sessionId, Map<String, Object> map) {
        return mMessageNetApi.sendMessage(sessionId, map).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<String> getFileUrlById(String sessionId, String fileId) {
        return mMessageNetApi.getFileUrlById(sessionId, fileId).compose(RxHelper.resultSchedulers());
    }
}
