/*
 * Shows a merged message nested inside another merged message by its title text, read from the
 * content's getN().
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.content.C2MergerMessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * A merged message inside a merged message: its title.
 */
public class MergeForwardItemViewModel extends MergeBaseItemViewModel<C2MergerMessageContent> {
    public ObservableField<String> content;

    public MergeForwardItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, C2MergerMessageContent content) {
        super(parent, nickname, avatar, createTime, content);
    }

    @Override
    protected void initObservable() {
        // The field is created here because the base constructor runs this before the subclass's
        // own field initializers.
        content = new ObservableField<>();
    }

    @Override
    protected void customData(C2MergerMessageContent c) {
        content.set(c.getN());
    }
}
