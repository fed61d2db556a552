/*
 * Shows a file entry of a merged message as its name and its size in bytes, both taken from the
 * file content. The fields are created in initObservable and filled in customData.
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * A file entry of a merged message: name and size.
 */
public class MergeFileItemViewModel extends MergeBaseItemViewModel<C2FileMessageContent> {
    public ObservableField<String> fileName;
    public ObservableLong fileSize;

    public MergeFileItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, C2FileMessageContent content) {
        super(parent, nickname, avatar, createTime, content);
    }

    @Override
    protected void initObservable() {
        fileName = new ObservableField<>();
        fileSize = new ObservableLong();
    }

    @Override
    protected void customData(C2FileMessageContent content) {
        fileName.set(content.getN());
        // A null or empty size gives 0. Otherwise the text is parsed, so "2048" gives 2048, while
        // non-numeric text throws NumberFormatException.
        fileSize.set(TextUtils.isEmpty(content.getS()) ? 0 : Long.parseLong(content.getS()));
    }
}
