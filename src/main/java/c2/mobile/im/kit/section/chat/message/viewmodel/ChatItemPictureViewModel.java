/*
 * Resolves the image to show for a picture message and exposes width and height for layout. It
 * prefers a local file and falls back to a download URL. fid drives a local-path lookup, and when
 * that yields no existing file, filePath switches to the URL lookup keyed by url.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2ImageMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.utils.C2LiveDataUtils;

import java.io.File;

public class ChatItemPictureViewModel extends ChatBaseItemViewModel<C2ImageMessageContent> {


    public ObservableInt width;

    public ObservableInt height;

    private MutableLiveData<String> fid;

    public LiveData<String> filePath;

    public MutableLiveData<String> url;

    public ChatItemPictureViewModel(ChatViewModel viewModel, C2Message message) {
        super(viewModel, message);

    }

    @Override
    protected void initObservable() {
        width = new ObservableInt();
        height = new ObservableInt();
        url = new MutableLiveData<>();
        fid = new MutableLiveData<>();
        // In the inner stage, a local path counts only if the lookup succeeded, the path is
        // non-empty and the file exists on disk. Otherwise it becomes an empty string, which the
        // outer stage reads as a miss.
        filePath = Transformations.switchMap(Transformations.switchMap(fid, input -> Transformations.map(C2LiveDataUtils.getLocalPathLiveData(input), input1 -> {
            if (input1.isSuccess()) {
                if (!TextUtils.isEmpty(input1.getData().getFilePath()) && new File(input1.getData().getFilePath()).exists()) {
                    return input1.getData().getFilePath();
                } else return "";
            } else return "";
        })), input -> {
            if (TextUtils.isEmpty(input)) {
                return Transformations.switchMap(url, input1 -> Transformations.map(C2LiveDataUtils.getUrlLiveData(input1), input2 -> {
                    if (input2.isSuccess() && !TextUtils.isEmpty(input2.getData().getFilePath())) {
                        return input2.getData().getFilePath();
                    } else return "";
                }));
            } else {
                // A local hit is wrapped in a fixed LiveData, so the outer switchMap stops
                // following url.
                return new MutableLiveData<>(input);
            }
        });

        // This observer is never removed, so the chain stays active and resolves paths whether or
        // not anything else observes filePath.
        filePath.observeForever(s -> {
            Log.d("hptest", "图片路径：" + s);
        });
    }

    @Override
    protected void customData(C2ImageMessageContent content) {
        url.setValue(content.getP());
        width.set(content.getW());
        height.set(content.getH());
        fid.setValue(content.getFid());
    }


}
