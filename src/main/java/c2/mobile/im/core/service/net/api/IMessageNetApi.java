package c2.mobile.im.core.service.net.api;

import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.service.base.C2ResponseBean;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.core.service.implement.bean.MessageMemberBean;
import c2.mobile.im.core.service.implement.bean.MessageReadStaticBean;
import c2.mobile.im.core.service.net.Urls;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 消息相关api
 */
public interface IMessageNetApi {
    /**
     * 获取消息列表
     *
     * @param param     包括探测包消息号、向上分页(up 和 beforeId 不可同时存在)、向下分页(down 和 aftereId 不可同时存在)、分页大小、session不存在时是否自动创建，群聊不支持 findOnly findOnly
     *                  探测包消息号
     *                  向上分页
     *                  up 向上分页标志，可同时存在，没有则创建会话，有则为标记未读   boolean 返回消息列表的下流
     *                  beforeId 小于此id的消息   @NotNull long
     *                  向下分页
     *                  down  向下分页标志，可同时存在，没有则创建会话，有则为标记未读      boolean 返回消息列表的上流
     *                  afterId 大于此id的消息（大于小于都不存在则按会话最大消息号下拉一页）  @NotNull long
     *                  分页大小
     *                  size 分页大小 @Range(min=1,max=100) int
     *                  session不存在时是否自动创建（群聊不支持）
     *                  findOnly  session不存在时仅查找，不自动创建  boolean
     */
    @GET(Urls.Message.LIST)
    Observable<C2ResponseBean<List<MessageInfoBean>>> getMessageList(@Path("sessionId") String sessionId,
                                                                     @QueryMap Map<String, Object> param);

    /**
     * 发送消息
     */
    @POST(Urls.Message.SEND)
    Observable<C2ResponseBean<MessageInfoBean>> sendMessage(@Path("sessionId") String sessionId,
                                                            @Body Map<String, Object> params);

    /**
     * 消息撤回
     */
    @PUT(Urls.Message.RECALL)
    Observable<C2ResponseBean<Object>> recallMessage(@Path("sessionId") String sessionId,
                                                     @Path("messageId") String messageId);

    /**
     * 修改消息已读状态
     */
    @POST(Urls.Message.READ)
    Observable<C2ResponseBean<Boolean>> setMessageRead(@Path("sessionId") String sessionId,
                                                       @Body List<String> list);

    /**
     * 消息已读统计
     */
    @GET(Urls.Message.READ_STATE_STATIC)
    Observable<C2ResponseBean<MessageReadStaticBean>> getMessageReadStatic(@Path("sessionId") String sessionId,
                                                                           @Path("messageId") String messageId);

    /**
     * 消息已读用户列表
     */
    @GET(Urls.Message.READ_MEMBER_LIST)
    Observable<C2ResponseBean<List<MessageMemberBean>>> getMessageReadMembers(@Path("sessionId") String sessionId,
                                                                              @Path("messageId") String messageId);

    /**
     * 消息未读用户列表
     */
    @GET(Urls.Message.UNREAD_MEMBER_LIST)
    Observable<C2ResponseBean<List<MessageMemberBean>>> getMessageUnreadMembers(@Path("sessionId") String sessionId,
                                                                                @Path("messageId") String messageId);

    /**
     * 获取消息未读数量列表
     */
    @POST(Urls.Message.UNREAD_NUMBERS)
    Observable<C2ResponseBean<List<MessageReadState>>> getChatMessageUnreadNums(@Path("sessionId") String sessionId,
                                                                                @Body List<String> list);

    /**
     * 通过文件ID获取文件流URL
     */
    @GET(Urls.Message.GET_FILE_URL)
    Observable<C2ResponseBean<String>> getFileUrlById(@Path("sessionId") String sessionId,
                                                      @Path("fileId") String fileId);
}
