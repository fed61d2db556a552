/*
 * Presents one file message as a row in chat search results and opens a file screen when the row
 * is tapped. The constructor copies the sender id, creation time, file name and byte size out of
 * the message into bindable fields. The sender id then drives nickname and avatar lookups on the
 * parent search view model, and the search key is mirrored from that parent. The click command
 * reads the stored message and the bound name and size, and hands them to the parent to start a
 * routed screen.
 */
package c2.mobile.im.kit.section.chat.search.part.viewModel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.search.part.C2ChatSearchFileViewModel;

import com.c2.mobile.core.util.FileUtils;

public class C2ChatSearchFileItemViewModel extends MultiItemViewModel<C2ChatSearchFileViewModel> {
    /**
     * Kept so the click command and getMessageId can read the file id, session id and message id
     * after construction.
     */
    private final C2Message message;
    public MutableLiveData<String> userId = new MutableLiveData<>();
    /**
     * Java runs these initializers after super(viewModel), so they see whatever the superclass
     * constructor stored in viewModel. Each time userId changes, switchMap drops the previous
     * lookup and follows the LiveData the parent returns for the new id.
     */
    public LiveData<String> nickName = Transformations.switchMap(userId, s -> viewModel.getNickname(s));
    public LiveData<String> avatar = Transformations.switchMap(userId, s -> viewModel.getAvatar(s));
    /**
     * Identity map: exposes the parent's key unchanged as a separate LiveData for this row's
     * binding.
     */
    public LiveData<String> key = Transformations.map(viewModel.key, s -> s);
    public ObservableField<String> fileName = new ObservableField<>();
    public ObservableLong fileSize = new ObservableLong();
    public ObservableLong time = new ObservableLong();
    public ObservableBoolean showTopTime = new ObservableBoolean(false);
    public ObservableBoolean isFirst = new ObservableBoolean(false);
    public BindingCommand<Void> itemOnClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The size is passed as formatted text rather than as the raw byte count. fileName
            // comes from the bound field, so it is null when the message had no content.
            Bundle bundle = new Bundle();
            bundle.putString("fileId", message.getAsFileContent().getFid());
            bundle.putString("fileName", fileName.get());
            bundle.putString("fileSize", FileUtils.formatFileSize(fileSize.get()));
            bundle.putString("sessionId", message.getSessionId());
            bundle.putString("messageId", message.getMessageId());
            viewModel.startActivity("/im_preview/im_file", bundle);
        }
    });

    public C2ChatSearchFileItemViewModel(@NonNull C2ChatSearchFileViewModel viewModel, C2Message message) {
        super(viewModel);
        this.message = message;
        userId.setValue(message.getUserId());
        time.set(message.getCreateTime());

        C2FileMessageContent content = message.getAsFileContent();
        // Name and size are filled only when the message has content; otherwise fileName stays
        // null and fileSize stays 0. Long.parseLong throws NumberFormatException if the size
        // string is not a plain integer.
        if (message.getContent() != null) {
            fileName.set(content.getN());
            fileSize.set(Long.parseLong(content.getS()));
        }
    }

    public String getMessageId() {
        return message.getMessageId();
    }
}
