/*
 * Wraps the file network API as RxJava streams for downloads and multipart uploads. Download
 * methods get a ProgressResponseBody and flatMap it through response2Progress, which copies the
 * body to disk on the io scheduler and emits Progress as bytes arrive. Upload methods build a
 * multipart form from a local path and check the path first. They turn local failures into
 * ResponseThrowable error streams with code http_parse_error instead of throwing. The
 * Progress-returning upload runs the request blocking inside Observable.create, so
 * ProgressRequestBody can report through the same emitter before the final Progress carries the
 * server data.
 */
package c2.mobile.im.core.service.implement;

import android.text.TextUtils;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.connectManager.download.FileUtilKt;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.service.base.C2ResponseBean;
import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.UploadFileBean;
import c2.mobile.im.core.service.net.api.IFileNetApi;
import c2.mobile.im.core.service.net.download.Progress;
import c2.mobile.im.core.service.net.download.ProgressRequestBody;
import c2.mobile.im.core.service.net.download.ProgressResponseBody;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.core.service.server.IC2FileServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class C2FileServerImpl implements IC2FileServer {

    /**
     * Supplied once at construction and shared by every call; ServiceCenter passes the one from
     * NetWorkManager's getFileServerApi.
     */
    private final IFileNetApi mFileNetApi;

    public C2FileServerImpl(IFileNetApi fileNetApi) {
        mFileNetApi = fileNetApi;
    }

    @Override
    public Observable<Progress> downloadFile(String saveFolderPath, String newFileName, String url) {
        return mFileNetApi.downloadFile(url)
                          .flatMap(new response2Progress(saveFolderPath, newFileName, url))
                          .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Progress> downloadEmoticon(String saveFolderPath, String emoticonId) {
        return mFileNetApi.downloadEmoticon(emoticonId)
                          .flatMap(new response2Progress(saveFolderPath, C2IMClient.getInstance().getConfig().getBaseUrl() + "/im/api/v1/emoticons/{id}/resources/down".replace("{id}", emoticonId)))
                          .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Progress> downloadEmoji(String saveFolderPath, String fileId) {
        return mFileNetApi.downloadEmoji(fileId)
                          .flatMap(new response2Progress(saveFolderPath, C2IMClient.getInstance().getConfig().getBaseUrl() + "/im/api/v1/emoticons/file/{id}".replace("{id}", fileId)))
                          .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<CollectEmojiBean> uploadEmojiFile(String path) {
        try {
            // A null or empty path becomes an error stream rather than an exception, so
            // subscribers see it in onError.
            if (TextUtils.isEmpty(path)) {
                ResponseThrowable simpleThrowable = new ResponseThrowable();
                simpleThrowable.code = "http_parse_error";
                simpleThrowable.message = "文件路径获取失败";
                return Observable.error(simpleThrowable);
            }
            File sourceFile = new File(path);
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The part's content type comes from guessMimeType on the file. OkHttp reads the file
            // when the body is written, not at this point.
            RequestBody requestBody = RequestBody.create(sourceFile, FileUtilKt.guessMimeType(sourceFile));
            multipartBody.addFormDataPart("files", sourceFile.getName(), requestBody);
            return mFileNetApi.uploadEmojiFile(multipartBody.build())
                              .compose(RxHelper.resultSchedulers());
        } catch (Throwable e) {
            // Any throwable raised while building the form becomes an error stream that carries
            // the path in its message.
            return Observable.error(new ResponseThrowable("http_parse_error", "无法打开路径下的文件,filePath:" + path));
        }
    }


    @Override
    public Observable<UploadFileBean> uploadChatFile(String sessionId, String label, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                ResponseThrowable simpleThrowable = new ResponseThrowable();
                simpleThrowable.code = "http_parse_error";
                simpleThrowable.message = "文件路径获取失败";
                return Observable.error(simpleThrowable);
            }
            File sourceFile = new File(path);
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody requestBody = RequestBody.create(sourceFile, FileUtilKt.guessMimeType(sourceFile));
            multipartBody.addFormDataPart(label, sourceFile.getName(), requestBody);
            return mFileNetApi.uploadSessionFile(sessionId, multipartBody.build());
        } catch (Throwable e) {
            return Observable.error(new ResponseThrowable("http_parse_error", "无法打开路径下的文件,filePath:" + path));
        }
    }

    @Override
    public Observable<UploadFileBean.DataBean> uploadFile(String sessionId, String label, String path, String key) {
        try {
            if (TextUtils.isEmpty(path)) {
                ResponseThrowable simpleThrowable = new ResponseThrowable();
                simpleThrowable.code = "http_parse_error";
                simpleThrowable.message = "文件路径获取失败";
                return Observable.error(simpleThrowable);
            }
            File sourceFile = new File(path);
            MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody requestBody = RequestBody.create(sourceFile, FileUtilKt.guessMimeType(sourceFile));
            multipartBody.addFormDataPart(label, sourceFile.getName(), requestBody);
            // An optional key is sent as an extra text part. A value starting with "http"
            // (case-sensitive) goes under "url" and any other goes under "fileId"; for example,
            // "http-res" yields url and "abc123" yields fileId.
            if (!TextUtils.isEmpty(key)) {
                String keyName = "fileId";
                if (key.startsWith("http")) {
                    keyName = "url";
                }
                multipartBody.addFormDataPart(keyName, key);
            }
            return mFileNetApi.uploadSessionFile(sessionId, multipartBody.build())
                              .flatMap(uploadFileBean -> {
                                  // A null data is checked first and reports http_error even when
                                  // errorCode is OK. Otherwise the server's own code and message
                                  // are passed on.
                                  if (uploadFileBean.data != null && C2ResponseBean.OK.equals(uploadFileBean.errorCode)) {
                                      return Observable.just(uploadFileBean.data);
                                  } else {
                                      ResponseThrowable responseThrowable = new ResponseThrowable();
                                      if (uploadFileBean.data == null) {
                                          responseThrowable.code = "http_error";
                                          responseThrowable.message = "文件上传失败";
                                      } else {
                                          responseThrowable.code = uploadFileBean.errorCode;
                                          responseThrowable.message = uploadFileBean.errorMessage;
                                      }
                                      return Observable.error(responseThrowable);
                                  }
                              });
        } catch (Throwable e) {
            return Observable.error(new ResponseThrowable("http_parse_error", "无法打开路径下的文件,filePath:" + path));
        }
    }

    @Override
    public Observable<Progress> uploadFile(String sessionId, String label, String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                ResponseThrowable simpleThrowable = new ResponseThrowable();
                simpleThrowable.code = "http_parse_error";
                simpleThrowable.message = "文件路径获取失败";
                return Observable.error(simpleThrowable);
            }
            // The file check and request run at subscription time on the subscriber's thread,
            // because no subscribeOn is applied here. blockingLast blocks that thread until the
            // upload finishes.
            return Observable.create((ObservableOnSubscribe<Progress>) e -> {
                try {
                    final File sourceFile = new File(path);
                    // A missing file is reported as file_open_fail, unlike the http_parse_error of
                    // the empty-path check.
                    if (!sourceFile.exists()) {
                        ResponseThrowable simpleThrowable = new ResponseThrowable();
                        simpleThrowable.code = "file_open_fail";
                        simpleThrowable.message = "文件不存在";
                        e.onError(simpleThrowable);
                        return;
                    }
                    MediaType mediaType = FileUtilKt.guessMimeType(sourceFile);
                    Progress progress = new Progress();
                    progress.totalSize = sourceFile.length();
                    progress.fileName = sourceFile.getName();
                    progress.fileType = mediaType.type();
                    progress.filePath = sourceFile.getAbsolutePath();

                    MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(RequestBody.create(sourceFile, mediaType), progress, e);
                    // An empty label falls back to the top-level MIME type; for example, an
                    // image/png file is sent under field "image".
                    multipartBody.addFormDataPart(TextUtils.isEmpty(label) ? progress.fileType : label, sourceFile.getName(), progressRequestBody);
                    UploadFileBean bean = mFileNetApi.uploadSessionFile(sessionId, multipartBody.build()).blockingLast();
                    if (bean.data != null && C2ResponseBean.OK.equals(bean.errorCode)) {
                        progress.extra1 = bean.data;
                        e.onNext(progress);
                        e.onComplete();
                    } else {
                        ResponseThrowable responseThrowable = new ResponseThrowable();
                        // Reaching this branch with errorCode OK means data was null, which is
                        // reported as http_error. Any other code is passed through with the server
                        // message.
                        if (C2ResponseBean.OK.equals(bean.errorCode)) {
                            responseThrowable.code = "http_error";
                            responseThrowable.message = "文件上传失败";
                        } else {
                            responseThrowable.code = bean.errorCode;
                            responseThrowable.message = bean.errorMessage;
                        }
                        e.onError(responseThrowable);
                    }
                } catch (Throwable throwable) {
                    // Any failure, including one thrown by blockingLast, ends the stream through
                    // onError.
                    e.onError(throwable);
                }
            });
        } catch (Throwable e) {
            return Observable.error(new ResponseThrowable("http_parse_error", "无法打开路径下的文件,filePath:" + path));
        }
    }

    /**
     * Turns one download response into a stream of Progress while copying the body to a file in
     * folder. It is built with or without a fixed destination name.
     */
    private static final class response2Progress implements Function<ProgressResponseBody, Observable<Progress>> {

        private final String folder;
        private final String destFileName;
        private final String downUrl;

        public response2Progress(String folder, String downUrl) {
            this.folder = folder;
            this.downUrl = downUrl;
            this.destFileName = null;
        }

        public response2Progress(String folder, String destFileName, String downUrl) {
            this.folder = folder;
            this.destFileName = destFileName;
            this.downUrl = downUrl;
        }

        @Override
        public Observable<Progress> apply(ProgressResponseBody response) throws Throwable {
            return Observable.create(e -> {
                try {
                    // The folder is created if missing. If creation fails, the error appears when
                    // the sink is opened and goes to onError.
                    File dir2Save = new File(folder);
                    if (!dir2Save.exists()) {
                        dir2Save.mkdirs();
                    }
                    // Name priority is destFileName, then the response's file name, then
                    // "unknownfile_" plus the current millis. The content subtype is appended with
                    // no dot, giving unknownfile_<millis>png.
                    String fileName = TextUtils.isEmpty(destFileName) ? response.getFileName() : destFileName;
                    if (TextUtils.isEmpty(fileName)) {
                        fileName = "unknownfile_" + System.currentTimeMillis();
                        if (response.contentType() != null) {
                            fileName = fileName + response.contentType().subtype();
                        }
                    }
                    // Slashes would add path segments, so each one becomes an underscore; for
                    // example, a/b.jpg becomes a_b.jpg.
                    if (fileName != null && fileName.contains("/")) {
                        fileName = fileName.replaceAll("/", "_");
                    }
                    File destFile = new File(dir2Save, fileName);
                    Progress progress = new Progress();

                    progress.totalSize = response.contentLength();
                    progress.fileName = fileName;
                    progress.filePath = destFile.getAbsolutePath();
                    if (response.contentType() != null) {
                        progress.fileType = response.contentType().type();
                    }
                    progress.url = downUrl;
                    progress.tag = response.getTag();
                    // try-with-resources closes both the response source and the file sink, even
                    // when the copy fails.
                    try (BufferedSource source = response.source();
                         BufferedSink sink = Okio.buffer(Okio.sink(destFile))) {
                        // Copies in 8 KiB chunks. After each write, the chunk size and e::onNext
                        // go to Progress.changeProgress so the running total can be reported to
                        // the subscriber.
                        byte[] buffer = new byte[8192];
                        int bytesRead;
                        while ((bytesRead = source.read(buffer)) != -1) {
                            sink.write(buffer, 0, bytesRead);
                            Progress.changeProgress(progress, bytesRead, e::onNext);
                        }
                        // Flushes before completing, so every byte has been written to the file
                        // when subscribers see onComplete.
                        sink.flush();
                        e.onComplete();
                    }
                } catch (Throwable throwable) {
                    e.onError(throwable);
                }
            });
        }
    }
}
