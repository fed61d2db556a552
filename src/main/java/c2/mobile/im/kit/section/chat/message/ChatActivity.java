/*
 * Shows one chat session, using the session id, message id and time read from the launching Intent
 * in initParam. initData relies on those values, so initParam must run first. initData ties
 * keyboard height changes to the input layout and message list, loads messages up to the given
 * time and may draw a user-name watermark. The observers in initViewObservable react to view-model
 * events: they clear @ reminders, mark the session read, open member info, show the forward menu,
 * and close the page when the user is no longer a group member.
 */
package c2.mobile.im.kit.section.chat.message;

import c2.mobile.im.kit.route.C2RouterConstant;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import c2.mobile.im.core.C2Auth;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityChatNewBinding;
import c2.mobile.im.kit.utils.C2BottomSheetDialogUtils;
import c2.mobile.im.kit.utils.DialogUtils;
import c2.mobile.im.kit.utils.KeyboardFix;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 聊天消息页面
 */
@Route(path = C2RouterConstant.CHAT)
public class ChatActivity extends BaseActivity<ActivityChatNewBinding, ChatViewModel> {
    /**
     * Read from the Intent in initParam; initData uses it to load messages, and the session
     * observer uses it to clear reminders and mark the session read.
     */
    private String sessionId;
    private String messageId;
    //转发message底部弹窗对象
    private BottomSheetDialog forwardDialog;
    /**
     * Stays -1 when the Intent has no "currentTime" extra; initData passes currentTime + 1, so a
     * missing extra gives a bound of 0.
     */
    private long currentTime = -1;
    /**
     * Keeps the removal alert so that showDialog does not open a second one while it is still
     * showing.
     */
    private Dialog mAlarDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_new;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 初始化Intent 参数
     */
    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
        messageId = getIntent().getStringExtra("messageId");
        currentTime = getIntent().getLongExtra("currentTime", -1);
    }

    /**
     * 初始化界面数据
     */
    @Override
    public void initData() {
        // 软键盘自适应布局
        KeyboardFix keyboardFix = new KeyboardFix(binding.getRoot());
        keyboardFix.addOnKeyboardChangeListener(new KeyboardFix.OnKeyboardChangeAdapter() {
            @Override
            public void onChange(boolean keyboardVisibility, int height, int oldHeight) {
                // The change in keyboard height between callbacks; for example, opening from 0 to
                // 800 gives move = 800, which becomes the input layout's keyboard height.
                int move = height - oldHeight;
                if (keyboardVisibility) {//键盘打开
                    binding.chatInputLayout.setKeyboardHeight(move);
                    viewModel.allowAutoScroll = true;
                } else { //键盘关闭
                    // On close the height is reset to 0 instead of taking the negative difference.
                    binding.chatInputLayout.setKeyboardHeight(0);
                }
            }
        });
        // A second listener on the same KeyboardFix also adjusts the message RecyclerView when the
        // keyboard opens or closes.
        keyboardFix.addOnKeyboardChangeListener(new KeyboardFix.CallbackToList(binding.messageRecycler, false));
        // Registered as a lifecycle observer so that KeyboardFix follows this activity's
        // lifecycle.
        getLifecycle().addObserver(keyboardFix);
        // The watermark view gets the list's scroll events so it can move with the messages.
        binding.messageRecycler.addOnScrollListener(binding.watermark.getRecyclerViewOnScrollListener());
        // With no item animator, messages update in place without change animations.
        binding.messageRecycler.setItemAnimator(null);

        viewModel.initData(sessionId);
        // The upper bound is one past the Intent time; with no time given it is -1 + 1 = 0.
        viewModel.loadBeforeMessages(sessionId, currentTime + 1);
        C2ConfigManager.C2ConfigModel config = C2ConfigManager.getInstance().getAppConfig();
        C2Auth c2Auth = C2IMClient.getInstance().getAuthInfo();
        // The watermark is drawn only when an app config exists with watermarking on and auth info
        // is present; the text is the user's name followed by two spaces.
        if (config != null && config.isWatermark() && c2Auth != null) {
            C2Log.i("根据后台策略，需要添加水印");
            setWaterMark(c2Auth.getName() + "  ");
        }
        // Any touch on the list restores the input area. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        binding.messageRecycler.setOnTouchListener((v, event) -> {
            binding.chatInputLayout.restoreInput();
            return false;
        });
    }


    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideInputMethod(binding.getRoot());
            // If setMulSelect(false) returns true, the back press is consumed and the page stays
            // open. Otherwise the default back handling runs.
            if (viewModel.setMulSelect(false)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void setWaterMark(String content) {
        binding.watermark.setMarkText(content);
        //水印字体大小
        binding.watermark.setTextSize(13);
        //水印颜色
        binding.watermark.setTextColor(-1578776);
        //水印间隔离
        binding.watermark.setSingleMarkHeight(330);
    }

    /**
     * 监听页面数据
     */
    @Override
    public void initViewObservable() {
        //显示转发dialog
        viewModel.showForwardDialog.observe(this, (aVoid) -> showForwardMenu());
        viewModel.sessionInfo.observe(this, session -> {
            // A null session is skipped, so no reminder clearing or read marking happens.
            if (session == null) {
                return;
            }
            // 进入聊天界面，清楚未读
            if (!TextUtils.isEmpty(session.getAtMessageIds())) {
                viewModel.cleanSessionRemind(sessionId, session.getAtMessageIds());
            }
            // Marks the session read only when it has unread messages, which avoids a call for
            // sessions that are already read.
            if (session.getUnread() > 0) {
                viewModel.setSessionRead(sessionId);
            }
        });

        viewModel.memberInfoPage.observe(this, accId -> jumpMemberInfo(accId));
        // No member entry for the current user once the members are loaded: removed from the group.
        viewModel.oneselfLiveData.observe(this, member -> {
            if (member == null) {
                showDialog();
            }
        });
    }

    /**
     * 移除群，禁言，情况退出群聊
     */
    private void showDialog() {
        // A new alert is built only when none exists or the last one has closed, so repeated
        // null-member events do not stack dialogs.
        if (mAlarDialog == null || !mAlarDialog.isShowing()) {
            mAlarDialog = DialogUtils.showAlarDialog(this, "温馨提示", "您已被移出此群", dialog -> {
                dialog.cancel();
                finish();
                // The callback has to return a value; null is returned after the dialog is
                // cancelled and the activity is finishing.
                return null;
            });
        }
    }

    /**
     * 跳转到群成员信息Activity
     */
    private void jumpMemberInfo(String memberId) {
        C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this,memberId);
    }


    /**
     * 展示底部弹窗公共函数//弹出转发消息选择框
     */
    private void showForwardMenu() {
        // The two-item sheet is built once and reused on later forward requests; its items start
        // single or merged forwarding in the view model.
        if (forwardDialog == null) {
            forwardDialog = C2BottomSheetDialogUtils.createTwoMenuDialog(
                    this,
                    "逐条转发",
                    "合并转发",
                    new C2BottomSheetDialogUtils.TwoMenuOnClick() {
                        @Override
                        public void menu1OnClick() {
                            viewModel.singleForward();
                        }

                        @Override
                        public void menu2OnClick() {
                            viewModel.mergeForward();
                        }
                    }
            );
        }
        forwardDialog.show();
    }

}
