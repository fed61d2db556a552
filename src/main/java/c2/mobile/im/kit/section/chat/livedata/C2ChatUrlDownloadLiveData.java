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
 * 根据消息url下载文件
 */
public class C2ChatUrlDownloadLiveData extends LiveData<FileData> {
    /**
     * Starts downloading into the client's temp directory as soon as this is built. Events are
     * relayed through a non-replaying subject, so nothing is buffered before onActive subscribes,
     * except the success result, which is kept and delivered on activation.
     */
    private final PublishSubject<FileData> publishSubject = PublishSubject.create();
    private FileDetail fileDetail;
    private Disposable downloadDisposable;
    private volatile FileData successData;

    public C2ChatUrlDownloadLiveData(String url) {
        C2IMClient.getInstance().getMessageManager().downloadFile(url, C2IMClient.getInstance().getTempFilePath().getAbsolutePath(), new OnFileDownloadListener() {
            @Override
            public void onProgress(long current, long total, long speed) {
                C2ChatUrlDownloadLiveData.this.setPublish(current, total, speed);
            }

            @Override
            public void onSuccess(String filePath) {
                C2ChatUrlDownloadLiveData.this.setPublish(filePath);
            }

            @Override
            public void onError(String code, String desc) {
                C2ChatUrlDownloadLiveData.this.setPublish(code, desc);
            }
        });
    }

    /**
     * Success reuses the same FileDetail as the progress events. Size and speed from the last
     * progress update stay set alongside the path.
     */
    private void setPublish(String msg) {
        if (fileDetail == null) {
            fileDetail = new FileDetail();
        }
        fileDetail.setFilePath(msg);
        FileData data = new FileData(fileDetail);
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
     * Error is terminal. After onComplete the subject ignores further events, and resubscribing
     * yields no values.
     */
    private void setPublish(String code, String desc) {
        publishSubject.onNext(new FileData(code, desc));
        publishSubject.onComplete();
    }

    @Override
    protected void onActive() {
        // Dropping the old subscription before subscribing keeps exactly one subscriber at a time.
        onClear();
        downloadDisposable = publishSubject.compose(RxHelper.ObserverSchedulersTransformer()).subscribe(this::setValue);
        FileData data = successData;
        if (data != null && getValue() != data) {
            setValue(data);
        }
    }


    @Override
    protected void onInactive() {
        // While inactive, events are discarded. On return, observers see the last value set before
        // leaving, or the success result if it came meanwhile, then only new events.
        onClear();
    }

    private void onClear() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = null;
    }
}
