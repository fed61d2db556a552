/*
 * Shows a merged forward message: customData sets the title from the content's getN value and
 * fills tips from its getAlist list.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2MergerMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

/**
 * 合并转发
 *
 */
public class ChatItemForwardViewModel extends ChatBaseItemViewModel<C2MergerMessageContent> {
    public ObservableField<String> title;
    public ObservableList<String> tips;

    public ChatItemForwardViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);

    }

    @Override
    protected void initObservable() {
        title = new ObservableField<>();
        tips = new ObservableArrayList<>();
    }

    @Override
    protected void customData(C2MergerMessageContent c2Message) {
        title.set(c2Message.getN());
        // A null or empty list leaves the previous tips in place. Otherwise the list is replaced
        // rather than appended to, so repeated updates never duplicate entries.
        if (c2Message.getAlist() != null && !c2Message.getAlist().isEmpty()) {
            tips.clear();
            tips.addAll(c2Message.getAlist());
        }
    }
}
