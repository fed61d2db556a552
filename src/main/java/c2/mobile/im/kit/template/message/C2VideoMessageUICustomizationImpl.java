/*
 * Supplies the chat UI pieces for video messages: the bubble layout and view model, the tap action
 * that routes to a video preview screen, the long-press menu, the quote renderer, and the layout,
 * view model and dialog entity used in merged-forward previews. The class has no fields, and each
 * factory method returns a new object, so its methods can be called in any order.
 */
package c2.mobile.im.kit.template.message;

import android.os.Bundle;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2VideoMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.ImageContentViewEntity;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeVideoItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatItemVideoViewModel;
import c2.mobile.im.kit.template.C2MessageUICustomization;
import c2.mobile.im.kit.template.quote.C2VideoQuoteUICustomizationImpl;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class C2VideoMessageUICustomizationImpl implements C2MessageUICustomization<C2VideoMessageContent> {


    @Override
    public int getContentLayoutRes(C2VideoMessageContent data) {
        return R.layout.chat_item_video_layout;
    }

    @Override
    public ChatItemVideoViewModel getContentViewModel(ChatViewModel chatViewModel, C2Message message) {

        return new ChatItemVideoViewModel(chatViewModel, message);
    }

    @Override
    public void messageOnClick(BaseViewModel baseViewModel, String sessionId, String localId, C2VideoMessageContent data) {

        // The three bundle keys must match the keys the screen behind the route string reads.
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", data.getP());
        bundle.putString("sessionId", sessionId);
        bundle.putString("fileId", data.getFid());
        ARouter.getInstance().build("/im_preview/im_video").with(bundle).navigation();
    }

    @Override
    public List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean self, long createTimeStamp, C2MessageState messageState, C2VideoMessageContent content) {
        // Entries are added in a fixed order: OPERATE_TO_OTHER always, then OPERATE_FALL_BACK when
        // allowed, then OPERATE_MULTI_SELECT always, then OPERATE_USE when the state is NORMAL.
        List<MESSAGE_OPERATE> items = new ArrayList<>();
        items.add(MESSAGE_OPERATE.OPERATE_TO_OTHER);
        // The window is 1000 * 60 * 2 = 120000 ms and includes its end: a message created at
        // 1,000,000 passes when checked at 1,120,000 but fails one millisecond later. The entry
        // also needs the message to be the user's own and in NORMAL state.
        if (createTimeStamp + 1000 * 60 * 2 >= System.currentTimeMillis() && self && messageState == C2MessageState.NORMAL) {
            items.add(MESSAGE_OPERATE.OPERATE_FALL_BACK);
        }
        items.add(MESSAGE_OPERATE.OPERATE_MULTI_SELECT);
        if (messageState==C2MessageState.NORMAL){
            items.add(MESSAGE_OPERATE.OPERATE_USE);
        }

        return items;
    }

    @Override
    public C2VideoQuoteUICustomizationImpl getQuoteMessageUI() {
        return new C2VideoQuoteUICustomizationImpl();
    }


    @Override
    public int getMergeLayoutRes(C2VideoMessageContent data) {
        return R.layout.item_merge_video_layout;
    }

    @Override
    public MergeVideoItemViewModel getMergeViewModel(MergePreviewViewModel mergePreviewViewModel, String time, String sessionName, long messageTime, C2VideoMessageContent data) {
        return new MergeVideoItemViewModel(mergePreviewViewModel, time, sessionName, messageTime, data);
    }

    @Override
    public ImageContentViewEntity getMergeDialogView(C2VideoMessageContent data) {
        // Height is passed before width here, so the order must stay matched to the entity
        // constructor's parameters.
        return new ImageContentViewEntity(data.getCo(), true, data.getH(), data.getW());

    }
}
