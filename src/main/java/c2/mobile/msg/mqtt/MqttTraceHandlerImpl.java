/*
 * Forwards the MQTT service's trace callbacks to the shared logger, joining tag and message with a
 * comma: debug goes to the debug level, and errors and exceptions go to the error level.
 */
package c2.mobile.msg.mqtt;

import c2.mobile.msg.mqtt.service.MqttTraceHandler;

import com.orhanobut.logger.Logger;

public class MqttTraceHandlerImpl implements MqttTraceHandler {

    @Override
    public void traceDebug(String tag, String message) {
        Logger.d(tag+", "+message);
    }

    @Override
    public void traceError(String tag, String message) {
        Logger.e(tag + ", "+message);

    }

    @Override
    public void traceException(String tag, String message, Exception e) {
        Logger.e(tag+", "+message+"\nerror:"+e);
    }
}
