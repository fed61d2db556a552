package c2.mobile.im.core.manager.session;

import android.net.Uri;

import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionUnitMembers;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.user.C2Member;

import java.util.List;

/**
 * Every method is void and answers through its callback. searchAllSessionData and
 * searchSessionMemberList take a raw OnResultCallBack, so the compiler does not check the result
 * type and callers must cast it. The two uploadCollectionEmoji overloads return different result
 * types: the path version gives Object, and the Uri version gives C2AssetEmoji.
 */
public interface IC2SessionManager {

    /**
     * Deprecated. It uses the same Object callback shape as loadMySession.
     */
    @Deprecated
    void loadSession(OnResultCallBack<Object> callBack);

    /**
     * The callback result is typed Object, so success carries no session data.
     */
    void loadMySession(OnResultCallBack<Object> callBack);

    /**
     * 获取单位会话列表
     * @param callBack retList
     */
    void getUnitSessionList(OnResultCallBack<List<C2SessionUnitMembers>> callBack);

    /**
     * 获取有效会话列表
     * @param callBack retList
     */
    void getAvailableSessionList(OnResultCallBack<List<C2Session>> callBack);

    /**
     * 获取全部会话列表
     * @param callBack retList
     */
    void getAllSessionList(OnResultCallBack<List<C2Session>> callBack);

    /**
     * 创建单聊会话
     * @param userId 另一个用户的userId
     * @param callBack new C2Session()
     */
    void createSingleSession(String userId, OnResultCallBack<C2Session> callBack);

    /**
     * 创建群聊会话
     * @param memberIds userIds
     * @param callBack new C2Session()
     */
    void createGroupSession(List<String> memberIds , String title, OnResultCallBack<C2Session> callBack);

    /**
     * 获取会话详情
     * @param sessionId 会话ID
     * @param callBack new C2Session()
     */
    void getSessionInfo(String sessionId, OnResultCallBack<C2Session> callBack);

    /**
     * 退出群聊
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void quitSession(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 删除单聊/群聊
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void delSession(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 设置会话置顶
     * @param sessionId 会话ID
     * @param status 是否置顶 true：置顶 false：取消置顶
     * @param callBack onSuccess()
     */
    void setSessionTop(String sessionId, boolean status, OnResultCallBack<Object> callBack);

    /**
     * 设置会话为免打扰
     * @param sessionId 会话ID
     * @param status 是否免打扰 true：免打扰 false：取消免打扰
     * @param callBack onSuccess()
     */
    void setSessionNoDisturb(String sessionId, boolean status, OnResultCallBack<Object> callBack);

    /**
     * 转让群主
     * @param sessionId 会话ID
     * @param userId 用户ID
     * @param callBack onSuccess()
     */
    void transferSessionOwner(String sessionId, String userId, OnResultCallBack<Object> callBack);

    /**
     * 设置群名称
     * @param sessionId 会话ID
     * @param name 名称
     * @param callBack onSuccess()
     */
    void setSessionName(String sessionId, String name, OnResultCallBack<Object> callBack);

    /**
     * 设置群图标（单聊不会调用）
     * @param sessionId 会话ID
     * @param iconUrl 图标url
     * @param callBack onSuccess()
     */
    void setSessionIcon(String sessionId, String iconUrl, OnResultCallBack<Object> callBack);

    /**
     * 获取会话首次时间
     * @param sessionId 会话ID
     * @param callBack onSuccess(String)
     */
    void getSessionFirstTime(String sessionId, OnResultCallBack<String> callBack);

    /**
     * 搜索会话消息或者用户
     * @param limit 搜索条件 { @value C2SearchType }
     * @param queryStr 搜索关键词
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param callBack onSuccess() retBean
     */
    void searchAllSessionData(List<C2SearchType> limit, String queryStr, int pageNumber, int pageSize, OnResultCallBack callBack);

    /**
     * 获取会话人员信息
     * @param sessionId 会话ID
     * @param queryStr 关键词
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param callBack onSuccess() { @value PaginationBean<List<C2Member>>  }
     */
    void searchSessionMemberList(String sessionId, String queryStr, int pageNumber, int pageSize, OnResultCallBack callBack);

    /**
     * 添加禁言人员
     * @param sessionId 会话ID
     * @param memberIds 用户IDs
     * @param callBack onSuccess()
     */
    void addSessionBanned(String sessionId, List<String> memberIds, OnResultCallBack<List<C2Member>> callBack);

    /**
     * 删除禁言人员
     * @param sessionId 会话ID
     * @param memberIds 用户IDs
     * @param callBack onSuccess()
     */
    void removeSessionBanned(String sessionId, List<String> memberIds, OnResultCallBack<List<C2Member>> callBack);

    /**
     * 添加发言人员
     * @param sessionId 会话ID
     * @param memberIds 用户IDs
     * @param callBack onSuccess()
     */
    void addSessionSpeaker(String sessionId, List<String> memberIds, OnResultCallBack<List<C2Member>> callBack);

    /**
     * 移除发言人员（在禁言模式下可进行）
     * @param sessionId 会话ID
     * @param memberIds 用户IDs
     * @param callBack onSuccess()
     */
    void removeSessionSpeaker(String sessionId, List<String> memberIds, OnResultCallBack<List<C2Member>> callBack);

    /**
     * 改变群禁言
     * 正常模式变成禁言模式
     * @param sessionId 会话ID
     * @param callBack onSuccess(Boolean) 修改成功
     */
    void setSessionBanned(String sessionId, OnResultCallBack<Boolean> callBack);

    /**
     * 取消禁言设置(在禁言模式下可进行）
     * 禁言模式变成正常模式
     * @param sessionId 会话ID
     * @param callBack onSuccess(Boolean) 修改成功
     */
    void setSessionUnbanned(String sessionId, OnResultCallBack<Boolean> callBack);

    /**
     * 群解散
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void dismissSession(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 移除会话未读
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void cleanSessionReadState(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 移除会话小红点
     * @param sessionId 会话ID
     * @param msgId 消息ID
     * @param callBack onSuccess()
     */
    void cleanSessionRemindState(String sessionId, String msgId, OnResultCallBack<Object> callBack);

    /**
     * 更新会话时间
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void updateSessionTime(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 更新会话输入状态
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void updateSessionInputState(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 更新会话发言状态
     * @param sessionId 会话ID
     * @param callBack onSuccess()
     */
    void updateSessionSpeakState(String sessionId, OnResultCallBack<Object> callBack);

    /**
     * 删除关联人员关系
     * @param userId 被动用户ID（移动至userIds）
     * @param relatedId 关联人员ID(被加入userIds
     * @param callBack onSuccess()
     */
    void delRelation(String userId, String relatedId, OnResultCallBack<Object> callBack);

    /**
     * 加载表情模块
     * @param callBack onSuccess()
     */
    void loadEmoticons(OnResultCallBack<Object> callBack);

    /**
     * 加载收藏表情
     * @param callBack onSuccess()
     */
    void loadCollectionEmoji(OnResultCallBack<Object> callBack);

    /**
     * 加载收藏表情列表
     * @param callBack onSuccess() List<C2AssetEmoji>
     */
    void getCollectionEmojiList(OnResultCallBack<List<C2AssetEmoji>> callBack);

    /**
     * 收藏表情
     * @param emojiId 表情ID
     * @param callBack onSuccess() C2AssetEmoji
     */
    void collectEmoji(String emojiId, OnResultCallBack<C2AssetEmoji> callBack);

    /**
     * 取消收藏收藏表情
     * @param emojiIds 表情IDS
     * @param callBack onSuccess()
     */
    void removeCollectionEmoji(List<String> emojiIds, OnResultCallBack<Object> callBack);

    /**
     * 排序收藏表情列表
     * @param emojiIds 集合 表情IDS
     * @param callBack onSuccess() List<C2AssetEmoji>
     */
    void sortCollectionEmoji(List<String> emojiIds, OnResultCallBack<List<C2AssetEmoji>> callBack);

    /**
     * 上传自定义表情
     * @param filePath 文件路径
     * @param callBack onSuccess()
     */
    void uploadCollectionEmoji(String filePath, OnResultCallBack<Object> callBack);

    /**
     * 上传自定义表情
     * @param uri fileUri
     * @param callBack onSuccess() C2AssetEmoji
     */
    void uploadCollectionEmoji(Uri uri, OnResultCallBack<C2AssetEmoji> callBack);

    /**
     * 获取表情文件路径
     * @param emojiName 表情文件名称
     * @param callBack onSuccess()
     */
    void getEmojiPath(String emojiName, OnResultCallBack<String> callBack);

    /**
     * 获取表情列表
     * @param callBack onSuccess() List<C2AssetEmoticon>
     */
    void getEmoticonList(OnResultCallBack<List<C2AssetEmoticon>> callBack);

}
