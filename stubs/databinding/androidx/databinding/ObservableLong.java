// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding;

public class ObservableLong extends BaseObservableField {
    private long mValue;

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
