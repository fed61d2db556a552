/*
 * A screen for renaming a group chat. It reads the session id and current name from the launching
 * intent and pre-fills an edit field with a live length counter. When the title bar's right action
 * is tapped, it sends the new name through the session manager. On success it hands the new name
 * back to the caller under EDIT_GROUP_NAME with RESULT_OK and closes. On failure it shows the
 * error and stays open so the user can retry.
 */
package c2.mobile.im.kit.section.chat.information;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.kit.databinding.ActivityChatInformationBinding;

import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

@Route(path = "/group/Information")
public class C2ChatInformationActivity extends C2ViewBindActivity<ActivityChatInformationBinding> {

    /**
     * Result extra key under which the caller reads the accepted new group name.
     */
    public static final String EDIT_GROUP_NAME = "EDIT_GROUP_NAME";

    /**
     * Starts empty but is replaced by the intent extra, which is null when the launcher did not
     * supply it.
     */
    private String sessionId = "";

    private String groupName = "";

    @Override
    public ActivityChatInformationBinding inflateView() {
        return ActivityChatInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityChatInformationBinding binding) {
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            groupName = getIntent().getStringExtra("groupName");
            // The watcher is attached before the name is pre-filled, so the setText below also
            // updates the counter for the initial text.
            binding.nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the current length against 20, so "abc" shows "3/20". The watcher only
                    // displays the count and does not cut the text.
                    binding.tvCount.setText(s.toString().length() + "/20");
                }
            });
            binding.nameEdit.setText(groupName);
            // Places the cursor after the pre-filled name.
            binding.nameEdit.setSelection(binding.nameEdit.getText().toString().length());
        }

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.nameEdit.setText("");
            }
        });

        binding.title.setTitle("修改群聊名称");
        binding.title.setRightOnClick(v -> {
            // Only a fully empty field is rejected. Any non-empty text is sent as typed.
            if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                C2ToastUtils.showShort("群名称为空！");
            } else {
                editGroupName(binding.nameEdit.getText().toString());
            }
        });
        binding.title.setLeftOnClick(v -> finish());
    }

    private void editGroupName(String groupName) {
        // The loading indicator stays up until one of the two callbacks below dismisses it.
        showLoading();
        C2IMClient.getInstance().getSessionManager().setSessionName(sessionId, groupName, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                C2ToastUtils.showShort("修改成功");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // This groupName is the method parameter, the name just accepted by the server,
                // not the field read from the intent.
                bundle.putString(EDIT_GROUP_NAME, groupName);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(String code, String desc) {
                // On failure the loading dialog closes and the error is shown. The screen stays open.
                dismissLoading();
                // Falls back to a generic message with the error code when the server gives no
                // description.
                C2ToastUtils.showShort(TextUtils.isEmpty(desc) ? "修改失败(" + code + ")" : desc);
            }
        });
    }

}
