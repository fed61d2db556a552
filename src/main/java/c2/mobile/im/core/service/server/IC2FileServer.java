package c2.mobile.im.core.service.server;

import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.UploadFileBean;
import c2.mobile.im.core.service.net.download.Progress;

import io.reactivex.rxjava3.core.Observable;

/**
 * Argument order differs between calls that take a file path. It comes first in the four-argument
 * uploadFile and in the emoji downloads, and last in the three-argument uploadFile and in
 * downloadFile. All are String, so a swap still compiles.
 */
public interface IC2FileServer {


    /**
     * @DESC 获取文件token,上传文件到服务器，并发送消息
     * @fileType 1 图片 0 普通文件
     * @filePath 文件路径
     * @sessionId 会话id
     */
    Observable<UploadFileBean> uploadChatFile(String sessionId, String filePath, String fileType);

    /**
     * @DESC 获取文上传token
     * @fileType 1 图片 0 普通文件
     * @filePath 文件路径
     * 返回值 文件id
     */
    Observable<UploadFileBean.DataBean> uploadFile(String filePath, String sessionId, String fileType, String fileContentType);

    /**
     * @DESC 上传自定义表情
     */
    Observable<CollectEmojiBean> uploadEmojiFile(String filePath);


    /**
     * @DESC 下载用户自定义表情
     */
    Observable<Progress> downloadEmoji(String savePath, String fileId);

    /**
     * @DESC 下载表情包
     */
    Observable<Progress> downloadEmoticon(String savePath, String fileId);

    /**
     * @DESC 上传文件
     */
    Observable<Progress> uploadFile(String uploadId, String token, String filePath);


    /**
     * @DESC 下载文件
     */
    Observable<Progress> downloadFile(String fileId, String fileToken, String filePath);
}
