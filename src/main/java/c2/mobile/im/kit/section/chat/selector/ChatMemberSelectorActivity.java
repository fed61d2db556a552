/*
 * Screen for picking members of one chat session in a mode given by the launching intent; the
 * outcome goes back as an activity result. It passes the session id and mode to its view model,
 * then reacts to one-shot events. A confirmed multi-selection returns the chosen user ids, and a
 * successful owner transfer returns a boolean flag. Picking a new owner opens a confirmation
 * dialog, and going over the admin limit opens a warning.
 */
package c2.mobile.im.kit.section.chat.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityChatMemberSelectorLayoutBinding;
import c2.mobile.im.kit.utils.DialogUtils;

import java.util.ArrayList;

/**
 * 选择群成员
 */
public class ChatMemberSelectorActivity extends BaseActivity<ActivityChatMemberSelectorLayoutBinding, ChatMemberSelectorViewModel> {

    private String sessionId;
    private int type;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_member_selector_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
        // A missing extra leaves the mode at -1, which gives the default title, no check boxes and
        // an empty list.
        type = getIntent().getIntExtra("selectorType", -1);
    }

    @Override
    public void initData() {
        binding.memberList.setItemAnimator(null);
        binding.headerList.setItemAnimator(null);

        viewModel.initData(sessionId);
        viewModel.type.setValue(type);
    }

    @Override
    public void initViewObservable() {

        viewModel.selectUserIds.observe(this, list -> {
            Intent intent = new Intent();
            // Copied into an ArrayList because the emitted list is the view model's live
            // selection.
            intent.putStringArrayListExtra("userList", new ArrayList<>(list));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        viewModel.transferOwnerResult.observe(this, result -> {
            // A failed transfer emits false and keeps the screen open; the view model shows the
            // error as a toast.
            if (result) {
                Intent intent = new Intent();
                intent.putExtra("boolResult", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        viewModel.selectorOwner.observe(this, this::showAlarDialog);
        viewModel.showAlarm.observe(this, this::showAlarmDialog);
    }

    private void showAlarDialog(C2Member member) {
        // Shows the member's group name, or the nickname when that is empty; confirming starts the
        // transfer, whose outcome arrives through transferOwnerResult.
        DialogUtils.showConformDialog(this, "确认将群主转让给:", "" + (TextUtils.isEmpty(member.getGroupName()) ? member.getNickname() : member.getGroupName()), null, "确定", 0xFF083ABE, d -> {
            viewModel.transferSessionOwner(sessionId, member.getUserId());
            d.cancel();
            return null;
        }, null);
    }

    private void showAlarmDialog(int num) {
        DialogUtils.showAlarDialog(this, "温馨提示", "最多选取" + num + "名管理员", d -> {
            d.cancel();
            return null;
        });
    }
}
