/*
 * Lets the user change their nickname within one session. initView reads sessionId, userNickname
 * and administrator from the launching intent. It pre-fills the edit box with the nickname cut to
 * WORD_LIMIT_NUM characters and passed through filterEmoji, and keeps tvCount showing the current
 * length. The right title button refuses empty text; otherwise editName sends the name to the user
 * manager and, on success, returns it through setResult under EDIT_NAME before closing.
 */
package c2.mobile.im.kit.section.chat.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.kit.databinding.ActivityChatEditpnameBinding;

import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 编辑群昵称页面
 */
@Route(path = "/group/PName")
public class C2ChatEditPnameActivity extends C2ViewBindActivity<ActivityChatEditpnameBinding> {

    private String sessionId, name;
    private String role = "";
    /**
     * Applied only when pre-filling from the intent; typing is not capped by this field. Lengths
     * are Java string lengths, so a character outside the BMP counts as two.
     */
    private final int WORD_LIMIT_NUM = 20;   //文字上现人限制

    /**
     * Result extra key under which editName hands the saved nickname back to the launching screen.
     */
    public static final String EDIT_NAME = "EDIT_NAME";

    @Override
    public ActivityChatEditpnameBinding inflateView() {
        return ActivityChatEditpnameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityChatEditpnameBinding binding) {
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            name = getIntent().getStringExtra("userNickname");
            role = getIntent().getStringExtra("administrator");
            // An empty or missing nickname leaves the box with no text and the cursor at position
            // 0.
            if (TextUtils.isEmpty(name)) {
                binding.nameEdit.setHint(name);
                binding.nameEdit.setText(name);
                binding.nameEdit.setSelection(binding.nameEdit.getText().toString().length());
            } else {
                // Example: a 25-character name keeps its first 20 characters, then filterEmoji
                // removes any matching symbols, so the box may end up holding fewer than 20.
                String nick = name.length() > WORD_LIMIT_NUM ? name.substring(0, WORD_LIMIT_NUM) : name;
                binding.nameEdit.setText(filterEmoji(nick));
                nick = name.length() > WORD_LIMIT_NUM ? name.substring(0, WORD_LIMIT_NUM) : name;
                binding.nameEdit.setText(filterEmoji(nick));
                // The cursor goes to the end of whatever text survived the cut and the filtering.
                binding.nameEdit.setSelection(binding.nameEdit.getText().toString().length());
            }
        }


        binding.titleBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                C2ChatEditPnameActivity.this.finish();
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.nameEdit.setText("");
            }
        });

        binding.titleBar.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is refused; whitespace-only text is still sent.
                if (TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
                    C2ToastUtils.showShort("内容为空");
                    return;
                }

                editName(binding.nameEdit.getText().toString());
            }
        });

        // The initial count is set only for a non-empty box; otherwise tvCount keeps its layout
        // text until the first edit.
        if (!TextUtils.isEmpty(binding.nameEdit.getText().toString())) {
            binding.tvCount.setText(binding.nameEdit.getText().toString().length() + "/");
        }
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is attached after the pre-fill, so it does not see the initial text.
                // ivClear's setText("") does trigger it, which resets the label to "0/".
                binding.tvCount.setText(s.toString().length() + "/");
            }
        });
    }

    /**
     * On success, returns the new name under EDIT_NAME with RESULT_OK and closes. On error, the
     * loading indicator is hidden, the error is shown and the page stays open. The callback reads the parameter,
     * not the field of the same name.
     */
    private void editName(String name) {
        // Both callbacks call dismissLoading, which pairs with this call whichever way the request
        // ends.
        showLoading();
        C2IMClient.getInstance().getUserManager().editSessionNickName(sessionId, name, new OnResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                C2ToastUtils.showShort("修改成功！");
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(EDIT_NAME, name);
                returnIntent.putExtras(bundle);
                setResult(RESULT_OK, returnIntent);
                C2ChatEditPnameActivity.this.finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissLoading();
                C2ToastUtils.showShort(TextUtils.isEmpty(errorMsg) ? "修改失败" : errorMsg);
            }
        });
    }

    @Override
    protected void initData(ActivityChatEditpnameBinding binding) {
        super.initData(binding);
    }

    private String filterEmoji(String source) {
        if (null != source) {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            // find() only guards the call; replaceAll then removes every match, not just the
            // first. A null source is returned unchanged.
            if (emojiMatcher.find()) {
                source = emojiMatcher.replaceAll("");
            }
        }
        return source;
    }

    /**
     * 创建过滤表情的类
     */
    public class EmojiExcludeFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects the whole inserted chunk if any of its chars is a surrogate half or
            // OTHER_SYMBOL, so pasting "ab" followed by an emoji inserts nothing. Returning null
            // accepts the input as typed.
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
