package c2.mobile.im.core.service.net.api;

import c2.mobile.im.core.service.base.C2ResponseBean;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * <p>Description 与用户相关网络接口 </p>
 */
public interface IUserNetApi {


    //------------------------------------------ 群成员相关 ----------------------------------------//

    /**
     * 添加群聊管理员
     *
     * @param sid
     * @param users
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/admin")
    Observable<C2ResponseBean<Object>> addGroupAdmin(@Path("sessionId") String sid, @Body List<String> users);

    /**
     * 删除群聊管理员
     *
     * @param sid
     * @param users
     * @return
     */
    @HTTP(method = "DELETE", path = "/im/api/v1/sessions/{sessionId}/admin", hasBody = true)
    Observable<C2ResponseBean<Object>> delGroupAdmin(@Path("sessionId") String sid, @Body List<String> users);


    /**
     * 添加群聊成员
     *
     * @param sid
     * @param users
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/users")
    Observable<C2ResponseBean<List<SessionRelationBean>>> addSessionMembers(@Path("sessionId") String sid, @Body List<String> users);

    /**
     * 移除群聊成员
     *
     * @param sid
     * @param users
     * @return
     */
    @POST("/im/api/v1/sessions/{sessionId}/users/delete")
    Observable<C2ResponseBean<Object>> delSessionMembers(@Path("sessionId") String sid, @Body List<String> users);

    //------------------------------------------ 用户相关 ----------------------------------------//

    @POST("/im/api/v1/users/batch")
    Observable<C2ResponseBean<List<UserInfoBean>>> getUserInfoByUserIds(@Body List<String> uids);

}
