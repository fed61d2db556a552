/*
 * Single-method listener that receives a C2MsgConnectState value.
 */
package c2.mobile.im.core.interfaces;

import c2.mobile.im.core.model.C2MsgConnectState;

public interface OnMsgConnectStateListener {

    void onMsgConnectState(C2MsgConnectState connectState);
}
