/*
 * Sends chat messages, pages message history and resolves message files for an IM client,
 * reporting results through callbacks rather than return values. A send runs CheckMessage, which
 * validates the content and writes a temporary local row, then HandlerMessage, which uploads media
 * and builds the request map, then the server send, a local update and a publish through
 * C2IMClient. History reads query the local database first. When a page has a sequence gap or is
 * short, they pull from the server, insert, and query again. File lookups go through the file
 * table, which uploads and downloads both fill.
 */
package c2.mobile.im.core.manager.message;

import android.text.TextUtils;
import android.util.Log;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.interfaces.OnDataUpdateListener;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.interfaces.OnMessageSendCallBack;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.C2Notice;
import c2.mobile.im.core.model.message.C2SearchDaySeq;
import c2.mobile.im.core.model.user.C2UserInfo;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.persistence.database.table.FileTable;
import c2.mobile.im.core.service.ServiceCenter;
import c2.mobile.im.core.service.base.BaseDisposableObserver;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.core.service.implement.bean.MessageReadStaticBean;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;
import c2.mobile.im.core.service.implement.bean.UploadFileBean;
import c2.mobile.im.core.service.net.download.Progress;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.core.util.ThreadUtil;

import com.c2.mobile.core.util.C2PathUtil;
import com.c2.mobile.log.C2Log;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.observers.DisposableMaybeObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has no fields: each call builds and subscribes its own Rx chain. Calls see each other's effects
 * through PersistentCenter, for example the file table and a session's stored delete time and
 * delete sequence.
 */
public final class C2MessageManagerImpl implements IC2MessageManager {

    /**
     * The message goes through CheckMessage, then HandlerMessage, then a zip of the server send
     * with the local member count. A local update follows and emits a C2Message built from the
     * server reply. Any error on that path becomes a FAIL message: the callback gets onError on
     * the UI thread and the row is marked FAIL. The failed message still flows on to onNext, so
     * the callback then also receives onResult with the FAIL state, and the message is published.
     */
    @Override
    public void sendMessage(String sessionId, Message message, OnMessageSendCallBack callBack) {
        // Start time for the debug log that reports how long validation, the local insert and the
        // uploads took before the request is made.
        final long time = System.currentTimeMillis();
        io.reactivex.rxjava3.core.Observable.just(message)
                .flatMap(new CheckMessage(sessionId, callBack))
                .map(new HandlerMessage(sessionId, callBack))
                .flatMap(stringObjectHashMap -> {
                    Log.d("hptest", "消息:" + stringObjectHashMap.toString() + ",预处理消息耗时：" + (System.currentTimeMillis() - time) + "ms");
                    // zip pairs one value from each source. The reply bean takes unReadNum from
                    // the member count before it is written back, so the stored and emitted
                    // message both carry that count.
                    return io.reactivex.rxjava3.core.Observable.zip(
                            ServiceCenter.getInstance().getMessageClient().sendMessage(sessionId, stringObjectHashMap),
                            PersistentCenter.getInstance().getUserDao().getMemberList(sessionId).flatMapObservable(userInfoTables -> {
                                // The member list size minus one becomes the unread count; for
                                // example, 5 members give 4. An empty or null list gives -1.
                                if (userInfoTables != null && !userInfoTables.isEmpty()) {
                                    return io.reactivex.rxjava3.core.Observable.just(userInfoTables.size() - 1);
                                } else {
                                    return io.reactivex.rxjava3.core.Observable.just(-1);
                                }
                            }),
                            (messageInfoBean, integer) -> {
                                messageInfoBean.unReadNum = integer;
                                return messageInfoBean;
                            }).flatMap(messageInfoBean -> PersistentCenter.getInstance().getMessageDao().updateMessage(messageInfoBean).andThen(io.reactivex.rxjava3.core.Observable.just(new C2Message(messageInfoBean))));
                })
                .onErrorResumeNext(throwable -> {
                    Log.e("hptest", "消息发送失败：", throwable);
                    C2Message c2Message = message.getMessage();
                    c2Message.setState(C2MessageState.FAIL.getState());
                    ThreadUtil.runOnUiThread(() -> {
                        if (callBack != null) {
                            // A ResponseThrowable carries its own code and message; any other
                            // error is reported with the fixed db_insert_error code.
                            if (throwable instanceof ResponseThrowable) {
                                ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                                callBack.onError(responseThrowable.code, responseThrowable.message);
                            } else {
                                callBack.onError("db_insert_error", "消息发送失败");
                            }
                        }
                    });
                    // The FAIL state is written by message id, then the failed message is emitted
                    // so the subscriber's onNext runs for it.
                    return PersistentCenter.getInstance().getMessageDao().updateMessageState(message.getId(), C2MessageState.FAIL.getState()).andThen(io.reactivex.rxjava3.core.Observable.just(c2Message));
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<C2Message>() {
                    // Runs for a sent message and also for a failed one passed on by the error
                    // branch; the state of the message shows which.
                    @Override
                    public void onNext(@NonNull C2Message c2Message) {
                        C2IMClient.getInstance().publishMessage(c2Message);
                        if (callBack != null) {
                            callBack.onResult(c2Message);
                        }
                    }

                    // Reached when the error branch itself fails, for example when writing the
                    // FAIL state errors, since upstream errors are already replaced there.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            if (e instanceof ResponseThrowable) {
                                ResponseThrowable responseThrowable = (ResponseThrowable) e;
                                callBack.onError(responseThrowable.code, responseThrowable.message);
                            } else {
                                callBack.onError("db_insert_error", "消息发送失败");
                            }
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }


                });

    }

    /**
     * Writes the temporary message and moves the session time to the message's createTime,
     * blocking the calling thread until both finish. synchronized on the class makes concurrent
     * sends run these writes one at a time. onErrorComplete swallows errors from either write, so
     * the returned Completable is an error only when building the chain or waiting throws.
     */
    private static synchronized Completable insertMessage2DB(final String sessionId, final Message message) {
        try {
            final Completable insertMessageAction = PersistentCenter.getInstance().getMessageDao().insertTempMessage(sessionId, message);
            final Completable updateSessionMaxTimeAction = PersistentCenter.getInstance().getSessionDao().updateSessionTime(sessionId, message.getCreateTime());
            // mergeArrayDelayError runs both writes and lets the second still run when the first
            // fails; onErrorComplete then turns any error into completion.
            Completable.mergeArrayDelayError(insertMessageAction, updateSessionMaxTimeAction).onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .blockingAwait();
            // blockingAwait has already done the work, so callers get a completed Completable to
            // chain with andThen.
            return Completable.complete();
        } catch (final Throwable throwable) {
            return Completable.error(throwable);
        }
    }


    /**
     * Resolves a message file to a local path, downloading it when needed. An empty fileId is
     * rejected with http_parse_error before any lookup. The stored path is used when the file
     * table has it and the file exists on disk. Otherwise the server is asked for the file URL,
     * and the file is downloaded and recorded. Progress is posted to the UI thread on both paths.
     */
    @Override
    public void getMessageFileUrl(String sessionId, String fileId, final OnFileDownloadListener callBack) {
        if (TextUtils.isEmpty(fileId)) {
            if (callBack != null) {
                callBack.onError("http_parse_error", "fileId 不能为空");
            }
            return;
        }
        PersistentCenter.getInstance().getFileDao().getFilePath(fileId)
                .onErrorResumeNext(throwable -> getFilePath(sessionId, fileId, progress -> {
                    if (callBack != null) {
                        ThreadUtil.runOnUiThread(() -> callBack.onProgress(progress));
                    }
                }).singleOrError())
                .flatMapObservable(s -> {
                    // A stored path whose file is gone is downloaded again. A path the fallback
                    // has just downloaded passes this check and is emitted as is.
                    if (new File(s).exists()) {
                        return io.reactivex.rxjava3.core.Observable.just(s);
                    } else {
                        return getFilePath(sessionId, fileId, progress -> {
                            if (callBack != null) {
                                ThreadUtil.runOnUiThread(() -> callBack.onProgress(progress));
                            }
                        });
                    }
                })
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    /**
     * Looks up the stored local path for a fileId in the file table only: nothing is downloaded,
     * and the file is not checked on disk. An empty fileId fails with http_parse_error. A failed
     * lookup goes through RxHelper.handleThrowable with db_search_error as the fallback code.
     */
    @Override
    public void getFilePathByFileId(String sessionId, String fileId, OnResultCallBack<String> callBack) {
        if (TextUtils.isEmpty(fileId)) {
            if (callBack != null) {
                callBack.onError("http_parse_error", "fileId 不能为空");
            }
            return;
        }
        PersistentCenter.getInstance().getFileDao().getFilePath(fileId)
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "本地文件获取失败");
                    }


                });
    }

    /**
     * Makes the same getFilePath call as the overload that takes a session id, so both give the
     * same path for a fileId.
     */
    @Override
    public void getFilePathByFileId(String fileId, OnResultCallBack<String> callBack) {
        if (TextUtils.isEmpty(fileId)) {
            if (callBack != null) {
                callBack.onError("http_parse_error", "fileId 不能为空");
            }
            return;
        }
        PersistentCenter.getInstance().getFileDao().getFilePath(fileId)
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "本地文件获取失败");
                    }


                });
    }

    /**
     * Reads the stored file row as a C2FileDetail from the file table with no network call; an
     * empty fileId is rejected first with http_parse_error.
     */
    @Override
    public void getFileDetailById(String fileId, OnResultCallBack<c2.mobile.im.core.model.message.C2FileDetail> callBack) {
        if (TextUtils.isEmpty(fileId)) {
            if (callBack != null) {
                callBack.onError("http_parse_error", "fileId 不能为空");
            }
            return;
        }
        PersistentCenter.getInstance().getFileDao().getFile(fileId)
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<c2.mobile.im.core.model.message.C2FileDetail>() {
                    @Override
                    public void onSuccess(@NonNull c2.mobile.im.core.model.message.C2FileDetail c2FileDetail) {
                        if (callBack != null) {
                            callBack.onSuccess(c2FileDetail);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "本地文件详情获取失败");
                    }


                });
    }

    /**
     * The fileId is passed on as the URL argument with an empty dir, which downLoadFile replaces
     * with the default file directory.
     */
    @Override
    public void downloadFile(String fileId, OnFileDownloadListener callBack) {
        downloadFile(fileId, "", callBack);
    }

    /**
     * An empty file name is passed on; which name the file is saved under is then decided by the
     * file client's downloadFile.
     */
    @Override
    public void downloadFile(String fileUrl, String dir, OnFileDownloadListener callBack) {
        downloadFile(fileUrl, dir, "", callBack);
    }

    /**
     * Returns a stored path when the file table has a row keyed by fileUrl, and downloads
     * otherwise. With no fileId given, downLoadFile stores rows with the URL as their id, so a
     * second call for the same URL finds the first download. A stored path is returned without
     * checking the file on disk; only getMessageFileUrl makes that check.
     */
    @Override
    public void downloadFile(String fileUrl, String dir, String fileName, OnFileDownloadListener callBack) {
        PersistentCenter.getInstance().getFileDao().getFilePath(fileUrl)
                .onErrorResumeNext(throwable -> downLoadFile(dir, fileName, fileUrl, "", progress -> {
                    if (callBack != null) {
                        callBack.onProgress(progress);
                    }
                }).lastOrError())
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A ResponseThrowable keeps its code; any other error is reported as
                        // http_error and its stack trace is printed.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                            if (callBack != null) {
                                callBack.onError(responseThrowable.code, responseThrowable.message);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError("http_error", "文件下载失败");
                            }
                            throwable.printStackTrace();
                        }
                    }


                });
    }


    /**
     * Uploads a local file, passing each progress value to action, then turns the last progress
     * into its DataBean. The bean's file row is saved with path set to the uploaded local file, so
     * a later lookup by the new file id finds the local copy without downloading it.
     * HandlerMessage waits on this with blockingGet.
     */
    private static Single<UploadFileBean.DataBean> uploadFile(String sessionId, String fileType, String filePath, Progress.Action action) {
        return ServiceCenter.getInstance().getFileClient().uploadFile(sessionId, fileType, filePath)
                .subscribeOn(Schedulers.io())
                .doOnNext(progress -> {
                    if (action != null) {
                        action.call(progress);
                    }
                })
                .lastOrError()
                .map(progress -> (UploadFileBean.DataBean) progress.extra1)
                .doOnSuccess(dataBean -> {
                    FileTable fileTable = dataBean.transform();
                    fileTable.path = filePath;
                    // The save is started without waiting for it or observing its errors, so the
                    // upload result is emitted whether or not the row was written.
                    C2MessageManagerImpl.saveFileTable(fileTable).subscribe();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * 重新上传文件
     */
    private static Observable<UploadFileBean.DataBean> reUploadFile(String sessionId, String fileType, String filePath) {
        // The argument is a file table key, such as a fileId or a stored URL, not a path. It is
        // resolved to the local path first, and that path plus the key go to the four-argument
        // upload. If the lookup fails, the Observable fails and handleMergerMessage logs it.
        return PersistentCenter.getInstance().getFileDao().getFilePath(filePath)
                .flatMapObservable(filePathTmp -> C2MessageManagerImpl.reUploadFile(sessionId, fileType, filePathTmp, filePath)
                .doOnNext(dataBean -> {
                    // Every emitted DataBean is saved with the local file it was uploaded from.
                    FileTable fileTable = dataBean.transform();
                    fileTable.path = filePathTmp;
                    C2MessageManagerImpl.saveFileTable(fileTable).subscribe();
                }));

    }

    /**
     * 重新上传文件
     *
     * @param filePath  本地路径
     * @param fileKey   本地文件key
     */
    private static Observable<UploadFileBean.DataBean> reUploadFile(String sessionId, String fileType, String filePath, String fileKey) {
        // Passes straight through to the file client; callers take the last emitted DataBean with
        // blockingLast.
        return ServiceCenter.getInstance().getFileClient().uploadFile(sessionId, fileType, filePath, fileKey);

    }


    /**
     * Works in two steps: the server maps the fileId to a URL, then downLoadFile saves the file
     * into the default directory and records the row under this fileId, so the next local lookup
     * for that id succeeds.
     */
    private Observable<String> getFilePath(String sessionId, String fileId, Progress.Action action) {
        return ServiceCenter.getInstance().getMessageClient().getFileUrlById(sessionId, fileId)
                .flatMap(fileUrl -> downLoadFile("", "", fileUrl, fileId, action));
    }

    /**
     * Downloads fileUrl into dir and forwards progress. After the last progress it writes a file
     * row built from that progress, and emits the local path once the row is saved. The row id is
     * fileId, or fileUrl when fileId is empty.
     */
    private Observable<String> downLoadFile(String dir, String fileName, String fileUrl, String fileId, Progress.Action action) {
        // An empty dir, as passed by getFilePath and the short downloadFile overloads, means the
        // app file directory from C2PathUtil.
        if (TextUtils.isEmpty(dir)) {
            dir = C2PathUtil.getInstance().getFilePath().getAbsolutePath();
        }
        return ServiceCenter.getInstance().getFileClient().downloadFile(dir, fileName, fileUrl)
                .doOnNext(progress -> {
                    if (action != null) {
                        action.call(progress);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .lastOrError()
                .flatMapObservable(progress -> {
                    FileTable fileTable = new FileTable();
                    // Example: downloadFile passes an empty fileId, so the row id is the URL
                    // itself. A later getFilePath(fileUrl) in downloadFile, or in HandlerMessage's
                    // http branches, then finds this file.
                    fileTable.id = TextUtils.isEmpty(fileId) ? fileUrl : fileId;
                    fileTable.url = fileUrl;
                    fileTable.name = progress.fileName;
                    fileTable.type = progress.fileType;
                    fileTable.path = progress.filePath;
                    return C2MessageManagerImpl.saveFileTable(fileTable).andThen(Observable.just(fileTable.path));
                });

    }

    /**
     * Returns the insert unsubscribed; callers either chain it with andThen or subscribe to it
     * without an observer.
     */
    private static Completable saveFileTable(FileTable fileTable) {
        return PersistentCenter.getInstance().getFileDao().insertFile(fileTable);
    }

    /**
     * Loads one page of messages older than createTime; the database gives them newest first and
     * they are reversed to oldest first. A createTime of zero or less means now. The page is
     * checked against the sequence value from getMsgAfterSeqFromTime. If it has a gap, or is short
     * without reaching its end, the private overload pulls from the server, inserts, and queries
     * again. If either database Maybe completes empty, zip completes without calling the callback.
     */
    @Override
    public void getMessageList(String sessionId, long createTime, final int pageSize, final OnResultCallBack<List<C2Message>> callBack) {
        final long time = System.currentTimeMillis();
        C2Log.i(String.format("IM-CORE 倒序拉取会话[%s]消息列表", sessionId));
        final long finalCreateTime;
        if (createTime <= 0) {
            finalCreateTime = time;
        } else {
            finalCreateTime = createTime;
        }
        Maybe.zip(PersistentCenter.getInstance().getMessageDao().getMsgAfterSeqFromTime(sessionId, finalCreateTime),
                PersistentCenter.getInstance().getMessageDao().getMessageList(sessionId, finalCreateTime, pageSize),
                (c2Messages, c2Messages2) -> {
                    // When getMsgAfterSeqFromTime gives 0, the walk takes its start from the first
                    // non-FAIL message of the page.
                    if (c2Messages == 0) {
                        if (c2Messages2.isEmpty()) {
                            // Nothing stored locally: pull from the server starting at sequence 0,
                            // then query the page again. blockingGet runs inside the zip function,
                            // so the pull finishes before the page is returned.
                            return getMessageList(sessionId, 0, finalCreateTime, pageSize).blockingGet();
                        } else {
                            boolean doGet = false;
                            long seq = 0;
                            int size = c2Messages2.size();
                            long nextSeq = -1;
                            // Walks the page expecting each sequence to be one below the last.
                            // Example: 10,9,7 expects 10, then 9, then 8 against 7, so doGet is
                            // set and seq becomes 9. Reaching an expected value of 0 ends the
                            // walk.
                            for (int i = 0; i < size; i++) {

                                if (c2Messages2.get(i).getState() == C2MessageState.FAIL) {//消息发送失败，可以跳过序列号
                                    continue;
                                }
                                if (nextSeq == -1) {
                                    nextSeq = c2Messages2.get(i).getSeq();
                                }

                                if (nextSeq == 0) {
                                    break;
                                } else if (nextSeq != c2Messages2.get(i).getSeq()) {//查询数据存在序列不连续
                                    doGet = true;
                                    seq = nextSeq + 1;
                                    break;
                                } else {
                                    nextSeq--;
                                }
                            }
                            // A full page with no gap is returned. A short page is kept only if
                            // the walk reached 0. Example with pageSize 20: 2,1 ends with nextSeq
                            // 0 and is returned, while 5,4 ends at 3 and is refilled from sequence
                            // 0, since seq changes only when a gap is found.
                            if (doGet || (size != pageSize && nextSeq != 0)) {
                                //查询数据不满足一页，且还存在，最后一条数据不是最小的情况
                                return getMessageList(sessionId, seq, finalCreateTime, pageSize).blockingGet();
                            }
                            return c2Messages2;
                        }

                    } else {
                        // A non-zero value n sets the expected first sequence to n - 1. An n of 1
                        // or less leaves nothing below it to check, so the local page is returned
                        // as is.
                        long size = c2Messages - 1;
                        if (size <= 0) {
                            return c2Messages2;
                        }
                        if (c2Messages2.isEmpty()) {
                            // Empty local page: pull from the server starting at sequence n, then
                            // query again.
                            return getMessageList(sessionId, c2Messages, finalCreateTime, pageSize).blockingGet();
                        } else {
                            boolean doGet = false;
                            // Kept separately because size is decremented in the loop; every
                            // server pull in this branch starts at n, wherever the gap is.
                            int firstSeq = c2Messages;
                            // Example with n 10 and pageSize 3: 9,8,7 matches each expected value
                            // and is returned. 9,7 fails at 7 against an expected 8, so the page
                            // is refilled from 10.
                            for (int i = 0; i < c2Messages2.size(); i++) {
                                if (c2Messages2.get(i).getState() == C2MessageState.FAIL) {//消息发送失败，可以跳过序列号
                                    continue;
                                }
                                if (size == 0) {
                                    break;
                                }
                                if (size != c2Messages2.get(i).getSeq()) {//查询数据存在序列不连续
                                    doGet = true;
                                    break;
                                } else {
                                    size--;
                                }
                            }
                            // A short page is kept only when the walk counted down to 0; for n 3,
                            // the page 2,1 reaches 0 and is returned even with pageSize 20.
                            if (doGet || (c2Messages2.size() != pageSize && size != 0)) {//查询数据不满足一页，且还存在，最后一条数据不是最小的情况
                                return getMessageList(sessionId, firstSeq, finalCreateTime, pageSize).blockingGet();
                            }
                            return c2Messages2;
                        }
                    }
                }).map(c2Messages -> {
            // The database gives newest first; reversing puts the oldest message at index 0 for
            // the caller.
            Collections.reverse(c2Messages);
            return c2Messages;
        })
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Message>>() {
                    @Override
                    public void onSuccess(@NonNull List<C2Message> c2Messages) {
                        C2Log.i("IM-CORE 倒序获取会话列表耗时：" + (System.currentTimeMillis() - time) + "ms");
                        // An exception thrown by the callback is caught and logged here instead of
                        // leaving onSuccess.
                        try {
                            if (callBack != null) {
                                callBack.onSuccess(c2Messages);
                            }
                        } catch (Throwable t) {
                            Log.e("hptest", "消息列表回调出错", t);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "会话消息查询失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取消息列表
     *
     * @param sessionId 会话id
     * @param seqNum    序号
     * @param size      列表数量
     */
    private Maybe<List<C2Message>> getMessageList(String sessionId, long seqNum, long createTime, int size) {
        final long time = System.currentTimeMillis();
        // Pulls messages from the server starting at seqNum, drops those older than the session's
        // delete time, stores the rest, then returns the local page at createTime. onErrorComplete
        // drops any error from reading the delete time, the pull or the insert, so the local query
        // still runs and the caller gets whatever is stored.
        return PersistentCenter.getInstance().getStorageDao().getDelTime(sessionId).flatMapObservable(delTime -> {
            C2Log.i("IM-CORE 会话[" + sessionId + "],删除时间为：" + delTime + ",耗时：" + (System.currentTimeMillis() - time) + "ms");
            // A delete time of 0 means no clear has been recorded, so the server list is stored
            // without filtering.
            if (delTime == 0) {
                return ServiceCenter.getInstance().getMessageClient().getMessagesBySeq(sessionId, seqNum);
            } else {
                if (createTime != 0) {
                    // When createTime is at or before the delete time, the server is not asked at
                    // all. Example: a delete time of 1000 with createTime 900 gives an empty list,
                    // while createTime 2000 goes on to the request.
                    if (delTime >= createTime) {
                        return io.reactivex.rxjava3.core.Observable.just(new ArrayList<>());
                    }
                }
                return ServiceCenter.getInstance().getMessageClient().getMessagesBySeq(sessionId, seqNum).map(serviceList -> {
                    List<MessageInfoBean> messageInfoBeans = new ArrayList<>();
                    if (!serviceList.isEmpty()) {
                        for (MessageInfoBean messageInfoBean : serviceList) {
                            // Keeps only messages created strictly after the delete time: with a
                            // delete time of 1000, a message at 1000 is dropped and one at 1001 is
                            // stored.
                            if (messageInfoBean.createTime > delTime) {
                                messageInfoBeans.add(messageInfoBean);
                            }
                        }
                    }
                    return messageInfoBeans;
                });
            }
        }).flatMapCompletable(messageInfoBeans -> {
            C2Log.i("IM-CORE 倒序拉取服务端数据耗时：" + (System.currentTimeMillis() - time) + "ms");
            // Empty results skip the insert; a non-empty list is written in one call as an array.
            if (!messageInfoBeans.isEmpty()) {
                return PersistentCenter.getInstance().getMessageDao().insertMessage(messageInfoBeans.toArray(new MessageInfoBean[0]));
            } else {
                return Completable.complete();
            }
        }).onErrorComplete().andThen(PersistentCenter.getInstance().getMessageDao().getMessageList(sessionId, createTime, size));
    }


    /**
     * Loads one page of messages from createTime forward, in database order with no reversal.
     * createTime is used as given, with no default for zero. The page is walked upward from the
     * value of getMsgBeforeSeqFromTime; only a sequence gap triggers a server pull, and a short
     * page is returned as is.
     */
    @Override
    public void getMessageListOrder(String sessionId, long createTime, final int pageSize, final OnResultCallBack<List<C2Message>> callBack) {
        final long time = System.currentTimeMillis();
        C2Log.i(String.format("IM-CORE 正序拉取会话[%s]消息列表", sessionId));
        Maybe.zip(PersistentCenter.getInstance().getMessageDao().getMsgBeforeSeqFromTime(sessionId, createTime),
                PersistentCenter.getInstance().getMessageDao().getMessageListOrder(sessionId, createTime, pageSize),
                (integer, c2Messages) -> {
                    // When getMsgBeforeSeqFromTime gives 0, the walk starts at the first non-FAIL
                    // message on the page.
                    if (integer == 0) {
                        if (c2Messages.isEmpty()) {
                            // Empty local page: pull from sequence 0, then query again.
                            return getMessageListOrder(sessionId, 0, createTime, pageSize).blockingGet();
                        } else {
                            long seq = 0;
                            long nextSeq = -1;
                            boolean doGet = false;
                            // Expects each sequence to be one above the last. Example: 3,4,6
                            // expects 3, then 4, then 5 against 6, so seq becomes 4 and the pull
                            // starts there. An expected value of Integer.MAX_VALUE ends the walk.
                            for (int i = 0; i < c2Messages.size(); i++) {
                                if (c2Messages.get(i).getState() == C2MessageState.FAIL) {//消息发送失败，可以跳过序列号
                                    continue;
                                }
                                if (nextSeq == -1) {
                                    nextSeq = c2Messages.get(i).getSeq();
                                }
                                if (nextSeq == Integer.MAX_VALUE) {//seq达到最大值跳出
                                    break;
                                }
                                if (nextSeq != c2Messages.get(i).getSeq()) {//查询数据存在序列不连续
                                    doGet = true;
                                    seq = nextSeq - 1;
                                    break;
                                } else {
                                    nextSeq++;
                                }
                            }
                            if (doGet) {//会话数据中间存在连续性断开
                                return getMessageListOrder(sessionId, seq, createTime, pageSize).blockingGet();
                            } else {
                                return c2Messages;
                            }
                        }
                    } else {
                        // With value n, the page must start at n + 1. If n + 1 is
                        // Integer.MAX_VALUE, the page is returned unchecked.
                        int size = integer + 1;
                        if (size == Integer.MAX_VALUE) {
                            return c2Messages;
                        }
                        if (c2Messages.isEmpty()) {
                            // Empty local page: pull from n, then query again.
                            return getMessageListOrder(sessionId, integer, createTime, pageSize).blockingGet();
                        } else {
                            boolean doGet = false;
                            // Example with n 7: 8,9,11 expects 8, then 9, then 10 against 11, so
                            // doGet is set with size at 10.
                            for (int i = 0; i < c2Messages.size(); i++) {
                                if (c2Messages.get(i).getState() == C2MessageState.FAIL) {//消息发送失败，可以跳过序列号
                                    continue;
                                }
                                if (size == Integer.MAX_VALUE) {//seq达到最大值Integer.MAX_VALUE跳出
                                    break;
                                }
                                if (size != c2Messages.get(i).getSeq()) {//查询数据存在序列不连续
                                    doGet = true;
                                    break;
                                } else {
                                    size++;
                                }
                            }
                            // The pull restarts at the last matched sequence, size - 1, which is 9
                            // in the example above.
                            if (doGet) {
                                return getMessageListOrder(sessionId, size - 1, createTime, pageSize).blockingGet();
                            }
                            return c2Messages;
                        }

                    }
                }).compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Message>>() {
                    @Override
                    public void onSuccess(@NonNull List<C2Message> c2Messages) {
                        C2Log.i("IM-CORE 正序获取会话列表耗时：" + (System.currentTimeMillis() - time) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(c2Messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "会话消息查询失败");
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    @Override
    public void getMessageListByType(String sessionId, C2MessageType messageType, OnResultCallBack<List<C2Message>> callBack) {
        PersistentCenter.getInstance().getMessageDao().getMessagesByType(sessionId, messageType.getName())
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Message>>() {
                    @Override
                    public void onSuccess(@NonNull List<C2Message> c2Messages) {
                        if (callBack != null) {
                            callBack.onSuccess(c2Messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "查询消息类型[" + messageType.getName() + "]失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取消息列表
     *
     * @param sessionId  会话id
     * @param seqNum     序号
     * @param size       列表数量
     */
    private Maybe<List<C2Message>> getMessageListOrder(String sessionId, long seqNum, long createTime, int size) {
        final long time = System.currentTimeMillis();
        // Asks the server for the range seqNum to seqNum + size (for example 4 and 24 for a page
        // of 20), stores it, and queries the local page by createTime again. No delete time filter
        // is applied here. Errors in the pull or the insert are dropped, so the local query still
        // runs.
        return ServiceCenter.getInstance().getMessageClient().getMessagesBySeqSection(sessionId, seqNum, seqNum + size)
                .flatMapCompletable(messageInfoBeans -> {
                    C2Log.i("IM-CORE 正序拉取服务端数据耗时：" + (System.currentTimeMillis() - time) + "ms");
                    if (!messageInfoBeans.isEmpty()) {
                        return PersistentCenter.getInstance().getMessageDao().insertMessage(messageInfoBeans.toArray(new MessageInfoBean[0]));
                    } else {
                        return Completable.complete();
                    }
                }).onErrorComplete().andThen(PersistentCenter.getInstance().getMessageDao().getMessageListOrder(sessionId, createTime, size));
    }


    /**
     * Loads the pageSize messages below seq, returned oldest first after reversal. A full local
     * page starting at seq - 1 with no gap is returned directly. Otherwise the server is asked
     * from seq, results before the session's delete point are dropped, and the local query runs
     * again.
     */
    @Override
    public void getMessagesBySeq(String sessionId, long seq, final int pageSize, final OnResultCallBack<List<C2Message>> callBack) {
        final long time = System.currentTimeMillis();
        C2Log.i(String.format("IM-CORE 倒序拉取会话[%s]消息列表", sessionId));
        PersistentCenter.getInstance().getMessageDao().getMessagesBySeq(sessionId, seq, pageSize)
                .flatMap(c2Messages -> {
                    if (c2Messages.size() == pageSize) {
                        // Example: seq 100, pageSize 3. Local seqs 99,98,97 span 3 and are
                        // returned as is. Local seqs 99,97,96 span 4 > 3 and go to the server.
                        if (c2Messages.get(0).getSeq() == seq - 1) {
                            if (c2Messages.isEmpty() ||
                                    (Math.abs(c2Messages.get(0).getSeq() - c2Messages.get(c2Messages.size() - 1).getSeq()) + 1 <= c2Messages.size())) {
                                //回转数据
                                return Maybe.just(c2Messages);
                            }
                        }
                    }
                    // Any page that fails the checks above, including a short one, goes through
                    // the delete time and server path.
                    return PersistentCenter.getInstance().getStorageDao().getDelTime(sessionId).flatMapObservable(delTime -> {
                        C2Log.i("IM-CORE 会话[" + sessionId + "],删除时间为：" + delTime + ",耗时：" + (System.currentTimeMillis() - time) + "ms");
                        if (delTime == 0) {
                            return ServiceCenter.getInstance().getMessageClient().getMessagesBySeq(sessionId, seq);
                        } else {
                            // The delete sequence is read with blockingGet inside the chain, on
                            // whichever thread the chain is running.
                            long delSeqNum = PersistentCenter.getInstance().getStorageDao().getDelSeq(sessionId).blockingGet();
                            // The server pull is skipped when seq is at or below a recorded delete
                            // sequence. Example: a delete sequence of 50 with seq 40 gives an
                            // empty list and only the local rows. seq 60, or a delete sequence of
                            // 0, pulls and keeps messages created after the delete time.
                            if (delSeqNum == 0 || delSeqNum < seq) {
                                return ServiceCenter.getInstance().getMessageClient().getMessagesBySeq(sessionId, seq).map(serviceList -> {
                                    List<MessageInfoBean> messageInfoBeans = new ArrayList<>();
                                    if (!serviceList.isEmpty()) {
                                        for (MessageInfoBean messageInfoBean : serviceList) {
                                            if (messageInfoBean.createTime > delTime) {
                                                messageInfoBeans.add(messageInfoBean);
                                            }
                                        }
                                    }
                                    return messageInfoBeans;
                                });
                            } else {
                                return io.reactivex.rxjava3.core.Observable.just(new ArrayList<>());
                            }
                        }
                    }).flatMapCompletable(messageInfoBeans -> {
                        C2Log.i("IM-CORE 倒序拉取服务端数据耗时：" + (System.currentTimeMillis() - time) + "ms");
                        if (!messageInfoBeans.isEmpty()) {
                            return PersistentCenter.getInstance().getMessageDao().insertMessage(messageInfoBeans.toArray(new MessageInfoBean[0]));
                        } else {
                            return Completable.complete();
                        }
                    }).onErrorComplete().andThen(PersistentCenter.getInstance().getMessageDao().getMessagesBySeq(sessionId, seq, pageSize));
                })
                .map(c2Messages -> {
                    // The database gives newest first; the caller receives oldest first.
                    Collections.reverse(c2Messages);
                    return c2Messages;
                })
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Message>>() {
                    @Override
                    public void onSuccess(@NonNull List<C2Message> c2Messages) {
                        C2Log.i("IM-CORE 倒序获取会话列表耗时：" + (System.currentTimeMillis() - time) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(c2Messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "会话消息查询失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the pageSize messages above seq in database order. A full local page starting at seq +
     * 1 with a small enough span is returned directly. Any other page triggers a server pull of
     * seq to seq + pageSize, a store, and a second local query. No delete time or delete sequence
     * is checked here.
     */
    @Override
    public void getMessagesBySeqGreater(final String sessionId, long seq, final int pageSize, final OnResultCallBack<List<C2Message>> callBack) {
        final long time = System.currentTimeMillis();
        C2Log.i(String.format("IM-CORE 正序拉取会话[%s]消息列表", sessionId));
        PersistentCenter.getInstance().getMessageDao().getMessagesBySeqGreater(sessionId, seq, pageSize)
                .flatMap(c2Messages -> {
                    if (c2Messages.size() == pageSize) {
                        if (c2Messages.get(0).getSeq() == seq + 1) {
                            // This span check has no +1. Example: seq 10, pageSize 3: local
                            // 11,12,13 span 2 < 3 and are returned; 11,12,15 span 4 and go to the
                            // server.
                            if (c2Messages.isEmpty() || Math.abs(c2Messages.get(0).getSeq() - c2Messages.get(c2Messages.size() - 1).getSeq()) < c2Messages.size()) {
                                //回转数据
                                return Maybe.just(c2Messages);
                            }
                        }
                    }
                    // onErrorComplete swallows pull or insert errors, so the caller still gets the
                    // local page after a failed request.
                    return ServiceCenter.getInstance().getMessageClient().getMessagesBySeqSection(sessionId, seq, seq + pageSize)
                            .flatMapCompletable(messageInfoBeans -> {
                                C2Log.i("IM-CORE 正序拉取服务端数据耗时：" + (System.currentTimeMillis() - time) + "ms");
                                if (!messageInfoBeans.isEmpty()) {
                                    return PersistentCenter.getInstance().getMessageDao().insertMessage(messageInfoBeans.toArray(new MessageInfoBean[0]));
                                } else {
                                    return Completable.complete();
                                }
                            }).onErrorComplete().andThen(PersistentCenter.getInstance().getMessageDao().getMessagesBySeqGreater(sessionId, seq, pageSize));
                })
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2Message>>() {
                    @Override
                    public void onSuccess(@NonNull List<C2Message> c2Messages) {
                        C2Log.i("IM-CORE 正序获取会话列表耗时：" + (System.currentTimeMillis() - time) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(c2Messages);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        RxHelper.handleThrowable(throwable, callBack, "db_search_error", "会话消息查询失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Subscribes to the session's live message stream and forwards each emitted list through
     * onUpdate. The Disposable is not kept, so nothing in this class ends the subscription; it
     * lasts until the DAO stream completes or errors.
     */
    @Override
    public void getMessageList(String sessionId, final OnDataUpdateListener<List<C2Message>> callBack) {
        PersistentCenter.getInstance().getMessageDao().getMessageObservable(sessionId)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new DisposableObserver<List<C2Message>>() {
                    @Override
                    public void onNext(@NonNull List<C2Message> c2Messages) {
                        if (callBack != null) {
                            callBack.onUpdate(c2Messages);
                        }
                    }

                    // A stream error reaches no callback, and the listener gets no further
                    // updates.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads one message from the local database; the query uses only messageId.
     */
    @Override
    public void getMessageInfo(String sessionId, String messageId, final OnResultCallBack<C2Message> callBack) {
        PersistentCenter.getInstance().getMessageDao().getMessageById(messageId)
                .compose(RxHelper.SingleSchedulersTransformer())
                .subscribe(new DisposableSingleObserver<C2Message>() {
                    @Override
                    public void onSuccess(@NonNull C2Message c2Message) {
                        if (callBack != null) {
                            callBack.onSuccess(c2Message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话消息详情失败");
                    }
                });
    }

    /**
     * Asks the server for the read statistics of one message; the local database is neither read
     * nor written.
     */
    @Override
    public void getMessageStatic(String sessionId, String messageId, final OnResultCallBack<MessageReadStaticBean> callBack) {
        ServiceCenter.getInstance().getMessageClient().getMessageReadStatic(sessionId, messageId)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<MessageReadStaticBean>() {
                    @Override
                    public void onSuccess(MessageReadStaticBean messageReadStateBean) {
                        if (callBack != null) {
                            callBack.onSuccess(messageReadStateBean);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }


    /**
     * Deletes the given ids from the local database only, and reports success with null.
     */
    @Override
    public void delMessage(String sessionId, List<String> messageIds, final OnResultCallBack<Object> callBack) {
        PersistentCenter.getInstance().getMessageDao().delMessage(messageIds.toArray(new String[0]))
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_del_error", "消息删除失败");
                    }
                });
    }

    /**
     * Clears a session locally in four steps: it records the current time as the delete time and
     * the sequence of the last stored message as the delete sequence, deletes the stored messages,
     * and marks the session read. The private getMessageList and getMessagesBySeq read the two
     * recorded values so cleared messages are not pulled back from the server.
     */
    @Override
    public void clearSessionMessage(String sessionId, final OnResultCallBack<Object> callBack) {
        // mergeArrayDelayError subscribes to all four at once and imposes no order between them.
        // If any fails, the others still finish, and the callback gets one error afterwards.
        Completable.mergeArrayDelayError(
                PersistentCenter.getInstance().getStorageDao().saveDelTime(sessionId, System.currentTimeMillis()),
                PersistentCenter.getInstance().getMessageDao().getLastMessage(sessionId).flatMapCompletable(messageTable -> PersistentCenter.getInstance().getStorageDao().saveDelSeq(sessionId, messageTable.getSeq())),
                PersistentCenter.getInstance().getMessageDao().delMessageBySessionId(sessionId),
                PersistentCenter.getInstance().getSessionDao().setSessionRead(sessionId)
        )
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "清空会话消息失败");
                    }
                });
    }

    /**
     * Asks the server for unread counts of the given messages. For each count that differs from
     * the stored message, it updates the row and publishes the message. The callback receives
     * every server entry, changed or not. Example: a server count of 2 for a message stored with 5
     * is written and published, while 3 against a stored 3 is skipped.
     */
    @Override
    public void getMessageReadNum(String sessionId, List<String> messageIds, final OnResultCallBack<List<MessageReadState>> callBack) {
        final long time = System.currentTimeMillis();
        // Filled inside the chain before the per-message updates run, and read in onComplete,
        // which comes after all of them.
        final List<MessageReadState> readStates = new ArrayList<>();
        ServiceCenter.getInstance().getMessageClient().getChatMessageUnreadNums(sessionId, messageIds).flatMap(messageReadStates -> {
                    readStates.addAll(messageReadStates);
                    if (messageReadStates.isEmpty()) {
                        // An empty server list completes with no updates, and the callback gets an
                        // empty list.
                        return Observable.empty();
                    } else {
                        return Observable.fromIterable(messageReadStates);
                    }
                })
                .flatMapCompletable(messageReadState -> PersistentCenter.getInstance().getMessageDao().getMessageById(messageReadState.msgId)
                        .filter(c2Message -> c2Message.getUnRead() != messageReadState.unReadNumbers)
                        .flatMapCompletable(c2Message -> {
                            // The new count is set on the loaded message and published before the
                            // row update runs.
                            c2Message.setUnRead(messageReadState.unReadNumbers);
                            C2IMClient.getInstance().publishMessage(c2Message);
                            return PersistentCenter.getInstance().getMessageDao().updateMessageUnreadNum(messageReadState);
                        })
                ).compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.d("hptest", "查询消息未读数耗时:" + (System.currentTimeMillis() - time) + "ms");
                        if (callBack != null) {
                            callBack.onSuccess(readStates);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "更新会话消息未读数失败");
                    }
                });
    }

    /**
     * 设置已读
     */
    @Override
    public void setMessageRead(String sessionId, List<String> messageIds, final OnResultCallBack<Object> callBack) {
        // Marks the messages read on the server first; only a true result updates the local rows
        // and publishes the ids. A false result becomes a ResponseThrowable with code
        // http_result_no_expect and reaches the callback's error path.
        ServiceCenter.getInstance().getMessageClient().setMessageRead(sessionId, messageIds)
                .flatMapCompletable(isSuccess -> {
                    if (isSuccess) {
                        return PersistentCenter.getInstance().getMessageDao().setMessageRead(messageIds.toArray(new String[0]))
                                .doOnComplete(() -> C2IMClient.getInstance().publishMessage(messageIds.toArray(new String[0])));
                    } else {
                        ResponseThrowable responseThrowable = new ResponseThrowable();
                        responseThrowable.code = "http_result_no_expect";
                        responseThrowable.message = "设置消息已读结果：" + false;
                        return Completable.error(responseThrowable);
                    }
                })
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "设置消息已读失败");
                    }
                });
    }

    /**
     * 消息撤回
     */
    @Override
    public void setMessageRecall(String sessionId, String messageId, final OnResultCallBack<Object> callBack) {
        // Recalls the message on the server, then sets its local state to RECALL; a failed server
        // call leaves the local row as it was. No publish happens here.
        ServiceCenter.getInstance().getMessageClient().recallMessage(sessionId, messageId)
                .flatMapCompletable(defaultResult -> PersistentCenter.getInstance().getMessageDao().updateMessageState(messageId, C2MessageState.RECALL.getState()))
                .compose(RxHelper.CompletableSchedulersTransformer())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_update_error", "设置消息撤回失败");
                    }
                });
    }

    /**
     * 发布公告
     */
    @Override
    public void sendNotice(String sessionId, C2Notice notice, final OnResultCallBack<Object> callBack) {
        // A null notice returns without calling the callback, so the caller gets no reply.
        if (notice == null) {
            return;
        }
        // Only the notice content goes into the request.
        ServiceCenter.getInstance().getSessionClient().submitNotice(sessionId, notice.getContent())
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (callBack != null) {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    /**
     * 公告详情
     */
    @Override
    public void getNoticeInfo(String sessionId, String noticeId, final OnResultCallBack<NoticeInfoBean> callBack) {
        // Server-only read of one notice; the bean is passed to the callback unchanged.
        ServiceCenter.getInstance().getSessionClient().getNoticeInfo(sessionId, noticeId)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<NoticeInfoBean>() {
                    @Override
                    public void onSuccess(NoticeInfoBean noticeInfoBean) {
                        if (callBack != null) {
                            callBack.onSuccess(noticeInfoBean);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });

    }

    @Override
    public void getNoticeList(String sessionId, int index, int size, OnResultCallBack<NoticeListBean> callBack) {
        // index and size are forwarded to the server unchanged, so their paging meaning is set by
        // the server.
        ServiceCenter.getInstance().getSessionClient().getNoticeList(sessionId, index, size)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<NoticeListBean>() {
                    @Override
                    public void onSuccess(NoticeListBean noticeListBean) {
                        if (callBack != null) {
                            callBack.onSuccess(noticeListBean);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });

    }

    @Override
    public void delNotice(String sessionId, String noticeId, final OnResultCallBack<Object> callBack) {
        // Deletes the notice on the server only; no local data is touched here.
        ServiceCenter.getInstance().getSessionClient().deleteNotice(sessionId, noticeId)
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (callBack != null) {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });

    }

    @Override
    public void editNotice(String sessionId, C2Notice notice, final OnResultCallBack<Object> callBack) {
        // A null notice returns without a callback; otherwise the notice id and its new content
        // are sent.
        if (notice == null) {
            return;
        }
        ServiceCenter.getInstance().getSessionClient().editNotice(sessionId, notice.getId(), notice.getContent())
                .compose(RxHelper.ObserverSchedulersTransformer())
                .subscribe(new BaseDisposableObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (callBack != null) {
                            callBack.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFault(String code, String message) {
                        if (callBack != null) {
                            callBack.onError(code, message);
                        }
                    }
                });
    }

    @Override
    public void saveDraftMessage(String sessionId, String text) {

    }

    @Override
    public void getDraftMessage(String sessionId, OnResultCallBack<String> callBack) {
    }

    @Override
    public void getDraftMessageList(List<String> sessionIds, OnResultCallBack<List<String>> callBack) {
    }


    @Override
    public void searchMessageRecordDate(String sessionId, int year, int month, final OnResultCallBack<List<Integer>> callBack) {
        // Returns the integers the local DAO reports for that year and month. An empty Maybe
        // completes without a callback.
        PersistentCenter.getInstance().getMessageDao().getMessageMonthDate(sessionId, year, month)
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<Integer>>() {
                    @Override
                    public void onSuccess(@NonNull List<Integer> integers) {
                        if (callBack != null) {
                            callBack.onSuccess(integers);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话[" + sessionId + "]" + year + "年" + month + "月消息日历失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchMessageRecordDay(String sessionId, int year, int month, OnResultCallBack<List<C2SearchDaySeq>> callBack) {
        // Returns the local DAO's C2SearchDaySeq rows for the month, with the same error text as
        // searchMessageRecordDate.
        PersistentCenter.getInstance().getMessageDao().getMessageDaySeq(sessionId, year, month)
                .compose(RxHelper.MaybeSchedulersTransformer())
                .subscribe(new DisposableMaybeObserver<List<C2SearchDaySeq>>() {
                    @Override
                    public void onSuccess(@NonNull List<C2SearchDaySeq> c2SearchDaySeqS) {
                        if (callBack != null) {
                            callBack.onSuccess(c2SearchDaySeqS);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        RxHelper.handleThrowable(e, callBack, "db_search_error", "查询会话[" + sessionId + "]" + year + "年" + month + "月消息日历失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchMessageList(String sessionId, List<C2MessageType> messageTypes, String searchKey, int size, int page, OnResultCallBack<List<C2Message>> callBack) {

    }


    /**
     * First step of sendMessage. It rejects content missing the keys its type needs, and fills in
     * sender details for merged messages. It then writes the temporary row, notifies onSending,
     * and emits the same Message to HandlerMessage. A thrown ResponseThrowable stops the send
     * before the local insert and lands in sendMessage's error branch.
     */
    private static class CheckMessage implements io.reactivex.rxjava3.functions.Function<Message, ObservableSource<Message>> {
        private String sessionId;
        private OnMessageSendCallBack callBack;

        public CheckMessage(String sessionId, OnMessageSendCallBack callBack) {
            this.sessionId = sessionId;
            this.callBack = callBack;
        }

        @Override
        public ObservableSource<Message> apply(Message message) throws Throwable {
            JsonObject content = message.getContent();
            switch (message.getType()) {
                case VIDEO:
                    // The t value must be above zero: 0 is rejected and 3 passes.
                    if (content.get("t").getAsLong() <= 0) {
                        throw new ResponseThrowable("http_parse_error", "视频消息录制时长太短");
                    }
                    if (!content.has("co")) {
                        throw new ResponseThrowable("http_parse_error", "视频消息封面获取失败");
                    }
                    // Either a local p or a stored fid is enough; HandlerMessage uses fid when
                    // both are present.
                    if (!content.has("p") && !content.has("fid")) {
                        throw new ResponseThrowable("http_parse_error", "视频消息视频获取失败");
                    }
                    break;
                case AUDIO:
                    if (content.get("t").getAsLong() <= 0) {
                        throw new ResponseThrowable("http_parse_error", "语音消息录制时长太短");
                    }
                    if (!content.has("p") && !content.has("fid")) {
                        throw new ResponseThrowable("http_parse_error", "语音消息音频文件获取失败");
                    }
                    break;
                case IMAGE:
                    if (!content.has("p") && !content.has("fid")) {
                        throw new ResponseThrowable("http_parse_error", "图片消息图片获取失败");
                    }
                    break;
                case FILE:
                    if (!content.has("p") && !content.has("fid")) {
                        throw new ResponseThrowable("http_parse_error", "文件消息文件不存在");
                    }
                    break;
                case LOCATION:
                    if (!content.has("co")) {
                        throw new ResponseThrowable("http_parse_error", "位置消息封面获取失败");
                    }
                    break;
                // Merged messages need n and a non-empty mlist. When user ids are given, each
                // inner message gets its sender's nickname and avatar, and alist gets a short
                // preview. This happens before the row is written, so the stored and the sent
                // versions both carry them.
                case MERGER: {
                    if (!content.has("n")) {
                        throw new ResponseThrowable("http_parse_error", "合并消息标题不能为空");
                    }
                    JsonArray mergerList = content.getAsJsonArray("mlist");
                    if (mergerList.isEmpty()) {
                        throw new ResponseThrowable("http_parse_error", "合并消息消息内容不能为空");
                    }
                    if (message.getUserIds() != null) {
                        Set<String> userIds = new LinkedHashSet<>(message.getUserIds());
                        // The user lookup blocks the thread the send chain runs on. The
                        // LinkedHashSet has already removed duplicate ids, and the map is keyed by
                        // user id.
                        Map<String, C2UserInfo> userInfoList = PersistentCenter.getInstance().getUserDao().getUserInfo(userIds.toArray(new String[0]))
                                .flatMap(c2UserInfos -> {
                                    Map<String, C2UserInfo> userInfoTables = new HashMap<>();
                                    for (C2UserInfo c2UserInfo : c2UserInfos) {
                                        userInfoTables.put(c2UserInfo.getUserId(), c2UserInfo);
                                    }
                                    return Maybe.just(userInfoTables);
                                }).blockingGet();
                        JsonArray jsonArray2 = new JsonArray();
                        JsonArray alist = new JsonArray();
                        for (JsonElement jsonElement : mergerList) {
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                String userId = jsonObject.getAsJsonPrimitive("senderUserId").getAsString();
                                String childContent = jsonObject.getAsJsonObject("content").getAsJsonPrimitive("c").getAsString();

                                String nickname = "";
                                String avatar = "";
                                // A sender not found locally gets an empty nickname and avatar.
                                if (userInfoList.containsKey(userId)) {
                                    C2UserInfo c2UserInfo = userInfoList.get(userId);
                                    if (c2UserInfo != null) {
                                        nickname = c2UserInfo.getNickname() + "";
                                        avatar = c2UserInfo.getAvatar() + "";
                                    }
                                }
                                jsonObject.addProperty("nickname", nickname);
                                jsonObject.addProperty("avatar", avatar);
                                jsonArray2.add(jsonObject);

                                // Only the first four object entries feed the preview. Example:
                                // with six inner messages, alist holds four lines of the form
                                // nickname:content.
                                if (alist.size() < 4) {
                                    alist.add(nickname + ":" + childContent);
                                }
                            }
                        }
                        // mlist is replaced by the rebuilt array, which holds only the entries
                        // that were JSON objects.
                        content.add("mlist", jsonArray2);
                        // A preview already set by the caller is kept as is.
                        if (!content.has("alist")) {
                            content.add("alist", alist);
                        }
                        message.setContent(content);
                    }
                }
                break;
                // Text and custom messages need key c.
                case TEXT:
                case CUSTOM: {
                    if (!content.has("c")) {
                        throw new ResponseThrowable("http_parse_error", "消息内容不能为空");
                    }
                }
                break;
                // LINK and MICROAPP report a missing p with enter_param_error rather than
                // http_parse_error.
                case LINK: {
                    if (!content.has("p")) {
                        throw new ResponseThrowable("enter_param_error", "链接消息链接不能为空");
                    }
                }
                break;
                case MICROAPP: {
                    if (!content.has("p")) {
                        throw new ResponseThrowable("enter_param_error", "微应该消息appLink不能为空");
                    }
                }
                break;
                // Expressions need both eid and n.
                case EXPRESSION: {
                    if (!content.has("eid")) {
                        throw new ResponseThrowable("enter_param_error", "自定义表情表情id不能为空");
                    }
                    if (!content.has("n")) {
                        throw new ResponseThrowable("enter_param_error", "自定义表情表情名称不能为空");
                    }
                }
                break;
                default:
                    break;
            }
            // The insert runs only after the checks pass. onSending fires on the UI thread once
            // the row is written, before any upload starts.
            return C2MessageManagerImpl.insertMessage2DB(sessionId, message)
                    .doOnComplete(() -> ThreadUtil.runOnUiThread(() -> {
                        if (callBack != null) {
                            callBack.onSending(message.getMessage());
                        }
                    }))
                    .andThen(io.reactivex.rxjava3.core.Observable.just(message));
        }
    }

    /**
     * Second step of sendMessage: turns the checked Message into the request map sent to the
     * server. Media files are uploaded here one after another with blocking calls, and the content
     * copy gets server URLs, ids and sizes in place of local paths. A failed required upload
     * throws a ResponseThrowable, which sendMessage turns into a FAIL message.
     */
    private static class HandlerMessage implements io.reactivex.rxjava3.functions.Function<Message, HashMap<String, Object>> {
        final private OnMessageSendCallBack callBack;
        final private String sessionId;

        public HandlerMessage(final String sessionId, final OnMessageSendCallBack callBack) {
            this.callBack = callBack;
            this.sessionId = sessionId;
        }

        @Override
        public HashMap<String, Object> apply(Message message) throws Throwable {
            HashMap<String, Object> hashMap = new HashMap<>();
            // id and type are always put; atUserIds, atAll, content and cite are added only when
            // they apply.
            hashMap.put("id", message.getId());
            hashMap.put("type", message.getType().getName());
            if (message.getAtUserIds() != null) {
                hashMap.put("atUserIds", message.getAtUserIds());
            }
            // atAll is added only when true, so false is sent by leaving the key out.
            if (message.isAtAll()) {
                hashMap.put("atAll", message.isAtAll());
            }
            // Uploads change only this copy, so the Message's own content keeps its local paths.
            JsonObject content = message.getContent().deepCopy();
            switch (message.getType()) {
                case VIDEO: {
                    String filePath = null;
                    String imgPath = null;
                    if (content.has("p")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("p");
                        filePath = (jsonPrimitiveOld).getAsString();
                    }
                    if (content.has("co")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("co");
                        imgPath = (jsonPrimitiveOld).getAsString();
                    }
                    // fid is read after p, so when both exist the path stored for fid wins.
                    // Example: p set to one local path and fid set to a known id gives the stored
                    // path of that id.
                    if (content.has("fid")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("fid");
                        String fid = (jsonPrimitiveOld).getAsString();
                        Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(fid);
                        filePath = stringSingle.blockingGet();
                    }
                    // A value starting with http is a URL. downLoadFile stores downloaded files
                    // with the URL as their row id, so this lookup finds the local copy to upload
                    // again.
                    if (imgPath.startsWith("http")) {//已经是fileid
                        Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(imgPath);
                        imgPath = stringSingle.blockingGet();
                    }
                    //上传封面
                    UploadFileBean imgResult = ServiceCenter.getInstance().getFileClient().uploadChatFile(sessionId, "video", imgPath).blockingLast();
                    // The cover counts as uploaded only when data is present and errorCode equals
                    // the literal compared here. Any other reply throws with the server's own code
                    // and message.
                    if (imgResult.data != null && "00000".equals(imgResult.errorCode)) {
                        UploadFileBean.DataBean dataBean = imgResult.data;
                        content.addProperty("co", dataBean.fileUrl);
                        content.addProperty("w", dataBean.width);
                        content.addProperty("h", dataBean.height);
                    } else {
                        throw new ResponseThrowable(imgResult.errorCode, imgResult.errorMessage);
                    }
                    //上传视频
                    UploadFileBean.DataBean fileResult = uploadFile(sessionId, "video", filePath, progress -> {
                        if (callBack != null) {
                            callBack.onProgress(progress);
                        }
                    }).blockingGet();
                    if (fileResult != null) {
                        content.addProperty("p", fileResult.fileUrl);
                        content.addProperty("fid", fileResult.fileId);
                        content.addProperty("n", fileResult.fileName);
                    } else {
                        throw new ResponseThrowable("http_error", "文件上传未返回data");
                    }
                    hashMap.put("content", content);
                }
                break;
                // Location messages upload only their co image, as type image, and replace co with
                // the server URL.
                case LOCATION: {
                    String locationImgPath = null;
                    if (content.has("co")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("co");
                        locationImgPath = jsonPrimitiveOld.getAsString();
                    }
                    if (locationImgPath.startsWith("http")) {//已经是fileid
                        Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(locationImgPath);
                        locationImgPath = stringSingle.blockingGet();
                    }
                    //上传封面
                    UploadFileBean.DataBean locationResult = uploadFile(sessionId, "image", locationImgPath, progress -> {
                        if (callBack != null) {
                            callBack.onProgress(progress);
                        }
                    }).blockingGet();
                    if (locationResult != null) {
                        content.addProperty("co", locationResult.fileUrl);
                    } else {
                        throw new ResponseThrowable("http_error", "文件上传未返回data");
                    }
                    hashMap.put("content", content);
                }
                break;
                // Audio content gains p, n, s, fid and type from the upload reply.
                case AUDIO: {//语音消息
                    String audioPath = null;
                    if (content.has("p")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("p");
                        audioPath = jsonPrimitiveOld.getAsString();
                    }
                    if (content.has("fid")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("fid");
                        String fid = jsonPrimitiveOld.getAsString();
                        Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(fid);
                        audioPath = stringSingle.blockingGet();
                    }
                    //上传音频
                    UploadFileBean.DataBean audioResult = uploadFile(sessionId, "audio", audioPath, progress -> {
                        if (callBack != null) {
                            callBack.onProgress(progress);
                        }
                    }).blockingGet();
                    if (audioResult != null) {
                        content.addProperty("p", audioResult.fileUrl);
                        content.addProperty("n", audioResult.fileName);
                        content.addProperty("s", audioResult.fileSize);
                        content.addProperty("fid", audioResult.fileId);
                        content.addProperty("type", audioResult.fileType);
                    } else {
                        throw new ResponseThrowable("http_error", "文件上传未返回data");
                    }
                    hashMap.put("content", content);
                }
                break;
                // Image content gains n, p, fid, w and h from the upload reply.
                case IMAGE: {//图片消息
                    String imagePath = null;
                    if (content.has("p")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("p");
                        imagePath = jsonPrimitiveOld.getAsString();
                    }
                    if (content.has("fid")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("fid");
                        String fid = jsonPrimitiveOld.getAsString();
                        Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(fid);
                        imagePath = stringSingle.blockingGet();
                    }
                    //上传图片
                    UploadFileBean.DataBean imageResult = uploadFile(sessionId, "image", imagePath, progress -> {
                        if (callBack != null) {
                            callBack.onProgress(progress);
                        }
                    }).blockingGet();
                    if (imageResult != null) {
                        content.addProperty("n", imageResult.fileName);
                        content.addProperty("p", imageResult.fileUrl);
                        content.addProperty("fid", imageResult.fileId);
                        content.addProperty("w", imageResult.width);
                        content.addProperty("h", imageResult.height);
                    } else {
                        throw new ResponseThrowable("http_error", "文件上传未返回data");
                    }
                    hashMap.put("content", content);
                }
                break;
                // File content gains p, fid, n, s and type; a reply without data throws
                // http_error.
                case FILE: {//文件
                    String filePath = null;
                    if (content.has("p")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("p");
                        filePath = jsonPrimitiveOld.getAsString();
                    }
                    if (content.has("fid")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("fid");
                        String fid = jsonPrimitiveOld.getAsString();
                        Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(fid);
                        filePath = stringSingle.blockingGet();
                    }
                    //上传文件
                    UploadFileBean.DataBean fileResult = uploadFile(sessionId, "file", filePath, progress -> {
                        if (callBack != null) {
                            callBack.onProgress(progress);
                        }
                    }).blockingGet();
                    if (fileResult != null) {
                        content.addProperty("p", fileResult.fileUrl);
                        content.addProperty("fid", fileResult.fileId);
                        content.addProperty("n", fileResult.fileName);
                        content.addProperty("s", fileResult.fileSize);
                        content.addProperty("type", fileResult.fileType);
                    } else {
                        throw new ResponseThrowable("http_error", "文件上传未返回data");
                    }
                    hashMap.put("content", content);
                }
                break;
                case MERGER: {//合并消息
                    // Files inside the merged message are uploaded again and their entries
                    // rewritten inside this copy.
                    handleMergerMessage(content, sessionId);
                    hashMap.put("content", content);
                }
                break;
                case TEXT:
                case CUSTOM: {
                    hashMap.put("content", content);
                    // cite is sent only for TEXT and CUSTOM messages.
                    if (message.getCite() != null) {
                        hashMap.put("cite", message.getCite());
                    }
                }
                break;
                case LINK: {//链接

                    String linkPath = null;
                    if (content.has("i")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("i");
                        linkPath = jsonPrimitiveOld.getAsString();
                    }
                    // The i image is optional for links: any failure in the lookup or the upload
                    // is caught, and the send goes on. The catch writes linkPath as it stands: the
                    // original value if the lookup failed, or the resolved local path if the
                    // upload failed.
                    try {
                        if (linkPath.startsWith("http")) {
                            Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(linkPath);
                            linkPath = stringSingle.blockingGet();
                        }
                        //上传文件
                        UploadFileBean.DataBean linkResult = uploadFile(sessionId, "image", linkPath, progress -> {
                            if (callBack != null) {
                                callBack.onProgress(progress);
                            }
                        }).blockingGet();
                        if (linkResult != null) {
                            content.addProperty("i", linkResult.fileUrl);
                        } else {
                            throw new ResponseThrowable("http_error", "文件上传未返回data");
                        }
                    } catch (Throwable throwable) {
                        //上传失败，使用原有地址
                        content.addProperty("i", linkPath);
                    }
                    hashMap.put("content", content);
                }
                break;
                case MICROAPP: {//微应用消息
                    String microImgPath = null;
                    if (content.has("co")) {
                        JsonPrimitive jsonPrimitiveOld = content.getAsJsonPrimitive("co");
                        microImgPath = jsonPrimitiveOld.getAsString();
                    }
                    // The MICROAPP co image follows the same rule: a failure keeps microImgPath as
                    // it stood when the error was thrown.
                    try {
                        if (microImgPath.startsWith("http")) {
                            Single<String> stringSingle = PersistentCenter.getInstance().getFileDao().getFilePath(microImgPath);
                            microImgPath = stringSingle.blockingGet();
                        }
                        //上传微应用封面
                        UploadFileBean.DataBean microImgResult = uploadFile(sessionId, "image", microImgPath, progress -> {
                            if (callBack != null) {
                                callBack.onProgress(progress);
                            }
                        }).blockingGet();
                        if (microImgResult != null) {
                            content.addProperty("co", microImgResult.fileUrl);
                        } else {
                            throw new ResponseThrowable("http_error", "文件上传未返回data");
                        }
                    } catch (Throwable throwable) {
                        //上传失败，使用原有地址
                        content.addProperty("co", microImgPath);
                    }
                    hashMap.put("content", content);
                }
                break;
                case EXPRESSION: {//自定义表情
                    hashMap.put("content", content);
                }
                break;
                // Reached by types that CheckMessage let through unchecked; their temporary row
                // already exists, so sendMessage marks it FAIL.
                default:
                    throw new ResponseThrowable("http_parse_error", "消息类型未授权");

            }
            return hashMap;
        }

        /**
         * 重新上传合并消息的文件
         */
        private void handleMergerMessage(JsonObject content, String sessionId) {
            // Rebuilds mlist from deep copies of its object entries. Each nested file is uploaded
            // again through reUploadFile, which resolves the stored key to a local path. Nested
            // MERGER entries are handled recursively at any depth. A failed upload is logged and
            // the entry keeps its old content, so the send continues.
            JsonArray mediaList = content.get("mlist").getAsJsonArray();
            JsonArray jsonArray = new JsonArray();
            JsonObject contentCopy = content.deepCopy();
            for (JsonElement jsonElement : mediaList) {
                if (jsonElement.isJsonObject()) {
                    // The copy is edited and added to the new array; the original entry stays
                    // untouched until mlist is replaced at the end.
                    JsonObject jsonObjectItem = jsonElement.getAsJsonObject().deepCopy();
                    String type = jsonObjectItem.get("type").getAsJsonPrimitive().getAsString();
                    JsonObject jsonObjectContent = jsonObjectItem.get("content").getAsJsonObject();
                    C2MessageType c2MessageType = C2MessageType.fromType(type);
                    switch (c2MessageType) {
                        case MERGER: {
                            // The nested content object belongs to the copied item, so the
                            // recursion's rewritten mlist is kept when the item is added below.
                            handleMergerMessage(jsonObjectContent, sessionId);
                        }
                        break;
                        case VIDEO: {//上传封面，上传视频
                            // Both fid and co are file table keys. The cover is uploaded as an
                            // image before the video.
                            String videoFileName = jsonObjectContent.get("fid").getAsJsonPrimitive().getAsString();
                            String imgFileKey = jsonObjectContent.get("co").getAsJsonPrimitive().getAsString();
                            try {
                                //上传封面
                                UploadFileBean.DataBean imgResult = C2MessageManagerImpl.reUploadFile(sessionId, "image", imgFileKey).blockingLast();
                                //上传视频
                                UploadFileBean.DataBean fileResult = C2MessageManagerImpl.reUploadFile(sessionId, "video", videoFileName).blockingLast();
                                jsonObjectContent.addProperty("co", imgResult.fileUrl);
                                jsonObjectContent.addProperty("w", imgResult.width);
                                jsonObjectContent.addProperty("h", imgResult.height);
                                jsonObjectContent.addProperty("p", fileResult.fileUrl);
                                jsonObjectContent.addProperty("fid", fileResult.fileId);
                                jsonObjectContent.addProperty("n", fileResult.fileName);
                            } catch (Throwable throwable) {
                                C2Log.e("视频上传失败", throwable);
                            }
                        }
                        break;
                        case AUDIO: {//上传音频
                            // Audio entries are looked up by fid and gain p, n, s and type.
                            String audioFileName = jsonObjectContent.get("fid").getAsJsonPrimitive().getAsString();
                            try {
                                //上传文件
                                UploadFileBean.DataBean fileResult = C2MessageManagerImpl.reUploadFile(sessionId, "audio", audioFileName).blockingLast();
                                jsonObjectContent.addProperty("p", fileResult.fileUrl);
                                jsonObjectContent.addProperty("n", fileResult.fileName);
                                jsonObjectContent.addProperty("s", fileResult.fileSize);
                                jsonObjectContent.addProperty("type", fileResult.fileType);
                            } catch (Throwable throwable) {
                                C2Log.e("音频上传失败", throwable);
                            }
                        }

                        break;
                        case IMAGE: {//上传图片
                            // Image entries are looked up by fid and gain p, fid, n, w, h, s and
                            // type.
                            String imageFileName = jsonObjectContent.get("fid").getAsJsonPrimitive().getAsString();
                            try {
                                //上传文件
                                UploadFileBean.DataBean fileResult = C2MessageManagerImpl.reUploadFile(sessionId, "image", imageFileName).blockingLast();
                                jsonObjectContent.addProperty("p", fileResult.fileUrl);
                                jsonObjectContent.addProperty("fid", fileResult.fileId);
                                jsonObjectContent.addProperty("n", fileResult.fileName);
                                jsonObjectContent.addProperty("w", fileResult.width);
                                jsonObjectContent.addProperty("h", fileResult.height);
                                jsonObjectContent.addProperty("s", fileResult.fileSize);
                                jsonObjectContent.addProperty("type", fileResult.fileType);
                            } catch (Throwable throwable) {
                                C2Log.e("图片上传失败", throwable);
                            }
                        }
                        break;
                        case FILE: {//上传文件
                            // File entries check for a null reply before writing p, fid, n, s and
                            // type.
                            String fileName = jsonObjectContent.get("fid").getAsJsonPrimitive().getAsString();
                            try {
                                //上传文件
                                UploadFileBean.DataBean fileResult = C2MessageManagerImpl.reUploadFile(sessionId, "file", fileName).blockingLast();
                                if (fileResult != null) {
                                    jsonObjectContent.addProperty("p", fileResult.fileUrl);
                                    jsonObjectContent.addProperty("fid", fileResult.fileId);
                                    jsonObjectContent.addProperty("n", fileResult.fileName);
                                    jsonObjectContent.addProperty("s", fileResult.fileSize);
                                    jsonObjectContent.addProperty("type", fileResult.fileType);
                                }
                            } catch (Throwable throwable) {
                                C2Log.e("文件上传失败", throwable);
                            }
                        }
                        break;
                        case LOCATION: {//上传封面
                            // Location entries upload the co image and replace co with the server
                            // URL when a reply comes back.
                            String imgFileName = jsonObjectContent.get("co").getAsJsonPrimitive().getAsString();
                            try {
                                //上传文件
                                UploadFileBean.DataBean fileResult = C2MessageManagerImpl.reUploadFile(sessionId, "image", imgFileName).blockingLast();
                                if (fileResult != null) {
                                    jsonObjectContent.addProperty("co", fileResult.fileUrl);
                                }
                            } catch (Throwable throwable) {
                                C2Log.e("位置封面上传失败", throwable);
                            }
                        }
                        break;
                        // Other types, such as text, keep their content unchanged.
                        default:
                            break;
                    }

                    // The rewritten content is put back on the copied item before it joins the new
                    // array.
                    jsonObjectItem.add("content", jsonObjectContent);
                    jsonArray.add(jsonObjectItem);
                }

            }

            // The caller's content object gets the new array, which is how HandlerMessage and
            // outer recursion levels see the changes.
            content.add("mlist", jsonArray);

        }
    }

}
