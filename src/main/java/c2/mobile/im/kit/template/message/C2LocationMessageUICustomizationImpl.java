/*
 * Maps a location message onto chat UI pieces: the bubble layout and view model, a tap that opens
 * a map preview, and the long-press menu. It also supplies the quote renderer and the
 * merge-preview layout, item model and dialog text. The tap path is the only one that converts
 * data: it copies the message content into a C2LocationBean and passes it to the location preview
 * route as a Parcelable. The remaining methods only construct or return fixed objects and share no
 * state.
 */
package c2.mobile.im.kit.template.message;

import android.os.Bundle;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2LocationMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeLocationItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemLocationViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2LocationQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.runtime.bean.C2LocationBean;

import java.util.ArrayList;
import java.util.List;

public class C2LocationMessageUICustomizationImpl implements C2MessageUICustomization<C2LocationMessageContent> {

    @Override
    public int getContentLayoutRes(C2LocationMessageContent content) {
        return R.layout.chat_item_location_layout;
    }

    @Override
    public ChatItemLocationViewModel getContentViewModel(ChatViewModel sectionViewModel, C2Message message) {
        return new ChatItemLocationViewModel(sectionViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String emitterId, C2LocationMessageContent messageContent) {
        // Field copy: getN becomes the ad name, getLat and getLon the latitude and longitude, and
        // getD the snippet. Any bean field not set here keeps its default.
        C2LocationBean c2LocationBean = new C2LocationBean();
        c2LocationBean.setAdName(messageContent.getN());
        c2LocationBean.setLatitude(messageContent.getLat());
        c2LocationBean.setLongitude(messageContent.getLon());
        c2LocationBean.setSnippet(messageContent.getD());
        Bundle bundle = new Bundle();
        // The bean travels as a Parcelable under the key RESULT_CODE_SHARE, so the preview has to
        // read it back with that same key and type.
        bundle.putParcelable("RESULT_CODE_SHARE",c2LocationBean);
        ARouter.getInstance().build("/location/Preview").with(bundle).navigation();
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isSelf, long sentTime, C2MessageState state, C2LocationMessageContent messageContent) {
        // Entries come in this order: forward, optional recall, multi-select, optional use.
        List<MESSAGE_OPERATE> result = new ArrayList<>();
        result.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        // Example: the sender's NORMAL message sent 90000 ms ago is inside the 120000 ms window
        // and gets all four entries. The same message sent by another user gets three entries.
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
    public C2LocationQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2LocationQuoteUICustomizationImpl();
    }

    @Override
    public int getMergeLayoutRes(C2LocationMessageContent content) {
        return R.layout.item_merge_location_layout;
    }

    @Override
    public MergeLocationItemViewModel getMergeViewModel(MergePreviewViewModel sectionViewModel, String sessionId, String emitterId, long sentTime, C2LocationMessageContent content) {
        return new MergeLocationItemViewModel(sectionViewModel, sessionId, emitterId, sentTime, content);
    }

    @Override
    public TextContentViewEntity getMergeDialogView(C2LocationMessageContent content) {
        // Concatenates getC and getN with no separator; Java string concatenation renders a null
        // part as the text null.
        return new TextContentViewEntity(content.getC() + content.getN());
    }
}
