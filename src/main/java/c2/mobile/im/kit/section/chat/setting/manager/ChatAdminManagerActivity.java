/*
 * Screen that lists a group session's admins and lets the user add or remove them. It reads the
 * session id and a starting selection-mode flag from the intent and hands both to the view model.
 * It then reacts to two view-model events: opening a member's info page, and showing a two-item
 * bottom sheet. The first item opens the member selector in admin mode and sends the returned ids
 * to addAdmin. The second switches the list into selection mode, where the view model's confirm
 * command removes the checked admins.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.databinding.ActivityChatAdminManagerLayoutBinding;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.utils.C2BottomSheetDialogUtils;

import com.c2.mobile.core.agent.AgentOnResult;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

@Route(path = "/C2IMRouter/AdminManager")
public class ChatAdminManagerActivity extends BaseActivity<ActivityChatAdminManagerLayoutBinding, ChatAdminManagerViewModel> {
    private String sessionId;
    private boolean showCheck;
    private BottomSheetDialog mDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_admin_manager_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        this.sessionId = getIntent().getStringExtra("sessionId");
        // Defaults to false when the caller sends no flag, so the list opens without checkboxes.
        this.showCheck = getIntent().getBooleanExtra("showCheck",false);
    }

    @Override
    public void initData() {
        // With no item animator, rows whose check state changes are rebound in place instead of
        // running RecyclerView's change animation.
        binding.membersRecycler.setItemAnimator(null);
        // Selection mode is set before loading, so the first rows the list builds already reflect
        // the caller's flag.
        viewModel.showCheck.setValue(showCheck);
        viewModel.initData(sessionId);
    }

    @Override
    public void initViewObservable() {
        viewModel.memberInfoPage.observe(this, userId -> jumpMemberInfo(userId));
        viewModel.showMenuDialog.observe(this, unused -> showMenuDialog());
    }

    private void jumpMemberInfo(String userId) {
        C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this, userId);
    }

    private void showMenuDialog(){
        // The sheet is built only once and then reused, and its callbacks read the sessionId field
        // each time they run.
        if (mDialog == null){
            mDialog = C2BottomSheetDialogUtils.createTwoMenuDialog(this, "添加群管理员", "移除群管理员", new C2BottomSheetDialogUtils.TwoMenuOnClick() {
                @Override
                public void menu1OnClick() {
                    Intent intent = new Intent();
                    intent.setClass(ChatAdminManagerActivity.this, ChatMemberSelectorActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_ADMIN);
                    // Request code 2015 is checked again in the callback, and only a RESULT_OK
                    // result that carries data is applied. A cancelled selection changes nothing.
                    new AgentOnResult(ChatAdminManagerActivity.this).startForResult(intent, 2015, (requestCode, resultCode, data) -> {// Handle the Intent
                        if ( 2015 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
                            ArrayList<String> userList= data.getStringArrayListExtra("userList");
                            viewModel.addAdmin(sessionId, userList);
                        }
                    });
                }

                @Override
                public void menu2OnClick() {
                    // This only enables checkboxes; the actual removal happens later, when the
                    // view model's confirm command runs.
                    viewModel.showCheck.setValue(true);
                }
            });
        }
        mDialog.show();
    }
}
