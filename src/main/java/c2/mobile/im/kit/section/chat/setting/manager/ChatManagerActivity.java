/*
 * Runs the group-management screen for one chat session, whose id comes from the launching intent
 * and is handed to ChatManagerViewModel in initData. The rest reacts to one-shot events from the
 * view model. If the user's own member record turns null, an alert is shown and the screen closes.
 * A dismiss request shows a confirmation dialog that calls back into viewModel.dismissSession.
 * Owner-transfer and add-admin requests open ChatMemberSelectorActivity with a selector type, and
 * the result either closes this screen or is passed back to the view model.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.databinding.ActivityChatManagerLayoutBinding;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.utils.DialogUtils;

import com.c2.mobile.core.agent.AgentOnResult;

import java.util.ArrayList;

@Route(path = "/C2IMRouter/Manager")
public class ChatManagerActivity extends BaseActivity<ActivityChatManagerLayoutBinding, ChatManagerViewModel> {

    /**
     * Read from the "sessionId" extra in initParam and reused for the view model and both selector
     * intents, so initData relies on it already being read.
     */
    private String sessionId;
    /**
     * Kept so that repeated null emissions of the user's member record reuse a visible alert
     * instead of stacking new ones.
     */
    private Dialog mAlarDialog;
    /**
     * Held for the same reason: a second dismiss request while the confirmation is open is
     * ignored.
     */
    private Dialog mDismissChat;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_manager_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        // Only a null member triggers anything; a non-null record leaves the screen as it is.
        viewModel.oneselfLiveData.observe(this, member -> {
            if (member == null) {
                //提示被踢出群了
                showDialog();
            }
        });
        // The view model fires this only after its owner check passes, so non-owners never see the
        // dismiss confirmation.
        viewModel.quitSessionLiveData.observe(this, unused -> showDismissChatDialog());
        viewModel.transferSessionOwner.observe(this, v -> {
            Intent intent = new Intent();
            intent.setClass(ChatManagerActivity.this, ChatMemberSelectorActivity.class);
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_OWNER);
            // Request code 2014 tags the owner-transfer selector; the callback checks it again
            // with RESULT_OK before reading the result.
            new AgentOnResult(ChatManagerActivity.this).startForResult(intent,
                    2014,
                    (requestCode, resultCode, data) -> {
                        if (2014 == requestCode && resultCode == RESULT_OK) {
                            if (data == null) {
                                return;
                            }
                            // The selector reports success through the "boolResult" extra; when it
                            // is absent the default is false and this screen stays open.
                            if (Boolean.valueOf(data.getBooleanExtra("boolResult", false))) {
                                ChatManagerActivity.this.finish();
                            }
                        }
                    });
        });
        viewModel.addAdminLiveEvent.observe(this, v -> {
            Intent intent = new Intent();
            intent.setClass(ChatManagerActivity.this, ChatMemberSelectorActivity.class);
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_ADMIN);
            // Request code 2015 tags the admin selector, so its callback acts only on its own
            // result.
            new AgentOnResult(ChatManagerActivity.this).startForResult(intent,
                    2015,
                    (requestCode, resultCode, data) -> {
                        if (2015 == requestCode && resultCode == RESULT_OK) {
                            if (data == null) {
                                return;
                            }
                            // "userList" carries the chosen user ids and is passed as-is with the
                            // session id; it is null if the extra was not set.
                            ArrayList<String> ids = data.getStringArrayListExtra("userList");
                            viewModel.addAdmin(sessionId, ids);
                        }
                    });
        });
    }

    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initData() {
        // Item animations are turned off so the member rows update without change animations.
        binding.membersRecycler.setItemAnimator(null);
        viewModel.initData(sessionId);
    }

    private void showDialog() {
        if (mAlarDialog != null && mAlarDialog.isShowing()) {
            return;
        }
        mAlarDialog = DialogUtils.showAlarDialog(this,
                "温馨提示",
                "您已被移出此群",
                dialog -> {
                    dialog.cancel();
                    // Cancelling alone would leave the management screen open for a user who is no
                    // longer in the group, so the activity is finished as well.
                    finish();
                    return null;
                });
    }

    private void showDismissChatDialog() {
        if (mDismissChat != null && mDismissChat.isShowing()) {
            return;
        }
        // Only the confirm action is handled: it starts the dismissal and closes the dialog, and
        // the view model finishes the screen on success.
        mDismissChat = DialogUtils.showConformDialog(this, "确定解散该群？", "", null,
                "确定", 0xFF083ABE,
                dialog -> {
                    viewModel.dismissSession();
                    dialog.cancel();
                    return null;
                },
                null);
    }

}
