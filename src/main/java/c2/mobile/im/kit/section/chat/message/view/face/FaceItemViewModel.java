/*
 * Holds one built-in emoji cell: its int icon for the layout and a click command. The click posts
 * the Emoji to FaceItemClickEvent, which FaceFragment turns into an ActionData with action 1.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import androidx.databinding.ObservableInt;

import c2.mobile.im.kit.base.ItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;

public class FaceItemViewModel extends ItemViewModel<FaceViewModel> {

    //项信息
    private Emoji entity;
    //表情图标资源
    public ObservableInt iconBitmap = new ObservableInt();

    public BindingCommand emojOnClick;

    public FaceItemViewModel(FaceViewModel viewModel, Emoji emoji) {
        super(viewModel);
        emojOnClick = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // entity is read when the cell is clicked, after the constructor has assigned it.
                viewModel.FaceItemClickEvent.setValue(entity);
            }
        });
        entity = emoji;
        iconBitmap.set(emoji.getIcon());
    }

    public Emoji getEntity() {
        return entity;
    }
}
