/*
 * Popup list of video menu entries built on C2BaseListPopWindow. The base dialog creates the
 * RecyclerView and adapter, and this class supplies the row binding, shows each entry's text and
 * forwards taps to the base onItemClick. It also widens the window to fill its parent instead of
 * the base's 150dp.
 */
package c2.mobile.im.kit.section.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c2.mobile.im.kit.databinding.ItemChatVideoRecordBinding;
import c2.mobile.im.kit.entity.C2VideoMenu;
import c2.mobile.im.kit.section.chat.base.C2BaseListPopWindow;

import java.util.List;

public class C2VideoRecordPopWindow extends C2BaseListPopWindow<C2VideoMenu, ItemChatVideoRecordBinding> {
    public C2VideoRecordPopWindow(Context context, int x, int y, List<C2VideoMenu> strings, C2BaseListPopWindow.OnItemClickListener<C2VideoMenu> itemClickListener) {
        super(context, x, y, strings, itemClickListener);
    }

    @Override
    public ItemChatVideoRecordBinding getViewBinding(Context context, ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds each row itself.
        return ItemChatVideoRecordBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindView(C2VideoMenu entity, ItemChatVideoRecordBinding binding, int position) {
        binding.mTextView.setText(entity.text);
        // The tap passes this popup as the dialog argument, so the listener can dismiss it.
        binding.videoMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position,entity,C2VideoRecordPopWindow.this);
            }
        });
    }

    @Override
    protected int windWidth(Context context) {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
