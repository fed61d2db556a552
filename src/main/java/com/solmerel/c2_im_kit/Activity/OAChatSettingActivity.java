/*
 * Runs the settings screen of one session. It passes the intent's session id to
 * OAChatSettingViewModel and turns that view model's LiveData events into navigation and dialogs.
 * Adding and removing members use the same selector flows as the member list screen, and
 * memberInfoPage events open a member profile. Clearing history and leaving the group each ask for
 * confirmation before calling delSessionMessages or quitConfirm.
 */
package com.solmerel.c2_im_kit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.utils.DialogUtils;

import com.c2.mobile.core.agent.AgentOnResult;
import com.c2.mobile.log.C2Log;
import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.databinding.OaActivityChatSettingLayoutBinding;
import com.solmerel.c2_im_kit.viewModel.OAChatSettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class OAChatSettingActivity extends BaseActivity<OaActivityChatSettingLayoutBinding, OAChatSettingViewModel> {

    private String sessionId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.oa_activity_chat_setting_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initData() {
        binding.membersRecycler.setItemAnimator(null);
        // The view model loads its data for the session id that initParam read.
        viewModel.initData(sessionId);
    }

    @Override
    public void initViewObservable() {
        viewModel.oneselfLiveData.observe(OAChatSettingActivity.this, member -> {});
        viewModel.addMemberList.observe(this, selectList -> jumpAddMember(selectList));
        viewModel.memberInfoPage.observe(this, uid -> jumpMemberInfo(uid));
        viewModel.clearMessageLiveData.observe(this, v -> {
            showClearMessageDialog();
        });
        viewModel.quitSessionLiveData.observe(this, data -> {
            showDismissChatDialog(data);
        });
        viewModel.delMember.observe(this, v -> {
            Intent investigationIntent = new Intent();
            investigationIntent.setClass(this, ChatMemberSelectorActivity.class);
            investigationIntent.putExtra("sessionId", sessionId);
            investigationIntent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_MEMBER);
            AgentOnResult agentOnResult = new AgentOnResult(this);
            agentOnResult.startForResult(investigationIntent, 2016, (requestCode, resultCode, data) -> {
                // The callback checks the same request code 2016 given to startForResult. A result
                // other than RESULT_OK, or one without data, leaves membership unchanged.
                if (2016 == requestCode && resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> uids = data.getStringArrayListExtra("userList");
                        this.viewModel.delSessionMembers(sessionId, uids);
                    }
                }
            });
        });
    }

    private Dialog mAlarDialog;

    private void showDialog() {
        if (mAlarDialog == null || !mAlarDialog.isShowing()) {
            mAlarDialog = DialogUtils.showAlarDialog(this, "温馨提示", "您已被移出此群", (b) -> {
                b.cancel();
                OAChatSettingActivity.this.finish();
                return null;
            });
        }
    }

    private void jumpAddMember(List<String> beIgnoreList) {
        try {
            // Exceptions from the router are caught and logged with their message rather than
            // propagated.
            C2ImKitClient.getInstance().getRouter().jumpC2UserSelectAct(this, sessionId, beIgnoreList, uidArr -> viewModel.addSessionMembers(sessionId, uidArr));
        } catch (Exception e) {
            C2Log.d("hptest", "跳转微应用失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Opens the profile of the uid emitted by memberInfoPage through the kit router.
     */
    private void jumpMemberInfo(String uid) {
        C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this, uid);
    }

    private Dialog mClearMessage;

    private void showClearMessageDialog() {
        // A dialog is built only when none exists or the previous one has closed, which prevents
        // duplicates from repeated events.
        if (mClearMessage == null || !mClearMessage.isShowing()) {
            mClearMessage = DialogUtils.showConformDialog(this, "确定清空聊天记录？", "确定后您与该群的聊天记录将会被删除且不恢复",
                    null, "确定", 0xff083abe, (viewRight) -> {
                        // Messages are deleted only from the confirm button's callback, which then
                        // dismisses the dialog.
                        viewModel.delSessionMessages();
                        viewRight.cancel();
                        return null;
                    }, null);
        }
    }

    private Dialog mDismissChat;

    /**
     * isDissolve picks the wording. True gives the delete-group title with a delete message, and
     * false gives the delete-and-leave title with a leave message. Both confirm into quitConfirm.
     */
    private void showDismissChatDialog(Boolean isDissolve) {
        if (mDismissChat == null || !mDismissChat.isShowing()) {
            mDismissChat = DialogUtils.showConformDialog(this, isDissolve ? "确定删除该群？" : "确定删除并退出该群？", isDissolve ? "删除" : "退出",
                    null, "确定", 0xff083abe, (viewRight) -> {
                        viewModel.quitConfirm();
                        viewRight.cancel();
                        return null;
                    }, null);
        }
    }

}
