/*
 * Fills a base list popup with ShowMenu rows. Each row gets a detached inflated binding with the
 * item's icon and text, and its click is routed through the base class's item-click handling.
 */
package c2.mobile.im.kit.section.conversation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c2.mobile.im.kit.databinding.ItemChatChoiceBinding;
import c2.mobile.im.kit.entity.ShowMenu;
import c2.mobile.im.kit.section.chat.base.C2BaseListPopWindow;

import java.util.List;

public class C2PlusPopWindow extends C2BaseListPopWindow<ShowMenu, ItemChatChoiceBinding> {

    public C2PlusPopWindow(Context context, int w, int h, List<ShowMenu> list, OnItemClickListener<ShowMenu> itemClickListener) {
        super(context, w, h, list, itemClickListener);
    }

    @Override
    public ItemChatChoiceBinding getViewBinding(Context context, ViewGroup parent) {
        return ItemChatChoiceBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindView(ShowMenu menu, ItemChatChoiceBinding binding, int position) {
        binding.mImageView.setImageResource(menu.imageRes);
        binding.mTextView.setText(menu.text);
        // Unlike the notice popup, this calls the inherited onItemClick rather than the listener
        // field directly, passing the position, the entry and this popup.
        binding.plusMenu.setOnClickListener(v -> onItemClick(position, menu, this));
    }
}
