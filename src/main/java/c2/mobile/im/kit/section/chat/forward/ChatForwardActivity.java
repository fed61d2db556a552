/*
 * Lets the user pick chat sessions to forward messages to. initParam reads a title and the
 * messages from the launching intent's extras. initViewObservable then reacts to two events from
 * the view model: one shows an alert when too many sessions are picked, the other opens a confirm
 * dialog. That dialog previews the forwarded content. On confirm it hands the title, messages,
 * chosen sessions and optional extra text back to the view model, which sends them. An empty title
 * means each message is forwarded on its own; a non-empty title means they are merged into one
 * message under that title.
 */
package c2.mobile.im.kit.section.chat.forward;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.binder.MessageBinder;
import c2.mobile.im.kit.databinding.ActivityChatForwardLayoutBinding;
import c2.mobile.im.kit.section.chat.forward.view.CustomConfirmDialog;
import c2.mobile.im.kit.section.chat.forward.view.TextContentViewEntity;
import c2.mobile.im.kit.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/C2IMRouter/SessionSelector")
public class ChatForwardActivity extends BaseActivity<ActivityChatForwardLayoutBinding, ChatForwardViewModel> {

    /**
     * Empty means forward each message separately; non-empty selects merged forwarding. Defaults
     * to "" when the extra is absent.
     */
    private String mTitle;
    /**
     * Filled once in initParam and never changed afterwards; both the dialog preview and the send
     * call read it.
     */
    private final List<C2Message> mMessageList = new ArrayList<>();
    /**
     * Created on the first confirm request and reused; its listener keeps reading mTitle and
     * mMessageList at click time.
     */
    private CustomConfirmDialog dialog;
    /**
     * Selection-limit alert, built once and shown again on each later event.
     */
    private Dialog mAlarDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_forward_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            mTitle = bundle.getString("title", "");
            // The cast assumes whoever started this screen stored a MessageBinder under
            // "message_content".
            MessageBinder binder = (MessageBinder) bundle.getBinder("message_content");
            if (binder != null) {
                mMessageList.addAll(binder.getMessage());
            }
        }

    }

    @Override
    public void initViewObservable() {
        // Fired by the view model when a pick would exceed nine sessions.
        viewModel.showMaxSizeDialog.observe(this, v -> {
            if (mAlarDialog == null) {
                mAlarDialog = DialogUtils.showAlarDialog(
                        this,
                        "你最多只能选择9个会话", "",
                        dialog -> {
                            // Hiding rather than dismissing keeps the dialog for reuse; onDestroy
                            // dismisses it for good.
                            mAlarDialog.hide();
                            return null;
                        }
                );
            }
            mAlarDialog.show();
        });
        viewModel.showConfirmDialog.observe(this, this::showConfirmDialog);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps the dialog window from outliving it.
        if (mAlarDialog != null) {
            mAlarDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showConfirmDialog(List<C2Session> sessions) {
        try {
            if (dialog == null) {
                // The preview entity is built only once, which works because the title and
                // messages are fixed after initParam.
                dialog = new CustomConfirmDialog<C2Session>(this, getEntity(mTitle, mMessageList));
                dialog.setListener(new CustomConfirmDialog.OnClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(List<C2Session> sessionList, String message) {
                        dialog.dismiss();
                        viewModel.sendMessage(mTitle, mMessageList, sessionList, message);
                    }
                });
            }
            // The session list is set on every call because each confirmation can carry a
            // different selection.
            dialog.setSessionList(sessions);
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the preview content. A null or empty list gives placeholder text. An empty title
     * with 1 message uses the type-specific view from the kit's UI customization. An empty title
     * with 3 messages gives "[逐条转发]共3条消息". The title "Team" gives "[合并转发]Team".
     */
    protected CustomConfirmDialog.ContentViewEntity getEntity(String title, List<C2Message> messageList) {
        CustomConfirmDialog.ContentViewEntity entity;
        if (messageList == null || messageList.isEmpty()) {
            entity = new TextContentViewEntity("没有任何消息");
        } else {
            if (TextUtils.isEmpty(title)) {//逐条转发
                if (messageList.size() == 1) {
                    C2Message message = messageList.get(0);
                    entity = C2ImKitClient.getInstance()
                            .getUICustomizationOnMessageType(message.getType())
                            .getMergeDialogView(message.getContent());
                } else {
                    entity = new TextContentViewEntity("[逐条转发]共" + messageList.size() + "条消息");
                }
            } else {//合并转发
                entity = new TextContentViewEntity("[合并转发]" + title);
            }
        }
        return entity;
    }
}
