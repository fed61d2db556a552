// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** Inflates data-bound layouts and finds their bindings through the app's mapper (DataBinderMapperImpl). */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    /** The app's DataBinderMapperImpl, looked up by name: it compiles only once all module mappers do. */
    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's DataBinderMapperImpl is not built", e);
            }
        }
        return sMapper;
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(DataBindingComponent component) {
        sDefaultComponent = component;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        boolean attached = parent != null && attachToParent;
        int start = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return attached ? bindAdded(component, parent, start, layoutId) : bind(component, view, layoutId);
    }

    /** Sets the activity's content to the layout and binds the views it added to the content frame. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(sDefaultComponent, content, 0, layoutId);
    }

    /** The binding whose root is this view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        WeakReference<ViewDataBinding> binding = ViewDataBinding.ROOTS.get(view);
        return binding == null ? null : (T) binding.get();
    }

    /** The binding of the nearest data-bound root at or above this view, or null. */
    public static <T extends ViewDataBinding> T findBinding(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            T binding = getBinding((View) v);
            if (binding != null) return binding;
        }
        return null;
    }

    public static String convertBrIdToString(int id) {
        return mapper().convertBrIdToString(id);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    /** Binds the children parent got from index start on: one root, or several from a <merge> layout. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(DataBindingComponent component, ViewGroup parent,
            int start, int layoutId) {
        int added = parent.getChildCount() - start;
        if (added == 1) return bind(component, parent.getChildAt(start), layoutId);
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) roots[i] = parent.getChildAt(start + i);
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }
}
