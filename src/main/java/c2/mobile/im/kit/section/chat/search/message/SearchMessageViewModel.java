/*
 * Loads a session's full message list into chat item view models, adds time headers and picks the
 * first message after a searched time as a one-time scroll target. After that jump, new inserts
 * scroll to the bottom only when the activity re-enables allowAutoScroll.
 */
package c2.mobile.im.kit.section.chat.search.message;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableList;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.kit.binding.viewadapter.recyclerview.ListChangedCallbackImpl;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.section.chat.message.viewmodel.ChatBaseItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchMessageViewModel extends ChatViewModel {
    /**
     * Five minutes in milliseconds: the minimum gap between two time headers.
     */
    private final static long TIME_INTERVAL = 5 * 60 * 1000;
    private final static long MINUTE_SECOND = 60 * 1000;
    private long messageTime = 0L;

    public SearchMessageViewModel(Application application) {
        super(application);

    }
    /**
     * Overridden with an empty body, so any base behaviour for this call does not run on this
     * screen.
     */
    @Override
    protected void addNewMessage(C2Message message) {

    }
    @Override
    public void onCreate() {
        super.onCreate();
        messagelist.addOnListChangedCallback(new ListChangedCallbackImpl<ObservableList<ChatBaseItemViewModel>>() {

            @Override
            public void onItemRangeInserted(ObservableList<ChatBaseItemViewModel> sender, int positionStart, int itemCount) {
                // Inserted items move the list to the last position only while allowAutoScroll is
                // set.
                if (allowAutoScroll) {
                    scrollPos.setValue(messagelist.size() - 1);
                }
            }
        });
    }

    public void setMessageTime(long time) {
        messageTime = time;
    }
    @Override
    public void updateAdapter(ChatBaseItemViewModel baseItemViewModel) {

    }
    public void initMessageList(String sessionId) {
        C2IMClient.getInstance().getMessageManager().getMessageList(sessionId, (list) -> {
            List<ChatBaseItemViewModel> chatViewModelList = new ArrayList<>();
            // Starting at 0 means the first kept message normally opens with a time header.
            long lastTipsTime = 0;
            if (list == null || list.isEmpty()) {
                messagelist.update(chatViewModelList);
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                C2Message message = list.get(i);
                if (message.getState() != C2MessageState.DELETE) {
                    ChatBaseItemViewModel itemViewModel = getItemViewModel(message);
                    long messageTime = message.getCreateTime();
                    // show a time header when more than the interval has passed since the last one
                    if (messageTime > lastTipsTime + TIME_INTERVAL) {
                        // The header time is floored to the minute; e.g. a message at
                        // 1,000,090,000 ms sets 1,000,080,000, so the next header needs a time
                        // above 1,000,380,000.
                        lastTipsTime = messageTime - messageTime % MINUTE_SECOND;
                        itemViewModel.showTime.set(true);
                    } else {
                        itemViewModel.showTime.set(false);
                    }
                    // remember the first message after the searched time as the scroll target
                    if (this.messageTime != 0 && pos == -1) {
                        // With the activity's default of -1 the first kept message qualifies,
                        // since any creation time is above -1.
                        if (messageTime > this.messageTime) {
                            pos = i;
                            itemViewModel.showTime.set(true);
                        }
                    }
                    // lastMessageTime becomes the newest creation time among messages from other
                    // users; the signed-in user's own messages are skipped.
                    if (!TextUtils.equals(message.getUserId(), C2IMClient.getInstance().getAuthInfo().getUserId())) {
                        lastMessageTime = Math.max(message.getCreateTime(), lastMessageTime);
                    }
                    chatViewModelList.add(itemViewModel);
                }
            }
            messagelist.update(chatViewModelList);
            // The jump happens once: after a target is found, isFirst turns false and auto-scroll
            // stops until the activity enables it again.
            if (isFirst) {
                if (pos != -1) {
                    Log.d("hptest", "滚动到：" + pos);
                    scrollPos.setValue(pos);
                    allowAutoScroll = false;
                    isFirst = false;
                }

            }
        });
    }

    /**
     * Together these fields make the scroll to the searched message a one-time step; pos stays -1
     * until a target is chosen.
     */
    boolean isFirst = true;
    int pos = -1;

}
