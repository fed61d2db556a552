/*
 * Turns one merged message into a displayable list. setMessageContent pushes the message into
 * messageLiveData. Two LiveData derived from it compute the rows and the timestamp format. The
 * rows are a header with the first and last entry times, followed by one row per inner entry. Row
 * view models, row layouts and click handling all come from the kit's per-message-type UI
 * customization. Clicks also use the session id stored by setMessageContent.
 */
package c2.mobile.im.kit.section.chat.forward;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.content.C2MessageContent;
import c2.mobile.im.core.model.message.content.part.C2MergerContent;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.bus.event.SingleLiveEvent;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeBaseItemViewModel;
import c2.mobile.im.kit.section.chat.forward.viewmodel.MergeHeaderItemViewModel;
import c2.mobile.im.kit.utils.C2TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MergePreviewViewModel extends BaseViewModel {

    public BindingCommand<Void> backUp = new BindingCommand<Void>(this::finish);

    /**
     * Fired by showMenus; the activity responds by showing the forward menu.
     */
    public SingleLiveEvent<Void> sendMessage = new SingleLiveEvent<>();

    public BindingCommand<Void> showMenus = new BindingCommand<>(() -> sendMessage.call());

    public ObservableField<String> title = new ObservableField<>();

    private final MutableLiveData<C2Message> messageLiveData = new MutableLiveData<>();

    /**
     * Recomputed on every new message value. Anything other than a non-null MERGER message with a
     * non-empty entry list yields an empty list. Example: 3 entries give 4 rows, a header built
     * from the first and last entry create times plus 3 message rows.
     */
    public LiveData<List<MultiItemViewModel>> mergeListLiveData = Transformations.map(messageLiveData, c2Message -> {
        List<MultiItemViewModel> viewModels = new ArrayList<>();
        if (c2Message != null && c2Message.getType() == C2MessageType.MERGER && c2Message.getContent() != null && c2Message.getAsMergerContent().getMlist() != null && !c2Message.getAsMergerContent().getMlist().isEmpty()) {
            List<C2MergerContent> mlist = c2Message.getAsMergerContent().getMlist();
            long startTime = mlist.get(0).getCreateTime();
            long endTime = mlist.get(mlist.size() - 1).getCreateTime();
            viewModels.add(new MergeHeaderItemViewModel(this, startTime, endTime));
            for (C2MergerContent content : mlist) {
                MultiItemViewModel viewModel = getMergeItem(content);
                viewModels.add(viewModel);
            }
        }
        return viewModels;
    });

    /**
     * Null when the message is not a usable merged message, using the same checks as the row list.
     */
    public LiveData<TimeShowType> timeTypeLiveData = Transformations.map(messageLiveData, c2Message -> getTimeType(c2Message));

    public ObservableField<String> sessionId = new ObservableField<>();

    public ItemBinding<MultiItemViewModel> itemBinding = ItemBinding.of(this::ItemBinding);

    /**
     * Carried across getMergeItem calls so consecutive entries from the same user can hide the
     * repeated sender header.
     */
    private String oldUserId = null;

    public MergePreviewViewModel(Application application) {
        super(application);
    }

    /**
     * The title comes from the merged content's getN, or stays "" when there is none. The session
     * id is kept for messageItemOnClick.
     */
    public void setMessageContent(C2Message message) {
        String title = "";
        if (message != null && message.getAsMergerContent() != null) {
            title = message.getAsMergerContent().getN();
        }
        this.title.set(title);
        messageLiveData.setValue(message);
        sessionId.set(message != null ? message.getSessionId() : null);
    }

    protected MergeBaseItemViewModel getMergeItem(C2MergerContent content) {
        final MergeBaseItemViewModel mergeViewModel = C2ImKitClient.getInstance().getUICustomizationOnMessageType(content.getType())
                .getMergeViewModel(this, content.getNickname(), content.getAvatar(), content.getCreateTime(), content.getContent());
        String userId = content.getUserId();
        // Entries with an empty user id leave hideHeader and oldUserId untouched. Example: users
        // A, A, B, A show, hide, show and show the header.
        if (!TextUtils.isEmpty(userId)) {
            if (TextUtils.equals(oldUserId, userId)) {
                mergeViewModel.hideHeader.set(true);
            } else {
                mergeViewModel.hideHeader.set(false);
                oldUserId = userId;
            }
        }
        return mergeViewModel;
    }

    /**
     * Header rows use a fixed layout; message rows ask the customization for a layout based on
     * their content type. Both bind to the same viewModel variable.
     */
    protected void ItemBinding(ItemBinding<MultiItemViewModel> binding, int position, MultiItemViewModel i) {
        if (i instanceof MergeHeaderItemViewModel) {
            binding.set(BR.viewModel, R.layout.item_merge_header_layout);
        }
        if (i instanceof MergeBaseItemViewModel) {
            C2MessageContent mergeContent = ((MergeBaseItemViewModel) i).getMergeContent();
            binding.set(BR.viewModel, getMessageItemLayoutRes(mergeContent));
        }
    }

    protected int getMessageItemLayoutRes(C2MessageContent mergeContent) {
        C2MessageType messageType = C2Message.getMessageType(mergeContent);
        return C2ImKitClient.getInstance().getUICustomizationOnMessageType(messageType).getMergeLayoutRes(mergeContent);
    }

    /**
     * Finds the handler from the content's message type and passes the stored session id and an
     * empty string.
     */
    public void messageItemOnClick(C2MessageContent content) {
        C2ImKitClient.getInstance().getUICustomizationOnMessageType(C2Message.getMessageType(content))
                .messageOnClick(this, sessionId.get(), "", content);
    }

    /**
     * Same-day ranges use time if the day is today, else day; multi-day ranges use month within
     * one year, else year. Example: start and end both on yesterday's date give day, formatted as
     * HH:mm.
     */
    protected TimeShowType getTimeType(C2Message message) {
        if (message != null && message.getType() == C2MessageType.MERGER && message.getContent() != null && message.getAsMergerContent().getMlist() != null && !message.getAsMergerContent().getMlist().isEmpty()) {
            List<C2MergerContent> mlist = message.getAsMergerContent().getMlist();
            long startTime = mlist.get(0).getCreateTime();
            long endTime = mlist.get(mlist.size() - 1).getCreateTime();
            boolean sameDay = C2TimeUtils.isSameDay(startTime, endTime);
            if (sameDay) {
                return C2TimeUtils.isToday(startTime) ? TimeShowType.time : TimeShowType.day;
            } else {
                return C2TimeUtils.isSameYear(startTime, endTime) ? TimeShowType.month : TimeShowType.year;
            }
        }
        return null;
    }


    /**
     * Each constant formats a timestamp with its own pattern; day and time share the hour-minute
     * pattern. The base toTimeStr is overridden by every constant.
     */
    public static enum TimeShowType {
        year {
            @Override
            public String toTimeStr(long time) {
                return transFormat(time, YEAR_FORMAT);
            }
        }, month {
            @Override
            public String toTimeStr(long time) {
                return transFormat(time, MONTH_FORMAT);
            }
        }, day {
            @Override
            public String toTimeStr(long time) {
                return transFormat(time, TIME_FORMAT);
            }
        }, time {
            @Override
            public String toTimeStr(long time) {
                return transFormat(time, TIME_FORMAT);
            }
        };

        static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
        static final String YEAR_FORMAT = "yyyy-MM-dd HH:mm";
        static final String MONTH_FORMAT = "MM-dd HH:mm";
        static final String TIME_FORMAT = "HH:mm";
        static final String TIME_AM_FORMAT = "hh:mm";

        static String transFormat(long time, String format) {
            // A new formatter per call, using the default locale and time zone, since
            // SimpleDateFormat instances are not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            String dateString = sdf.format(new Date(time));
            return dateString;
        }

        /**
         * Buckets the 24-hour hour: 0–6 gets 凌晨, 7–12 上午, 13 中午, 14–18 下午, 19–23 晚上. It then
         * appends the 12-hour time. Example: 15:05 gives "下午 03:05".
         */
        static String toTimeAMorPM(long time) {
            String amOrPmStr = "";
            String form = new SimpleDateFormat("HH").format(new Date(time));
            int i = Integer.parseInt(form);
            if (i >= 0 && i <= 6) {
                amOrPmStr = "凌晨 ";
            } else if (i > 6 && i <= 12) {
                amOrPmStr = "上午 ";
            } else if (i == 13) {
                amOrPmStr = "中午 ";
            } else if (i > 13 && i <= 18) {
                amOrPmStr = "下午 ";
            } else if (i > 18 && i <= 24) {
                amOrPmStr = "晚上 ";
            }
            return amOrPmStr + transFormat(time, TIME_AM_FORMAT);
        }

        /**
         * Date only, without the time.
         */
        public String toDay(long time) {
            return transFormat(time, YEAR_MONTH_DAY);
        }

        public String toTimeStr(long time) {
            return transFormat(time, YEAR_FORMAT);
        }


    }
}
