// Stand-in for the androidx data-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.databinding;

/** Delivers ObservableList changes to OnListChangedCallbacks (used by ObservableArrayList and bindingcollectionadapter2). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {
    private static final int CHANGED = 0, RANGE_CHANGED = 1, INSERTED = 2, MOVED = 3, REMOVED = 4;

    public ListChangeRegistry() {
        super(new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
            @Override
            public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender,
                    int kind, int[] range) {
                switch (kind) {
                    case RANGE_CHANGED: callback.onItemRangeChanged(sender, range[0], range[1]); break;
                    case INSERTED: callback.onItemRangeInserted(sender, range[0], range[1]); break;
                    case MOVED: callback.onItemRangeMoved(sender, range[0], range[2], range[1]); break;
                    case REMOVED: callback.onItemRangeRemoved(sender, range[0], range[1]); break;
                    default: callback.onChanged(sender);
                }
            }
        });
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, CHANGED, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, RANGE_CHANGED, new int[] {start, count});
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[] {start, count});
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[] {from, count, to});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[] {start, count});
    }
}
