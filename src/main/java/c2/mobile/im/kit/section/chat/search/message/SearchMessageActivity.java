/*
 * Chat-style screen showing a session's message list positioned around a searched moment. Intent
 * extras give the session, message and time; initData wires keyboard handling, hands session and
 * time to the view model and loads the list, then adds a watermark when app config asks for it.
 * initViewObservable reacts to view-model LiveData: marking the session read, opening member
 * pages, offering forward choices and leaving when the user is no longer a member.
 */
package c2.mobile.im.kit.section.chat.search.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import c2.mobile.im.core.C2Auth;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivitySearchMessageBinding;
import c2.mobile.im.kit.utils.C2BottomSheetDialogUtils;
import c2.mobile.im.kit.utils.DialogUtils;
import c2.mobile.im.kit.utils.KeyboardFix;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.config.C2ConfigManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

@Route(path = "/C2IMRouter/SearchMessage")
public class SearchMessageActivity extends BaseActivity<ActivitySearchMessageBinding, SearchMessageViewModel> {

    /**
     * Built lazily on the first forward request and then reused, so both menu callbacks stay bound
     * to this activity's view model.
     */
    private BottomSheetDialog forwardDialog;

    private String sessionId, messageId;
    private Dialog mAlarDialog;

    /**
     * Defaults to -1 when the intent carries no "currentTime" extra; the value is passed unchanged
     * to the view model.
     */
    private long currentTime = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        sessionId = getIntent().getStringExtra("sessionId");
        messageId = getIntent().getStringExtra("messageId");
        currentTime = getIntent().getLongExtra("currentTime", -1);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("hptest", "走的onNewIntent");
    }

    @Override
    public void initData() {
        KeyboardFix keyboardFix = new KeyboardFix(binding.getRoot());
        keyboardFix.addOnKeyboardChangeListener(new KeyboardFix.OnKeyboardChangeAdapter() {
            @Override
            public void onChange(boolean open, int size, int height) {
                // The keyboard's size is taken as the difference of the two reported values and
                // handed to the input layout so its panel can match it.
                int keyboardSize = size - height;
                if (open) {
                    binding.chatInputLayout.setKeyboardHeight(keyboardSize);
                    // Re-enables scrolling to the newest item on inserts, which the view model
                    // switches off after jumping to the searched position.
                    viewModel.allowAutoScroll = true;
                }
            }
        });

        keyboardFix.addOnKeyboardChangeListener(new KeyboardFix.CallbackToList(binding.messageRecycler, false));
        // Registering the helper as a lifecycle observer ties its listening to this activity's
        // lifecycle.
        getLifecycle().addObserver(keyboardFix);
        binding.messageRecycler.addOnScrollListener(binding.watermark.getRecyclerViewOnScrollListener());
        binding.messageRecycler.setItemAnimator(null);
        viewModel.initData(sessionId);
        // The time must be set before initMessageList, because the list callback reads it to
        // choose the scroll target.
        viewModel.setMessageTime(currentTime);
        viewModel.initMessageList(sessionId);
        C2ConfigManager.C2ConfigModel configModel = C2ConfigManager.getInstance().getAppConfig();
        C2Auth user = C2IMClient.getInstance().getAuthInfo();
        if (configModel != null) {
            // A watermark is drawn only when config exists, enables watermarks and a signed-in
            // user is present; the text is the user's name plus two spaces.
            if (configModel.isWatermark() && user != null) {
                C2Log.i("根据后台策略，需要添加水印");
                setWaterMark(user.getName() + "  ");
            }
        }
        // Touching the list restores the input area; returning false lets the touch still reach
        // the RecyclerView so scrolling works.
        binding.messageRecycler.setOnTouchListener((v, event) -> {
            binding.chatInputLayout.restoreInput();
            return false;
        });
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideInputMethod(binding.getRoot());
            // When setMulSelect(false) returns true the back key is consumed and the screen stays
            // open; otherwise default back handling runs.
            if (viewModel.setMulSelect(false)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void setWaterMark(String markText) {
        binding.watermark.setMarkText(markText);
        binding.watermark.setTextSize(13);
        // An opaque ARGB colour at a fixed 13 text size; 330 sets the height used for each
        // repeated mark.
        binding.watermark.setTextColor(0xffe7e8e8);
        binding.watermark.setSingleMarkHeight(330);
    }


    @Override
    public void initViewObservable() {
        viewModel.showForwardDialog.observe(this, (v) -> {
            showForwardMenu();
        });
        viewModel.sessionInfo.observe(this, (sessionInfo) -> {
            if (sessionInfo == null) {

                return;
            }
            // Pending @-mention ids are cleared and unread counts reset as soon as the session
            // info arrives, so just viewing results counts as reading.
            if (!TextUtils.isEmpty(sessionInfo.getAtMessageIds())) {
                viewModel.cleanSessionRemind(sessionId, sessionInfo.getAtMessageIds());
            }
            if (sessionInfo.getUnread() > 0) {
                viewModel.setSessionRead(sessionId);
            }

        });
        viewModel.memberInfoPage.observe(this, this::jumpMemberInfo);
        viewModel.oneselfLiveData.observe(this, member -> {
            // A null member for the current user means they are no longer in the group, so an
            // alert is shown whose confirm closes the screen.
            if (member == null) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // Only one alert is created while one is visible, so repeated null emissions do not stack
        // dialogs.
        if ((mAlarDialog == null) || (!mAlarDialog.isShowing())) {
            mAlarDialog = DialogUtils.showAlarDialog(this, "温馨提示", "您已被移出此群", (dialog) -> {

                dialog.cancel();
                finish();
                return null;
            });
        }
    }
    private void jumpMemberInfo(String userId) {
        C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this, userId);
    }

    private void showForwardMenu() {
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
