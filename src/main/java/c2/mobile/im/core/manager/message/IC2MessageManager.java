package c2.mobile.im.core.manager.message;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.OnDataUpdateListener;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.interfaces.OnMessageSendCallBack;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2FileDetail;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.C2Notice;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.service.implement.bean.MessageReadStaticBean;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;

import java.util.List;

/**
 * Every method is void, and results arrive only through the callback argument. sendMessage reports
 * through OnMessageSendCallBack, which has separate sending, error and result steps. The
 * downloadFile overloads and getMessageFileUrl report through OnFileDownloadListener, whose
 * progress is posted to the UI thread.
 */
public interface IC2MessageManager {

    /**
     * 保存会话草稿
     *
     * @param sessionId 会话ID
     * @param msg       草稿内容
     */
    void saveDraftMessage(String sessionId, String msg);

    /**
     * 获取草稿信息
     *
     * @param sessionId 会话ID
     * @param callBack  草稿内容
     */
    void getDraftMessage(String sessionId, OnResultCallBack<String> callBack);

    /**
     * 获取草稿信息
     *
     * @param sessionIds 会话ID
     * @param callBack   草稿内容
     */
    void getDraftMessageList(List<String> sessionIds, OnResultCallBack<List<String>> callBack);

    /**
     * Unlike the paged overloads, this takes no seq or count. It answers through
     * OnDataUpdateListener, which has only onUpdate and no error path.
     */
    void getMessageList(String sessionId, OnDataUpdateListener<List<C2Message>> callBack);

    /**
     * 获取消息列表（创建和修改时间降序）
     *
     * @param sessionId 会话ID
     * @param seq       起始序列号
     * @param count     数量
     * @param callBack  onSuccess(List<C2Message>) - 消息对象列表（为空时代表查询不到消息）
     */
    void getMessageList(String sessionId, long seq, int count, OnResultCallBack<List<C2Message>> callBack);

    /**
     * 获取消息列表（创建和修改时间升序）
     *
     * @param sessionId 会话ID
     * @param seq       起始序列号
     * @param count     数量
     * @param callBack  onSuccess(List<C2Message>) - 消息对象列表（为空时代表查询不到消息）
     */
    void getMessageListOrder(String sessionId, long seq, int count, OnResultCallBack<List<C2Message>> callBack);

    /**
     * 获取消息列表（创建和修改时间升序）
     *
     * @param sessionId 会话ID
     * @param seq       起始序列号
     * @param count     数量
     * @param callBack  onSuccess(List<C2Message>) - 消息对象列表（为空时代表查询不到消息）
     */
    void getMessagesBySeq(String sessionId, long seq, int count, OnResultCallBack<List<C2Message>> callBack);

    /**
     * 获取消息列表（创建和修改时间升序）
     *
     * @param sessionId 会话ID
     * @param seq       起始序列号
     * @param count     数量
     * @param callBack  onSuccess(List<C2Message>) - 消息对象列表（为空时代表查询不到消息）
     */
    void getMessagesBySeqGreater(String sessionId, long seq, int count, OnResultCallBack<List<C2Message>> callBack);

    /**
     * 获取某一类型的消息列表（创建和修改时间降序）
     *
     * @param sessionId 会话ID
     * @param type      消息类型
     * @param callBack  onSuccess(List<C2Message>) - 消息对象列表（为空时代表查询不到消息）
     */
    void getMessageListByType(String sessionId, C2MessageType type, OnResultCallBack<List<C2Message>> callBack);

    /**
     * 获取指定消息
     *
     * @param sessionId 会话ID
     * @param messageId 消息ID
     * @param callBack  onSuccess(C2Message) - 消息对象（为空时代表查询不到消息）
     */
    void getMessageInfo(String sessionId, String messageId, OnResultCallBack<C2Message> callBack);

    /**
     * 删除消息
     *
     * @param sessionId  会话ID
     * @param messageIds 消息ID
     * @param callBack   onSuccess() - 删除成功
     */
    void delMessage(String sessionId, List<String> messageIds, OnResultCallBack<Object> callBack);

    /**
     * 发送消息操作
     *
     * @param sessionId 会话ID
     * @param msg     消息类型
     * @param callBack  onSending(C2Message) - 正在发送onError(String,String) - 发送失败onResult(C2Message) - 发送成功
     */
    void sendMessage(String sessionId, Message msg, OnMessageSendCallBack callBack);

    /**
     * 设置消息已读
     *
     * @param sessionId  会话ID
     * @param messageIds 消息ID列表，若为null，需设置成功后到会话模块实施清除红点逻辑
     * @param callBack   onSuccess() - 设置成功
     */
    void setMessageRead(String sessionId, List<String> messageIds, OnResultCallBack<Object> callBack);

    /**
     * 撤回某一条消息
     *
     * @param sessionId 会话ID
     * @param messageId 消息ID
     * @param callBack  onSuccess() - 撤回成功
     */
    void setMessageRecall(String sessionId, String messageId, OnResultCallBack<Object> callBack);

    /**
     * 清除会话下的所有聊天记录
     *
     * @param sessionId 会话ID
     * @param callBack  onSuccess() - 清除成功
     */
    void clearSessionMessage(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 发布日志
     *
     * @param sessionId 会话ID
     * @param notice    日志请求体
     * @param callBack  onSuccess(NoticeInfoBean) - 发布成功，返回日志信息
     */
    void sendNotice(String sessionId, C2Notice notice, OnResultCallBack<Object> callBack);

    /**
     * 编辑日志
     *
     * @param sessionId 会话ID
     * @param notice    日志请求体
     * @param callBack  onSuccess(NoticeInfoBean) - 编辑成功，返回日志信息
     */
    void editNotice(String sessionId, C2Notice notice, OnResultCallBack<Object> callBack);

    /**
     * 删除日志
     *
     * @param sessionId 会话ID
     * @param noticeId  日志ID
     * @param callBack  onSuccess() - 删除成功
     */
    void delNotice(String sessionId, String noticeId, OnResultCallBack<Object> callBack);

    /**
     * 获取日志列表
     *
     * @param sessionId 会话ID
     * @param page      页
     * @param size      行数
     * @param callBack  onSuccess(NoticeListBean) - 日志列表对象（为空时代表查询不到日志）
     */
    void getNoticeList(String sessionId, int page, int size, OnResultCallBack<NoticeListBean> callBack);

    /**
     * 获取日志详情
     *
     * @param sessionId 会话ID
     * @param noticeId  日志ID
     * @param callBack  onSuccess(NoticeInfoBean) - 日志详情
     */
    void getNoticeInfo(String sessionId, String noticeId, OnResultCallBack<NoticeInfoBean> callBack);

    /**
     * 获取未读数量
     *
     * @param sessionId  会话ID
     * @param messageIds 消息ID列表
     * @param callBack   onSuccess(List<MessageReadState>) - 未读数量（为null时表明查询不到结果）
     */
    void getMessageReadNum(String sessionId, List<String> messageIds, OnResultCallBack<List<MessageReadState>> callBack);

    /**
     * 获取已读人数、未读人数统计及状态列表
     *
     * @param sessionId 会话ID
     * @param messageId 消息ID
     * @param callBack  onSuccess(MessageReadStaticBean) - 状态统计列表详情
     */
    void getMessageStatic(String sessionId, String messageId, OnResultCallBack<MessageReadStaticBean> callBack);

    /**
     * 按关键字搜索消息
     *
     * @param sessionId   会话ID
     * @param messageType 消息类型
     * @param query       关键字
     * @param page        页码
     * @param num         数量
     * @param callBack    onSuccess(List<C2Message>) - 包含关键字的消息列表，onError(String,String) - 查询报错或其他业务接口返回的错误
     */
    void searchMessageList(String sessionId, List<C2MessageType> messageType, String query, int page, int num, OnResultCallBack<List<C2Message>> callBack);

    /**
     * 获取指定日期拥有的指定类型消息
     *
     * @param sessionId 会话ID
     * @param year      年份
     * @param month     月份
     * @param callBack  onSuccess(List<Integer>) - 日期集合
     */
    void searchMessageRecordDate(String sessionId, int year, int month, OnResultCallBack<List<Integer>> callBack);

    /**
     * 获取指定日期拥有的指定类型消息
     *
     * @param sessionId 会话ID
     * @param year      年份
     * @param month     月份
     * @param callBack  onSuccess(List<C2SearchDaySeq>) - 日期与对应消息的seq
     */
    void searchMessageRecordDay(String sessionId, int year, int month, OnResultCallBack<List<C2SearchDaySeq>> callBack);

    /**
     * 通过文件ID获取文件信息
     *
     * @param fileId   文件ID
     * @param callBack onSuccess(C2FileDetail) - 文件详细信息，为空时代表查询不出文件
     */
    void getFileDetailById(String fileId, OnResultCallBack<C2FileDetail> callBack);

    /**
     * 通过文件ID获取文件路径
     *
     * @param fileId   文件ID
     * @param callBack onSuccess(String) - 文件地址，为null时代表查询不出文件
     */
    void getFilePathByFileId(String fileId, OnResultCallBack<String> callBack);

    /**
     * 通过文件ID和文件KEY获取文件路径
     *
     * @param fileId   文件ID
     * @param callBack onSuccess(String) - 文件地址，为null时代表查询不出文件
     * @deprecated 后续版本弃用fileKey，
     */
    @Deprecated
    void getFilePathByFileId(String fileId, String fileKey, OnResultCallBack<String> callBack);


    /**
     * 下载文件，文件存放默认地址
     *
     * @param url      文件地址
     * @param callBack onSuccess(String) - 文件下载路径
     */
    void downloadFile(String url, OnFileDownloadListener callBack);

    /**
     * 下载文件，文件存放SD卡自定义地址
     *
     * @param url      文件地址
     * @param basePath 文件地址
     * @param callBack onSuccess(String) - 文件下载路径，onError(String, String) - 下载失败及失败原因
     */
    void downloadFile(String url, String basePath, OnFileDownloadListener callBack);

    /**
     * 下载文件，文件存放SD卡自定义地址
     *
     * @param url      文件地址
     * @param basePath 文件地址
     * @param fileName 文件名
     * @param callBack onSuccess(String) - 文件下载路径，onError(String, String) - 下载失败及失败原因
     */
    void downloadFile(String url, String basePath, String fileName, OnFileDownloadListener callBack);

    /**
     * 通过消息ID拿到子消息文件地址
     *
     * @param messageId 消息ID
     * @param callBack  onSuccess(String) - 文件地址，onError(String, String) - 下载失败及失败原因
     */
    void getMessageFileUrl(String sessionId, String messageId, OnFileDownloadListener callBack);

}
