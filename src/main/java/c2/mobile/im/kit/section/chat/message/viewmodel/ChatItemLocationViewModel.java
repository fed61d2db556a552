/*
 * Binds a location chat bubble. The name and address go into observable fields, and the cover key
 * from the content is resolved through C2LiveDataUtils.getUrlLiveData into a file path exposed as
 * icon. customData uses fields that initObservable creates, so initObservable must run first.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2LocationMessageContent;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.utils.C2LiveDataUtils;

public class ChatItemLocationViewModel extends ChatBaseItemViewModel<C2LocationMessageContent> {


    private MutableLiveData<String> fileKey;

    public ObservableField<String> address;

    public ObservableField<String> name;

    public LiveData<String> icon;

    public ChatItemLocationViewModel(ChatViewModel viewModel, C2Message message) {
        super(viewModel, message);

    }

    @Override
    protected void initObservable() {
        address = new ObservableField<>();
        name = new ObservableField<>();
        fileKey = new MutableLiveData<>();
        // A failed lookup yields an empty string, not null.
        icon = Transformations.switchMap(fileKey, input -> Transformations.map(C2LiveDataUtils.getUrlLiveData(input), input1 -> {
            if (input1.isSuccess()) {
                return input1.getData().getFilePath();
            } else return "";
        }));

    }

    @Override
    protected void customData(C2LocationMessageContent content) {
        name.set(content.getN());
        address.set(content.getD());
        // Each new key switches icon to a fresh URL lookup.
        fileKey.setValue(content.getCo());
        // The observer keeps the icon chain active until the first path arrives, then removes
        // itself and logs that path.
        icon.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                icon.removeObserver(this);
                Log.d("hptest", "位置封面路径：" + s);
            }
        });
    }


}
