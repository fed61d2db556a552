/*
 * Drives a chat screen through data binding. It keeps the session id, a diffed list of message row
 * view models, and LiveData chains that derive the title, member count and kicked, dismissed and
 * banned flags from the inherited sessionInfo, memberList, isP2P, role and oneselfLiveData.
 * initData sets the session and starts the chat info, the live change listener and member loading.
 * History pages flow from loadBeforeMessages and loadAfterMessages into setMessageList, while live
 * messages from the RxBus, the change listener and sendMessage flow through addNewMessage. Both
 * paths share endTime to place time headers, and isLoading plus two finish flags gate
 * scroll-triggered paging.
 */
package c2.mobile.im.kit.section.chat.message;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.interfaces.Cancelable;
import c2.mobile.im.core.interfaces.OnMessageSendCallBack;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.core.persistence.database.bean.MessageReadState;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.binder.MessageBinder;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.ListChangedCallbackImpl;
import c2.mobile.im.kit.bus.RxBus;
import c2.mobile.im.kit.bus.bean.ChatCommandBus;
import c2.mobile.im.kit.bus.bean.MessageBus;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.livedata.C2AssetEmoticonLiveData;
import c2.mobile.im.kit.section.chat.message.view.bean.CollectEmojiBus;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;
import c2.mobile.im.kit.ui.custom.MESSAGE_OPERATE;
import c2.mobile.im.kit.utils.AudioItemPlayer;
import c2.mobile.im.kit.utils.GsonUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.C2SystemUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ChatViewModel extends ChatBaseMemberViewModel {

    /**
     * Remote typing state shown in the title. 0 means none, 1 means the other side is typing text
     * and 2 means they are speaking. The "inputting" listener event sets it, and a 10 second timer
     * puts it back to 0.
     */
    private final MutableLiveData<Integer> inputting = new MutableLiveData<>(0);
    public ObservableField<String> sessionId = new ObservableField<>();
    public ObservableField<C2QuoteContent> quoteContent = new ObservableField<>();
    /**
     * Set once a page for that direction returns fewer than pageSize messages or none. After that,
     * scrollTop or scrollBottom stops requesting pages in that direction.
     */
    private boolean isTopLoadFinish = false;
    private boolean isBottomLoadFinish = false;
    /**
     * Raised before each page request and lowered in setMessageList or in the request's onError.
     * While it is up, the scroll commands start no second request.
     */
    private boolean isLoading = false;
    /**
     * Page size for history requests. A page of, for example, 13 messages is shorter than 20, so
     * that direction is marked finished.
     */
    private static final int pageSize = 20;

    public LiveData<Integer> memberNum = Transformations.map(memberList, List::size);

    /**
     * For a P2P chat, picks the first member whose user id differs from the logged-in user and
     * maps that user's profile to the nickname, falling back to the user id when the nickname is
     * empty. An empty or null member list gives "". For a group chat, it uses the session name
     * with CR and LF stripped, a fixed label when the session state is 1, and "" when the session
     * info is null.
     */
    private final LiveData<String> chatName = Transformations.switchMap(isP2P, it -> {
        if (it) {
            return Transformations.switchMap(memberList, it1 -> {
                String user = "";
                if (it1 != null && !it1.isEmpty()) {
                    for (C2Member item : it1) {
                        if (!TextUtils.equals(C2IMClient.getInstance().getAuthInfo().getUserId(), item.getUserId())) {
                            user = item.getUserId();
                            break;
                        }
                    }
                    return Transformations.map(getUserInfo(user), it2 -> TextUtils.isEmpty(it2.getNickname()) ? it2.getUserId() : it2.getNickname());
                }
                return new MutableLiveData<>("");
            });
        }
        return Transformations.map(sessionInfo, it1 -> {
            if (it1 == null) {
                return "";
            }
            if (it1.getState() == 1) {
                return "群聊";
            }
            return TextUtils.isEmpty(it1.getName()) ? "" : it1.getName().replaceAll("[\r\n]", "");
        });
    });

    /**
     * Typing states 1 and 2 replace the name with fixed text. Otherwise names longer than 10
     * characters keep their first 9 characters plus "...", so a 12-character name becomes 9
     * characters plus "..." and a 10-character name stays whole. Group titles append the member
     * count in parentheses, or "(0)" while the user's own member data is null.
     */
    public final LiveData<String> title = Transformations.switchMap(inputting, it -> {
        switch (it) {
            case 1:
                return new MutableLiveData<>("对方正在输入中...");
            case 2:
                return new MutableLiveData<>("对方正在说话中...");
            default:
                return Transformations.switchMap(chatName, it1 -> {
                    StringBuilder title = new StringBuilder();
                    if (it1.length() > 10) {
                        title.append(it1.substring(0, 9));
                        title.append("...");
                    } else {
                        title.append(it1);
                    }
                    final String it1New = title.toString();
                    return Transformations.switchMap(isP2P, it2 -> {
                        if (it2) {
                            return new MutableLiveData<>(it1New);
                        } else {
                            return Transformations.switchMap(oneselfLiveData, it3 -> {
                                if (it3 == null) {
                                    return new MutableLiveData<>(it1New + "(0)");
                                } else {
                                    return Transformations.map(memberNum, num -> it1New + "(" + num + ")");
                                }
                            });
                        }
                    });
                });
        }
    });

    /**
     * Becomes true as soon as session info arrives.
     */
    public LiveData<Boolean> isInit = Transformations.map(sessionInfo, it -> it != null);

    /**
     * Multi-select mode flag. Change it through setMulSelect so that leaving the mode also clears
     * mulSelList.
     */
    public ObservableBoolean mulSelect = new ObservableBoolean(false);

    /**
     * mInputDisposable is the 10 second timer that resets inputting. The other two are the RxBus
     * subscriptions made in registerRxBus and disposed in removeRxBus.
     */
    private Disposable mInputDisposable, mRxBusDisposable, mChatCommandDisposable;
    /**
     * Each emission carries positions in messagelist. READ_STATE_PUBLISH holds own messages whose
     * read counts are queried, and SET_READ_PUBLISH holds others' messages to mark read. Both are
     * fed by itemsVisible and subscribed in onCreate.
     */
    private final PublishSubject<ArrayList<Integer>> READ_STATE_PUBLISH = PublishSubject.create();
    private final PublishSubject<ArrayList<Integer>> SET_READ_PUBLISH = PublishSubject.create();

    /**
     * Rows match by message id. Their contents count as equal when the state, the unread count and
     * the showTime flag all match, so changes to any other field are not found by the diff.
     */
    public static DiffUtil.ItemCallback<ChatBaseItemViewModel> diff = new DiffUtil.ItemCallback<ChatBaseItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatBaseItemViewModel oldItem, @NonNull ChatBaseItemViewModel newItem) {
            return TextUtils.equals(oldItem.getMessageId(), newItem.getMessageId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatBaseItemViewModel oldItem, @NonNull ChatBaseItemViewModel newItem) {
            return Objects.equals(oldItem.state.get(), newItem.state.get())
                    && oldItem.getEntity().getUnRead() == newItem.getEntity().getUnRead()
                    && Objects.equals(oldItem.showTime.get(), newItem.showTime.get());
        }
    };
    /**
     * Moves are not detected. The list is only ever replaced through update() with a fresh copy,
     * so the diff computes the row changes. Its positions are the ones used by itemsVisible, the
     * scroll commands and the read subjects.
     */
    public final DiffObservableList<ChatBaseItemViewModel> messagelist = new DiffObservableList<>(diff, false);
    public BindingRecyclerViewAdapter<ChatBaseItemViewModel> mAdapter = new BindingRecyclerViewAdapter<>();
    /**
     * Follows whether the list sits at the bottom, as reported by scrollBottom. addNewMessage
     * scrolls to the new last row only while it is true.
     */
    public boolean allowAutoScroll = true;
    public final SingleLiveEvent<Integer> scrollPos = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showForwardDialog = new SingleLiveEvent<>();
    /**
     * Id of the message whose audio is playing, or "" when none. voiceProgress carries the
     * player's last reported progress.
     */
    public ObservableField<String> voicePlayId = new ObservableField<>();
    public ObservableInt voiceProgress = new ObservableInt();
    /**
     * Handle for the session change listener. It is cancelled before a new listener is registered
     * and again in onCleared.
     */
    private Cancelable cancelable;
    /**
     * Rows picked in multi-select mode, in tap order until a forward sorts them.
     */
    public final ObservableList<ChatBaseItemViewModel> mulSelList = new ObservableArrayList<>();

    public final LiveData<List<C2AssetEmoticon>> emoticonLiveData = new C2AssetEmoticonLiveData();

    /**
     * Newest create time among messages from other users, whether from pages or live. Typing
     * heartbeats are only sent within 180000 ms of it.
     */
    protected long lastMessageTime;
    /**
     * Last input state acted on by updateSessionInputState. A repeat of the same state is ignored.
     */
    private int oldState;
    private Disposable mInputStateSendInterval;

    public final MutableLiveData<String> atUser = new MutableLiveData<>();
    public final LiveData<C2Member> atMember;
    /**
     * True when the user's own member data is null. isDismiss is also true when the session state
     * is 1.
     */
    public LiveData<Boolean> isKicked = Transformations.map(oneselfLiveData, it -> it == null);
    public final LiveData<Boolean> isDismiss = Transformations.switchMap(sessionInfo, it -> Transformations.map(isKicked, it1 -> {
        if ((it != null && it.getState() == 1) || it1) {
            return true;
        }
        return false;
    }));
    /**
     * P2P chats, admins and owners are never banned. Otherwise, when the session has isBannel set,
     * a member is banned unless isToSpeak is true. Without it, a member is banned only when
     * isBannedSpeak is true. A null session or null own member data gives false.
     */
    public final LiveData<Boolean> isBanned = Transformations.switchMap(isP2P, p2p -> {
        if (!p2p) {
            return Transformations.switchMap(role, it -> {
                if (it == C2RoleType.admin || it == C2RoleType.owner) {
                    return new MutableLiveData<>(false);
                } else {
                    return Transformations.switchMap(sessionInfo, it1 -> Transformations.map(oneselfLiveData, it2 -> {
                        if (it1 == null) {
                            return false;
                        }
                        if (it1.isBannel()) {
                            return it2 == null ? false : !it2.isToSpeak();
                        } else {
                            return it2 == null ? false : it2.isBannedSpeak();
                        }
                    }));
                }
            });
        } else {
            return new MutableLiveData<>(false);
        }
    });

    private final static int MESSAGE_RECALL_TIME = 120000;
    /**
     * 180000 ms (3 minutes) is the window after the last incoming message for typing heartbeats.
     * 300000 ms (5 minutes) is the gap that starts a new time header. 60000 ms floors header times
     * to the whole minute.
     */
    private final static long MSG_INTERVAL_TIME = 180000L;
    private final static long TIME_INTERVAL = 300000L;
    private final static long MINUTE_SECOND = 60000L;

    /**
     * atMember is final and built here by switching on atUser, so each new user id swaps in that
     * user's profile LiveData.
     */
    public ChatViewModel(@NonNull Application application) {
        super(application);
        atMember = Transformations.switchMap(atUser, it -> getUserInfo(it));
    }

    /**
     * The list callback hooks are empty except onChanged, which forwards to the parent. The
     * subjects drop empty position lists, so no read request is sent without ids.
     */
    @Override
    public void onCreate() {
        messagelist.addOnListChangedCallback(new ListChangedCallbackImpl<ObservableList<ChatBaseItemViewModel>>() {
            @Override
            public void onItemRangeChanged(ObservableList<ChatBaseItemViewModel> viewModelObservableList, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<ChatBaseItemViewModel> viewModelObservableList, int positionStart, int itemCount) {

            }

            @Override
            public void onChanged(ObservableList<ChatBaseItemViewModel> viewModelObservableList) {
                super.onChanged(viewModelObservableList);

            }

            @Override
            public void onItemRangeMoved(ObservableList<ChatBaseItemViewModel> viewModelObservableList, int fromPosition, int toPosition, int itemCount) {

            }

            @Override
            public void onItemRangeRemoved(ObservableList<ChatBaseItemViewModel> viewModelObservableList, int positionStart, int itemCount) {

            }
        });
        addSubscribe(READ_STATE_PUBLISH.filter(list -> list.size() > 0).subscribe(readStateSubject));
        addSubscribe(SET_READ_PUBLISH.filter(list -> list.size() > 0).subscribe(setMessageReadSubject));
    }

    /**
     * Maps each message id to its position, so a position listed twice yields one id. It then asks
     * the server for read counts of those ids in the current session. Positions are looked up when
     * the subject fires.
     */
    private final Consumer<ArrayList<Integer>> readStateSubject = it -> {
        Map<String, Integer> idPosMap = new HashMap<>();
        for (int pos : it) {
            idPosMap.put(messagelist.get(pos).getMessageId(), pos);
        }
        C2IMClient.getInstance().getMessageManager().getMessageReadNum(sessionId.get(), new ArrayList<>(idPosMap.keySet()), new OnResultCallBack<List<MessageReadState>>() {
            @Override
            public void onSuccess(List<MessageReadState> data) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
    };

    /**
     * Skips negative positions, collects the message ids at the rest and reports them read for the
     * current session. The outcome is not acted on.
     */
    private final Consumer<ArrayList<Integer>> setMessageReadSubject = it -> {
        List<String> list = new ArrayList<>();
        for (int pos : it) {
            if (pos > messagelist.size() || pos < 0) {
                continue;
            }
            list.add(messagelist.get(pos).getMessageId());
        }
        C2IMClient.getInstance().getMessageManager().setMessageRead(sessionId.get(), list, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    };

    /**
     * Stops playback and resets the voice UI state whenever the screen pauses.
     */
    @Override
    public void onPause() {
        stopAudio();
    }

    /**
     * Events for other sessions are dropped by comparing session ids. Each MessageBus event's
     * message list is flattened, and every message is appended on the main thread through
     * addNewMessage.
     */
    @Override
    public void registerRxBus() {
        mRxBusDisposable = RxBus.getDefault().toObservable(MessageBus.class)
                .filter(it -> TextUtils.equals(sessionId.get(), it.getSessionId()))
                .flatMap(it -> Observable.fromIterable(it.getMessage()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addNewMessage);

        // QUIT closes the screen. CLEAR replaces the rows with an empty list through the diff.
        // Other commands are ignored.
        mChatCommandDisposable = RxBus.getDefault().toObservable(ChatCommandBus.class)
                .filter(it -> TextUtils.equals(sessionId.get(), it.getSessionId()))
                .map(ChatCommandBus::getCommand)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(command -> {
                    switch (command) {
                        case QUIT:
                            finish();
                            break;
                        case CLEAR:
                            messagelist.update(new ArrayList<>());
                            break;
                    }
                });
    }

    /**
     * Each subscription is disposed only if it exists and is still live, so calling this again
     * does nothing.
     */
    @Override
    public void removeRxBus() {
        if (mRxBusDisposable != null && !mRxBusDisposable.isDisposed()) {
            mRxBusDisposable.dispose();
        }
        if (mChatCommandDisposable != null && !mChatCommandDisposable.isDisposed()) {
            mChatCommandDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the client's message change listeners and cancels this session's listener if it
        // is still active.
        C2IMClient.getInstance().clearMessageChangeListener();
        if (cancelable != null && !cancelable.isCancel()) {
            cancelable.cancel();
        }
    }

    /**
     * The row is appended in onSending rather than onResult, so an outgoing message shows before
     * the send completes. onResult leaves the row as it is, and an error shows its message as a
     * toast.
     */
    public void sendMessage(Message msg) {
        long start = System.currentTimeMillis();
        C2IMClient.getInstance().getMessageManager().sendMessage(sessionId.get(), msg, new OnMessageSendCallBack() {
            @Override
            public void onResult(C2Message data) {
            }

            @Override
            public void onSending(C2Message message) {
                Log.d("hptest", "消息发送完成，总耗时：" + (System.currentTimeMillis() - start) + "ms");
                addNewMessage(message);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * On success the same row view model is marked RECALL in place. Because old and new rows are
     * one object, the diff cannot see the change, so updateAdapter notifies the adapter directly.
     */
    public void MsgRecall(ChatBaseItemViewModel msg) {
        C2IMClient.getInstance().getMessageManager().setMessageRecall(sessionId.get(), msg.getMessageId(), new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                msg.setMsgState(C2MessageState.RECALL);
                updateAdapter(msg);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * setMulSelect(false) returns true only when multi-select was on. The first back press
     * therefore just leaves that mode, and the next one closes the screen.
     */
    public BindingCommand<Void> backUp = new BindingCommand<>(() -> {
        if (setMulSelect(false)) {
            return;
        }
        finish();
    });
    /**
     * Like backUp, the first tap only leaves multi-select. Otherwise it opens the chat settings
     * route with the session id.
     */
    public BindingCommand<Void> jumpSetting = new BindingCommand<>(() -> {
        if (setMulSelect(false)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId.get());
        ARouter.getInstance().build("/C2IMRouter/ChatSetting").with(bundle).navigation();
    });
    public BindingCommand<Void> heightChange = new BindingCommand<>(() -> {
    });

    public BindingCommand<Boolean> scrollTop = new BindingCommand<>(scrollTop -> {
        if (scrollTop)
            Log.d("hptest", "滚动到顶部了");
        // Loads an earlier page only when the list is not empty, the top is not finished, a
        // session is set and no page is loading. The first row's create time is the anchor.
        if (!messagelist.isEmpty() && !isTopLoadFinish && !TextUtils.isEmpty(sessionId.get()) && !isLoading) {
            if (scrollTop) {
                long createTime = messagelist.get(0).getEntity().getCreateTime();
                loadBeforeMessages(sessionId.get(), createTime);
            }
        }
    });
    public BindingCommand<Boolean> scrollBottom = new BindingCommand<>(scrollBottom -> {
        // The bottom flag is stored for auto-scroll even when no page load follows.
        allowAutoScroll = scrollBottom;
        if (scrollBottom)
            Log.d("hptest", "滚动到底部了");
        // Mirrors scrollTop for later messages, using the last row's create time as the anchor.
        if (!messagelist.isEmpty() && !isBottomLoadFinish && !TextUtils.isEmpty(sessionId.get()) && !isLoading) {
            if (scrollBottom) {
                long createTime = messagelist.get(messagelist.size() - 1).getEntity().getCreateTime();
                loadAfterMessages(sessionId.get(), createTime);
            }
        }
    });

    /**
     * Sorts the visible positions into two lists. It returns early when no one is logged in, and
     * out-of-range positions are skipped.
     */
    public BindingCommand<List<Integer>> itemsVisible = new BindingCommand<>(it -> {
        if (C2IMClient.getInstance().getAuthInfo() == null) {
            return;
        }
        ArrayList<Integer> readPos = new ArrayList<>();
        ArrayList<Integer> unReadPos = new ArrayList<>();
        for (Integer pos : it) {
            if (pos < messagelist.size() && messagelist.get(pos) != null) {
                ChatBaseItemViewModel msg = messagelist.get(pos);
                // Only rows in NORMAL state of the listed types are considered. Other types fall
                // through the switch unchanged.
                if (msg.getEntity().getState() != C2MessageState.NORMAL) {
                    continue;
                }
                switch (msg.getItemType()) {
                    case TEXT:
                    case IMAGE:
                    case VIDEO:
                    case FILE:
                    case AUDIO:
                    case LOCATION:
                    case LINK:
                    case MERGER:
                    case MICROAPP:
                    case EXPRESSION:
                        // For own messages, unread 0 is skipped and unread -1 goes to the
                        // read-count query, while any other value, such as 3, causes no action.
                        // Others' messages not yet read are queued to be marked read.
                        if (msg.oneself.get()) {
                            if (msg.getEntity().getUnRead() == 0) {
                                continue;
                            }
                            if (msg.getEntity().getUnRead() == -1) {
                                readPos.add(pos);
                            }
                        } else {
                            if (msg.isRead()) {
                                continue;
                            }
                            unReadPos.add(pos);
                        }
                        break;
                }
            }
        }
        Log.d("hptest", "查询消息未读，位置集合：" + GsonUtil.getGson().toJson(readPos));
        Log.d("hptest", "设置消息已读，位置集合：" + GsonUtil.getGson().toJson(unReadPos));
        // Both lists are published on every call, and the subscriptions in onCreate filter out
        // empty ones.
        READ_STATE_PUBLISH.onNext(readPos);
        SET_READ_PUBLISH.onNext(unReadPos);
    });

    public BindingCommand<Void> chatInputAnimaEnd = new BindingCommand<>(() -> {
        // Scrolls to the last row, and sets -1 when the list is empty.
        scrollPos.setValue(messagelist.size() - 1);
    });
    /**
     * Any input state except -1 scrolls to the last row.
     */
    public BindingCommand<Integer> chatInputStateChange = new BindingCommand<>(it -> {
        if (it != -1) {
            scrollPos.setValue(messagelist.size() - 1);
        }
    });
    public BindingCommand<Integer> chatEnterState = new BindingCommand<>(it -> updateSessionInputState(sessionId.get(), it));
    public BindingCommand<Integer> onMenuClick = new BindingCommand<>(menuId -> {

    });

    /**
     * Returns whether the mode actually changed. Calling it with the current value is a no-op that
     * returns false, which lets back and settings proceed. Leaving the mode clears the selection,
     * while entering it keeps mulSelList as is.
     */
    public boolean setMulSelect(boolean isSet) {
        if (mulSelect.get() == isSet) {
            return false;
        }
        mulSelect.set(isSet);
        if (!isSet) {
            mulSelList.clear();
        }
        return true;
    }

    /**
     * Reads the row's itemSelected flag, already set by the caller, and adds or removes the row to
     * match.
     */
    public void messageSelect(ChatBaseItemViewModel message) {
        if (message.itemSelected.get()) {
            mulSelList.add(message);
        } else {
            mulSelList.remove(message);
        }
    }

    public BindingCommand<Message> msgSendCommand = new BindingCommand<>(this::sendMessage);
    /**
     * Opens the forward dialog only when at least one row is selected.
     */
    public BindingCommand<Void> forwardCommand = new BindingCommand<>(() -> {
        try {
            if (mulSelList.size() > 0) {
                showForwardDialog.call();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    });
    public BindingCommand<Integer> onRecordStatus = new BindingCommand<>(it -> {

    });
    public BindingCommand<Integer> onRecordVolume = new BindingCommand<>(it -> {

    });

    /**
     * 获取单个消息的右击菜单，如果没有就返回空列表
     */
    public List<MESSAGE_OPERATE> getMessageMenus(C2Message msg) {
        List<MESSAGE_OPERATE> operates = new ArrayList<>();
        // The author is compared with the logged-in user, and the per-type customization builds
        // the menu from that, the time, the state and the content. A null or empty menu, or any
        // throwable (which is logged), gives an empty list.
        boolean oneself = TextUtils.equals(C2IMClient.getInstance().getAuthInfo().getUserId(), msg.getUserId());

        try {
            List<MESSAGE_OPERATE> messageRightClickMenu = C2ImKitClient.getInstance()
                    .getUICustomizationOnMessageType(msg.getType())
                    .getMessageRightClickMenu(oneself, msg.getCreateTime(), msg.getState(), msg.getContent());
            if (messageRightClickMenu == null || messageRightClickMenu.isEmpty()) {
                return operates;
            }
            operates.addAll(messageRightClickMenu);
        } catch (Throwable e) {
            Log.e("hptest", "获取消息[" + msg.getType().getName() + "]右键菜单列表失败", e);
        }
        return operates;
    }

    /**
     * 聊天框消息右击的菜单操作
     *
     * @param op   操作项
     * @param item 消息view model
     */
    public void messageMenuOnClick(MESSAGE_OPERATE op, ChatBaseItemViewModel item) {
        switch (op) {
            case OPERATE_FALL_BACK:
                MsgRecall(item);
                break;
            case OPERATE_TO_OTHER:
                jumpForwardAct(null, item.getEntity());
                break;
            case OPERATE_MULTI_SELECT:
                // Multi-select is switched on before the row's click handler runs, so the handler
                // sees the mode already active.
                setMulSelect(true);
                item.itemLayoutOnClick();
                break;
            case OPERATE_USE:
                // Builds a quote from the row's type name, id, nickname and real content. Setting
                // quoteContent exposes it to the input view.
                C2QuoteContent content = new C2QuoteContent();
                content.setType(item.getItemType().getName());
                content.setMessageId(item.getMessageId());
                content.setNickname(item.getNickname());
                content.setContent(item.getEntity().getReallyContent());
                quoteContent.set(content);
                break;
            case OPERATE_COPY:
                // Only TEXT rows with non-null content are copied, and other rows are ignored
                // without a message.
                if (item.getItemType() == C2MessageType.TEXT && item.getEntity().getContent() != null) {
                    C2SystemUtils.copyContentToClipboard(getApplication(), item.getEntity().getContent().getC());
                    showToast("复制成功");
                }
                break;
            case OPERATE_COLLECT:
                // Only EXPRESSION messages can be collected, using their expression id.
                if (item.getEntity().getType() == C2MessageType.EXPRESSION) {
                    collectEmoji(item.getEntity().getAsExpressionContent().getEid());
                }
                break;
        }
    }

    public void jumpMessageReceiving(String messageId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId.get());
        bundle.putString("messageId", messageId);
        ARouter.getInstance().build("/C2IMRouter/MessageReceiving").with(bundle).navigation();
    }

    /**
     * 消息的点击事件，内容布局分发
     */
    public void messageItemOnClick(String messageId, C2Message content) {
        // Dispatches to the customization for the message's type, passing this view model and the
        // message's own session id.
        C2ImKitClient.getInstance()
                .getUICustomizationOnMessageType(content.getType())
                .messageOnClick(this, content.getSessionId(), messageId, content.getContent());
    }

    /**
     * 引用消息的点击事件，引用消息View分发
     */
    public void quoteMessageOnClick(C2QuoteContent content) {
        // Quote clicks use the screen's session id with the quoted message's id, type and content.
        C2ImKitClient.getInstance()
                .getUICustomizationOnMessageType(content.getType())
                .messageOnClick(this, sessionId.get(), content.getMessageId(), content.getContent());
    }

    /**
     * The selection is sorted in place by the rows' natural order and copied out before
     * setMulSelect(false) clears it. The messages are forwarded individually with no title.
     */
    public void singleForward() {
        if (mulSelList.isEmpty()) {
            return;
        }
        List<C2Message> messages = new ArrayList<>();
        Collections.sort(mulSelList);
        for (ChatBaseItemViewModel item : mulSelList) {
            messages.add(item.getEntity());
        }
        setMulSelect(false);
        jumpForwardAct(null, messages.toArray(new C2Message[0]));
    }

    /**
     * Each author appears once, since the nickname map is keyed by user id. In P2P chats, a single
     * author gives "<nickname>" plus a record suffix. Otherwise it pairs the first sorted row's
     * author with another author; for example, rows by A, B, A give the title for A and B. Group
     * chats, or a null isP2P, use a fixed title.
     */
    public void mergeForward() {
        if (mulSelList.isEmpty()) {
            return;
        }
        List<C2Message> messages = new ArrayList<>();
        Map<String, String> userNickMap = new HashMap<>();
        Collections.sort(mulSelList);
        for (ChatBaseItemViewModel item : mulSelList) {
            messages.add(item.getEntity());
            userNickMap.put(item.getUserId(), item.getNickname());
        }
        String title;
        String firstUserId = mulSelList.get(0).getUserId();
        if (Boolean.TRUE.equals(isP2P.getValue())) {
            String firstUser = userNickMap.get(firstUserId);
            if (userNickMap.size() == 1) {
                title = firstUser + "的聊天记录";
            } else {
                title = "";
                for (String userId : userNickMap.keySet()) {
                    if (!TextUtils.equals(firstUserId, userId)) {
                        title = firstUser + "与" + userNickMap.get(userId) + "的聊天记录";
                        break;
                    }
                }
            }
        } else {
            title = "群聊的聊天记录";
        }
        setMulSelect(false);
        jumpForwardAct(title, messages.toArray(new C2Message[0]));
    }

    /**
     * Does nothing for a null or empty array. The messages travel to the session selector in a
     * MessageBinder, and a title is added only when it is non-empty.
     */
    public void jumpForwardAct(String title, C2Message... messages) {
        if (messages == null || messages.length == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBinder("message_content", new MessageBinder(messages));
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        startActivity("/C2IMRouter/SessionSelector", bundle);
    }

    public void startVoice(String messageId, String localPath) {
        // The player callback sets voicePlayId to this message on STARTED and to "" on STOP. Every
        // callback updates voiceProgress.
        AudioItemPlayer.getInstance().playOrPause(localPath, (status, progress) -> {
            switch (status) {
                case STARTED:
                    voicePlayId.set(messageId);
                    break;
                case STOP:
                    voicePlayId.set("");
                    break;
            }
            voiceProgress.set(progress);
            return null;
        });
    }

    /**
     * Clears the bound play id and progress before stopping the player, so the rows reset even if
     * no callback follows.
     */
    public void stopAudio() {
        voicePlayId.set("");
        voiceProgress.set(0);
        AudioItemPlayer.getInstance().stop();
    }

    public void initData(String it) {
        // The session id is stored first so the listeners, commands and RxBus filters that read
        // sessionId.get() see the new value.
        sessionId.set(it);
        initChatInfo(it);
        initMessageListener(it);
        initMembers(it);
    }

    private void initMessageListener(String it) {
        // Cancels any earlier listener, so calling initData again leaves only one active.
        if (cancelable != null && !cancelable.isCancel()) {
            cancelable.cancel();
        }
        cancelable = C2IMClient.getInstance().setIMChangeListener(it, data -> {
            // Events are ignored when the data is null or no one is logged in. An event with no
            // operation is treated as "" and matches no case.
            if (data == null || C2IMClient.getInstance().getAuthInfo() == null) {
                return;
            }
            String opKey = data.getOperation() == null ? "" : data.getOperation();
            switch (opKey) {
                case "inputting":
                    // Typing events are dropped only when the chat is known to be a group. A null
                    // isP2P lets them through.
                    if (Boolean.FALSE.equals(isP2P.getValue())) {
                        return;
                    }
                    // "text" maps to 1 and "audio" maps to 2. Any other type keeps the current
                    // value but still restarts the 10 second reset.
                    if (TextUtils.equals(data.getType(), "text")) {
                        inputting.setValue(1);
                    } else if (TextUtils.equals(data.getType(), "audio")) {
                        inputting.setValue(2);
                    }
                    // Each new typing event disposes the pending reset and starts a fresh 10
                    // second timer, so the indicator stays up while events keep coming.
                    if (mInputDisposable != null && !mInputDisposable.isDisposed()) {
                        mInputDisposable.dispose();
                    }
                    mInputDisposable = Observable.timer(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe(it1 -> {
                                inputting.setValue(0);
                            });
                    addSubscribe(mInputDisposable);
                    break;
                case "msgNew":
                    // The content is base64-decoded JSON. An empty result is skipped, and
                    // otherwise it is parsed into a MessageInfoBean and appended as a new row.
                    String content = C2IMClient.getBase64DecodeJson(data.getContent());
                    if (!TextUtils.isEmpty(content)) {
                        MessageInfoBean bean = GsonUtil.getGson().fromJson(content, MessageInfoBean.class);
                        addNewMessage(new C2Message(bean));
                    }
                    break;
            }
        });
    }

    public void updateAdapter(ChatBaseItemViewModel item) {
        // indexOf relies on the row's equality. A row not in the list gives -1 and nothing is
        // notified.
        int index = messagelist.indexOf(item);
        Log.d("hptest", "更新消息内容[" + item.getEntity().getReallyContent() + "],位置：" + index);
        if (index != -1) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Appends one row by copying the list and letting the diff apply it. It also updates the
     * header baseline and the incoming-message time, and scrolls only while allowAutoScroll is
     * true.
     */
    protected void addNewMessage(C2Message message) {
        Log.d("hptest", "新增消息:是否可能滚动：" + allowAutoScroll + "，内容：" + message.getReallyContent());
        List<ChatBaseItemViewModel> data = new ArrayList<>(messagelist);
        ChatBaseItemViewModel itemVM = getItemViewModel(message);
        long createTime = message.getCreateTime();
        // A header shows when the message is more than 5 minutes past endTime, which then floors
        // to the minute. For example, with endTime 1,000,000 a message at 1,350,500 gets a header
        // and endTime becomes 1,320,000. A message at 1,500,000 is not past 1,620,000, so it gets
        // none. endTime starts at 0, so the first live message gets a header.
        if (createTime > endTime + TIME_INTERVAL) {
            endTime = createTime - createTime % MINUTE_SECOND;
            itemVM.showTime.set(true);
        } else {
            itemVM.showTime.set(false);
        }
        // Only messages from other users advance lastMessageTime, which the typing heartbeat
        // window is measured from.
        if (!TextUtils.equals(message.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())) {
            lastMessageTime = Math.max(message.getCreateTime(), lastMessageTime);
        }
        data.add(itemVM);
        messagelist.update(data);
        if (allowAutoScroll) {
            scrollPos.setValue(data.size() - 1);
        }
    }

    long startTime = 0;
    /**
     * Minute-floored time of the newest header row, shared by addNewMessage and setMessageList.
     * isFirst stays true until the first page is handled.
     */
    long endTime = 0;
    boolean isFirst = true;

    public void loadBeforeMessages(String chatId, long startId) {
        // isLoading blocks further scroll-triggered loads until this page's result or error arrives.
        isLoading = true;
        // Requests up to pageSize messages before the anchor time. Success goes to
        // setMessageList(false, ...), which prepends the page and clears isLoading.
        C2IMClient.getInstance().getMessageManager().getMessageList(chatId, startId, pageSize, new OnResultCallBack<List<C2Message>>() {
            @Override
            public void onSuccess(List<C2Message> data) {
                setMessageList(false, data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                isLoading = false;
            }
        });
    }

    private void loadAfterMessages(String chatId, long startId) {
        isLoading = true;
        // Requests up to pageSize messages after the anchor time. Success goes to
        // setMessageList(true, ...), which appends the page.
        C2IMClient.getInstance().getMessageManager().getMessageListOrder(chatId, startId, pageSize, new OnResultCallBack<List<C2Message>>() {
            @Override
            public void onSuccess(List<C2Message> data) {
                setMessageList(true, data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                isLoading = false;
            }
        });
    }

    /**
     * Start time of the current page's processing, used only for the timing log.
     */
    private long mTime = -1L;

    public void setMessageList(boolean isBottomLoad, List<C2Message> messages) {
        mTime = System.currentTimeMillis();
        // An empty or null first page means the conversation has no history, so both directions
        // are marked finished.
        if (isFirst) {
            if (messages == null || messages.isEmpty()) {
                isBottomLoadFinish = true;
                isTopLoadFinish = true;
            }
            isFirst = false;
        }
        if (messages != null && !messages.isEmpty()) {
            // The short-page check counts DELETE messages too. A page of 20 with 3 deleted adds 17
            // rows but leaves that direction open.
            if (messages.size() < pageSize) {
                if (isBottomLoad) {
                    isBottomLoadFinish = true;
                } else {
                    isTopLoadFinish = true;
                }
            }
            List<ChatBaseItemViewModel> changeList = new ArrayList<>(messagelist);
            List<ChatBaseItemViewModel> addList = new ArrayList<>();
            // Headers restart from 0 for each page, so the page's first kept message always gets a
            // header. Later ones get one only after a gap of more than 5 minutes past the last
            // floored header time.
            long lastShowTime = 0;
            for (C2Message msg : messages) {
                if (msg.getState() == C2MessageState.DELETE) {
                    continue;
                }
                ChatBaseItemViewModel itemVM = getItemViewModel(msg);
                long createTime = msg.getCreateTime();
                if (createTime > lastShowTime + TIME_INTERVAL) {
                    lastShowTime = createTime - createTime % MINUTE_SECOND;
                    itemVM.showTime.set(true);
                } else {
                    itemVM.showTime.set(false);
                }
                if (!TextUtils.equals(msg.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())) {
                    lastMessageTime = Math.max(msg.getCreateTime(), lastMessageTime);
                }
                addList.add(itemVM);
            }
            if (isBottomLoad) {
                // Only bottom loads move endTime forward, so live messages from addNewMessage
                // compare against the newest header. Loading earlier history above existing rows
                // leaves it unchanged.
                endTime = Math.max(endTime, lastShowTime);
                changeList.addAll(addList);
            } else {
                // A top load raises endTime only when it fills an empty list, which is the initial
                // page. That gives live messages a baseline.
                if (changeList.isEmpty()) endTime = Math.max(endTime, lastShowTime);
                changeList.addAll(0, addList);
            }
            Log.d("hptest", "处理消息列表数据耗时：" + (System.currentTimeMillis() - mTime) + "ms");
            messagelist.update(changeList);
            isLoading = false;
        } else {
            // An empty page, first or not, marks its direction finished, and isLoading is cleared
            // in both branches.
            if (isBottomLoad) {
                isBottomLoadFinish = true;
            } else {
                isTopLoadFinish = true;
            }
            isLoading = false;
        }
    }

    private void updateSessionInputState(String sid, int type) {
        // A running heartbeat of another state is disposed before the new state is handled, so at
        // most one interval sends at a time; one of the same state keeps resending.
        if (oldState != type && mInputStateSendInterval != null && !mInputStateSendInterval.isDisposed()) {
            mInputStateSendInterval.dispose();
        }
        // Group chats send no typing state. A heartbeat of a different state has already been
        // disposed above.
        if (Boolean.FALSE.equals(isP2P.getValue())) {
            return;
        }
        // Acts only within 180000 ms of the last incoming message. Outside that window nothing
        // starts and oldState stays the same.
        if ((System.currentTimeMillis() - lastMessageTime) <= MSG_INTERVAL_TIME) {
            if (oldState == type) {
                return;
            }
            oldState = type;
            // States 1 and 2 resend typing or speaking every 10 seconds, starting at once on
            // RxJava's default interval scheduler. Any other state, such as 0, is only recorded,
            // so no heartbeat runs.
            if (type == 1) {
                mInputStateSendInterval = Observable.interval(0, 10, TimeUnit.SECONDS).subscribe(aLong -> {
                    C2IMClient.getInstance().getSessionManager().updateSessionInputState(sid, null);
                });
            } else if (type == 2) {
                mInputStateSendInterval = Observable.interval(0, 10, TimeUnit.SECONDS).subscribe(aLong -> {
                    C2IMClient.getInstance().getSessionManager().updateSessionSpeakState(sid, null);
                });
            }
            if (mInputStateSendInterval != null) {
                addSubscribe(mInputStateSendInterval);
            }
        }
    }

    /**
     * Binds each row to BR.viewModel with the layout chosen for its message type and content.
     */
    public ItemBinding<ChatBaseItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        C2Message content = item.getEntity();
        itemBinding.set(BR.viewModel, getMessageItemLayoutRes(content));
    });

    /**
     * The customization registered for the message type supplies the row layout. getItemViewModel
     * uses the same customization to supply the row view model.
     */
    protected int getMessageItemLayoutRes(C2Message message) {
        return C2ImKitClient.getInstance()
                .getUICustomizationOnMessageType(message.getType())
                .getContentLayoutRes(message.getContent());
    }

    protected ChatBaseItemViewModel getItemViewModel(C2Message message) {
        return C2ImKitClient.getInstance()
                .getUICustomizationOnMessageType(message.getType())
                .getContentViewModel(this, message);
    }

    /**
     * 清除强提醒
     */
    public void cleanSessionRemind(String sessionId, String msgId) {
        // The result is only logged and the UI is left alone.
        C2IMClient.getInstance().getSessionManager().cleanSessionRemindState(sessionId, msgId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d("hptest", "清除强提醒成功");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.e("hptest", "清除强提醒失败：" + errorMsg);
            }
        });
    }

    /**
     * 置会话为已读状态
     */
    public void setSessionRead(String sessionId) {
        // Both callbacks are empty, so success or failure changes nothing here.
        C2IMClient.getInstance().getSessionManager().cleanSessionReadState(sessionId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });

    }

    public void collectEmoji(String eid) {
        // On success a toast is shown, and the returned emoji is posted as a CollectEmojiBus for
        // RxBus subscribers. On failure only a toast is shown.
        C2IMClient.getInstance().getSessionManager().collectEmoji(eid, new OnResultCallBack<C2AssetEmoji>() {
            @Override
            public void onSuccess(C2AssetEmoji data) {
                showToast("已添加到表情");
                RxBus.getDefault().post(new CollectEmojiBus(data));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast("添加到表情失败");
            }
        });
    }

}
