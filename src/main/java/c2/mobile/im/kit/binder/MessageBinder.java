/*
 * Holds a list of C2Message objects inside an android.os.Binder, filled from the varargs given to
 * the constructor or to create().
 */
package c2.mobile.im.kit.binder;

import android.os.Binder;

import c2.mobile.im.core.model.message.C2Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageBinder extends Binder {

    private final List<C2Message> message = new ArrayList<>();

    public MessageBinder(C2Message... messages) {
        Collections.addAll(this.message, messages);
    }

    public static MessageBinder create(C2Message... messages) {
        return new MessageBinder(messages);
    }

    /**
     * Returns the internal mutable list itself, so changes made by a caller alter what this binder
     * holds.
     */
    public List<C2Message> getMessage() {
        return message;
    }
}
