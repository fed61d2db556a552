/*
 * Chip in the selected-members header strip for one user id. The id is put into a LiveData once in
 * the constructor. Nickname and avatar are switch-mapped from it through the parent view model's
 * getNickname and getAvatar.
 */
package c2.mobile.im.kit.section.chat.selector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.base.ItemViewModel;

public class SelectorHeaderItemViewModel extends ItemViewModel<ChatMemberSelectorViewModel> {

    private final String mUserId;

    private final MutableLiveData<String> userIdLiveData = new MutableLiveData<>();
    public LiveData<String> nickName = Transformations.switchMap(userIdLiveData, input -> viewModel.getNickname(input));
    public LiveData<String> avatar = Transformations.switchMap(userIdLiveData, input -> viewModel.getAvatar(input));

    public SelectorHeaderItemViewModel(ChatMemberSelectorViewModel chatMemberSelectorViewModel, String userId) {
        super(chatMemberSelectorViewModel);
        mUserId = userId;
        userIdLiveData.setValue(userId);
    }

    public String getUserId() {
        return mUserId;
    }
}
