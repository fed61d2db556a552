/*
 * Supplies UI for plain text messages in the chat and in merged-forward previews. Text is the only
 * type here whose menu starts with a copy action, and its tap handler does nothing. Each method
 * either returns a fixed layout id or builds a fresh view model, quote renderer or dialog entity,
 * so nothing is cached between calls.
 */
package c2.mobile.im.kit.template.message;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2TextMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeTextItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemTextViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2TextQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.ArrayList;
import java.util.List;

public class C2TextMessageUICustomizationImpl implements C2MessageUICustomization<C2TextMessageContent> {

    @Override
    public int getContentLayoutRes(C2TextMessageContent content) {
        return R.layout.chat_item_message_layout;
    }

    @Override
    public ChatItemTextViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemTextViewModel(sectionViewModel, message);
    }

    /**
     * Tapping a text bubble performs no action.
     */
    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2TextMessageContent messageContent) {

    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2TextMessageContent messageContent) {
        // Copy leads the menu, then forward, so these two appear for every text message regardless
        // of sender or state.
        List<MESSAGE_OPERATE> result = new ArrayList<>();
        result.add(MESSAGE_OPERATE.OPERATE_COPY);
        result.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        // Recall needs all three conditions: sent within 120000 ms (sentTime 500000 qualifies
        // until now passes 620000), sent by this user, and state NORMAL.
        if(sentTime + 2 * 60 * 1000 >= System.currentTimeMillis() && isSelf && state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_FALL_BACK);
        }
        // Multi-select is unconditional and use follows only for NORMAL messages, so the longest
        // list has five entries.
        result.add(MESSAGE_OPERATE.OPERATE_MULTI_SELECT);
        if (state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_USE);
        }
        return result;
    }

    @Override
    public C2TextQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2TextQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2TextMessageContent content) {
        return R.layout.item_merge_text_layout;
    }

    @Override
    public MergeTextItemViewModel getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2TextMessageContent content) {
        return new MergeTextItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2TextMessageContent content) {
        // The dialog shows getC as plain text.
        return new TextContentViewEntity(content.getC());
    }
}
