/*
 * Backs one chat message row. The constructor copies a C2Message into bindable fields, then
 * follows later changes to that message through a live data keyed by its id. Each change reruns
 * updateDate and asks the parent ChatViewModel to refresh the adapter. Subclasses supply
 * initObservable, which the constructor calls first so their fields exist, and customData, which
 * updateDate calls with the typed content. Nickname, avatar, unread count, P2P state and
 * multi-select mode come from the parent. The click commands send user actions back to the parent,
 * and most of them are disabled while multi-select is on.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.livedata.C2MessageChangeLiveData;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;
import c2.mobile.im.kit.ui.custom.MsgPopWindow;

import java.util.List;

/**
 * Rows order by message seq through compareTo, and the item view type comes from the held entity's
 * type.
 */
public abstract class ChatBaseItemViewModel<T extends C2MessageContent> extends MultiItemViewModel<ChatViewModel> implements Comparable<ChatBaseItemViewModel> {

    public ObservableField<C2MessageType> type = new ObservableField<>();

    /**
     * 消息是否为自己的消息
     */
    public ObservableBoolean oneself = new ObservableBoolean();

    /**
     * 用户ID
     */
    protected MutableLiveData<String> userId = new MutableLiveData<>();

    /**
     * 用户昵称
     */
    public LiveData<String> nickName = Transformations.switchMap(userId, id -> viewModel.getNickname(id));

    /**
     * 用户头像地址
     */
    public LiveData<String> avatar = Transformations.switchMap(userId, id -> viewModel.getAvatar(id));

    /**
     * 消息发送时间
     */
    public ObservableLong time = new ObservableLong();

    /**
     * Setting this id swaps messageLiveData to a new C2MessageChangeLiveData for that id.
     * switchMap creates nothing until messageLiveData gains an observer, which the constructor
     * adds with observeForever.
     */
    protected MutableLiveData<String> messageId = new MutableLiveData<>();
    public LiveData<C2Message> messageLiveData = Transformations.switchMap(messageId, C2MessageChangeLiveData::new);

    /**
     * 消息对象
     */
    private C2Message entity;
    /**
     * 消息发送状态
     */
    public ObservableField<C2MessageState> state = new ObservableField<>();
    /**
     * 消息撤回
     */
    public ObservableBoolean recall = new ObservableBoolean(state) {
        @Override
        public boolean get() {
            // The state flags recompute in get() from state. Passing state to their constructors
            // makes them notify bindings whenever state changes. At most one of recall, success,
            // fail and sending is true, since each tests a different value.
            return state.get() == C2MessageState.RECALL;
        }
    };
    /**
     * 消息发送成功
     */
    public ObservableBoolean success = new ObservableBoolean(state) {
        @Override
        public boolean get() {
            return state.get() == C2MessageState.NORMAL;
        }
    };
    /**
     * 消息发送失败
     */
    public ObservableBoolean fail = new ObservableBoolean(state) {
        @Override
        public boolean get() {
            return state.get() == C2MessageState.FAIL;
        }
    };
    /**
     * 消息发送中
     */
    public ObservableBoolean sending = new ObservableBoolean(state) {
        @Override
        public boolean get() {
            return state.get() == C2MessageState.SENDING;
        }
    };
    /**
     * 未读数量
     */
    private final MutableLiveData<Integer> unReadNumLiveData = new MutableLiveData<>();
    /**
     * A non-negative unread count from the message is shown as is. A negative one is replaced by
     * the parent's member count minus one and follows later member count changes; for example,
     * unRead -1 in a group of 6 gives 5, and readed is then false.
     */
    public LiveData<Integer> unReadNum = Transformations.switchMap(unReadNumLiveData, unReadNum -> {
        if (unReadNum >= 0) {
            return new MutableLiveData<>(unReadNum);
        } else {
            return Transformations.map(viewModel.memberNum, memberNum -> memberNum - 1);
        }
    });
    /**
     * 未读已读
     */
    public LiveData<Boolean> readed = Transformations.map(unReadNum, unReadNum -> unReadNum == 0);
    /**
     * 消息是否已读
     */
    private boolean isRead = false;

    /**
     * msgReceiving and avatarLongClick read this with Boolean.FALSE.equals, so a null value keeps
     * both of their group-only actions off.
     */
    public final LiveData<Boolean> isP2P = Transformations.map(viewModel.isP2P, aBoolean -> aBoolean);
    /**
     * 撤回提示文本
     */
    public LiveData<String> recallContent = Transformations.map(nickName, userName -> {
        // oneself is read each time nickName emits, so yourself and other senders get different
        // texts.
        if (oneself.get()) {
            return "你撤回了一条消息";
        } else {
            return "\"" + userName + "\"撤回了一条消息";
        }
    });
    public ObservableBoolean showTime = new ObservableBoolean(true);

    /**
     * 详细选择单选框
     */
    public ObservableBoolean showCheck = new ObservableBoolean(viewModel.mulSelect, type, success) {
        @Override
        public boolean get() {
            // Depends on mulSelect, type and success, so the check box is re-evaluated when any of
            // them changes; showMessageCheckBox decides which messages qualify.
            return showMessageCheckBox(viewModel.mulSelect.get());
        }
    };

    /**
     * itemLayoutOnClick toggles this, and the showCheck callback in the constructor clears it.
     */
    public ObservableBoolean itemSelected = new ObservableBoolean(false);

    /**
     * Enabled only when isP2P is FALSE.
     */
    public BindingCommand msgReceiving =  new BindingCommand(this::itemReceiving, () -> {
        return Boolean.FALSE.equals(isP2P.getValue());
    });

    /**
     * 重试发送
     */
    public BindingCommand msgSendRetry = new BindingCommand(this::itemSendRetry);

    /**
     * This and the click commands below are off during multi-select, so taps then go only to
     * itemLayoutOnClick.
     */
    public BindingCommand<View> msgLongOnClick = new BindingCommand<>(this::itemLongOnClick, () -> {
        return !viewModel.mulSelect.get();
    });

    public BindingCommand msgOnClick = new BindingCommand(this::itemOnClick, () -> {
        return !viewModel.mulSelect.get();
    });

    /**
     * 头像点击
     */
    public BindingCommand avatarOnClick = new BindingCommand(this::avatarClick, () -> {
        return !viewModel.mulSelect.get();
    });

    /**
     * 头像长按
     */
    public BindingCommand avatarOnLongClick = new BindingCommand(this::avatarLongClick, () -> {
        return !viewModel.mulSelect.get();
    });

    /**
     * Its action is empty, so a long press on your own avatar does nothing.
     */
    public BindingCommand<Void> selfAvatarOnLongClick = new BindingCommand<Void>(() -> {
    });

    /**
     * Enabled only while this row shows its check box.
     */
    public BindingCommand<Void> itemLayoutOnClick = new BindingCommand<Void>(this::itemLayoutOnClick, () -> {
        return showCheck.get();
    });

    /**
     * A new popup is built on every showMsgMenu call.
     */
    private MsgPopWindow mMsgMenuPop;

    /**
     * Passed to showAtMsg together with the oneself flag.
     */
    private final static int mMsgMenuPopMargin = 16;


    /**
     * initObservable must run before updateDate, because updateDate calls customData, which writes
     * subclass fields. It runs before the subclass field initializers, so any field it assigns
     * must have no initializer of its own, or the initializer would overwrite it.
     */
    public ChatBaseItemViewModel(ChatViewModel parentViewModel, C2Message entity) {
        super(parentViewModel);
        initObservable();
        messageId.setValue(entity.getMessageId());
        type.set(entity.getType());

        // getAuthInfo is used here without a null check, so construction needs a logged-in client.
        oneself.set(TextUtils.equals(entity.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId()));
        userId.setValue(entity.getUserId());
        updateDate(entity);

        // When multi-select ends or the message stops qualifying, the selection mark is dropped.
        this.showCheck.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!showCheck.get()) {
                    itemSelected.set(false);
                }
            }
        });
        //监听消息更新
        messageLiveData.observeForever(new Observer<C2Message>() {
            @Override
            public void onChanged(C2Message c2Message) {
                Log.d("hptest", "消息[" + c2Message.getReallyContent() + "]接收到变更：" + c2Message.toString());
                // Changes that arrive while there is no auth info are ignored.
                if (C2IMClient.getInstance().getAuthInfo() == null) {
                    return;
                }
                // Reloads every field first, so the adapter refresh sees the new data.
                updateDate(c2Message);
                parentViewModel.updateAdapter(ChatBaseItemViewModel.this);
            }
        });

    }

    /**
     * Replaces the held entity, then pushes time, state, read flag and unread count before
     * customData. The content is cast to T without a check, so a wrong type fails inside the try.
     * Anything customData throws is logged and swallowed, and the common fields stay updated.
     */
    public void updateDate(C2Message c2Message) {
        Log.d("hptest", "message->" + c2Message.toString());
        this.entity = c2Message;
        time.set(entity.getCreateTime());
        setMsgState(entity.getState());
        //获取消息未读
        isRead = entity.isRead();
        unReadNumLiveData.setValue(entity.getUnRead());
        try {
            customData((T) c2Message.getContent());
        } catch (Throwable throwable) {
            Log.e("hptest", getClass().getSimpleName() + "设置customData出错了,item:" + c2Message.toString(), throwable);
        }
    }

    /**
     * These getters return the current live data value, which is null until the source has emitted
     * while observed.
     */
    public String getNickname() {
        return nickName.getValue();
    }

    public String getAvatar() {
        return avatar.getValue();
    }

    public String getUserId() {
        return userId.getValue();
    }


    /**
     * Once a message has failed or been recalled, the client's change listener for its id is
     * removed.
     */
    public void setMsgState(C2MessageState state) {
        this.state.set(state);
        if (fail.get() || recall.get()) {
            C2IMClient.getInstance().removeMessageChangeListener(getMessageId());
        }
    }

    /**
     * Called by updateDate at construction and on every change, with the content cast to T.
     */
    protected abstract void customData(T c2Message);

    /**
     * Called once, first thing in the base constructor, to create the subclass observables.
     */
    protected abstract void initObservable();

    @Override
    public C2MessageType getItemType() {
        return this.entity.getType();
    }

    public C2Message getEntity() {
        return entity;
    }

    protected void itemReceiving() {
        viewModel.jumpMessageReceiving(getMessageId());
    }

    /**
     * Changes only the local flag; the next updateDate overwrites it with entity.isRead().
     */
    public void setRead() {
        isRead = true;
    }

    public boolean isRead() {
        return isRead;
    }

    @Override
    public int compareTo(ChatBaseItemViewModel chatBaseItemViewModel) {
        // Ascending by seq. Long.compare avoids the overflow that subtracting two longs could
        // cause.
        return Long.compare(entity.getSeq(), chatBaseItemViewModel.getEntity().getSeq());
    }

    /**
     * 重试发送
     */
    protected void itemSendRetry() {
        viewModel.showToast("暂未开启消息重发功能");
    }


    /**
     * 消息长按弹窗
     */
    protected void itemLongOnClick(View view) {
        // The parent decides which menu entries apply to this message, and no popup appears if
        // none do.
        List<MESSAGE_OPERATE> messageMenus = viewModel.getMessageMenus(entity);
        if (messageMenus.isEmpty()) {
            return;
        }
        showMsgMenu(view, messageMenus);
    }

    /**
     * 消息弹窗内容点击
     */
    protected void onMessageMenuClick(MESSAGE_OPERATE menu, ChatBaseItemViewModel item) {
        // Sends the chosen entry, with this item, to the parent.
        viewModel.messageMenuOnClick(menu, this);
    }


    protected void itemOnClick() {
        viewModel.messageItemOnClick(getMessageId(), getEntity());
    }

    /**
     * 展示多选框
     */
    protected boolean showMessageCheckBox(boolean mulSelect) {
        // Only NORMAL messages of the listed types can be selected. Anything else returns false
        // even during multi-select, such as a SENDING text or any recalled message.
        if (!success.get()) {
            return false;
        }
        switch (this.type.get()) {
            case TEXT:
            case AUDIO:
            case IMAGE:
            case VIDEO:
            case FILE:
            case LOCATION:
            case MERGER:
                return mulSelect;
        }
        return false;
    }
    /**
     * 点击头像
     */
    protected void avatarClick() {
        viewModel.jumpMemberInfo(getUserId());
    }


    /**
     * 长按@指定用户
     */
    protected void avatarLongClick() {
        // Only in group chats: a long press on another member's avatar sets the parent's atUser to
        // that member's id.
        if (Boolean.FALSE.equals(isP2P.getValue()) && !this.oneself.get()) {
            viewModel.atUser.setValue(getUserId());
        }
    }

    public void itemLayoutOnClick() {
        // Toggles the mark, then passes this item to the parent's messageSelect.
        this.itemSelected.set(!this.itemSelected.get());
        viewModel.messageSelect(this);
    }

    /**
     * Reads from entity, which the constructor sets through updateDate before any caller can reach
     * it.
     */
    public String getMessageId() {
        return entity.getMessageId();
    }

    protected void showMsgMenu(View view, List<MESSAGE_OPERATE> operates) {
        // An empty list shows nothing.
        if (operates != null && operates.size() == 0) return;
        initMsgMenu(view, operates);
        mMsgMenuPop.showAtMsg(view, mMsgMenuPopMargin, oneself.get());
    }

    private void initMsgMenu(View view, List<MESSAGE_OPERATE> operates) {
        mMsgMenuPop = new MsgPopWindow(view.getContext(), operates, menu -> {
            onMessageMenuClick(menu, this);
            return null;
        });
    }
}
