/*
 * Per-content-type contract that the chat screens use for content of type T. It supplies the
 * layout and item view model for the chat list, a tap handler, and the layout, view model and
 * preview entity for the merged-forward screen. It also supplies the long-press menu and an
 * optional quote renderer. The implementations in this package each bind T to one content class.
 */
package c2.mobile.im.kit.template;

import androidx.annotation.LayoutRes;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;
import c2.mobile.im.kit.section.chat.forward.view.CustomConfirmDialog;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;

import java.util.List;

/**
 * 消息UI抽象
 *
 */
public interface C2MessageUICustomization<T extends C2MessageContent> {

    /**
     * Two minutes in milliseconds: 2 × 60 × 1000 = 120000. It is an int, but adding it to a long
     * send time promotes the sum to long.
     */
    int MESSAGE_RECALL_TIME = 2 * 60 * 1000;

    /**
     * 获取消息内容view的layoutId
     *
     * @param v
     * @return
     */
    @LayoutRes
    int getContentLayoutRes(T v);

    /**
     * 获取消息内容界面展示的viewModel
     *
     * @param viewModel
     * @param v
     * @return
     */
    ChatBaseItemViewModel<T> getContentViewModel(ChatViewModel viewModel, C2Message v);

    /**
     * 消息被点击
     *
     * @param v
     */
    void messageOnClick(BaseViewModel viewModel, String sessionId, String messageId, T v);

    /**
     * 获取消息内容合并转发界面的layoutId
     *
     * @return
     */
    @LayoutRes
    int getMergeLayoutRes(T c2MessageContent);

    /**
     * 获取消息内容合并转发的viewModel
     *
     * @return
     */
    MergeBaseItemViewModel<T> getMergeViewModel(MergePreviewViewModel viewModel, String sessionId, String userId, long createTime, T content);

    /**
     * 获取合并转发预览需要展示content
     *
     * @return
     */
    CustomConfirmDialog.ContentViewEntity getMergeDialogView(T c2MessageContent);

    /**
     * 构造长按菜单
     *
     * @param isGroup
     * @param createTime
     * @param state
     * @return
     */
    List<MESSAGE_OPERATE> getMessageRightClickMenu(boolean isGroup, long createTime, C2MessageState state, T t);

    /**
     * Several implementations in this package return null here, so a caller has to handle a
     * missing quote renderer.
     */
    C2QuoteMessageUICustomization getQuoteMessageUI();
}
