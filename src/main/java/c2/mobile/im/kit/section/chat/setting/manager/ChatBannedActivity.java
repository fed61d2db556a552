/*
 * Screen for a group's mute settings. It passes the session id to the view model and observes two
 * streams. When the current user's own member record turns null, it shows a notice that the user
 * was removed from the group and closes the screen once the notice is dismissed. When the view
 * model requests an add, it opens the member selector. If the whole group is muted, the selector
 * runs in to-speak mode and the result goes to addSpeakUsers. Otherwise it runs in banned mode and
 * the result goes to addBannedUsers.
 */
package c2.mobile.im.kit.section.chat.setting.manager;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.constant.C2EaseConstant;
import c2.mobile.im.kit.databinding.ActivityChatBannedLayoutBinding;
import c2.mobile.im.kit.section.chat.selector.ChatMemberSelectorActivity;
import c2.mobile.im.kit.utils.DialogUtils;

import com.c2.mobile.core.agent.AgentOnResult;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/C2IMRouter/Banner")
public class ChatBannedActivity extends BaseActivity<ActivityChatBannedLayoutBinding, ChatBannedViewModel> {

    private String sessionId;
    /**
     * Keeps the last alert, so repeated null emissions do not stack a second dialog while one is
     * still showing.
     */
    private Dialog mAlarDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_banned_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.oneselfLiveData.observe(this, new Observer<C2Member>() {
            @Override
            public void onChanged(C2Member member) {
                // A null record for the current user is shown as removal from the group, and
                // non-null updates are ignored.
                if (member == null) {
                    showDialog();
                }
            }
        });
        viewModel.jumpBannedSelect.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBanned) {
                // The event carries the group-wide mute flag. True means the user picks who may
                // still speak, and false means the user picks whom to mute.
                if (isBanned) {
                    jumpSpeakUserSelector();
                } else {
                    jumpBannedUserSelector();
                }

            }
        });
    }

    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initData() {
        viewModel.initData(sessionId);
    }

    private void showDialog() {
        // A new alert is built only when there was none or the previous one has already closed.
        if (mAlarDialog == null || !mAlarDialog.isShowing()) {
            mAlarDialog = DialogUtils.showAlarDialog(this, "温馨提示",
                    "您已被移出此群",
                    new Function1<Dialog, Unit>() {
                        @Override
                        public Unit invoke(Dialog dialog) {
                            // Cancelling and then finishing closes both the dialog and the screen.
                            // The Kotlin Function1 signature requires a return value, so null is
                            // returned.
                            dialog.cancel();
                            finish();
                            return null;
                        }
                    });
        }
    }

    private void jumpBannedUserSelector() {
        Intent intent = new Intent();
        intent.setClass(this, ChatMemberSelectorActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_BANNED);
        // Request code 2012 is matched again in the callback, and only an OK result with data is
        // sent on.
        new AgentOnResult(this).startForResult(intent, 2012, (requestCode, resultCode, data) -> {// Handle the Intent
            if ( 2012 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> userList= data.getStringArrayListExtra("userList");
                viewModel.addBannedUsers(userList);
            }
        });
    }

    private void jumpSpeakUserSelector() {
        Intent intent = new Intent();
        intent.setClass(this, ChatMemberSelectorActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("selectorType", C2EaseConstant.SELECTOR_TYPE_TOSPEAK);
        // Same pattern with request code 2013. The returned ids are added as speakers instead of
        // muted users.
        new AgentOnResult(this).startForResult(intent, 2013, (requestCode, resultCode, data) -> {// Handle the Intent
            if ( 2013 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> userList= data.getStringArrayListExtra("userList");
                viewModel.addSpeakUsers(userList);
            }
        });
    }
}
