/*
 * Backs a service-account chat screen. initData stores the session id, queries the session once,
 * and registers a session-change listener and a message listener. Both session sources merge into
 * sessionInfo, which drives title and isInit. Message rows arrive two ways: as pages requested by
 * the scroll commands, which go through setMessageList, and as live "msgNew" events, which go
 * through addNewMessage. Both paths build item view models, decide whether each row shows its
 * time, and replace messagelist through update(). isLoading and the two finish flags gate paging,
 * and onCleared cancels both listener handles.
 */
package c2.mobile.im.kit.section.sevicenum;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.Cancelable;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.service.implement.bean.MessageInfoBean;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.sevicenum.viewmodel.AccountBaseItemViewModel;
import c2.mobile.im.kit.utils.GsonUtil;

import com.c2.mobile.runtime.router.C2ARouterUtils;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * @Description : 服务号会话界面
 * 1、初始化数据及事件监听
 */
public class ChatAccountViewModel extends BaseViewModel {
    /**
     * Five minutes in milliseconds (300000). A row shows its time only when it was created more
     * than this after the last minute that was shown.
     */
    private static final long TIME_INTERVAL = 5 * 60 * 1000L;
    /**
     * One minute in milliseconds. createTime % MINUTE_SECOND strips the seconds, so 125000 becomes
     * 120000.
     */
    private static final long MINUTE_SECOND = 60 * 1000L;
    /**
     * Rows requested per page. A page shorter than this marks its direction as finished.
     */
    private static final int pageSize = 20;

    public ChatAccountViewModel(@NonNull Application application) {
        super(application);
        // Field initializers run before this body even though the fields are declared below, so
        // both sources already exist here. Whichever source sets a value last wins.
        sessionInfo.addSource(sessionInfoLiveData, sessionInfo::setValue);
        sessionInfo.addSource(sessionLiveData, sessionInfo::setValue);
    }

    /**
     * Set when a page of older messages comes back empty or shorter than pageSize. After that,
     * scrollTop stops requesting.
     */
    private boolean isTopLoadFinish = false;
    private boolean isBottomLoadFinish = false;
    /**
     * True while a page request is outstanding. Both the success path (setMessageList) and onError
     * clear it, so only one page loads at a time.
     */
    private boolean isLoading = false;
    /**
     * scrollBottom keeps this in step with the list position, so scrolling away from the bottom
     * stops live messages from jumping the view.
     */
    public boolean allowAutoScroll = true;// 是否允许自动滚动到底部
    /**
     * Carries the index of the last row for the view to scroll to.
     */
    public final SingleLiveEvent<Integer> scrollPos = new SingleLiveEvent<>();
    /**
     * Carries the Android link of a clicked message.
     */
    public final SingleLiveEvent<String> ItemOnClick = new SingleLiveEvent<>();
    public BindingCommand<Void> backUp = new BindingCommand<>(() -> {
        finish();
    });

    /**
     * Rows are matched by message id. Because areContentsTheSame always returns true, a row with
     * an existing id is not rebound on update even if its content changed.
     */
    public static DiffUtil.ItemCallback<AccountBaseItemViewModel> diff = new DiffUtil.ItemCallback<AccountBaseItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull AccountBaseItemViewModel oldItem, @NonNull AccountBaseItemViewModel newItem) {
            return TextUtils.equals(oldItem.getMessageId(), newItem.getMessageId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AccountBaseItemViewModel oldItem, @NonNull AccountBaseItemViewModel newItem) {
            return true;
        }
    };

    public final DiffObservableList<AccountBaseItemViewModel> messagelist = new DiffObservableList<>(diff, false);
    public BindingRecyclerViewAdapter<AccountBaseItemViewModel> mAdapter = new BindingRecyclerViewAdapter<>();

    private final MutableLiveData<C2Session> sessionInfoLiveData = new MutableLiveData<>();// 主动查询得到的会话信息
    private final MutableLiveData<C2Session> sessionLiveData = new MutableLiveData<>();// 会话变更监听得到的会话信息
    public final MediatorLiveData<C2Session> sessionInfo = new MediatorLiveData<>();// 合并以上两个来源的会话信息
    /**
     * Shows the session name once a session is known. Until then, and after a failed query pushes
     * null, it falls back to the raw session id.
     */
    public final LiveData<String> title = Transformations.map(sessionInfo, new Function<C2Session, String>() {
        @Override
        public String apply(C2Session input) {
            if (input != null) {
                return input.getName();
            }
            return sessionId.get();
        }
    });
    public final ObservableField<String> sessionId = new ObservableField<>();// 会话ID
    /**
     * Becomes false again if the one-time query fails, because onError pushes null into
     * sessionInfo.
     */
    public LiveData<Boolean> isInit = Transformations.map(sessionInfo, input -> input != null);

    /**
     * 初始化数据
     *
     * @param sessionId 会话ID
     */
    public void initData(String sessionId) {
        // The id must be set before the queries, because title falls back to it.
        this.sessionId.set(sessionId);
        initAccountInfo(sessionId);
        initMessageListener(sessionId);
    }

    /**
     * 获取服务号信息，用于替换界面中服务号名称
     *
     * @param userId 服务号Id
     */
    private void initAccountInfo(String userId) {
        // A null success result is ignored and leaves the previous value in place. An error shows
        // the message and pushes null.
        C2IMClient.getInstance().getSessionManager().getSessionInfo(userId, new OnResultCallBack<C2Session>() {
            @Override
            public void onSuccess(C2Session result) {
                if (result != null) {
                    sessionInfoLiveData.setValue(result);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                showToast(msg);
                sessionInfoLiveData.setValue(null);
            }
        });
        // The handle is kept so onCleared can cancel the listener.
        sessionListenerCancelable = C2IMClient.getInstance().setSessionChangeListener(userId, session -> sessionLiveData.setValue(session));
    }

    /**
     * Passes the id and the title currently shown. The title is null if sessionInfo has never
     * emitted.
     */
    public BindingCommand<Void> jumpSetting = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId.get());
        bundle.putString("nickName", title.getValue());
        C2ARouterUtils.navigation("/serviceNum/setting", bundle);
    });

    /**
     * Latest creation time among messages whose sender differs from the logged-in user.
     */
    protected long lastMessageTime = 0;
    long startTime = 0;
    /**
     * addNewMessage compares each live message against this value.
     */
    long endTime = 0;// 记录最底部的数据的分钟时间，用于判断新消息是否跨分钟
    /**
     * Only the first page result may mark both directions finished at once, when it is empty.
     */
    boolean isFirst = true;
    private Cancelable cancelable;

    /**
     * Nothing loads until the list has at least one row, so the first page must come from a direct
     * loadBeforeMessages call. The top row's time is the anchor for the older page.
     */
    public BindingCommand<Boolean> scrollTop = new BindingCommand<>(isTop -> {
        if (isTop) {
            Log.d("hptest", "滚动到顶部了");
        }
        if (!messagelist.isEmpty() && !isTopLoadFinish && !TextUtils.isEmpty(sessionId.get()) && !isLoading) {
            long time = isTop ? messagelist.get(0).time.get() : 0;
            if (isTop)
                loadBeforeMessages(sessionId.get(), time);
        }
    });

    /**
     * Uses the bottom row's time as the anchor for newer messages. The same guards apply, checked
     * against the bottom finish flag.
     */
    public BindingCommand<Boolean> scrollBottom = new BindingCommand<>(isBottom -> {
        allowAutoScroll = isBottom;
        if (isBottom) {
            Log.d("hptest", "滚动到底部了");
        }
        if (!messagelist.isEmpty() && !isBottomLoadFinish && !TextUtils.isEmpty(sessionId.get()) && !isLoading) {
            long time = isBottom ? messagelist.get(messagelist.size() - 1).time.get() : 0;
            if (isBottom)
                loadAfterMessages(sessionId.get(), time);
        }
    });

    private Cancelable sessionListenerCancelable;

    /**
     * Cancelling the previous handle first means repeated calls keep only one active message
     * listener.
     */
    private void initMessageListener(String sessionId) {
        //消息监听
        if (cancelable != null && !cancelable.isCancel()) {
            cancelable.cancel();
        }
        cancelable = C2IMClient.getInstance().setIMChangeListener(sessionId, bean -> {
            // Events are dropped when there is no bean or nobody is logged in. That login check
            // also protects the getAuthInfo().getUserId() call in addNewMessage.
            if (bean == null) return;
            // 检查本地是否已登录
            if (C2IMClient.getInstance().getAuthInfo() == null) {
                return;
            }
            // A null operation becomes "" so the comparison below cannot fail.
            String operation = bean.getOperation() == null ? "" : bean.getOperation();
            if ("msgNew".equals(operation)) { // 新增消息
                // The content is Base64-decoded to JSON and parsed into a message. Empty JSON is
                // skipped.
                String json = C2IMClient.getBase64DecodeJson(bean.getContent());
                if (!TextUtils.isEmpty(json)) {
                    MessageInfoBean infoBean = GsonUtil.getGson().fromJson(json, MessageInfoBean.class);
                    addNewMessage(new C2Message(infoBean));
                }
            }
        });
    }

    /**
     * 新增一条消息
     */
    protected void addNewMessage(C2Message message) {
        Log.d("hptest", "新增消息:" +
                "是否可能滚动：" + allowAutoScroll +
                "，内容：" + message.getReallyContent());
        // The rows are copied, the new one is appended, and update() diffs the copy against the
        // current list.
        List<AccountBaseItemViewModel> list = new ArrayList<>(messagelist);
        AccountBaseItemViewModel itemViewModel = getItemViewModel(message);
        // 添加时间显示
        long createTime = message.getCreateTime();
        // Example: with endTime 600000, a message at 900001 exceeds 900000, shows its time, and
        // sets endTime to 900000. A message at 850000 stays hidden. With endTime still 0, the
        // first message always shows its time.
        if (createTime > endTime + TIME_INTERVAL) { // 创建时间超过5分钟
            endTime = createTime - (createTime % MINUTE_SECOND);// 分钟整数
            itemViewModel.showTime.set(true);
        } else {
            itemViewModel.showTime.set(false);
        }

        // 如果不是自己则，记录最后一条消息来自对方的时间戳
        if (!TextUtils.equals(message.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())) {
            lastMessageTime = Math.max(message.getCreateTime(), lastMessageTime);
        }
        list.add(itemViewModel);
        messagelist.update(list);
        if (allowAutoScroll) {
            // The last index of the new list is the row just appended.
            scrollPos.setValue(list.size() - 1);
        }
    }

    /**
     * Per the callback comment, the manager returns up to pageSize messages before the given time.
     * The result is prepended to the list.
     */
    public void loadBeforeMessages(String sessionId, long time) {
        isLoading = true;
        C2IMClient.getInstance().getMessageManager().getMessageList(sessionId, time, pageSize, new OnResultCallBack<List<C2Message>>() {
            @Override
            public void onSuccess(List<C2Message> result) {
                // 默认返回startTime之前的N条数据
                setMessageList(false, result);
            }

            @Override
            public void onError(String errorCode, String msg) {
                isLoading = false;
            }
        });
    }

    /**
     * Fetches up to pageSize messages starting at the given time. The result is appended to the
     * list.
     */
    private void loadAfterMessages(String sessionId, long time) {
        isLoading = true;
        C2IMClient.getInstance().getMessageManager().getMessageListOrder(sessionId, time, pageSize, new OnResultCallBack<List<C2Message>>() {
            @Override
            public void onSuccess(List<C2Message> result) {
                // 默认返回startTime开始的N条数据
                setMessageList(true, result);
            }

            @Override
            public void onError(String errorCode, String msg) {
                isLoading = false;
            }
        });
    }

    /**
     * 设置当前对话已读
     */
    public void setSessionRead(String sessionID) {
        // Both callbacks are empty, so a failure is silently ignored.
        C2IMClient.getInstance().getSessionManager().cleanSessionReadState(sessionID, new OnResultCallBack<Object>() {
            @Override
            public void onError(String errorCode, String msg) {
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * Returns early unless the message carries an Android link. The custom click handler runs
     * first, and anything it throws is logged. The link is then emitted either way.
     */
    public void messageItemOnClick(C2Message message) {
        if (message == null || message.getAsAccountContent() == null || message.getAsAccountContent().getAppLinkUrls() == null || TextUtils.isEmpty(message.getAsAccountContent().getAppLinkUrls().android)) {
            return;
        }
        if (C2ImKitClient.getInstance().getAccountUICustomization() != null) {
            try {
                C2ImKitClient.getInstance().getAccountUICustomization().messageOnClick(this, message);
            } catch (Throwable throwable) {
                Log.e("hptest", "自定义处理消息点击出错", throwable);
            }
        }
        ItemOnClick.setValue(message.getAsAccountContent().getAppLinkUrls().android);
    }

    private long mTime = -1;

    /**
     * add=true appends a page and add=false prepends it. Time display is worked out inside the
     * batch starting from 0, so the first non-deleted message of every batch shows its time.
     */
    public void setMessageList(boolean add, List<C2Message> result) {
        mTime = System.currentTimeMillis();
        if (isFirst) {
            if (result == null || result.isEmpty()) {
                isBottomLoadFinish = true;
                isTopLoadFinish = true;
            }
            isFirst = false;
        }
        if (result != null && !result.isEmpty()) {// 如果返回的不为空
            // Deleted messages still count toward this size. For example, 12 returned out of 20
            // marks the direction finished even if some of the 12 are dropped.
            if (result.size() < pageSize) {// 如果返回的数据不够了，就可以标记结束了
                if (add)
                    isBottomLoadFinish = true;
                else
                    isTopLoadFinish = true;
            }
            List<AccountBaseItemViewModel> list = new ArrayList<>(messagelist);
            List<AccountBaseItemViewModel> newList = new ArrayList<>();
            long time = 0;// 记录本批数据中最近一次显示时间的分钟时间
            for (C2Message message : result) {
                // Deleted messages get no row.
                if (message.getState() == C2MessageState.DELETE) {
                    continue;
                }
                AccountBaseItemViewModel itemViewModel = getItemViewModel(message);
                long createTime = message.getCreateTime();
                if (createTime > time + TIME_INTERVAL) { // 创建时间超过5分钟
                    time = createTime - (createTime % MINUTE_SECOND);// 分钟整数
                    itemViewModel.showTime.set(true);
                } else {
                    itemViewModel.showTime.set(false);
                }

                // 如果不是自己则，记录最后一条消息来自对方的时间戳
                if (!TextUtils.equals(message.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())) {
                    lastMessageTime = Math.max(message.getCreateTime(), lastMessageTime);
                }
                newList.add(itemViewModel);
            }
            // Only pages appended at the bottom move endTime forward, because live messages are
            // compared against the bottom of the list. Pages prepended above existing rows leave it
            // unchanged.
            if (add) {
                endTime = Math.max(endTime, time);
                list.addAll(newList);
            } else {
                // When the list was empty, the prepended page is also the bottom, so it sets
                // endTime for later live messages.
                if (list.isEmpty()) endTime = Math.max(endTime, time);
                list.addAll(0, newList);
            }
            Log.d("hptest", "处理消息列表数据耗时：" + (System.currentTimeMillis() - mTime) + "ms");
            // isLoading is cleared only after the list has been replaced.
            messagelist.update(list);
            isLoading = false;
        } else {// 如果返回的数据为空，则标记该方向加载结束
            if (add)
                isBottomLoadFinish = true;
            else
                isTopLoadFinish = true;
            isLoading = false;
        }
    }

    /**
     * 由子类覆写，用来定制AccountBaseItemViewModel子实现
     */
    @NonNull
    protected AccountBaseItemViewModel getItemViewModel(C2Message message) {
        // Falls back to the default row model when no customization exists, when it returns null,
        // or when it throws.
        AccountBaseItemViewModel itemViewModel = null;
        if (C2ImKitClient.getInstance().getAccountUICustomization() != null) {
            try {
                itemViewModel = C2ImKitClient.getInstance().getAccountUICustomization().getContentViewModel(this, message);
            } catch (Throwable e) {
                Log.e("hptest", "获取自定义服务号消息数据模型失败", e);
            }
        }
        if (itemViewModel == null) {
            itemViewModel = new AccountBaseItemViewModel(this, message);
        }
        return itemViewModel;
    }


    /**
     * Picks a layout for each item and binds the item to the layout's viewModel variable.
     */
    public ItemBinding<AccountBaseItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        C2Message message1 = item.getEntity();
        int type = getMessageItemLayoutRes(message1);
        itemBinding.set(BR.viewModel, type);
    });

    /**
     * 由子类覆写，用来定制布局
     */
    @LayoutRes
    protected int getMessageItemLayoutRes(C2Message message) {
        // 0 means no custom layout, whether none is configured, it returned 0, or it threw. In
        // those cases the default layout is used.
        int type = 0;
        if (C2ImKitClient.getInstance().getAccountUICustomization() != null) {
            try {
                type = C2ImKitClient.getInstance().getAccountUICustomization().getContentLayoutRes(message);
            } catch (Throwable throwable) {
                Log.e("hptest", "获取自定义服务号消息布局失败", throwable);
            }
        }
        if (type == 0) {
            type = R.layout.item_account_message_layout;
        }
        return type;
    }

    @Override
    protected void onCleared() {
        // Cancels both listener handles so no callbacks reach this view model after it is cleared.
        if (sessionListenerCancelable != null && !sessionListenerCancelable.isCancel()) {
            sessionListenerCancelable.cancel();
        }
        if (cancelable != null && !cancelable.isCancel()) {
            cancelable.cancel();
        }
    }

}
