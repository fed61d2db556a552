/*
 * Copies a message's getN, getD, getI and getCo values straight into the name, desc, icon and
 * image observable fields for data binding, with no lookups or transformations.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import androidx.databinding.ObservableField;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2MicroAppMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

public class ChatItemMicroAppViewModel extends ChatBaseItemViewModel<C2MicroAppMessageContent> {


    public ObservableField<String> name;

    public ObservableField<String> desc;

    public ObservableField<String> icon;

    public ObservableField<String> image;

    public ChatItemMicroAppViewModel(ChatViewModel viewModel, C2Message message) {
        super(viewModel, message);

    }


    @Override
    protected void initObservable() {
        name = new ObservableField<>();
        desc = new ObservableField<>();
        icon = new ObservableField<>();
        image = new ObservableField<>();
    }

    /**
     * Each call overwrites all four fields, so binding new content leaves nothing from the
     * previous message. The fields must already exist from initObservable.
     */
    @Override
    protected void customData(C2MicroAppMessageContent content) {
        name.set(content.getN());
        desc.set(content.getD());
        icon.set(content.getI());
        image.set(content.getCo());
    }


}
