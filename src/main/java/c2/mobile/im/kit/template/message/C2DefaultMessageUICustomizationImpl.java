/*
 * Accepts any C2MessageContent and renders it with the default chat layout and view model. Merged
 * forwards use the default merge item, with the content's text as the dialog preview. Taps do
 * nothing, and there is no long-press menu or quote renderer.
 */
package c2.mobile.im.kit.template.message;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemDefaultViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.List;

/**
 * 默认消息UI实现
 *
 */
public class C2DefaultMessageUICustomizationImpl implements C2MessageUICustomization<C2MessageContent> {

    @Override
    public int getContentLayoutRes(C2MessageContent v) {
        return R.layout.chat_item_default_layout;
    }

    @Override
    public ChatBaseItemViewModel<C2MessageContent> getContentViewModel(ChatViewModel viewModel, C2Message v) {
        return new ChatItemDefaultViewModel(viewModel, v);
    }

    /**
     * Left empty, so tapping such a message has no effect.
     */
    @Override
    public void messageOnClick(BaseViewModel viewModel, String sessionId, String messageId, C2MessageContent c2MessageContent) {

    }

    @Override
    public int getMergeLayoutRes(C2MessageContent v) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeDefaultItemViewModel getMergeViewModel(MergePreviewViewModel viewModel, String sessionId, String userId, long createTime, C2MessageContent v) {
        return new MergeDefaultItemViewModel(viewModel, sessionId, userId, createTime, v);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2MessageContent content) {
        // The preview shows only the content's text field.
        return new TextContentViewEntity(content.getC());
    }

    /**
     * The first two parameters are named isRecall and sendTime here but fill the interface's
     * isGroup and createTime positions; only their order matters.
     */
    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isRecall, long sendTime, C2MessageState state, C2MessageContent v) {
        return null;
    }

    @Override
    public C2QuoteMessageUICustomization getQuoteMessageUI() {
        // Returns null, so this content cannot be shown as a quote.
        return null;
    }
}
