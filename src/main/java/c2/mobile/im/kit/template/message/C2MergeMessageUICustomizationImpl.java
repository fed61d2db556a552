/*
 * Handles the message type that bundles several forwarded messages, both as a bubble in the chat
 * and as a nested entry inside another merged preview. A tap rebuilds a full C2Message of type
 * MERGER from the content alone and opens the merge preview screen with it. The other methods
 * return fixed layouts, new view models, a new quote renderer and a text entity built from getC
 * and getN.
 */
package c2.mobile.im.kit.template.message;

import android.os.Bundle;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.content.C2MergerMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.binder.MessageBinder;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeForwardItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemForwardViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2MergeQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.ArrayList;
import java.util.List;

public class C2MergeMessageUICustomizationImpl implements C2MessageUICustomization<C2MergerMessageContent> {

    @Override
    public int getContentLayoutRes(C2MergerMessageContent content) {
        return R.layout.chat_item_forward_layout;
    }

    @Override
    public ChatItemForwardViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemForwardViewModel(sectionViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2MergerMessageContent messageContent) {
        Bundle bundle = new Bundle();
        // Only the content is available here, so Message.createMessage wraps it in a new MERGER
        // message. The preview is given a C2Message, not bare content.
        C2Message message = Message.createMessage(C2MessageType.MERGER, messageContent).getMessage();
        // putBinder stores the MessageBinder as a binder object rather than parceling the message
        // fields. The receiver reads it back under message_content.
        bundle.putBinder("message_content", new MessageBinder(message));
        // Unlike the image and location taps, this goes through baseViewModel.startActivity
        // instead of calling ARouter directly.
        baseViewModel.startActivity("/C2IMRouter/MessageMergePreview", bundle);
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2MergerMessageContent messageContent) {
        // Forward comes first. Recall is added only within 2 * 60 * 1000 ms for the sender's own
        // NORMAL message, then multi-select, then use if NORMAL. A message in any other state
        // therefore gets only forward and multi-select.
        List<MESSAGE_OPERATE> result = new ArrayList<>();
        result.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        if(sentTime + 2 * 60 * 1000 >= System.currentTimeMillis() && isSelf && state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_FALL_BACK);
        }
        result.add(MESSAGE_OPERATE.OPERATE_MULTI_SELECT);
        if (state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_USE);
        }
        return result;
    }

    @Override
    public C2MergeQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2MergeQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2MergerMessageContent content) {
        return R.layout.item_merge_forward_layout;
    }

    @Override
    public MergeForwardItemViewModel getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2MergerMessageContent content) {
        return new MergeForwardItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2MergerMessageContent content) {
        // The dialog text is getC followed directly by getN, with nothing between them.
        return new TextContentViewEntity(content.getC() + content.getN());
    }
}
