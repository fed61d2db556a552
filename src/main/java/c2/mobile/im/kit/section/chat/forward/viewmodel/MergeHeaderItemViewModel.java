/*
 * Makes the heading row of a merged-message preview, showing the time span from the first entry to
 * the last.
 */
package c2.mobile.im.kit.section.chat.forward.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.kit.base.MultiItemViewModel;
import c2.mobile.im.kit.section.chat.forward.MergePreviewViewModel;

/**
 * The first row of a merged-message preview: the time span of its entries.
 */
public class MergeHeaderItemViewModel extends MultiItemViewModel<MergePreviewViewModel> {
    public LiveData<String> time;

    public MergeHeaderItemViewModel(MergePreviewViewModel parent, long startTime, long endTime) {
        super(parent);
        time = Transformations.map(parent.timeTypeLiveData, type -> {
            if (type == null) {
                return "";
            }
            // Both ends always use the year format. The observed type only decides whether
            // anything is shown at all, since null gives "".
            String start = MergePreviewViewModel.TimeShowType.year.toTimeStr(startTime);
            String end = MergePreviewViewModel.TimeShowType.year.toTimeStr(endTime);
            // If both ends format to the same text, one value is shown. Otherwise they are joined
            // as "start ~ end".
            return start.equals(end) ? start : start + " ~ " + end;
        });
    }
}
