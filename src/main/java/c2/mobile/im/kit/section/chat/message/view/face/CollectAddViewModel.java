/*
 * Backs the add button shown first in the collection grid; tapping it asks the shared
 * FaceViewModel to open the collection management route.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;

public class CollectAddViewModel extends MultiItemViewModel<FaceViewModel> {

    /**
     * 表情添加
     */
    public BindingCommand<Void> emojiAdd;

    public CollectAddViewModel(FaceViewModel viewModel) {
        super(viewModel);
        //表情按钮的点击
        emojiAdd = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                viewModel.startActivity("/C2IMRouter/CollectEmojiManage");
            }
        });
    }
}
