/*
 * Resolves an emoji id to a local file path through the session manager and publishes that path as
 * its value. The lookup runs again on every activation. A failed lookup leaves the previous value
 * in place.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;

/**
 * 获取不同包对应得表情资源
 */
public class C2AssetEmojiLiveData extends LiveData<String> {

    private final String eid;

    public C2AssetEmojiLiveData(String eid) {
        this.eid = eid;
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Runs on every transition to active, so a returning observer triggers a fresh lookup.
        getEmojiPath();
    }

    /**
     * 获取表情本地路径
     */
    private void getEmojiPath() {
        C2IMClient.getInstance().getSessionManager().getEmojiPath(eid, new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // LiveData.setValue is only allowed on the main thread, so this relies on the
                // callback arriving there.
                C2AssetEmojiLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }
}
