/*
 * Loads the user's collected emoji list from the session manager each time it becomes active and
 * publishes it as the value. Errors are ignored, so observers keep the last list they received, or
 * nothing if no load has ever succeeded.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;

import java.util.List;

public class C2CollectEmojiLiveData extends LiveData<List<C2AssetEmoji>> {

    @Override
    protected void onActive() {
        // The request is repeated on each activation, so returning observers get a fresh list.
        C2IMClient.getInstance().getSessionManager().getCollectionEmojiList(new OnResultCallBack<List<C2AssetEmoji>>() {
            @Override
            public void onSuccess(List<C2AssetEmoji> data) {
                C2CollectEmojiLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String desc) {

            }
        });
    }
}
