/*
 * Supplies the chat screen with what it needs to show and handle an image message. That covers the
 * bubble layout and view model, the tap action, the long-press menu and the quote renderer. It
 * also covers the layout, item view model and dialog entity used when the image sits inside a
 * merged-forward preview. Each method is a stateless factory or rule, so one instance can serve
 * any number of messages and the methods may be called in any order.
 */
package c2.mobile.im.kit.template.message;

import android.os.Bundle;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2ImageMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.ImageContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeImageItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemPictureViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2ImageQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class C2ImageMessageUICustomizationImpl implements C2MessageUICustomization<C2ImageMessageContent> {

    @Override
    public int getContentLayoutRes(C2ImageMessageContent content) {
        return R.layout.chat_item_image_layout;
    }

    @Override
    public ChatItemPictureViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemPictureViewModel(sectionViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2ImageMessageContent messageContent) {
        // Tapping opens the image preview route through ARouter and hands over getP as imageUrl,
        // the session id and getFid as fileId. The receiving screen finds these values only under
        // these exact key strings.
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl",messageContent.getP());
        bundle.putString("sessionId",sessionId);
        bundle.putString("fileId",messageContent.getFid());
        ARouter.getInstance().build("/im_preview/im_image").with(bundle).navigation();
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2ImageMessageContent messageContent) {
        // Forwarding is always the first entry, whatever the sender or state.
        List<MESSAGE_OPERATE> result = new ArrayList<>();
        result.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        // Recall is offered only for the sender's own NORMAL message inside a 2 * 60 * 1000 =
        // 120000 ms window. A message with sentTime 1000000 still qualifies when the clock reads
        // 1120000, because the comparison is inclusive, but not at 1120001.
        if(sentTime + 2 * 60 * 1000 >= System.currentTimeMillis() && isSelf && state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_FALL_BACK);
        }
        // Multi-select is unconditional. OPERATE_USE follows only for NORMAL messages, so the
        // longest list has four entries.
        result.add(MESSAGE_OPERATE.OPERATE_MULTI_SELECT);
        if (state == C2MessageState.NORMAL) {
            result.add(MESSAGE_OPERATE.OPERATE_USE);
        }
        return result;
    }

    @Override
    public C2ImageQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2ImageQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2ImageMessageContent content) {
        return R.layout.item_merge_image_layout;
    }

    @Override
    public MergeImageItemViewModel getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2ImageMessageContent content) {
        return new MergeImageItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public ImageContentViewEntity getMergeDialogView(C2ImageMessageContent content) {
        // The entity receives getP with the flag false, then getH before getW, in that argument
        // order.
        return new ImageContentViewEntity(content.getP(), false, content.getH(), content.getW());
    }
}
