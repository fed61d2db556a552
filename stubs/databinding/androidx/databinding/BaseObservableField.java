// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding;

/** Base of the Observable* value holders; one built on dependencies notifies whenever any of them changes. */
public abstract class BaseObservableField extends BaseObservable {
    public BaseObservableField() {
    }

    public BaseObservableField(Observable... dependencies) {
        OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyChange();
            }
        };
        for (Observable dependency : dependencies) dependency.addOnPropertyChangedCallback(callback);
    }
}
