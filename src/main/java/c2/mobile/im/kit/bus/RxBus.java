/*
 * A process-wide publish/subscribe bus built on one lazily created instance. The serialized
 * PublishSubject keeps posts from several threads from reaching subscribers at the same time.
 * Subscribers get only the events posted after they subscribe.
 */
package c2.mobile.im.kit.bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus: post an event, observe the events of one type.
 */
public class RxBus {
    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance.
     */
    private static volatile RxBus sDefault;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes events of subclasses of eventType.
        return mBus.ofType(eventType);
    }
}
