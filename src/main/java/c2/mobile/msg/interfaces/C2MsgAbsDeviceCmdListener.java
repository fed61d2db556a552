/*
 * Adapter that gives a no-op two-argument callback; the four-argument form drops from and date and
 * forwards.
 */
package c2.mobile.msg.interfaces;

public abstract class C2MsgAbsDeviceCmdListener implements C2MsgDeviceCmdListener{

    @Override
    public void onReceiveCMD(String cmd, String body) {
        // 接收到MQTT发送过来的指令
    }

    public void onReceiveCMD(String from, String cmd, String date, String body) {
        onReceiveCMD( cmd,  body);
    }
}
