/*
 * Holds a session's file messages, filters them by a search key and turns them into list rows with
 * grouped time headers. initData loads every FILE message into messageList, using an empty list on
 * error. The input commands write the key; filterMessageList gives the full list for an empty key,
 * or else the messages whose file name contains the key, ignoring case. fileList maps that result
 * into item view models, adding one placeholder when nothing matches, while itemBinding and diff
 * let the adapter pick layouts and compare lists.
 */
package c2.mobile.im.kit.section.chat.search.part;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.DiffUtil;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.command.BindingConsumer;
import c2.mobile.im.kit.section.chat.base.ChatBaseMemberViewModel;
import c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchEmptyItemViewModel;
import c2.mobile.im.kit.section.chat.search.part.viewModel.C2ChatSearchFileItemViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.tatarka.bindingcollectionadapter2.BR;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class C2ChatSearchFileViewModel extends ChatBaseMemberViewModel {

    private String sessionId;

    public BindingCommand<Void> cancel = new BindingCommand<>(this::finish);

    /**
     * Each text change replaces key, which re-runs the filter and so rebuilds fileList.
     */
    public BindingCommand<String> editInput = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String o) {
            key.setValue(o);
        }
    });


    public BindingCommand<Void> clearEditInput = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Null counts as empty in TextUtils.isEmpty, so clearing brings back the full list.
            key.setValue(null);
        }
    });

    public C2ChatSearchFileViewModel(@NonNull Application application) {
        super(application);
    }

    private final MutableLiveData<List<C2Message>> messageList = new MutableLiveData<>();
    /**
     * Starts as "" so the unfiltered list is shown as soon as messageList gets a value.
     */
    public final MutableLiveData<String> key = new MutableLiveData<>("");


    /**
     * switchMap drops the previous filtered source on each key change, so only the latest key
     * applies; with a key, messages with no file content or an empty name from getN() are left
     * out.
     */
    private final LiveData<List<C2Message>> filterMessageList = Transformations.switchMap(key, s -> {
        if (TextUtils.isEmpty(s)) return messageList;
        return Transformations.map(messageList, messageList -> {
            List<C2Message> messages = new ArrayList<>();
            for (C2Message message : messageList) {
                C2FileMessageContent c2VideoMessageContent = message.getAsFileContent();
                if (c2VideoMessageContent == null) continue;
                if (TextUtils.isEmpty(c2VideoMessageContent.getN())) continue;

                if (c2VideoMessageContent.getN().toLowerCase().contains(s.toLowerCase())) {
                    messages.add(message);
                }
            }
            return messages;
        });

    });


    /**
     * Only the first row gets isFirst. Headers group rows by period: the first this-week row shows
     * one; a this-month row shows one unless the last header was from outside this week; an older
     * row shows one unless the last header is in the same month. Example: this week, this week,
     * earlier this month, earlier this month, an older month gives headers on rows 1, 3 and 5.
     */
    public LiveData<List<MultiItemViewModel>> fileList = Transformations.map(filterMessageList, messages -> {
        List<MultiItemViewModel> list = new ArrayList<>();
        if (messages == null) return list;
        C2ChatSearchFileItemViewModel item;
        long lastTopTime = 0;
        boolean isFirst = true;
        for (C2Message message : messages) {
            item = new C2ChatSearchFileItemViewModel(this, message);
            if (isFirst) {
                item.isFirst.set(true);
                isFirst = false;
            }
            long createTime = message.getCreateTime();
            boolean sameWeek = C2TimeUtils.isThisWeek(createTime);
            if (sameWeek) {
                if (lastTopTime != 0) {
                    item.showTopTime.set(false);
                } else {
                    lastTopTime = createTime;
                    item.showTopTime.set(true);
                }
            } else {
                boolean sameMonth = C2TimeUtils.isThisMonth(createTime);
                if (sameMonth) {
                    if (lastTopTime != 0 && !C2TimeUtils.isThisWeek(lastTopTime)) {
                        item.showTopTime.set(false);
                    } else {
                        lastTopTime = createTime;
                        item.showTopTime.set(true);
                    }
                } else {
                    if (lastTopTime != 0 && C2TimeUtils.isSameMonth(lastTopTime, createTime)) {
                        item.showTopTime.set(false);
                    } else {
                        lastTopTime = createTime;
                        item.showTopTime.set(true);
                    }
                }
            }
            list.add(item);
        }
        // An empty result becomes a single placeholder row, so the list never has zero items.
        if (list.isEmpty()) {
            list.add(new C2ChatSearchEmptyItemViewModel(this));
        }
        return list;
    });


    /**
     * File rows use the file layout and any other item, the placeholder, uses the empty layout; BR
     * here is the adapter library's class imported above.
     */
    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        if (item instanceof C2ChatSearchFileItemViewModel) {
            itemBinding.set(BR.viewModel, R.layout.chat_search_file_item_layout);
        } else {
            itemBinding.set(BR.viewModel, R.layout.chat_search_empty_item_layout);
        }
    });

    /**
     * Two placeholders are the same item, file rows match by message id, and mixed types never
     * match.
     */
    public final DiffUtil.ItemCallback<MultiItemViewModel> diff = new DiffUtil.ItemCallback<MultiItemViewModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull MultiItemViewModel oldItem, @NonNull MultiItemViewModel newItem) {
            if (oldItem instanceof C2ChatSearchEmptyItemViewModel && newItem instanceof C2ChatSearchEmptyItemViewModel)
                return true;
            else if (oldItem instanceof C2ChatSearchFileItemViewModel && newItem instanceof C2ChatSearchFileItemViewModel) {
                return TextUtils.equals(((C2ChatSearchFileItemViewModel) oldItem).getMessageId(), (((C2ChatSearchFileItemViewModel) newItem).getMessageId()));
            } else
                return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull MultiItemViewModel oldItem, @NonNull MultiItemViewModel newItem) {
            // Pairs that are not both file rows count as unchanged; file rows are rebound only
            // when their header or first-row flag changes.
            if (!(oldItem instanceof C2ChatSearchFileItemViewModel && newItem instanceof C2ChatSearchFileItemViewModel))
                return true;
            return Objects.equals(((C2ChatSearchFileItemViewModel) oldItem).showTopTime.get(), ((C2ChatSearchFileItemViewModel) newItem).showTopTime.get())
                    && Objects.equals(((C2ChatSearchFileItemViewModel) oldItem).isFirst.get(), ((C2ChatSearchFileItemViewModel) newItem).isFirst.get());
        }
    };


    public void initData(String sessionId) {
        this.sessionId = sessionId;
        C2IMClient.getInstance().getMessageManager().getMessageListByType(sessionId, C2MessageType.FILE, new OnResultCallBack<List<C2Message>>() {
            @Override
            public void onSuccess(List<C2Message> result) {
                messageList.setValue(result);
            }

            @Override
            public void onError(String code, String detail) {
                // On error an empty list is posted, so the placeholder row appears instead of
                // nothing.
                messageList.setValue(new ArrayList<>());
            }
        });
        // Member loading from the base class starts after the message query has been issued,
        // without waiting for its result.
        initMembers(sessionId);
    }
}
