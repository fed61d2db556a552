/*
 * Supplies UI for system messages, which show in the chat as an informational line with no
 * interaction. Tapping does nothing, and there is no long-press menu or quote renderer. Both of
 * those methods return null rather than an empty list or a placeholder object. Inside a
 * merged-forward preview the message falls back to the default layout and item model, with getC as
 * its dialog text.
 */
package c2.mobile.im.kit.template.message;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2SystemMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemSysInfoViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.List;

public class C2SystemMessageUICustomizationImpl implements C2MessageUICustomization<C2SystemMessageContent> {

    @Override
    public int getContentLayoutRes(C2SystemMessageContent content) {
        return R.layout.chat_item_system_layout;
    }

    @Override
    public ChatItemSysInfoViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemSysInfoViewModel(sectionViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2SystemMessageContent messageContent) {
        // A tap on a system line has no effect.
        return;
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2SystemMessageContent messageContent) {
        // Null, not an empty list: any code that iterates this result has to test for null first
        // or it throws NullPointerException.
        return null;
    }

    @Override
    public C2QuoteMessageUICustomization getQuoteMessageUI() {
        // No quote renderer is supplied for system messages, so null is returned.
        return null;
    }

    @Override
    public int getMergeLayoutRes(C2SystemMessageContent content) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2SystemMessageContent> getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2SystemMessageContent content) {
        return new MergeDefaultItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2SystemMessageContent content) {
        // The merge dialog shows getC as plain text, the same as links.
        return new TextContentViewEntity(content.getC());
    }
}
