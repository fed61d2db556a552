/*
 * Shows a file message: customData copies the name and size from the content and passes its file
 * id to a local storage lookup. isLocal turns that lookup into whether a copy of the file exists
 * on disk.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.utils.C2LiveDataUtils;

import java.io.File;

/**
 * 文件消息
 *
 */
public class ChatItemFileViewModel extends ChatBaseItemViewModel<C2FileMessageContent> {

    public ObservableField<String> fileName;
    public ObservableLong fileSize;
    public LiveData<Boolean> isLocal;

    private MutableLiveData<String> fileKey;

    public ChatItemFileViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);

    }

    @Override
    protected void initObservable() {
        fileName = new ObservableField<>();
        fileSize = new ObservableLong();
        fileKey = new MutableLiveData<>();

        isLocal = Transformations.switchMap(fileKey, fileId -> {
            return Transformations.map(C2LiveDataUtils.getLocalPathLiveData(fileId), c2MessageStorage -> {
                // True only when the lookup succeeded, returned a non-empty path and that path
                // existed at mapping time. A file deleted later is not noticed until the lookup
                // emits again.
                return c2MessageStorage.isSuccess() && !TextUtils.isEmpty(c2MessageStorage.getData().getFilePath()) && new File(c2MessageStorage.getData().getFilePath()).exists();
            });
        });
    }


    @Override
    protected void customData(C2FileMessageContent c2Message) {
        fileName.set(c2Message.getN());
        // A getS value that is not a number throws NumberFormatException, which updateDate catches
        // and logs, so fileKey keeps its previous value.
        fileSize.set(Long.parseLong(c2Message.getS()));
        fileKey.setValue(c2Message.getFid());
    }

}
