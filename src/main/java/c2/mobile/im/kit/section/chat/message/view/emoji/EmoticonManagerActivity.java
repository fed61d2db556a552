/*
 * Screen for managing collected emoji, bound to EmoticonManagerViewModel through the binding
 * variable viewModel. When the view model fires pickImage, the activity opens the system image
 * picker on external images. A returned picture Uri goes back to the view model's addEmoji.
 */
package c2.mobile.im.kit.section.chat.message.view.emoji;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.databinding.ActivityEmoticonManagerLayoutBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The collected-emoji manager (the "+" tile of the emoji panel's collection).
 */
@Route(path = "/C2IMRouter/CollectEmojiManage")
public class EmoticonManagerActivity extends BaseActivity<ActivityEmoticonManagerLayoutBinding, EmoticonManagerViewModel> {
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * result API requires. A cancelled pick, or a result without a Uri, is ignored.
     */
    private final ActivityResultLauncher<Intent> picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null && result.getData().getData() != null) {
            viewModel.addEmoji(result.getData().getData());
        }
    });

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_emoticon_manager_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.pickImage.observe(this, v -> picker.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));
    }
}
