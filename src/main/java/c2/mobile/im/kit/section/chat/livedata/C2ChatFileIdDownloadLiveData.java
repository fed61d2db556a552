/*
 * Downloads the file attached to a message and turns the progress, success and error callbacks
 * into FileData values. The three setPublish overloads push events into one subject. onActive
 * subscribes to it and forwards events to setValue, and onInactive drops that subscription. The
 * success result is also cached so that it reaches observers who were away when it arrived.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnFileDownloadListener;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.kit.entity.FileData;
import c2.mobile.im.kit.entity.FileDetail;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * 根据消息id以及文件地址下载文件
 */
public class C2ChatFileIdDownloadLiveData extends LiveData<FileData> {
    /**
     * The download starts in the constructor, not on activation. PublishSubject does not replay,
     * so events sent while no subscription exists are lost, except the success result, which is
     * kept and delivered on activation. LiveData still holds the last delivered value.
     */
    private final PublishSubject<FileData> publishSubject = PublishSubject.create();
    /**
     * One FileDetail is created lazily by whichever event arrives first, then updated in place
     * with progress, size, speed and finally the file path.
     */
    private FileDetail fileDetail;
    /**
     * The current subscription to the subject. It is non-null only while the LiveData is active.
     */
    private Disposable downloadDisposable;
    /**
     * Written in the success callback and read in onActive, which may run on different threads,
     * hence volatile.
     */
    private volatile FileData successData;

    public C2ChatFileIdDownloadLiveData(String msg, String fileId) {
        C2IMClient.getInstance().getMessageManager().getMessageFileUrl(msg, fileId, new OnFileDownloadListener() {
            @Override
            public void onProgress(long current, long total, long speed) {
                C2ChatFileIdDownloadLiveData.this.setPublish(current, total, speed);
            }

            @Override
            public void onSuccess(String filePath) {
                C2ChatFileIdDownloadLiveData.this.setPublish(filePath);
            }

            @Override
            public void onError(String code, String desc) {
                C2ChatFileIdDownloadLiveData.this.setPublish(code, desc);
            }
        });
    }

    private void setPublish(String msg) {
        if (fileDetail == null) {
            fileDetail = new FileDetail();
        }
        fileDetail.setFilePath(msg);
        FileData data = new FileData(fileDetail);
        // Cached before publishing, so a success that arrives while no subscription exists is
        // still delivered on the next activation.
        successData = data;
        publishSubject.onNext(data);
    }

    private void setPublish(long current, long total, long speed) {
        if (fileDetail == null) {
            fileDetail = new FileDetail();
        }
        fileDetail.setProgress(current);
        fileDetail.setSize(total);
        fileDetail.setSpeed(speed);
        publishSubject.onNext(new FileData(fileDetail));
    }

    /**
     * An error builds a fresh FileData from code and description rather than the shared detail.
     */
    private void setPublish(String code, String desc) {
        publishSubject.onNext(new FileData(code, desc));
        // Completing the subject ends the stream. A later subscription gets only the completion,
        // so an error missed while inactive is not redelivered.
        publishSubject.onComplete();
    }

    @Override
    protected void onActive() {
        // Drops any leftover subscription first, so two subscriptions never feed setValue at once.
        onClear();
        downloadDisposable = publishSubject.compose(RxHelper.ObserverSchedulersTransformer()).subscribe(this::setValue);
        FileData data = successData;
        // The identity check skips re-sending the cached success when it is already the current
        // value, so observers don't see it twice.
        if (data != null && getValue() != data) {
            setValue(data);
        }
    }


    @Override
    protected void onInactive() {
        // Events published while inactive are discarded, except the cached success result.
        onClear();
    }

    private void onClear() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = null;
    }
}
