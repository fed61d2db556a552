/*
 * Builds the display state for one video entry in a merged-message preview: a cover image path and
 * a formatted duration string. initObservable creates the url source and derives cover from it,
 * and customData later fills url and the duration from the message content. customData writes into
 * url and VideoTime, so initObservable must have run before it.
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.content.C2VideoMessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.utils.C2LiveDataUtils;

/**
 * 合并消息视频消息
 */
public class MergeVideoItemViewModel extends MergeBaseItemViewModel<C2VideoMessageContent> {

    private MutableLiveData<String> url;
    public LiveData<String> cover;
    public ObservableField<String> VideoTime;

    public MergeVideoItemViewModel(MergePreviewViewModel parent, String name, String time, long id, C2VideoMessageContent content) {
        super(parent, name, time, id, content);
    }

    @Override
    protected void initObservable() {
        url = new MutableLiveData<>();
        // Each new url value replaces the previous lookup. The cover gets the resolved file path
        // only when the lookup succeeds with a non-empty path, and an empty string otherwise.
        cover = Transformations.switchMap(url, value -> Transformations.map(C2LiveDataUtils.getUrlLiveData(value), it -> {
            if (it.isSuccess() && !TextUtils.isEmpty(it.getData().getFilePath())) {
                return it.getData().getFilePath();
            }
            return "";
        }));
        VideoTime = new ObservableField<>();
    }

    @Override
    protected void customData(C2VideoMessageContent content) {
        // Setting url starts the cover lookup through the switchMap above.
        url.setValue(content.getCo());
        handleTime(content.getT());
    }

    /**
     * 处理时长
     *
     * @param time 秒
     */
    private void handleTime(long time) {
        String result;
        // For under a minute the minutes part is a bare 0, so 7 becomes "0:07" and 45 becomes
        // "0:45".
        if (time < 60) {
            result = "0:" + (time >= 10 ? time : "0" + time);
        } else if (time < 60 * 60) {
            long m = time / 60;
            long s = time % 60;

            // Both parts are zero-padded, so 125 gives m=2, s=5 and "02:05", and 3599 gives
            // "59:59".
            result = (m >= 10 ? m : "0" + m) + ":" + (s >= 10 ? s : "0" + s);
        } else {
            // An hour or more is not broken down further, so 3600 and above all show as "1h+".
            result = "1h+";
        }
        VideoTime.set(result);
    }
}
