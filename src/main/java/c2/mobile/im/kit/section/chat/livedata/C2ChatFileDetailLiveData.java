/*
 * Fetches download details for one file id each time it becomes active. It publishes the result as
 * its value, or null on failure, so observers must treat null as a failed lookup.
 */
package c2.mobile.im.kit.section.chat.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.C2FileDetail;

/**
 * 获取消息得下载详情
 */
public class C2ChatFileDetailLiveData extends LiveData<C2FileDetail> {

    private final String fid;

    public C2ChatFileDetailLiveData(String fid) {
        this.fid = fid;
    }

    @Override
    protected void onActive() {
        C2IMClient.getInstance().getMessageManager().getFileDetailById(fid, new OnResultCallBack<C2FileDetail>() {
            @Override
            public void onSuccess(C2FileDetail data) {
                C2ChatFileDetailLiveData.this.setValue(data);
            }

            @Override
            public void onError(String code, String error) {
                // Null marks the failure for observers, replacing any earlier detail.
                C2ChatFileDetailLiveData.this.setValue(null);
            }
        });
    }

    /**
     * Nothing is cancelled on deactivation. A request still in flight can still set the value
     * after observers leave.
     */
    @Override
    protected void onInactive() {

    }
}
