/*
 * Message screen for a service-account session. It reads sessionId from the intent and observes
 * the view model to mark the session read when it reports unread messages and to open account info
 * on item clicks. It then starts loading and adds a watermark of the user's name when the app
 * config asks for one.
 */
package c2.mobile.im.kit.section.sevicenum;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import c2.mobile.im.core.C2Auth;
import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityChatAcountBinding;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.config.C2ConfigManager;

@Route(path = "/C2IMRouter/Service")
public class ChatAccountActivity extends BaseActivity<ActivityChatAcountBinding, ChatAccountViewModel> {
    private String sessionId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_acount;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Used by the read observer and by initData; a missing extra leaves it null.
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initViewObservable() {
        viewModel.sessionInfo.observe(this, new Observer<C2Session>() {
            @Override
            public void onChanged(C2Session session) {

                // Runs on every emitted session and marks it read only when the unread count is
                // above zero.
                if (session.getUnread()>0){
                    //设置会话已读
                    viewModel.setSessionRead(sessionId);
                }
            }
        });
        viewModel.ItemOnClick.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String userInfo) {
                // The emitted string is passed unchanged to the router as the account to show.
                C2ImKitClient.getInstance().getRouter().openC2AccountInfoAct(ChatAccountActivity.this, userInfo);
            }
        });
    }

    @Override
    public void initData() {

        // Lets the watermark follow the list's scrolling.
        binding.messageRecycler.addOnScrollListener(binding.watermark.getRecyclerViewOnScrollListener());


        binding.messageRecycler.setItemAnimator(null);
        // Session info is set up before the first page of earlier messages is requested.
        viewModel.initData(sessionId);
        viewModel.loadBeforeMessages(sessionId,-1L);

        C2ConfigManager.C2ConfigModel appConfig = C2ConfigManager.getInstance().getAppConfig();
        C2Auth authInfo = C2IMClient.getInstance().getAuthInfo();
        // The watermark needs both a config that enables it and auth info to supply the name.
        if(appConfig!=null && appConfig.isWatermark()){
            if(authInfo!=null){
                C2Log.i("根据后台策略，需要添加水印");
                setWaterMark(authInfo.getName() + "  ");
            }

        }
    }


    /**
     * 添加水印
     *
     * @param markText
     */
    protected void setWaterMark(String markText) {
        binding.watermark.setMarkText(markText);
        binding.watermark.setTextSize(13);//设置文字大小
        binding.watermark.setTextColor(0xffe7e8e8);//设置文字颜色
        binding.watermark.setSingleMarkHeight(330);
    }



}
