/*
 * Declares the message operations of the IM service as RxJava Observables. They cover sending and
 * recalling messages, fetching history by a sequence range or from one sequence onward, read-state
 * queries and updates, and turning a file id into a URL. Every call is scoped by a session id.
 */
package c2.mobile.im.core.service.server;

import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.core.service.implement.bean.MessageMemberBean;
import c2.mobile.im.core.service.implement.bean.MessageReadStaticBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * Sequence positions are passed as long values. recallMessage emits an untyped Object, so its
 * callers can rely only on completion or error, not on the emitted value.
 */
public interface IC2MessageServer {


    /**
     * @DESC 发送消息
     */
    Observable<MessageInfoBean> sendMessage(String sessionId, Map<String, Object> params);


    /**
     * @DESC 撤回消息
     */
    Observable<Object> recallMessage(String sessionId, String messageId);

    /**
     * @DESC 分段拉取消息
     */
    Observable<List<MessageInfoBean>> getMessagesBySeqSection(String sessionId, long seqStart, long seqEnd);

    /**
     * @DESC 拉取某个seq之后的消息,用于补全消息
     */
    Observable<List<MessageInfoBean>> getMessagesBySeq(String sessionId, long seq);

    /**
     * @DESC 批量拉取消息的已读信息
     */
    Observable<List<MessageReadState>> getChatMessageUnreadNums(String sessionId, List<String> messageIds);


    /**
     * @DESC 获取某条消息的已读人数
     */
    Observable<MessageReadStaticBean> getMessageReadStatic(String sessionId, String messageId);

    /**
     * @DESC 获取已读人员列表
     */
    Observable<List<MessageMemberBean>> getMessageReadMembers(String sessionId, String messageId);

    /**
     * @DESC 获取未读人员列表
     */
    Observable<List<MessageMemberBean>> getMessageUnreadMembers(String sessionId, String messageId);


    /**
     * @DESC 消息设置已读
     */
    Observable<Boolean> setMessageRead(String sessionId, List<String> messageIds);


    /**
     * @DESC 拉取会话的消息
     */
    @Deprecated
    Observable<List<MessageInfoBean>> getMessageList(String sessionId, long time, int seq);


    /**
     * @DESC fileid换取url地址
     */
    Observable<String> getFileUrlById(String sessionId, String fileId);
}
