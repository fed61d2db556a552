/*
 * Backs one tab in the strip of emoticon-set indicators. It shows the set's icon and marks itself
 * checked while the shared scrollPos equals its index. On click it posts that index to
 * GroupIndiClickEvent, which FaceFragment uses to move the pager to the matching page.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;

public class EmoticonIndicationViewModel extends MultiItemViewModel<FaceViewModel> {
    public ObservableField<String> icon = new ObservableField<>();
    public ObservableField<String> localPath = new ObservableField<>();
    public LiveData<Boolean> checked;
    public BindingCommand<Void> itemOnClicked;

    private final int pos;

    public EmoticonIndicationViewModel(FaceViewModel viewModel, C2AssetEmoticon emoticon, int pos) {
        super(viewModel);
        this.pos = pos;
        itemOnClicked = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                viewModel.GroupIndiClickEvent.setValue(pos);
            }
        });
        // pos == input unboxes input, so the check compares values; each indicator re-evaluates
        // its own flag when scrollPos changes.
        checked = Transformations.map(viewModel.scrollPos, new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer input) {
                return pos == input;
            }
        });
        icon.set(emoticon.getIcon());
        // The extension runs from the last dot to the end of the icon string, dot included.
        // Example: icon "x/y.png", directory "d" and id 5 give ext ".png" and localPath
        // "d/表情名称#5.png". With no dot or a null icon, ext stays empty and localPath is left unset.
        int dot = emoticon.getIcon() != null ? emoticon.getIcon().lastIndexOf(".") : -1;
        String ext = "";
        if (dot >= 0 && emoticon.getIcon() != null) {
            ext = emoticon.getIcon().substring(dot, emoticon.getIcon().length());
        }
        if (!TextUtils.isEmpty(ext)) {
            localPath.set(emoticon.getDirectory() + "/表情名称#" + emoticon.getId() + ext);
        }
    }
}
