/*
 * Shows one chat session. It reads the session id and an optional start time from the intent, and
 * OAChatViewModel uses them to load the session and the messages before that time. The activity
 * then reacts to the view model's LiveData: it opens the forward menu, opens member profiles,
 * marks the session read, and shows a removal notice that closes the screen. Keyboard changes
 * resize the input panel. The back key leaves multi-select mode first.
 */
package com.solmerel.c2_im_kit.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import c2.mobile.im.core.C2Auth;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.utils.C2BottomSheetDialogUtils;
import c2.mobile.im.kit.utils.DialogUtils;
import c2.mobile.im.kit.utils.KeyboardFix;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;
import com.solmerel.c2_im_kit.databinding.OaActivityChatNewBinding;
import com.solmerel.c2_im_kit.viewModel.OAChatViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OAChatActivity extends BaseActivity<OaActivityChatNewBinding, OAChatViewModel> {

    private String sessionId;
    private BottomSheetDialog forwardDialog;
    /**
     * -1 is the fallback when the intent carries no currentTime extra.
     */
    private long currentTime = -1;
    private String messageId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.oa_activity_chat_new;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
        messageId = getIntent().getStringExtra("messageId");
        currentTime = getIntent().getLongExtra("currentTime",-1);
    }

    @Override
    public void initData() {
        KeyboardFix watcher = new KeyboardFix(binding.getRoot());
        watcher.addOnKeyboardChangeListener(new KeyboardFix.OnKeyboardChangeAdapter() {
            @Override
            public void onChange(boolean keyboardVisible, int keyboardHeight, int statusHeight) {
                // For example, a keyboard height of 900 with a status height of 60 gives an input
                // height of 840.
                int inputHeight = keyboardHeight - statusHeight;
                // Only the shown state is handled, so a hide event leaves the stored height and
                // allowAutoScroll unchanged.
                if (keyboardVisible) {
                    binding.chatInputLayout.setKeyboardHeight(inputHeight);
                    viewModel.allowAutoScroll = true;
                }
            }
        });
        watcher.addOnKeyboardChangeListener(new KeyboardFix.CallbackToList(binding.messageRecycler, false));
        getLifecycle().addObserver(watcher);
        binding.messageRecycler.addOnScrollListener(binding.watermark.getRecyclerViewOnScrollListener());
        // A null item animator turns off RecyclerView item animations, so rows update in place.
        binding.messageRecycler.setItemAnimator(null);
        viewModel.initData(sessionId);
        // The bound is currentTime + 1: the -1 default gives 0, and a time of 1000 gives 1001.
        viewModel.loadBeforeMessages(sessionId,currentTime + 1);
        C2ConfigManager.C2ConfigModel appConfig = C2ConfigManager.getInstance().getAppConfig();
        C2Auth authInfo = C2IMClient.getInstance().getAuthInfo();

        // The watermark is set only when the config exists, enables watermarks and an auth record
        // is present. Its text is the user's name plus two spaces.
        if (appConfig != null && appConfig.isWatermark() && authInfo != null) {
            C2Log.i("根据后台策略，需要添加水印");
            setWaterMark(authInfo.getName() + "  ");
        }
        binding.messageRecycler.setOnTouchListener((v, event) -> {
            binding.chatInputLayout.restoreInput();
            // Returning false leaves the touch unconsumed, so the list still scrolls and handles
            // clicks.
            return false;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideInputMethod(binding.getRoot());
            // When setMulSelect(false) returns true, the back press is consumed here and never
            // reaches super.onKeyDown.
            if (viewModel.setMulSelect(false)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void setWaterMark(String text) {
        binding.watermark.setMarkText(text);
        binding.watermark.setTextSize(13);
        binding.watermark.setTextColor(0xFFE7E8E8);
        binding.watermark.setSingleMarkHeight(330);
    }

    @Override
    public void initViewObservable() {
        viewModel.showForwardDialog.observe(this, v -> {
            showForwardMenu();
        });
        viewModel.sessionInfo.observe(this, session -> {
            // Marks the session read only when its unread count is above zero.
            if (session.getUnread() > 0) {
                viewModel.setSessionRead(sessionId);
            }
        });
        viewModel.memberInfoPage.observe(this, uid -> jumpMemberInfo(uid));
        viewModel.oneselfLiveData.observe(OAChatActivity.this, member -> {
            if (member == null) {
                showDialog();
            }
        });
    }

    private Dialog mAlarDialog;

    private void showDialog() {
        // A new dialog is built only if none exists or the last one has closed, so repeated null
        // emissions do not stack dialogs.
        if (mAlarDialog == null || !mAlarDialog.isShowing()) {
            mAlarDialog = DialogUtils.showAlarDialog(this, "温馨提示", "您已被移出此群", (b) -> {
                b.cancel();
                OAChatActivity.this.finish();
                return null;
            });
        }
    }

    private void jumpMemberInfo(String uid) {
        C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this, uid);
    }

    private void showForwardMenu() {
        // The menu is built on first use and then reused. Its first item calls singleForward and
        // its second calls mergeForward.
        if (forwardDialog == null) {
            forwardDialog = C2BottomSheetDialogUtils.createTwoMenuDialog(this, "逐条转发", "合并转发", new C2BottomSheetDialogUtils.TwoMenuOnClick() {
                @Override
                public void menu1OnClick() {
                    viewModel.singleForward();
                }

                @Override
                public void menu2OnClick() {
                    viewModel.mergeForward();
                }
            });
        }
        forwardDialog.show();
    }
}
