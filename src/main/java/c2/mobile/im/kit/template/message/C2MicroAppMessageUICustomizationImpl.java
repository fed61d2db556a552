/*
 * Supplies the UI pieces for a micro-app message: a dedicated bubble layout and view model in the
 * chat, and the default layout and item model inside a merged-forward preview. Tapping hands getP
 * to BaseViewModel.openAppLink, the same path link messages use. The detail dialog is the only
 * place a micro-app specific entity appears, built from getCo and getN.
 */
package c2.mobile.im.kit.template.message;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2MicroAppMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.MicroAppContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeDefaultItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemMicroAppViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2MicroAppQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.ArrayList;
import java.util.List;

public class C2MicroAppMessageUICustomizationImpl implements C2MessageUICustomization<C2MicroAppMessageContent> {

    @Override
    public int getContentLayoutRes(C2MicroAppMessageContent content) {
        return R.layout.chat_item_microapp_layout;
    }

    @Override
    public ChatItemMicroAppViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemMicroAppViewModel(sectionViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2MicroAppMessageContent messageContent) {
        baseViewModel.openAppLink(messageContent.getP());
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2MicroAppMessageContent messageContent) {
        // Menu order: forward; recall when the 120000 ms window, the sender check and NORMAL all
        // hold; multi-select; then use for NORMAL messages. For a received NORMAL message the
        // result is forward, multi-select, use.
        List<MESSAGE_OPERATE> result = new ArrayList<>();
        result.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        // The comparison is inclusive, so recall is still offered exactly 120000 ms after
        // sentTime. Because the wall clock is read on each call, an older message simply loses the
        // entry.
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
    public C2MicroAppQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2MicroAppQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2MicroAppMessageContent content) {
        return R.layout.item_merge_default_layout;
    }

    @Override
    public MergeBaseItemViewModel<C2MicroAppMessageContent> getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2MicroAppMessageContent content) {
        // This mapping has no micro-app specific merge view model; the default one is reused
        // alongside the default merge layout.
        return new MergeDefaultItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public MicroAppContentViewEntity getMergeDialogView(C2MicroAppMessageContent content) {
        // getCo is passed before getN in the entity constructor.
        return new MicroAppContentViewEntity(content.getCo(), content.getN());
    }
}
