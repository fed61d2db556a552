package c2.mobile.im.core.service.net.api;

import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.service.base.C2ResponseBean;
import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.EmojiInfoBean;
import c2.mobile.im.core.service.implement.bean.EmoticonItemBean;
import c2.mobile.im.core.service.implement.bean.EmoticonsBean;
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
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <p>Description 与会话有关网络接口 </p>
 */
public interface ISessionNetApi {

    //------------------------------------------ 会话信息相关 ----------------------------------------//

    /**
     * 获得某单个会话的详细信息
     *
     * @param sessionId
     * @return
     */
    @GET("/im/api/v1/sessions/{sessionId}")
    Observable<C2ResponseBean<SessionInfoBean>> getSessionInfo(@Path("sessionId") String sessionId);

    /**
     * 修改会话信息
     *
     * @param sessionId
     * @param params
     * @return
     */
    @PUT("/im/api/v1/sessions/{sessionId}")
    Observable<C2ResponseBean<Object>> updateSessionInfo(@Path("sessionId") String sessionId, @Body Map<String, Object> params);

    /**
     * 修改当前用户的会话设置
     *
     * @param sessionId
     * @param params
     * @return
     */
    @PUT("/im/api/v1/mysessions/{sessionId}/setting")
    Observable<C2ResponseBean<Object>> updateSessionSetting(@Path("sessionId") String sessionId, @Body Map<String, Object> params);

    /**
     * 获取登录用户会话最新@消息
     *
     * @param sessionIds
     * @return
     */
    @POST("/im/api/v1/mysessions/batch/latest/atmsgs")
    Observable<C2ResponseBean<List<SessionAtMsgBean>>> getSessionAtMsg(@Body List<String> sessionIds);

    /**
     * 取消会话@消息
     *
     * @param sessionId
     * @param messageId
     * @return
     */
    @PUT("/im/api/v1/mysessions/{sessionId}/atmsg/{messageId}/cancel")
    Observable<C2ResponseBean<Object>> cancelSessionAtMsg(@Path("sessionId") String sessionId, @Path("messageId") String messageId);


    //------------------------------------------ 会话读状态设置相关 ----------------------------------------//

    /**
     * 获得当前登录用户的会话未读消息数
     *
     * @param sessionIds
     * @return
     */
    @POST("/im/api/v1/sessions/unreadnos")
    Observable<C2ResponseBean<List<SessionReadState>>> getSessionUnreadNos(@Body List<String> sessionIds);

    /**
     * 设置会话正在输入状态
     *
     * @param sid
     * @param type
     * @return
     */
    @GET("/im/api/v1/sessions/{sessionId}/inputting")
    Observable<C2ResponseBean<Object>> setSessionInputting(@Path("sessionId") String sid, @Query("type") String type);

    /**
     * 设置会话已读
     *
     * @return
     */
    @PUT("/im/api/v1/sessions/{sessionId}/read")
    Observable<C2ResponseBean<Object>> setSessionRead(@Path("sessionId") String sid);

    /**
     * 设置会话禁言
     *
     * @param sessionId
     * @return
     */
    @PUT("/im/api/v1/sessions/{sessionId}/banned")
    Observable<C2ResponseBean<SessionBannelBean>> setSessionBanned(@Path("sessionId") String sessionId);

    /**
     * 取消会话禁言
     *
     * @param sessionId
     * @return
     */
    @PUT("/im/api/v1/sessions/{sessionId}/unbanned")
    Observable<C2ResponseBean<SessionBannelBean>> setSessionUnbanned(@Path("sessionId") String sessionId);


    //------------------------------------------ 会话成员相关 ----------------------------------------//

    /**
     * 获得当前用户与相关会话成员信息
     *
     * @param sessionId
     * @return
     */
    @POST("/im/api/v1/sessions/users")
    Observable<C2ResponseBean<List<SessionRelationBean>>> getSessionRelations(@Body List<String> sessionId);

    /**
     * 新增会话禁言成员
     *
     * @param sessionId
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/users/banned")
    Observable<C2ResponseBean<List<SessionBannedBean>>> addBannedUsers(@Path("sessionId") String sessionId, @Body List<String> users);

    /**
     * 移除会话禁言成员
     *
     * @param sessionId
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/users/unbanned")
    Observable<C2ResponseBean<List<SessionBannedBean>>> removeBannedUsers(@Path("sessionId") String sessionId, @Body List<String> users);

    /**
     * 新增会话发言成员
     *
     * @param sessionId
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/users/addspeak")
    Observable<C2ResponseBean<List<SessionBannedBean>>> addSpeaker(@Path("sessionId") String sessionId, @Body List<String> users);

    /**
     * 移除会话发言成员
     *
     * @param sessionId
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/users/removespeak")
    Observable<C2ResponseBean<List<SessionBannedBean>>> removeSpeaker(@Path("sessionId") String sessionId, @Body List<String> users);


    //------------------------------------------ 群会话相关 ----------------------------------------//

    /**
     * 转让群管理员
     *
     * @param sessionId
     * @param userId
     * @return
     */
    @PUT("/im/api/v1/sessions/{sessionId}/manage/transfer/{userId}")
    Observable<C2ResponseBean<Object>> transferManager(@Path("sessionId") String sessionId, @Path("userId") String userId);

    /**
     * 编辑当前群会话中的昵称
     *
     * @param sessionId
     * @param params
     * @return
     */
    @HTTP(method = "PUT", path = "/im/api/v1/mysessions/{sessionId}/nickname", hasBody = true)
    Observable<C2ResponseBean<Object>> editSessionNickName(@Path("sessionId") String sessionId, @Body Map<String, Object> params);

    /**
     * 群聊内退出聊天
     *
     * @param sid
     * @return
     */
    @DELETE("/im/api/v1/sessions/{sessionId}/quit")
    Observable<C2ResponseBean<Object>> quitSession(@Path("sessionId") String sid);

    /**
     * 群聊解散/删除会话
     *
     * @param sid
     * @return
     */
    @PUT("/im/api/v1/sessions/{sessionId}/dismiss")
    Observable<C2ResponseBean<Object>> dismissSession(@Path("sessionId") String sid);

    //------------------------------------------ 会话设置 ----------------------------------------//

    /**
     * 获取会话设置
     *
     * @param id
     * @return
     */
    @GET("/im/api/v1/mysessions/{sessionId}/setting")
    Observable<C2ResponseBean<SessionSettingBean>> getSessionSettings(@Path("sessionId") String id);


    //------------------------------------------ 会话列表缓存 ----------------------------------------//

    /**
     * 上传会话列表的更新请求
     *
     * @param params
     */
    @POST("/im/api/v1/mysessions")
    Observable<C2ResponseBean<Object>> postSessionList(@Body List<SessionPostParams> params);

    /**
     * 获取会话列表
     *
     * @return
     */
    @GET("/im/api/v1/mysessions")
    Observable<C2ResponseBean<List<SessionInfoBean>>> getSessionList();


    //------------------------------------------ 公告相关 ----------------------------------------//


    /**
     * 获得会话公告列表
     *
     * @param sessionId
     * @param hashMap
     * @return
     */
    @GET("/im/api/v1/sessions/{sessionId}/announcement")
    Observable<C2ResponseBean<NoticeListBean>> getNoticeList(@Path("sessionId") String sessionId, @QueryMap Map<String, Object> hashMap);

    /**
     * 获得指定公告的详细信息
     *
     * @param sessionId
     * @param noticeId
     * @return
     */
    @GET("/im/api/v1/sessions/{sessionId}/announcement/{noticeId}")
    Observable<C2ResponseBean<NoticeInfoBean>> getNoticeInfo(@Path("sessionId") String sessionId, @Path("noticeId") String noticeId);


    /**
     * 删除指定公告
     *
     * @param sessionId
     * @param noticeId
     * @return
     */
    @DELETE("/im/api/v1/sessions/{sessionId}/announcement/{noticeId}")
    Observable<C2ResponseBean<Object>> deleteNotice(@Path("sessionId") String sessionId, @Path("noticeId") String noticeId);

    /**
     * 新增公告
     *
     * @param sessionId
     * @param params
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/announcement")
    Observable<C2ResponseBean<Object>> submitNotice(@Path("sessionId") String sessionId, @Body Map<String, Object> params);

    /**
     * 修改公告
     *
     * @param sessionId
     * @param noticeId
     * @param params
     * @return
     */
    @HTTP(method = "PUT", path = "/im/api/v1/sessions/{sessionId}/announcement/{noticeId}", hasBody = true)
    Observable<C2ResponseBean<Object>> editNotice(@Path("sessionId") String sessionId, @Path("noticeId") String noticeId, @Body Map<String, Object> params);

    /**
     * 获得最新公告
     *
     * @param sessionId
     * @return
     */
    @GET("/im/api/v1/sessions/{sessionId}/annoucement/latest")
    Observable<C2ResponseBean<List<NoticeInfoBean>>> getLastNotice(@Path("sessionId") String sessionId);

    //------------------------------------------ 表情文件相关 ----------------------------------------//


    /**
     * 获得表情列表
     *
     * @return
     */
    @GET("/im/api/v1/emoticons")
    Observable<C2ResponseBean<EmoticonsBean>> getEmoticonList(@QueryMap Map<String, Object> params);

    /**
     * 返回所有的表情文件信息
     *
     * @return
     */
    @GET("/im/api/v1/emoticons")
    Observable<C2ResponseBean<List<EmoticonItemBean>>> getAllEmoticon();

    /**
     * 获得表情文件信息
     *
     * @return
     */
    @GET("/im/api/v1/emotions/file/{id}/info")
    Observable<C2ResponseBean<EmojiInfoBean>> getEmojiInfo(@Path("id") String id);

    /**
     * 添加个人收藏表情
     *
     * @return
     */
    @Multipart
    @POST("/im/api/v1/emoticons/personal/collect")
    Observable<C2ResponseBean<CollectEmojiBean>> collectEmoji(@Part("emtFileId") RequestBody posterBody);

    /**
     * 获取个人收藏表情列表
     *
     * @return
     */
    @GET("/im/api/v1/emoticons/personal/collection")
    Observable<C2ResponseBean<List<CollectEmojiBean>>> getCollectionEmoji();

    /**
     * 收藏表情排序
     *
     * @return
     */
    @PUT("/im/api/v1/emoticons/personal/top")
    Observable<C2ResponseBean<List<CollectEmojiBean>>> collectionEmojiSort(@Body List<String> emtFileIds);

    /**
     * 取消个人收藏表情
     *
     * @return
     */
    @PUT("/im/api/v1/emoticons/personal")
    Observable<C2ResponseBean<Object>> removeEmoji(@Body Set<String> emtFileIds);

    //------------------------------------------ 会话创建相关 ----------------------------------------//


    /**
     * 创建会话
     *
     * @param params
     * @return
     */
    @POST("/im/api/v1/sessions")
    Observable<C2ResponseBean<SessionInfoBean>> createSession(@Body Map<String, Object> params);


}
