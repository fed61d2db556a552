/*
 * View model for the search entry screen. It keeps the session id the activity passes in and
 * exposes bound commands that either close the screen or route to the date or file search, sending
 * that id under the "sessionId" key of a bundle.
 */
package c2.mobile.im.kit.section.chat.search;

import android.app.Application;
import android.os.Bundle;

import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;

public class C2ChatSearchViewModel extends BaseViewModel {

    /**
     * Set only through setSessionId; the two jump commands read it at tap time.
     */
    private String sessionId;

    public C2ChatSearchViewModel(Application application) {
        super(application);
    }

    public BindingCommand<Void> cancel = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * The field is read when call() runs, not when the command is built, so the bundle carries
     * whatever setSessionId last stored, or null if it was never called.
     */
    public BindingCommand<Void> jumpDateSearch = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle_send = new Bundle();
            bundle_send.putString("sessionId", sessionId);
            startActivity("/C2IMRouter/SearchDate", bundle_send);
        }
    });
    public BindingCommand<Void> jumpFileSearch = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle_send = new Bundle();
            bundle_send.putString("sessionId", sessionId);
            startActivity("/C2IMRouter/SearchFile", bundle_send);
        }
    });


    /**
     * The parameter holds the session id despite its name; it is stored as is, with no check.
     */
    public void setSessionId(String editable) {
        this.sessionId = editable;
    }
}
