/*
 * Shows an image entry of a merged message by its stored width and height and a local file path.
 * The path is fetched from the image's url. customData sets the url after initObservable has wired
 * the url to the path lookup, so the lookup begins as soon as a view observes filePath.
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.content.C2ImageMessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.utils.C2LiveDataUtils;

/**
 * An image entry of a merged message: its size and the local file once it is fetched.
 */
public class MergeImageItemViewModel extends MergeBaseItemViewModel<C2ImageMessageContent> {
    public MutableLiveData<String> url;
    public LiveData<String> filePath;
    public ObservableInt width;
    public ObservableInt height;

    public MergeImageItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, C2ImageMessageContent content) {
        super(parent, nickname, avatar, createTime, content);
    }

    @Override
    protected void initObservable() {
        url = new MutableLiveData<>();
        // switchMap drops the previous lookup whenever a new url is set. The path becomes the
        // fetched file path, or "" if the fetch fails or returns an empty path.
        filePath = Transformations.switchMap(url, value -> Transformations.map(C2LiveDataUtils.getUrlLiveData(value), it -> {
            if (it.isSuccess() && !TextUtils.isEmpty(it.getData().getFilePath())) {
                return it.getData().getFilePath();
            }
            return "";
        }));
        width = new ObservableInt();
        height = new ObservableInt();
    }

    @Override
    protected void customData(C2ImageMessageContent content) {
        width.set(content.getW());
        height.set(content.getH());
        // setValue must run on the main thread, and here it runs during construction.
        url.setValue(content.getP());
    }
}
