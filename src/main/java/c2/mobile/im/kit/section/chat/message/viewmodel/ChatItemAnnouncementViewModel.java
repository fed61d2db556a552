/*
 * Shows a group announcement message: initObservable creates content, and customData fills it with
 * the content's getD value on creation and after each change.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2AnnouncementMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

/**
 * 群公告消息
 *
 */
public class ChatItemAnnouncementViewModel extends ChatBaseItemViewModel<C2AnnouncementMessageContent> {

    /**
     * Has no initializer, because initObservable assigns it from the base constructor before this
     * class's initializers would run.
     */
    public ObservableField<String> content;

    public ChatItemAnnouncementViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);
    }

    @Override
    protected void initObservable() {
        content = new ObservableField<>();
    }

    @Override
    protected void customData(C2AnnouncementMessageContent c2Message) {
        content.set(c2Message.getD());

    }
}
