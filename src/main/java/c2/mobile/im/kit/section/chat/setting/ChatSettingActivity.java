/*
 * Runs the chat settings page for one session, driven by ChatSettingViewModel. It reads the
 * session id, asks the view model to load, and reacts to view-model events. Those events invite
 * members, open a member's info, and remove members through ChatMemberSelectorActivity. They also
 * ask for confirmation before clearing messages or quitting. Each dialog is kept in a field and
 * recreated only when none is showing, so repeated events do not stack dialogs.
 */
package c2.mobile.im.kit.section.chat.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.databinding.ActivityChatSettingLayoutBinding;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.utils.DialogUtils;

import com.c2.mobile.core.agent.AgentOnResult;
import com.c2.mobile.log.C2Log;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/C2IMRouter/ChatSetting")
public class ChatSettingActivity extends BaseActivity<ActivityChatSettingLayoutBinding, ChatSettingViewModel> {

    private String sessionId;
    private Dialog mAlarDialog;
    private Dialog mClearMessage, mDismissChat;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_setting_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // The session id is passed to every later view-model call and selector screen.
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initData() {
        binding.membersRecycler.setItemAnimator(null);
        viewModel.initData(sessionId);
    }

    @Override
    public void initViewObservable() {
        // The observer ignores each value; observing only keeps this LiveData active while the
        // activity is started.
        viewModel.oneselfLiveData.observe(this, center -> {
        });
        // 邀请新成员
        viewModel.addMemberList.observe(this, this::jumpAddMember);
        viewModel.memberInfoPage.observe(this, this::jumpMemberInfo);

        viewModel.clearMessageLiveData.observe(this, unused -> showClearMessageDialog());

        // The emitted Boolean says whether the current user is the owner, and it picks the dialog
        // wording.
        viewModel.quitSessionLiveData.observe(this, this::showDismissChatDialog);

        viewModel.delMember.observe(this, unused -> {
            Intent intent = new Intent();
            intent.setClass(this, ChatMemberSelectorActivity.class);
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_MEMBER);
            // The request code 2016 is checked again in the callback. The ids returned under
            // "userList" are removed from the session only on RESULT_OK with non-null data.
            new AgentOnResult(this).startForResult(intent, 2016, (requestCode, resultCode, data) -> {
                if (2016 == requestCode) {
                    if (RESULT_OK == resultCode && data != null) {
                        ArrayList<String> deletedMembers = data.getStringArrayListExtra("userList");
                        viewModel.delSessionMembers(sessionId, deletedMembers);
                    }
                }
            });
        });
    }

    private void showDialog() {
        // A new dialog is created only when none exists or the previous one is no longer showing.
        if (mAlarDialog == null || !mAlarDialog.isShowing()) {
            mAlarDialog = DialogUtils.showAlarDialog(this, "温馨提示",
                    "您已被移出此群", dialog -> {
                        dialog.cancel();
                        finish();
                        return null;
                    });
        }
    }

    private void jumpAddMember(List<String> list) {
        try {
            // The selector's callback result is forwarded as the members to add; a router failure
            // is only logged.
            C2ImKitClient.getInstance().getRouter().jumpC2UserSelectAct(this, sessionId, list, unused -> {
                viewModel.addSessionMembers(sessionId, unused);
            });
        } catch (Exception e) {
            C2Log.d("hptest", "跳转微应用失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void jumpMemberInfo(String userId) {
        C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this, userId);
    }

    private void showClearMessageDialog() {
        // Same guard as the other dialogs: a tap while the dialog is visible does not open a
        // second one.
        if (mClearMessage == null || !mClearMessage.isShowing()) {
            mClearMessage = DialogUtils.showConformDialog(this, "确定清空聊天记录？", "确定后您与该群的聊天记录将会被删除且不恢复",
                    null, "确定", 0xFF083ABE,
                    (listener) -> {
                        // Messages are deleted only after the user confirms, and the dialog is
                        // cancelled afterwards.
                        viewModel.delSessionMessages();
                        listener.cancel();
                        return null;
                    }, null
            );
        }
    }

    private void showDismissChatDialog(Boolean isOwner) {
        if (mDismissChat == null || !mDismissChat.isShowing()) {
            // The owner gets the delete-group wording and everyone else the delete-and-quit
            // wording. In both cases confirming calls quitConfirm and then cancels the dialog.
            mDismissChat = DialogUtils.showConformDialog(this, isOwner ? "确定删除该群？" : "确定删除并退出该群？",
                    isOwner ? "删除" : "退出",
                    null, "确定", 0xFF083ABE,
                    (dialog) -> {
                        viewModel.quitConfirm();
                        dialog.cancel();
                        return null;
                    }, null);
        }
    }
}
