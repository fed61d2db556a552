/*
 * Base ViewModel for kit pages that turns UI requests into one-shot events on UIChangeLiveData,
 * which observers of getUC() carry out. Helpers such as showLoading or startActivity pack their
 * arguments, using map keys from ParameterField. They go through send, which picks setValue or
 * postValue by thread. The optional model and every Disposable given to addSubscribe are released
 * in onCleared. The lifecycle hooks run only while the view model is registered as an observer of
 * a Lifecycle.
 */
package c2.mobile.im.kit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import c2.mobile.im.kit.bus.event.SingleLiveEvent;

import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Base view model of the kit's pages: follows the page lifecycle and sends UI events (loading,
 * navigation, finish, toast, app link) that BaseActivity/BaseFragment carry out.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver {
    /**
     * Null when built with the one-argument constructor; onCleared checks for that.
     */
    protected M model;
    /**
     * Created lazily by getUC, which every send helper calls, so observers and senders share one
     * instance.
     */
    private UIChangeLiveData uc;
    /**
     * A raw type that stays null until injectLifecycleProvider is called; this class only stores
     * and returns it.
     */
    private LifecycleProvider lifecycle;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * Disposables added here are disposed when the view model is cleared.
     */
    protected void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycle;
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showLoading() {
        showLoading("请稍后...");
    }

    public void showLoading(String title) {
        send(getUC().showDialogEvent, title);
    }

    /**
     * The Void events carry null; only the firing matters.
     */
    public void dismissLoading() {
        send(getUC().dismissDialogEvent, null);
    }

    public void showToast(String msg) {
        send(getUC().showToastEvent, msg);
    }

    public void startActivity(String path) {
        startActivity(path, null);
    }

    /**
     * BUNDLE is left out when null, so a missing key, not a null value, means no extras.
     */
    public void startActivity(String path, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.PATH, path);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(getUC().startActivityEvent, params);
    }

    /**
     * Each map from these methods carries either PATH or CLASS, never both.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(getUC().startActivityEvent, params);
    }

    /**
     * The link goes into a map under LINK even though it is the only entry.
     */
    public void openAppLink(String link) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.LINK, link);
        send(getUC().openAppLinkEvent, params);
    }

    public void finish() {
        send(getUC().finishEvent, null);
    }

    public void onBackPressed() {
        send(getUC().onBackPressedEvent, null);
    }

    /**
     * Sets the event on the main thread at once, posts it from other threads.
     */
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        // LiveData allows setValue only on the main thread, where it delivers at once; from other
        // threads postValue hands the value over to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    /**
     * The model releases its resources first. Then clear() disposes every subscription while
     * keeping the container usable, unlike dispose().
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
        mCompositeDisposable.clear();
    }

    /**
     * Holds one SingleLiveEvent per UI action. The outer class reaches the private fields
     * directly, while the getters give observers the same instances.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> openAppLinkEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<String> showToastEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getOpenAppLinkEvent() {
            return openAppLinkEvent;
        }

        public SingleLiveEvent<String> getShowToastEvent() {
            return showToastEvent;
        }
    }

    /**
     * Map keys shared by the senders here and by whoever reads startActivityEvent and
     * openAppLinkEvent.
     */
    public static final class ParameterField {
        public static final String PATH = "PATH";
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
        public static final String LINK = "LINK";
    }
}
