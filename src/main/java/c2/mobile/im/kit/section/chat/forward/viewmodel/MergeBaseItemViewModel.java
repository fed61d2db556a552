package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * One entry of a merged message in its preview: sender, time and content. Subclasses create their
 * own fields in initObservable() and fill them from the content in customData(), both called from
 * this constructor.
 */
public abstract class MergeBaseItemViewModel<T extends C2MessageContent> extends MultiItemViewModel<MergePreviewViewModel> {
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    /**
     * True when the entry before it has the same sender: its avatar stays hidden.
     */
    public ObservableBoolean hideHeader = new ObservableBoolean();
    public LiveData<String> time;
    public BindingCommand<Void> contentOnClick;
    private final T mergeContent;

    public MergeBaseItemViewModel(MergePreviewViewModel parent, String nickname, String avatar, long createTime, T content) {
        super(parent);
        this.mergeContent = content;
        this.nickname.set(nickname);
        this.avatar.set(avatar);
        time = Transformations.map(parent.timeTypeLiveData, type -> type == null ? "" : type.toTimeStr(createTime));
        contentOnClick = new BindingCommand<>(() -> parent.messageItemOnClick(mergeContent));
        initObservable();
        customData(content);
    }

    public T getMergeContent() {
        return mergeContent;
    }

    protected void initObservable() {
    }

    protected void customData(T content) {
    }
}
