/*
 * Exposes the IM client's message-connection state as LiveData and holds a listener registration
 * only while observers are active: becoming active cancels any leftover registration and registers
 * anew, and becoming inactive cancels it.
 */
package c2.mobile.im.kit.section.conversation.livedata;

import androidx.lifecycle.LiveData;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.Cancelable;
import c2.mobile.im.core.model.C2MsgConnectState;

public class C2MsgConnectStateLiveData extends LiveData<C2MsgConnectState> {

    public C2MsgConnectStateLiveData() {
        super();
    }

    public C2MsgConnectStateLiveData(C2MsgConnectState value) {
        super(value);
    }

    @Override
    protected void onActive() {
        if (mDisposable != null) {
            if (!mDisposable.isCancel()) {
                mDisposable.cancel();
            }
        }

        mDisposable = C2IMClient.getInstance().setMSGConnectStateListener(this::setValue);
    }

    @Override
    protected void onInactive() {
        if (!mDisposable.isCancel()) {
            mDisposable.cancel();
        }
    }

    /**
     * Handle for the current listener registration; it is null until the first onActive.
     */
    private Cancelable mDisposable;
}
