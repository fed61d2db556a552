/*
 * Streams message changes for one session as LiveData. A listener is registered with the IM client
 * while there are active observers and cancelled when none remain, and each change is pushed with
 * setValue.
 */
package c2.mobile.im.kit.section.chat.viewmodel;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.Cancelable;
import c2.mobile.im.core.model.MSGBodyBean;

public class C2ChatMessageLiveData extends LiveData<MSGBodyBean> {

    private final String sessionId;

    private Cancelable cancelable;

    public C2ChatMessageLiveData(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    protected void onActive() {
        // setValue must run on the main thread, so the client callback has to arrive there.
        cancelable = C2IMClient.getInstance().setIMChangeListener(sessionId, dataChange -> setValue(dataChange));
    }

    @Override
    protected void onInactive() {
        // A reactivation replaces cancelable in onActive, so only the current registration is
        // cancelled here.
        if (cancelable != null && !cancelable.isCancel()) {
            cancelable.cancel();
        }
    }
}
