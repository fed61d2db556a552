/*
 * Row model for messages with no dedicated view model: both hooks are empty, so only the base
 * fields such as state, time and sender, and the shared commands, apply.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

/**
 * 默认未激活的消息
 *
 */
public class ChatItemDefaultViewModel extends ChatBaseItemViewModel<C2MessageContent> {

    public ChatItemDefaultViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);
    }

    @Override
    protected void initObservable() {

    }

    @Override
    protected void customData(C2MessageContent c2Message) {

    }
}
