package c2.mobile.im.core.service.server;

import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.EmojiInfoBean;
import c2.mobile.im.core.service.implement.bean.EmoticonItemBean;
import c2.mobile.im.core.service.implement.bean.EmoticonsBean;
import c2.mobile.im.core.service.implement.bean.InputState;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;
import c2.mobile.im.core.service.implement.bean.SessionAtMsgBean;
import c2.mobile.im.core.service.implement.bean.SessionBannedBean;
import c2.mobile.im.core.service.implement.bean.SessionBannelBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionPostParams;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.SessionSettingBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * @DESC 会话相关操作
 */
public interface IC2SessionServer {

    /**
     * @DESC 上传会话数据
     */
    Observable<Object> postSessionList(List<SessionPostParams> sessionPostBeens);

    /**
     * @DESC 退出群组
     */
    Observable<Object> quitSession(String sessionId);

    /**
     * @DESC 解散群组
     */
    Observable<Object> dismissSession(String sessionId);


    /**
     * @DESC 群名称修改
     */
    Observable<Object> updateSessionName(String sessionId, String name);

    /**
     * @DESC 头像修改
     */
    Observable<Object> updateSessionIcon(String sessionId, String icon);

    /**
     * @DESC 创建群组
     */
    Observable<SessionInfoBean> createSession(String sessionName, String icon, List<String> userIds);


    /**
     * @DESC 批量移除发言人
     */
    Observable<List<SessionBannedBean>> removeSessionSpeaker(String sessionId, List<String> userIds);


    /**
     * @DESC 批量添加发言人
     */
    Observable<List<SessionBannedBean>> addSessionSpeaker(String sessionId, List<String> userIds);


    /**
     * @DESC 群组禁言
     */
    Observable<SessionBannelBean> setSessionBanned(String sessionId);

    /**
     * @DESC 群组解除禁言
     */
    Observable<SessionBannelBean> setSessionUnbanned(String sessionId);


    /**
     * @DESC 解除禁言人
     */
    Observable<List<SessionBannedBean>> removeSessionBanned(String sessionId, List<String> userIds);

    /**
     * @DESC 添加禁言人
     */
    Observable<List<SessionBannedBean>> addSessionBanned(String sessionId, List<String> userIds);


    /**
     * @DESC 获取未读消息数量
     */
    Observable<List<SessionReadState>> getSessionUnreadNos(List<String> sessionIds);


    /**
     * @DESC 获取首页@提醒
     */
    Observable<List<SessionAtMsgBean>> getSessionRemind(List<String> sessionIds);


    /**
     * @DESC 清除会话的@
     */
    Observable<Object> clearSessionRemind(String sessionId, String remindId);

    /**
     * @DESC 获取会话配置信息
     */
    Observable<SessionSettingBean> getSessionSettings(String sessionId);

    /**
     * @DESC 会话置顶
     */
    Observable<Object> setSessionTop(String sessionId, boolean enableTop);

    /**
     * @DESC 会话免打扰
     */
    Observable<Object> setSessionNoDisturb(String sessionId, boolean unDisturb);


    /**
     * @DESC 设置会话已读
     */
    Observable<Object> setSessionRead(String sessionId);


    /**
     * @DESC 获取会话信息
     */
    Observable<SessionInfoBean> getSessionInfo(String sessionId);

    /**
     * @DESC 获取用户会话列表
     */
    Observable<List<SessionInfoBean>> getSessionList();


    /**
     * @DESC 修改自己在群里的昵称
     */
    Observable<Object> changeSessionNickName(String sessionId, String name);


    /**
     * @DESC 批量获取会话关系信息
     */
    Observable<List<SessionRelationBean>> getSessionRelations(List<String> sessionIds);


    /**
     * @DESC 发送输入状态
     */
    Observable<Object> sessionInputState(String sessionId, InputState inputState);


    /**
     * @DESC 移交群主身份
     */
    Observable<Object> transferSessionOwner(String sessionId, String userId);


    /**
     * @DESC 公告列表
     */
    Observable<NoticeListBean> getNoticeList(String sessionId, int page, int type);

    /**
     * @DESC 删除公告
     */
    Observable<Object> deleteNotice(String sessionId, String noticeId);

    /**
     * @DESC 获取最新公告列表
     */
    Observable<List<NoticeInfoBean>> getLastNotice(String sessionId);

    /**
     * @DESC 编辑公告
     */
    Observable<Object> editNotice(String sessionId, String noticeId, String content);

    /**
     * @DESC 提交公告
     */
    Observable<Object> submitNotice(String sessionId, String content);

    /**
     * @DESC 获取公告详情
     */
    Observable<NoticeInfoBean> getNoticeInfo(String sessionId, String noticeId);


    /**
     * @DESC 获取全部表情包列表
     */
    Observable<List<EmoticonItemBean>> getAllEmoticons();

    /**
     * @DESC 获取表情包列表
     */
    Observable<EmoticonsBean> getEmoticons(int status, int type);

    /**
     * @DESC 获取收藏表情包列表
     */
    Observable<List<CollectEmojiBean>> getCollectionEmoticon();


    /**
     * @DESC 表情详情
     */
    Observable<EmojiInfoBean> getEmojiInfo(String templateNo);

    /**
     * @DESC 收藏表情
     */
    Observable<CollectEmojiBean> collectEmoji(String fileId);


    /**
     * @DESC 批量删除收藏表情
     */
    Observable<Object> removeCollectionEmoji(List<String> items);


    /**
     * @DESC 收藏表情排序
     */
    Observable<List<CollectEmojiBean>> collectionEmojiSort(List<String> items);

}
