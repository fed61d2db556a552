/*
 * Holds the observable fields that one service-account message item binds to, filled once from a
 * C2Message in the constructor. The constructor runs the initObservable hook, then stores the
 * message, then passes the message's account content to initData, so subclasses customise an item
 * by overriding these hooks and itemLongOnClick. A tap hands the stored message back to the owning
 * ChatAccountViewModel. A long press does nothing unless a subclass overrides it.
 */
package c2.mobile.im.kit.section.sevicenum.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2AccountMessageContent;
import c2.mobile.im.core.model.message.content.part.C2ServiceMessage;
import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.sevicenum.ChatAccountViewModel;

import java.util.List;

/**
 * 消息基础类
 *
 */
public class AccountBaseItemViewModel extends ItemViewModel<ChatAccountViewModel> {

    public ObservableLong time = new ObservableLong();

    public ObservableBoolean showTime = new ObservableBoolean(true);

    public ObservableField<C2ServiceMessage> first = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<List<C2ServiceMessage>> details = new ObservableField<>();

    public ObservableField<String> cardTitle = new ObservableField<>();

    public ObservableField<C2ServiceMessage> remark = new ObservableField<>();

    public ObservableField<String> appUrl = new ObservableField<>();

    /**
     * Because appUrl is registered as a dependency, data binding re-reads get() whenever appUrl
     * changes. The result is true only for a non-null, non-empty URL, so it stays false when the
     * content has no app link URLs.
     */
    public ObservableBoolean showBottomLayout = new ObservableBoolean(new Observable[]{appUrl}) {
        @Override
        public boolean get() {
            return !TextUtils.isEmpty(appUrl.get());
        }
    };

    public BindingCommand<View> msgLongOnClick = new BindingCommand<>(view -> {
        itemLongOnClick(view);
    });

    public BindingCommand msgOnClick = new BindingCommand(() -> {
        itemOnClick();
    });

    private C2Message entity;

    public AccountBaseItemViewModel(ChatAccountViewModel viewModel, C2Message v) {
        super(viewModel);
        // This runs before entity is assigned, so an override that reads entity or getEntity()
        // sees null.
        this.initObservable(viewModel);
        this.entity = v;
        // A subclass override of initData runs here, before that subclass's own field initializers
        // have run.
        initData(entity.getAsAccountContent());
    }

    //初始化消息实体
    protected void initData(C2AccountMessageContent content) {
        // The time is set even when the account content is null; in that case every other field
        // stays unset.
        time.set(entity.getCreateTime());
        if (content != null) {
            title.set(content.getName());
            first.set(content.getFirst());
            remark.set(content.getRemark());
            details.set(content.getData());
            // Without a link holder, appUrl stays null and showBottomLayout reports false.
            if (content.getAppLinkUrls() != null) {
                appUrl.set(content.getAppLinkUrls().android);
            }
        }
    }

    //item长按
    protected void itemLongOnClick(View view) {

    }

    //item点击
    protected void itemOnClick() {
        // The click is resolved by the owning view model, which gets the whole message rather than
        // just its content.
        viewModel.messageItemOnClick(entity);
    }

    public C2Message getEntity() {
        return entity;
    }

    public String getMessageId() {
        return entity.getMessageId();
    }

    protected void initObservable(ChatAccountViewModel viewModel) {

    }
}
