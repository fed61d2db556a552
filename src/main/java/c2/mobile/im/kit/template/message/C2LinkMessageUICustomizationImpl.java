/*
 * Describes how a link message is rendered and handled in a chat and inside a merged-forward
 * preview. Tapping delegates to the view model's openAppLink with getP, so opening the link is
 * left to BaseViewModel. Links have no dedicated merge layout: they reuse the default merge layout
 * and MergeDefaultItemViewModel, and the detail dialog shows getC as plain text.
 */
package c2.mobile.im.kit.template.message;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2LinkMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLinkViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2LinkQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.ArrayList;
import java.util.List;

public class C2LinkMessageUICustomizationImpl implements C2MessageUICustomization<C2LinkMessageContent> {

    @Override
    public int getContentLayoutRes(C2LinkMessageContent content) {
        return R.layout.chat_item_link_layout;
    }

    @Override
    public ChatItemLinkViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemLinkViewModel(sectionViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2LinkMessageContent messageContent) {
        baseViewModel.openAppLink(messageContent.getP());
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2LinkMessageContent messageContent) {
        // The link menu never contains multi-select. OPERATE_USE is placed before
        // OPERATE_FALL_BACK, so for the sender's fresh NORMAL message the list reads forward, use,
        // recall.
        List<MESSAGE_OPERATE> result = new ArrayList<>();
        result.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        if (state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_USE);
        }
        // The recall window is 120000 ms and inclusive: sentTime + 120000 >= now must hold
        // together with the sender and NORMAL checks. The wall clock is read on every call, so the
        // menu can change between two long presses.
        if(sentTime + 2 * 60 * 1000 >= System.currentTimeMillis() && isSelf && state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_FALL_BACK);
        }
        return result;
    }

    @Override
    public C2LinkQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2LinkQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2LinkMessageContent content) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2LinkMessageContent> getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2LinkMessageContent content) {
        // Returned through the generic base type because the default item model is the one shared
        // with other content types, such as micro-app and system messages.
        return new MergeDefaultItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2LinkMessageContent content) {
        return new TextContentViewEntity(content.getC());
    }
}
