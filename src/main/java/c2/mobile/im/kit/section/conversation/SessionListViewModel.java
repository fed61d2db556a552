/*
 * Drives the session list screen from two sources. The first is the client's connection state,
 * mapped to the title, the no-network bar and the loading flag. The second is the session list
 * fetched by getSessionList, which drops sessions hidden by delSessionMapLiveData, sorts the rest
 * and publishes them into sessions; listLiveData, unReadCount and sessionUnreadNum all derive from
 * that. The fetch reruns on any change reported to messageListener, on returning to the top of the
 * list, and after pinning, deleting or creating a session. Deletions are stored per user in device
 * preferences.
 */
package c2.mobile.im.kit.section.conversation;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnDataUpdateListener;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.C2MsgConnectState;
import c2.mobile.im.core.model.MSGBodyBean;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.core.model.session.C2SessionType;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseModel;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.entity.ShowMenu;
import c2.mobile.im.kit.section.conversation.livedata.C2MsgConnectStateLiveData;
import c2.mobile.im.kit.section.conversation.viewmodel.SessionItemViewModel;
import c2.mobile.im.kit.utils.C2SessionSortUtil;
import c2.mobile.im.kit.utils.DeviceSPUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The session list: sessions with their last message (pinned first, newest first), the unread
 * total, the connection state, the "+" menu, and pinning, deleting and opening a session.
 */
public class SessionListViewModel extends BaseViewModel<BaseModel> {
    /**
     * Suffix of the preference key. delSessionKey puts the user id in front, so each user keeps a
     * separate map.
     */
    private static final String DEL_SESSION_TIME = "im.kit.delsession";

    private final LiveData<C2MsgConnectState> connectState = new C2MsgConnectStateLiveData();
    private final MutableLiveData<List<C2Session>> sessions = new MutableLiveData<>();

    /**
     * Sessions the user deleted here, with the time of deletion; one stays hidden until something
     * newer happens in it.
     */
    public final MutableLiveData<Map<String, Long>> delSessionMapLiveData = new MutableLiveData<>(new HashMap<>());

    public SingleLiveEvent<List<ShowMenu>> showMenus = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> scrollPos = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openScan = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openAddChat = new SingleLiveEvent<>();

    /**
     * NoNetwork and Fail both count as offline for the bar. Connecting drives only the loading
     * flag.
     */
    public LiveData<Boolean> showNoNet = Transformations.map(connectState,
            state -> state == C2MsgConnectState.NoNetwork || state == C2MsgConnectState.Fail);
    public LiveData<Boolean> showLoading = Transformations.map(connectState, state -> state == C2MsgConnectState.Connecting);
    /**
     * Three titles: one while connecting, one when the state is NoNetwork or Fail, and the plain
     * title otherwise.
     */
    public LiveData<String> sessionTitle = Transformations.map(connectState, state -> {
        if (state == C2MsgConnectState.Connecting) {
            return "消息(连接中...)";
        }
        if (state == C2MsgConnectState.NoNetwork || state == C2MsgConnectState.Fail) {
            return "消息(未连接)";
        }
        return "消息";
    });

    public LiveData<List<SessionItemViewModel>> listLiveData = Transformations.map(sessions, list -> {
        List<SessionItemViewModel> items = new ArrayList<>();
        for (C2Session session : list) {
            items.add(new SessionItemViewModel(this, session));
        }
        return items;
    });

    /**
     * Unread messages of all sessions, muted ones left out.
     */
    public LiveData<Integer> unReadCount = Transformations.map(sessions, list -> {
        int count = 0;
        for (C2Session session : list) {
            if (!session.isNoDisturb()) {
                count += session.getUnread();
            }
        }
        return count;
    });

    /**
     * Empty at zero or below, the count in parentheses up to 99, and (99+) above that; for
     * example, 150 unread gives (99+).
     */
    public LiveData<String> sessionUnreadNum = Transformations.map(unReadCount,
            count -> count <= 0 ? "" : "(" + (count > 99 ? "99+" : String.valueOf(count)) + ")");

    public ItemBinding<SessionItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.fragment_session_item_layout);

    /**
     * Offers the scan and add-chat entries, in that order, to whoever observes showMenus.
     */
    public BindingCommand<Void> plusOnClick = new BindingCommand<>(() ->
            showMenus.setValue(Arrays.asList(ShowMenu.SCAN, ShowMenu.ADD_CHAT)));

    public BindingCommand<ShowMenu> plusDialogOnClick = new BindingCommand<>(menu -> {
        // Entries other than SCAN and ADD_CHAT are ignored.
        switch (menu) {
            case SCAN:
                openScan.call();
                break;
            case ADD_CHAT:
                openAddChat.call();
                break;
            default:
                break;
        }
    });

    /**
     * Reaching the top of the list again reloads it.
     */
    public BindingCommand<Boolean> scrollTop = new BindingCommand<>(top -> {
        // Only true reloads; false does nothing.
        if (top) {
            getSessionList();
        }
    });

    /**
     * Any message change (arrival, send, recall, read) reloads the list.
     */
    private final OnDataUpdateListener<MSGBodyBean> messageListener = bean -> getSessionList();

    public SessionListViewModel(@NonNull Application application) {
        super(application);
        // Paired with the removal in onCleared. Without that removal, the client would keep
        // calling this view model after it is cleared.
        C2IMClient.getInstance().addIMChangeListener(messageListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        C2IMClient.getInstance().removeIMChangeListener(messageListener);
    }

    /**
     * Requires auth info, since its user id is read directly. Both callers check for it first.
     */
    private String delSessionKey() {
        return C2IMClient.getInstance().getAuthInfo().getUserId() + DEL_SESSION_TIME;
    }

    @SuppressWarnings("unchecked")
    public void initDelSessionMap() {
        // Without auth info there is no user id for the key, so the current map is kept.
        if (C2IMClient.getInstance().getAuthInfo() == null) {
            return;
        }
        // A null result becomes an empty map. getSessionList filters with whatever map is held
        // when it succeeds, so this must run first for earlier deletions to apply.
        Map<String, Long> map = DeviceSPUtil.getMap(getApplication(), delSessionKey(), new TypeToken<HashMap<String, Long>>() {
        }.getType());
        delSessionMapLiveData.setValue(map == null ? new HashMap<>() : map);
    }

    public void getSessionList() {
        C2IMClient.getInstance().getSessionManager().getAllSessionList(new OnResultCallBack<List<C2Session>>() {
            @Override
            public void onSuccess(List<C2Session> data) {
                Map<String, Long> deleted = delSessionMapLiveData.getValue();
                List<C2Session> shown = new ArrayList<>();
                for (C2Session session : data) {
                    Long delTime = deleted == null ? null : deleted.get(session.getSessionId());
                    // A session's activity time is the later of its update time and its last
                    // message's creation time, or its update time alone when it has no last
                    // message.
                    long time = Math.max(session.getUpdateTime(), session.getLastMsg() != null ? session.getLastMsg().getCreateTime() : 0);
                    // For example, a session deleted at 1000 with a last message at 1200
                    // reappears. One whose activity time is exactly 1000 stays hidden.
                    if (delTime == null || time > delTime) {
                        shown.add(session);
                    }
                }
                sessions.setValue(C2SessionSortUtil.sortSessionByTop(shown));
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    }

    public void jumpSession(String sessionId) {
        // Service-number sessions open their own screen. The type is read from the list held at
        // this moment, so a session not in that list opens as an ordinary chat.
        List<C2Session> list = sessions.getValue();
        if (list != null) {
            for (C2Session session : list) {
                if (session.getSessionId().equals(sessionId) && session.getType() == C2SessionType.SERVICENO) {
                    C2ImKitClient.getInstance().getRouter().jumpC2ServiceAct(sessionId);
                    return;
                }
            }
        }
        C2ImKitClient.getInstance().getRouter().jumpC2ChatAct(sessionId, -1);
    }

    public void sessionTop(String sessionId, boolean top) {
        C2IMClient.getInstance().getSessionManager().setSessionTop(sessionId, top, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                getSessionList();
                // Only pinning asks the view to scroll to position 0; unpinning leaves the scroll
                // where it is.
                if (top) {
                    scrollPos.setValue(0);
                }
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    }

    public void sessionDelete(String sessionId) {
        C2IMClient.getInstance().getSessionManager().delSession(sessionId, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Records the deletion time in the shared map and republishes it. The map is saved
                // to preferences only while auth info exists, and the reload then hides the
                // session through the filter in getSessionList.
                Map<String, Long> map = delSessionMapLiveData.getValue();
                map.put(sessionId, System.currentTimeMillis());
                delSessionMapLiveData.setValue(map);
                if (C2IMClient.getInstance().getAuthInfo() != null) {
                    DeviceSPUtil.putStringMap(getApplication(), delSessionKey(), map);
                }
                getSessionList();
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Starts a chat with the picked users: one user gives a one-to-one session, more a group
     * named title; the new session opens.
     */
    public void createSession(String title, List<String> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            return;
        }
        C2ImKitClient.OnCreateSessionCallBack callBack = new C2ImKitClient.OnCreateSessionCallBack() {
            @Override
            public void onSuccess(String sessionId, String sessionName, String sessionType) {
                getSessionList();
                jumpSession(sessionId);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        };
        if (userIds.size() == 1) {
            C2ImKitClient.getInstance().createSingleSession(userIds.get(0), callBack);
        } else {
            C2ImKitClient.getInstance().createGroupSession(userIds, title, callBack);
        }
    }
}
