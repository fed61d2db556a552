/*
 * Backs the session picker. It loads the available sessions, sorted by top, into a diffed list and
 * tracks single-select or multi-select mode with a pick list capped at nine. It turns the user's
 * choice into a confirm-dialog event. Once the user confirms, sendMessage builds a stream of
 * (session, message) pairs and sends them one after another through the IM client's message
 * manager. It then finishes the screen whether sending succeeded or not. showCheck drives
 * multi-select mode, and switching it off clears pickList through the callback registered in
 * onCreate.
 */
package c2.mobile.im.kit.section.chat.forward;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.Message;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.interfaces.OnMessageSendCallBack;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.RxBus;
import c2.mobile.im.kit.bus.bean.MessageBus;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.forward.viewmodel.ForwardItemSessionViewModel;
import c2.mobile.im.kit.utils.C2SessionSortUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;

public class ChatForwardViewModel extends BaseViewModel {

    /**
     * Items match by session id. Because areContentsTheSame returns false, every item present in
     * both the old and new list counts as changed and is rebound on update.
     */
    public static DiffUtil.ItemCallback<ForwardItemSessionViewModel> diff = new DiffUtil.ItemCallback<ForwardItemSessionViewModel>() {

        @Override
        public boolean areItemsTheSame(ForwardItemSessionViewModel oldItem, ForwardItemSessionViewModel newItem) {
            return TextUtils.equals(oldItem.getEntity().getSessionId(), newItem.getEntity().getSessionId());
        }

        @Override
        public boolean areContentsTheSame(ForwardItemSessionViewModel oldItem, ForwardItemSessionViewModel newItem) {
            return false;
        }
    };
    /**
     * True while in multi-select mode; setting it to false clears pickList through the onCreate
     * callback.
     */
    public ObservableBoolean showCheck = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>("选择联系人");
    /**
     * Picked sessions in tap order, holding at most 9 entries.
     */
    public ObservableList<ForwardItemSessionViewModel> pickList = new ObservableArrayList<>();
    public SingleLiveEvent<Void> showMaxSizeDialog = new SingleLiveEvent<>();
    /**
     * Carries the sessions to confirm to the activity, which opens its confirm dialog with them.
     */
    public SingleLiveEvent<List<C2Session>> showConfirmDialog = new SingleLiveEvent<>();
    private final int MAX_RANK = 4;

    public ChatForwardViewModel(Application application) {
        super(application);
    }

    /**
     * Back first leaves multi-select mode and finishes the screen only when multi-select is
     * already off.
     */
    public BindingCommand backup = new BindingCommand(() -> {
        if (showCheck.get()) {
            showCheck.set(false);
        } else {
            finish();
        }
    });

    public BindingCommand mulCheck = new BindingCommand(() -> showCheck.set(!showCheck.get()));

    /**
     * Confirms whatever is currently in pickList.
     */
    public BindingCommand confirmClick = new BindingCommand(() -> onClickConfirm(pickList));

    public AsyncDiffObservableList<ForwardItemSessionViewModel> sessionList = new AsyncDiffObservableList<>(diff);
    public ItemBinding<ForwardItemSessionViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.forward_item_session_layout);

    /**
     * In single-select mode a tap confirms just that session at once. In multi-select mode a
     * checked item is added while fewer than 9 are picked; otherwise the limit alert fires and the
     * item is unchecked. An unchecked item is removed. Example: with 9 picked, tapping a tenth
     * shows the alert and leaves pickList at 9.
     */
    public void ItemOnClick(ForwardItemSessionViewModel item) {
        if (!showCheck.get()) {
            onClickConfirm(Collections.singletonList(item));
        } else {
            if (item.isCheck.get()) {
                if (pickList.size() < 9) {
                    pickList.add(item);
                } else {
                    showMaxSizeDialog.call();
                    item.isCheck.set(false);
                }
            } else {
                pickList.remove(item);
            }
        }
    }

    /**
     * Sets showCheck to false, which also clears pickList, then shows loading. For each session in
     * order it builds the outgoing messages and sends them one at a time. Each send waits for its
     * result before the next starts. Example: 2 sessions, 3 messages, one-by-one, with a note:
     * each session gets 3 converted messages then the note, 8 sends in total. Merged with a note:
     * 2 sends per session.
     */
    public void sendMessage(String title, List<C2Message> messages, List<C2Session> sessions, String message) {
        long time = System.currentTimeMillis();
        showCheck.set(false);
        showLoading();
        Observable.fromIterable(sessions)
                .concatMapDelayError(session -> {
                    String sessionId = session.getSessionId();
                    // A non-empty title selects merged forwarding, the same rule the activity uses
                    // for its preview.
                    if (!TextUtils.isEmpty(title)) {//合并转发
                        // Built inside the per-session lambda, so each session gets its own merged
                        // Message instance.
                        Message mergerMessage = Message.createMerger(title, MAX_RANK, messages);
                        if (!TextUtils.isEmpty(message)) {
                            return Observable.just(new messageForwardingBody(sessionId, mergerMessage),
                                    new messageForwardingBody(sessionId, Message.createText(message)));
                        } else {
                            return Observable.just(new messageForwardingBody(sessionId, mergerMessage));
                        }
                    } else {//逐条转发
                        Observable<messageForwardingBody> messageForward = Observable.
                                fromIterable(messages)
                                .map(Message::createMessage)
                                .map(message1 -> new messageForwardingBody(sessionId, message1));
                        if (!TextUtils.isEmpty(message)) {
                            // The eager concat may subscribe to both sources at once but still
                            // emits the converted messages before the note text.
                            return Observable.concatArrayEagerDelayError(messageForward,
                                    Observable.just(new messageForwardingBody(sessionId, Message.createText(message))));
                        } else {
                            return messageForward;
                        }
                    }
                })
                .concatMapCompletableDelayError(c2Message -> {
                    Log.d("hptest", "给会话[" + c2Message.getSessionId() + "]发送消息：" + c2Message.getMessage().getContent());
                    // Adapts the callback API to a Completable. onResult completes it, onError
                    // fails it with a ResponseThrowable, and onSending posts a MessageBus event
                    // carrying the session id and pending message.
                    return Completable.create(e -> C2IMClient.getInstance().getMessageManager().sendMessage(c2Message.getSessionId(),
                            c2Message.getMessage(), new OnMessageSendCallBack() {
                                @Override
                                public void onSending(C2Message c2Message) {
                                    RxBus.getDefault().post(new MessageBus(c2Message.getSessionId(), c2Message));
                                }

                                @Override
                                public void onResult(C2Message c2Message) {
                                    e.onComplete();
                                }

                                @Override
                                public void onError(String code, String message) {
                                    e.onError(new ResponseThrowable(code, message));
                                }
                            }));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.d("hptest", (TextUtils.isEmpty(title) ? "逐条" : "合并") + "消息：消息数[" + messages.size() + "],会话数[" + sessions.size() + "],总耗时：" + (System.currentTimeMillis() - time) +"ms");
                        // The screen finishes on success as well as on error.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        e.printStackTrace();
                        finish();
                    }
                });
    }


    /**
     * Unwraps item view models into sessions. It uses setValue, so it must run on the main thread,
     * as it does from click handlers and binding commands.
     */
    private void onClickConfirm(List<ForwardItemSessionViewModel> pickList) {
        List<C2Session> sessions = new ArrayList<>();
        for (ForwardItemSessionViewModel session : pickList) {
            sessions.add(session.getEntity());
        }
        showConfirmDialog.setValue(sessions);
    }

    @Override
    public void onCreate() {
        // Runs on every change of showCheck and clears the picks whenever it becomes false,
        // including after back and at the start of sendMessage.
        showCheck.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                if (!showCheck.get()) {
                    pickList.clear();
                }
            }
        });
        initSessionList();
    }

    /**
     * A null list is ignored. Otherwise the list is sorted in place by top, wrapped in item view
     * models and pushed to the async diff list. On error the server message is shown as a toast.
     */
    private void initSessionList() {
        C2IMClient.getInstance().getSessionManager().getAvailableSessionList(new OnResultCallBack<List<C2Session>>() {
            @Override
            public void onSuccess(List<C2Session> list) {
                if (list == null) {
                    return;
                }
                List<ForwardItemSessionViewModel> viewModels = new ArrayList<>();
                C2SessionSortUtil.sortSessionByTop(list);
                for (C2Session session : list) {
                    viewModels.add(new ForwardItemSessionViewModel(ChatForwardViewModel.this, session));
                }
                sessionList.update(viewModels);
            }

            @Override
            public void onError(String code, String message) {
                showToast(message);
            }
        });
    }


    /**
     * Pairs a target session id with one outgoing message between the build stage and the send
     * stage of sendMessage.
     */
    class messageForwardingBody {
        private final String sessionId;
        private final Message message;

        public messageForwardingBody(String sessionId, Message message) {
            this.sessionId = sessionId;
            this.message = message;
        }

        public String getSessionId() {
            return sessionId;
        }

        public Message getMessage() {
            return message;
        }
    }

}
