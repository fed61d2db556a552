/*
 * Fetches who has and has not read a message and shows one of those lists as rows. The two id
 * lists and the selected tab feed a MediatorLiveData, which rebuilds the rows whenever any of the
 * three changes. initData starts both fetches, and each result lands in its own list.
 */
package c2.mobile.im.kit.section.chat.message.receiving;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.List;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.message.receiving.viewmodel.ChatReceivingItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Read receipts of one message: the members who have not read it (tab 0) and who have (tab 1).
 */
public class C2ChatReceivingViewModel extends ChatBaseMemberViewModel {

    /**
     * Both lists start empty, so showTab never iterates over null before the fetches return.
     */
    private final MutableLiveData<List<String>> unreadIds = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<String>> readIds = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Integer> tab = new MutableLiveData<>(0);

    /**
     * The counts follow the id lists, so each tab label updates when its fetch returns.
     */
    public LiveData<Integer> unreadNum = Transformations.map(unreadIds, List::size);
    public LiveData<Integer> readNum = Transformations.map(readIds, List::size);
    public MediatorLiveData<List<ChatReceivingItemViewModel>> receivingList = new MediatorLiveData<>();

    /**
     * A tab click stores its index. Tab 1 shows the read list, and any other value shows the
     * unread list.
     */
    public BindingCommand<Integer> tablayoutOnClick = new BindingCommand<>(tab::setValue);
    public BindingCommand<Void> backUp = new BindingCommand<>(this::finish);
    public ItemBinding<ChatReceivingItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_chat_receiving_layout);

    public C2ChatReceivingViewModel(Application application) {
        super(application);
        // A MediatorLiveData listens to its sources only while it is observed. Once it is
        // observed, each source delivers its current value and the rows are rebuilt.
        receivingList.addSource(tab, t -> showTab());
        receivingList.addSource(unreadIds, l -> showTab());
        receivingList.addSource(readIds, l -> showTab());
    }

    public void initData(String sessionId, String messageId) {
        initMembers(sessionId);
        // The two requests are independent and may return in either order. Each result updates
        // only its own list.
        C2IMClient.getInstance().getUserManager().getMessageUnreadMembers(sessionId, messageId, new Ids(unreadIds));
        C2IMClient.getInstance().getUserManager().getMessageReadMembers(sessionId, messageId, new Ids(readIds));
    }

    private void showTab() {
        // A null tab, 0, or any value other than 1 selects the unread list.
        List<String> ids = tab.getValue() != null && tab.getValue() == 1 ? readIds.getValue() : unreadIds.getValue();
        List<ChatReceivingItemViewModel> items = new ArrayList<>();
        // New item view models are made on every rebuild, one for each id.
        for (String userId : ids) items.add(new ChatReceivingItemViewModel(this, userId));
        receivingList.setValue(items);
    }

    private class Ids implements OnResultCallBack<List<String>> {
        private final MutableLiveData<List<String>> target;

        Ids(MutableLiveData<List<String>> target) {
            this.target = target;
        }

        @Override
        public void onSuccess(List<String> list) {
            // A null result keeps the list as it was.
            if (list != null) target.setValue(list);
        }

        @Override
        public void onError(String code, String message) {
            // On failure only a toast is shown, and the list keeps its previous ids.
            showToast(message);
        }
    }
}
