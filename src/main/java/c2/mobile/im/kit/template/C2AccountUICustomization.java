/*
 * Contract for service-account messages: an implementation chooses the item layout and item view
 * model for each message and handles taps on it.
 */
package c2.mobile.im.kit.template;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.kit.section.sevicenum.ChatAccountViewModel;
import c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel;

/**
 * 公众号消息UI抽象实现
 *
 */
public interface C2AccountUICustomization {

    int getContentLayoutRes(C2Message v);

    AccountBaseItemViewModel getContentViewModel(ChatAccountViewModel viewModel, C2Message v);

    void messageOnClick(ChatAccountViewModel viewModel, C2Message c2AccountMessageContent);

}
