/*
 * Models the placeholder row shown among chat search results when there is nothing to list; its
 * bindable tips text starts out as a fixed default message.
 */
package c2.mobile.im.kit.section.chat.search.part.viewModel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import c2.mobile.im.kit.base.BaseViewModel;
import c2.mobile.im.kit.base.MultiItemViewModel;

public class C2ChatSearchEmptyItemViewModel extends MultiItemViewModel<BaseViewModel> {
    public ObservableField<String> tips = new ObservableField<>("无内容");

    public C2ChatSearchEmptyItemViewModel(@NonNull BaseViewModel viewModel) {
        super(viewModel);
    }
}
