/*
 * Entry screen of the in-chat search, opened through an ARouter path. initParam reads the session
 * id from the launching intent and initData then hands it to the view model, which forwards it
 * when opening the date or file search.
 */
package c2.mobile.im.kit.section.chat.search;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityChatSearchMainBinding;
import c2.mobile.im.kit.utils.C2ViewToolUtils;

@Route(path = "/C2IMRouter/SearchMain")
public class C2ChatSearchActivity extends BaseActivity<ActivityChatSearchMainBinding, C2ChatSearchViewModel> {
    private String sessionId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_search_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // The intent is null-checked here, so with no intent sessionId stays null and the view
        // model receives null.
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
        }
    }

    @Override
    public void initData() {
        // Pads the root by the action-bar height so the bound content starts below that bar rather
        // than under it.
        int statusHeight = C2ViewToolUtils.getActionBarHeight(this);
        binding.getRoot().setPadding(0, statusHeight, 0, 0);
        viewModel.setSessionId(sessionId);
    }

}
