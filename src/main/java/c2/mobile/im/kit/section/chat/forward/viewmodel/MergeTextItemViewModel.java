/*
 * Shows a text entry of a merged message with the text read from the content's getC().
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.content.C2TextMessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * A text entry of a merged message.
 */
public class MergeTextItemViewModel extends MergeBaseItemViewModel<C2TextMessageContent> {
    public ObservableField<String> content;

    public MergeTextItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, C2TextMessageContent content) {
        super(parent, nickname, avatar, createTime, content);
    }

    @Override
    protected void initObservable() {
        // The field is created here, before customData fills it, because both are called from the
        // base constructor.
        content = new ObservableField<>();
    }

    @Override
    protected void customData(C2TextMessageContent c) {
        content.set(c.getC());
    }
}
