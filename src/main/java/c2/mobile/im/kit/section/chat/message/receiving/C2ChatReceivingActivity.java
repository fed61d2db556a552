/*
 * Hosts the read-receipt page and binds its layout to the view model. It passes the session and
 * message ids from the intent to the view model, and opens a member's profile through the kit's
 * router when the view model asks.
 */
package c2.mobile.im.kit.section.chat.message.receiving;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityChatReceivingBinding;
import c2.mobile.im.kit.route.C2RouterConstant;

/**
 * Read receipts of a message, opened by C2ImIRouter.jumpC2ReceivingAct with sessionId and messageId.
 */
@Route(path = C2RouterConstant.MESSAGE_RECEIVING)
public class C2ChatReceivingActivity extends BaseActivity<ActivityChatReceivingBinding, C2ChatReceivingViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_receiving;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The extras named sessionId and messageId are read as strings. A missing extra arrives as
        // null.
        viewModel.initData(getIntent().getStringExtra("sessionId"), getIntent().getStringExtra("messageId"));
    }

    @Override
    public void initViewObservable() {
        // Each user id emitted by memberInfoPage opens that member's profile page.
        viewModel.memberInfoPage.observe(this, userId -> C2ImKitClient.getInstance().getRouter().jumpC2MemberInfoAct(this, userId));
    }
}
