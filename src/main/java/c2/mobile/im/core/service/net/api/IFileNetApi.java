package c2.mobile.im.core.service.net.api;

import c2.mobile.im.core.service.base.C2ResponseBean;
import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.UploadFileBean;
import c2.mobile.im.core.service.net.Urls;
import c2.mobile.im.core.service.net.download.ProgressResponseBody;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 关于文件上传下载相关api
 */
public interface IFileNetApi {

    /**
     * 上传动态表情文件
     */
    @POST(Urls.Session.COLLECT_EMOJI)
    Observable<C2ResponseBean<CollectEmojiBean>> uploadEmojiFile(@Body RequestBody body);

    /**
     * 上传单个文件
     */
    @POST(Urls.UPLOAD_FILE)
    Observable<UploadFileBean> uploadSessionFile(@Path("sessionId") String sessionId, @Body RequestBody body);

    /**
     * 下载单个文件
     *
     * @param fileUrl 文件地址
     */
    @Streaming
    @GET
    Observable<ProgressResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 下载表情包
     */
    @GET(Urls.Session.DOWN_EMOTICON)
    Observable<ProgressResponseBody> downloadEmoticon(@Path("id") String id);

    /**
     * 下载动态表情
     */
    @GET(Urls.Session.DOWN_EMOJI)
    @Streaming
    Observable<ProgressResponseBody> downloadEmoji(@Path("id") String id);

}
