/*
 * Shows the members of one session through OAChatMemberListViewModel and carries out the add and
 * remove requests it emits. Adding opens the kit's user selector with the list from addMemberList,
 * then passes the chosen ids to addSessionMembers. Removing opens ChatMemberSelectorActivity in
 * member mode, then passes the returned userList to delSessionMembers.
 */
package com.solmerel.c2_im_kit.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;

import com.c2.mobile.core.agent.AgentOnResult;
import com.c2.mobile.log.C2Log;
import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.databinding.OaActivityChatMemberLayoutBinding;
import com.solmerel.c2_im_kit.viewModel.OAChatMemberListViewModel;

import java.util.ArrayList;
import java.util.List;

public class OAChatMemberListActivity extends BaseActivity<OaActivityChatMemberLayoutBinding, OAChatMemberListViewModel> {
    private String sessionId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.oa_activity_chat_member_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // sessionId stays null when there is no intent, and initData passes that null on to the
        // view model.
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
        }
    }

    @Override
    public void initData() {
        binding.membersRecycler.setItemAnimator(null);
        viewModel.initData(sessionId);
    }

    @Override
    public void initViewObservable() {
        viewModel.addMemberList.observe(this, beIgnoreList -> jumpAddMember(beIgnoreList));
        viewModel.delMember.observe(this, v -> {
            Intent investigationIntent = new Intent();
            investigationIntent.setClass(this, ChatMemberSelectorActivity.class);
            investigationIntent.putExtra("sessionId", sessionId);
            investigationIntent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_MEMBER);
            AgentOnResult agentOnResult = new AgentOnResult(this);
            agentOnResult.startForResult(investigationIntent, 2016, (requestCode, resultCode, data) -> {
                // The request code must match the 2016 given to startForResult. A cancelled result
                // or one without data removes nobody.
                if (2016 == requestCode && resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> userList = data.getStringArrayListExtra("userList");
                        viewModel.delSessionMembers(sessionId, userList);
                    }
                }
            });
        });
    }

    private void jumpAddMember(List<String> beIgnoreList) {
        // Any exception from the router is caught and logged, so a failed navigation adds no
        // members and does not propagate.
        try {
            C2ImKitClient.getInstance().getRouter().jumpC2UserSelectAct(this, sessionId, beIgnoreList, uidArr -> viewModel.addSessionMembers(sessionId, uidArr));
        } catch (Exception e) {
            C2Log.d("hptest", "跳转微应用失败：" + e.getMessage());
            e.printStackTrace();
        }
    }
}
