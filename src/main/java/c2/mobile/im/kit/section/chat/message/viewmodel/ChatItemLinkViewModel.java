/*
 * Shows a formatted link message: initObservable creates four bindable fields, and customData
 * fills them on creation and after each change: title from getN, desc from getD, icon from getI
 * and url from getP.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2LinkMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

/**
 * 链接格式化消息
 */
public class ChatItemLinkViewModel extends ChatBaseItemViewModel<C2LinkMessageContent> {

    public ObservableField<String> title;
    public ObservableField<String> desc;
    public ObservableField<String> url;
    public ObservableField<String> icon;

    public ChatItemLinkViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);
    }

    @Override
    protected void initObservable() {
        // Assigned here rather than at the declaration, because the base constructor calls
        // initObservable before this class's field initializers run.
        title = new ObservableField<>();
        desc = new ObservableField<>();
        url = new ObservableField<>();
        icon = new ObservableField<>();
    }

    @Override
    protected void customData(C2LinkMessageContent c2Message) {
        title.set(c2Message.getN());
        desc.set(c2Message.getD());
        icon.set(c2Message.getI());
        url.set(c2Message.getP());
    }
}
