/*
 * Shows a session's member list, built by ChatMemberListViewModel and bound through the base
 * activity's data binding. initParam reads the session id, and initData passes it to the view
 * model, which loads the chat info and the members. initViewObservable turns view-model events
 * into navigation. The add event opens the user selector with the current member ids and sends the
 * picks to addSessionMembers. The delete event opens ChatMemberSelectorActivity and sends the
 * returned ids to delSessionMembers, and the member-info event opens that user's page.
 */
package c2.mobile.im.kit.section.chat.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.databinding.ActivityChatMemberLayoutBinding;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;

import com.c2.mobile.core.agent.AgentOnResult;
import com.c2.mobile.log.C2Log;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/C2IMRouter/Member")
public class ChatMemberListActivity extends BaseActivity<ActivityChatMemberLayoutBinding, ChatMemberListViewModel> {

    private String sessionId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_member_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
        }
    }

    @Override
    public void initData() {
        // Turns off item animations, so rows updated by the diff callback are redrawn in place
        // without animating.
        binding.membersRecycler.setItemAnimator(null);
        viewModel.initData(sessionId);
    }

    @Override
    public void initViewObservable() {
        viewModel.addMemberList.observe(this, this::jumpAddMember);

        viewModel.delMember.observe(this, unused -> {
            Intent intent = new Intent();
            intent.setClass(this, ChatMemberSelectorActivity.class);
            intent.putExtra("sessionId", sessionId);
            intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_MEMBER);
            // The same code 2016 is checked in the callback. Only a RESULT_OK result with non-null
            // data is used, and it carries the chosen user ids under "userList".
            new AgentOnResult(this).startForResult(intent, 2016, (requestCode, resultCode, data) -> {
                if (2016 == requestCode) {
                    if (RESULT_OK == resultCode && data != null) {
                        ArrayList<String> deletedMembers = data.getStringArrayListExtra("userList");
                        viewModel.delSessionMembers(sessionId, deletedMembers);
                    }
                }
            });
        });

        viewModel.memberInfoPage.observe(this, this::jumpMemberInfo);
    }

    private void jumpAddMember(List<String> list) {
        // A failure in the router is caught and logged, so the add-member tap has no effect
        // instead of crashing the screen.
        try {
            C2ImKitClient.getInstance().getRouter().jumpC2UserSelectAct(this, sessionId, list, unused -> {
                // Despite its name, the callback argument holds the selection, and it is passed on
                // as the members to add.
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
}
