/*
 * Relays local changes to a single message. It registers a listener keyed by the message id while
 * it has active observers and removes it when they leave, and each changed message pushed to the
 * listener becomes the value.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2Message;

/**
 * 监听本地消息变化
 */
public class C2MessageChangeLiveData extends LiveData<C2Message> {
    private final String messageId;

    public C2MessageChangeLiveData(String messageId) {
        this.messageId = messageId;
    }

    @Override
    protected void onActive() {
        // Registration happens on every activation and is undone in onInactive, keeping one
        // registration per active period.
        C2IMClient.getInstance().setMessageChangeListener(messageId, this::setValue);
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        C2IMClient.getInstance().removeMessageChangeListener(messageId);
    }
}
