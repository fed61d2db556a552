/*
 * Form for writing a group notice, used both to publish a new one and to edit an existing one.
 * initView reads sessionId, noticeContent and id from the intent, pre-fills the text and shows a
 * live character count beside WORD_LIMIT_NUM. The right title button refuses empty text and passes
 * the text to editNotice. editNotice calls sendNotice when no id was given and editNotice
 * otherwise, then routes to the chat screen on success.
 */
package c2.mobile.im.kit.section.chat.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2Notice;
import c2.mobile.im.kit.databinding.ActivityNoticeFormBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

@Route(path = "/group/NoticeForm")
public class C2NoticeFormActivity extends C2ViewBindActivity<ActivityNoticeFormBinding> {

    /**
     * Only displayed in tvMaxSize; this class never compares the typed length against it.
     */
    private static final int WORD_LIMIT_NUM = 1000;

    public static final String NOTICE_KEY = "NOTICE_KEY";

    private String sessionId = "";
    /**
     * Empty or null means a new notice; a non-empty id switches editNotice to updating that
     * notice.
     */
    private String noticeId = "";  //编辑使用

    @Override
    public ActivityNoticeFormBinding inflateView() {
        return ActivityNoticeFormBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityNoticeFormBinding binding) {

        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            String noticeContent = getIntent().getStringExtra("noticeContent");
            noticeId = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(noticeContent)) {
                binding.noticeForm.setText(noticeContent);
                // Set directly because the watcher is attached further down, after the pre-fill,
                // and would not see this text.
                binding.tvSize.setText(noticeContent.length() + "");
            } else {
                binding.tvSize.setText("0");
            }

            // Written only when an intent is present.
            binding.tvMaxSize.setText("/" + WORD_LIMIT_NUM);
        }

        binding.noticeForm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvSize.setText(s.toString().length() + "");
            }
        });

        binding.titlebar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                C2NoticeFormActivity.this.finish();
            }
        });

        binding.titlebar.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is refused; whitespace-only content is still submitted.
                if (TextUtils.isEmpty(binding.noticeForm.getText().toString())) {
                    C2ToastUtils.showShort("公告内容为空");
                    return;
                }

                editNotice(binding.noticeForm.getText().toString());
            }
        });

    }

    private void editNotice(String content) {
        showLoading();
        C2Notice c2Notice = new C2Notice(content);
        // The id is attached to the C2Notice only in the update branch.
        if (TextUtils.isEmpty(noticeId)) {
            C2IMClient.getInstance().getMessageManager().sendNotice(sessionId, c2Notice, new OnResultCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    C2ToastUtils.showShort("发布成功");
                    dismissLoading();
                    // No finish() is called here, so the chat route is opened on top of this
                    // screen.
                    ARouter.getInstance().build("/C2IMRouter/Chat").navigation();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    dismissLoading();
                    C2ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? "发布失败" : errorMsg);
                }
            });
        } else {
            c2Notice.setId(noticeId);
            C2IMClient.getInstance().getMessageManager().editNotice(sessionId, c2Notice, new OnResultCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    C2ToastUtils.showShort("发布成功");
                    dismissLoading();
                    ARouter.getInstance().build("/C2IMRouter/Chat").navigation();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    // This branch only hides the loading indicator and shows no message on
                    // failure.
                    dismissLoading();
                }
            });
        }

    }
}
