/*
 * Shows a location entry of a merged message as its place name and address, both taken from the
 * location content.
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.content.C2LocationMessageContent;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * A location entry of a merged message: place name and address.
 */
public class MergeLocationItemViewModel extends MergeBaseItemViewModel<C2LocationMessageContent> {
    public ObservableField<String> name;
    public ObservableField<String> address;

    public MergeLocationItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, C2LocationMessageContent content) {
        super(parent, nickname, avatar, createTime, content);
    }

    @Override
    protected void initObservable() {
        name = new ObservableField<>();
        address = new ObservableField<>();
    }

    @Override
    protected void customData(C2LocationMessageContent content) {
        // The place name comes from getN() and the address from getD(). They are set in
        // customData, which the base constructor calls after initObservable has created both
        // fields.
        name.set(content.getN());
        address.set(content.getD());
    }
}
