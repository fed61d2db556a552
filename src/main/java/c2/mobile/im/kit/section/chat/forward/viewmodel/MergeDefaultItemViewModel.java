/*
 * Turns a merged-message entry with no dedicated row into a bracketed label of its message kind.
 * The label comes from C2Message.getMessageType.
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * An entry of a kind without its own preview row: shows the kind in brackets.
 */
public class MergeDefaultItemViewModel<T extends C2MessageContent> extends MergeBaseItemViewModel<T> {
    public ObservableField<String> type;

    public MergeDefaultItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, T content) {
        super(parent, nickname, avatar, createTime, content);
    }

    @Override
    protected void initObservable() {
        // The field is created here, not by an initializer, because the base constructor calls
        // initObservable and customData before this class's initializers would run. An initializer
        // would then replace the filled field.
        type = new ObservableField<>();
    }

    @Override
    protected void customData(T content) {
        // For example, a kind of Card gives "[Card]".
        type.set("[" + C2Message.getMessageType(content) + "]");
    }
}
