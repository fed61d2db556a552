/*
 * Screen for searching a session's file messages. initParam reads the session id from the intent,
 * the layout is bound to C2ChatSearchFileViewModel as viewModel, and initData adds top padding to
 * the root and passes the id to the view model, which loads and filters the files.
 */
package c2.mobile.im.kit.section.chat.search.part;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityChatSearchFileBinding;
import c2.mobile.im.kit.utils.C2ViewToolUtils;

@Route(path = "/C2IMRouter/SearchFile")
public class C2ChatSearchFileActivity extends BaseActivity<ActivityChatSearchFileBinding, C2ChatSearchFileViewModel> {

    private String sessionId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat_search_file;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        if (getIntent() != null){
            sessionId = getIntent().getStringExtra("sessionId");
        }
    }

    @Override
    public void initData() {
        // The value comes from the action bar height helper, despite the variable name.
        int statusHeight = C2ViewToolUtils.getActionBarHeight(this);
        binding.getRoot().setPadding(0, statusHeight, 0 ,0);
        viewModel.initData(sessionId);
    }
}
