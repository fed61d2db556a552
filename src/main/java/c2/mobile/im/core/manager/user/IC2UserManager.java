package c2.mobile.im.core.manager.user;

import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2UserInfo;

import java.util.List;

/**
 * Session member and user lookups, plus group membership and admin edits. Every method returns
 * void and reports its outcome through the callback. In C2UserManagerImpl the work runs
 * asynchronously, lookups prefer local data, and edits reach the server before the local database.
 * Methods that change membership, roles or the nickname report success with a null value.
 */
public interface IC2UserManager {

  /**
   * 根据userID列表获取基本用户信息
   *
   * @param userIds  userId集合
   * @param callBack 回调
   */
  void getMemberInfoList(List<String> userIds, OnResultCallBack<List<C2UserInfo>> callBack);

  /**
   * 获取会话成员列表
   *
   * @param sessionId sessionId
   * @param callBack  回调
   */
  void getSessionMemberList(String sessionId, OnResultCallBack<List<C2Member>> callBack);

  /**
   * 获取会话成员详情
   *
   * @param sessionId sessionId
   * @param userId    userId
   * @param callBack  回调
   */
  void getSessionMemberInfo(String sessionId, String userId, OnResultCallBack<C2Member> callBack);

  /**
   * 根据userIds获取当前会话用户信息
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  void getSessionMemberList(String sessionId, List<String> userIds,
      OnResultCallBack<List<C2Member>> callBack);

  /**
   * 获取消息已读列表
   *
   * @param sessionId session ID
   * @param messageId Message ID
   * @param callBack  回调
   */
  void getMessageReadMembers(String sessionId, String messageId,
      OnResultCallBack<List<String>> callBack);

  /**
   * 获取消息未读列表
   *
   * @param sessionId session ID
   * @param messageId Message ID
   * @param callBack  回调
   */
  void getMessageUnreadMembers(String sessionId, String messageId,
      OnResultCallBack<List<String>> callBack);

  /**
   * 添加会话成员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  void addSessionMemberList(String sessionId, List<String> userIds,
      OnResultCallBack<List<C2Member>> callBack);

  /**
   * 会话添加管理员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  void addSessionAdminList(String sessionId, List<String> userIds, OnResultCallBack<Object> callBack);

  /**
   * 删除会话成员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  void delSessionMemberList(String sessionId, List<String> userIds, OnResultCallBack<Object> callBack);

  /**
   * 删除会话管理员
   *
   * @param sessionId sessionId
   * @param userIds   userIds
   * @param callBack  回调
   */
  void delSessionAdminList(String sessionId, List<String> userIds, OnResultCallBack<Object> callBack);

  /**
   * 修改群昵称
   *
   * @param sessionId sessionId
   * @param nickName  nickName
   * @param callBack  回调
   */
  void editSessionNickName(String sessionId, String nickName, OnResultCallBack<Object> callBack);
}
