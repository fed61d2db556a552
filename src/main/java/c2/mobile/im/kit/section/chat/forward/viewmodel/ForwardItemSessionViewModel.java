package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionType;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.forward.ChatForwardViewModel;

/**
 * One session the user may forward to; shows a check box while the page is in multi-select mode.
 */
public class ForwardItemSessionViewModel extends ItemViewModel<ChatForwardViewModel> {
    private final C2Session entity;
    public ObservableBoolean isCheck = new ObservableBoolean(false);
    public ObservableField<String> icon = new ObservableField<>();
    public ObservableInt placeholderRes = new ObservableInt();
    public ObservableBoolean isTop = new ObservableBoolean();
    public ObservableField<String> name = new ObservableField<>();
    /**
     * The page's multi-select flag (the same instance, so every row follows it).
     */
    public ObservableBoolean showCheck;
    public BindingCommand<Void> onClick;

    public ForwardItemSessionViewModel(ChatForwardViewModel viewModel, C2Session session) {
        super(viewModel);
        this.entity = session;
        showCheck = viewModel.showCheck;
        icon.set(session.getIcon());
        name.set(session.getName());
        isTop.set(session.isTop());
        placeholderRes.set(session.getType() == C2SessionType.P2P ? R.mipmap.chat_single_default : R.mipmap.chat_group_default);
        // In multi-select mode a tap toggles the check first: ItemOnClick reads the new state.
        onClick = new BindingCommand<>(() -> {
            if (showCheck.get()) {
                isCheck.set(!isCheck.get());
            }
            viewModel.ItemOnClick(this);
        });
    }

    public C2Session getEntity() {
        return entity;
    }
}
