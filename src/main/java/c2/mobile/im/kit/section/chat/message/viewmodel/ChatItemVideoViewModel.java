/*
 * Binds a video message. The video path, width, height and a formatted duration come straight from
 * the content, while the cover key in url is resolved through C2LiveDataUtils.getUrlLiveData into
 * a local path exposed as cover.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2VideoMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.utils.C2LiveDataUtils;

public class ChatItemVideoViewModel extends ChatBaseItemViewModel<C2VideoMessageContent> {

    public ObservableField<String> filePath;

    public ObservableField<String> fileName;

    public ObservableField<String> VideoTime;

    public ObservableLong fileSize;

    public ObservableInt width;

    public ObservableInt height;

    public MutableLiveData<String> url;

    public LiveData<String> cover;

    public ChatItemVideoViewModel(ChatViewModel viewModel, C2Message message) {
        super(viewModel, message);

    }

    @Override
    protected void initObservable() {
        filePath = new ObservableField<>();
        fileName = new ObservableField<>();
        VideoTime = new ObservableField<>();
        fileSize = new ObservableLong();
        width = new ObservableInt();
        height = new ObservableInt();
        url = new MutableLiveData<>();
        // A failed lookup or an empty path gives an empty string.
        cover = Transformations.switchMap(url, input -> Transformations.map(C2LiveDataUtils.getUrlLiveData(input), input1 -> {
            if (input1.isSuccess() && !TextUtils.isEmpty(input1.getData().getFilePath())) {
                return input1.getData().getFilePath();
            } else
                return "";
        }));

        // This observer is never removed, so the cover chain stays active for the life of this
        // object and logs each resolved path.
        cover.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.d("hptest", "视频封面路径：" + s);
            }
        });


    }

    @Override
    protected void customData(C2VideoMessageContent content) {
        filePath.set(content.getP());
        // Setting url switches cover to a fresh lookup for this content's cover key.
        url.setValue(content.getCo());
        handleTime(content.getT());
        width.set(content.getW());
        height.set(content.getH());
    }


    /**
     * Formats seconds for the duration label. For example, 7 gives 0:07, 45 gives 0:45, 125 gives
     * 02:05, 754 gives 12:34, and anything from 3600 up gives 1h+.
     */
    private void handleTime(long time) {
        String formatTime;
        if (time < 60) {
            formatTime = "0:" + (time < 10 ? ("0" + time) : time);
        } else if (time < 60 * 60) {
            long min = time / 60;
            long sec = time % 60;
            formatTime = (min >= 10 ? min : ("0" + min)) + ":" + (sec < 10 ? ("0" + sec) : sec);
        } else {//时间大于等于一小时
            formatTime = "1h+";
        }
        VideoTime.set(formatTime);
    }
}
