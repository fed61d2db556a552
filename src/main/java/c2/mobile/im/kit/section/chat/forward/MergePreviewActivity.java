/*
 * Shows the contents of a merged message. initParam takes the first message from the binder extra,
 * and initData passes it to the view model. When the view model fires its sendMessage event, a
 * bottom sheet appears. Its first entry reopens the session selector with this message so it can
 * be forwarded again. Its second entry only shows a toast.
 */
package c2.mobile.im.kit.section.chat.forward;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseActivity;
import c2.mobile.im.kit.binder.MessageBinder;
import c2.mobile.im.kit.databinding.ActivityMergePreviewLayoutBinding;
import c2.mobile.im.kit.utils.C2BottomSheetDialogUtils;

import com.c2.mobile.core.util.C2ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

@Route(path = "/C2IMRouter/MessageMergePreview")
public class MergePreviewActivity extends BaseActivity<ActivityMergePreviewLayoutBinding, MergePreviewViewModel> {

    private C2Message message;
    private BottomSheetDialog forwardDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_merge_preview_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
       if (getIntent() != null){
            // Only the first message is used. If none arrives, message stays null and the view
            // model produces an empty list.
            MessageBinder messageBinder = (MessageBinder) getIntent().getExtras().getBinder("message_content");
            if (messageBinder != null && messageBinder.getMessage() != null && !messageBinder.getMessage().isEmpty()) {
                message = messageBinder.getMessage().get(0);
            }
        }
    }

    @Override
    public void initData() {
        binding.recyclerview.setItemAnimator(null);
        viewModel.setMessageContent(message);
    }

    @Override
    public void initViewObservable() {
        viewModel.sendMessage.observe(this, aBoolean -> showForwardMenu());
    }

    private void showForwardMenu() {
        // Built on first use and reused afterwards.
        if (forwardDialog == null){
            forwardDialog = C2BottomSheetDialogUtils.createTwoMenuDialog(this, "发送给朋友", "收藏", new C2BottomSheetDialogUtils.TwoMenuOnClick() {
                @Override
                public void menu1OnClick() {
                    if (message != null){
                       Bundle bundle = new Bundle();
                       // No "title" extra is added, so the selector reads an empty title and
                       // treats this as one-by-one forwarding of a single message, previewed by
                       // type.
                       bundle.putBinder("message_content",new MessageBinder(message));
                       startActivity("/C2IMRouter/SessionSelector",bundle);
                    }
                }

                @Override
                public void menu2OnClick() {
                    C2ToastUtils.showShort("敬请期待");
                }
            });
        }
        forwardDialog.show();
    }
}
