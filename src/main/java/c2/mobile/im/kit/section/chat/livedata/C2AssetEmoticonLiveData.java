/*
 * Loads the emoticon package list from the session manager whenever it becomes active and
 * publishes it as the value. Errors are ignored, so observers keep whatever list they last
 * received, or nothing if no load has ever succeeded.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;

import java.util.List;

public class C2AssetEmoticonLiveData extends LiveData<List<C2AssetEmoticon>> {
    @Override
    protected void onActive() {
        initEmoticonData();
    }

    private void initEmoticonData() {
        // A failure here is silent. No empty list or error value is published.
        C2IMClient.getInstance().getSessionManager().getEmoticonList(new OnResultCallBack<List<C2AssetEmoticon>>() {
            @Override
            public void onSuccess(List<C2AssetEmoticon> data) {
                C2AssetEmoticonLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }
}
