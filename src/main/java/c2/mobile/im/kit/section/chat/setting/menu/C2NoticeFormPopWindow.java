/*
 * Fills a base list popup with notice-form menu rows. The base class holds the item list and the
 * click listener passed to the constructor, and this subclass inflates one row binding per item
 * and binds that item's icon, text and click handler to it.
 */
package c2.mobile.im.kit.section.chat.setting.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c2.mobile.im.kit.databinding.ItemNoticeFormBinding;
import c2.mobile.im.kit.entity.C2NoticeFormMenu;
import c2.mobile.im.kit.section.chat.base.C2BaseListPopWindow;

import java.util.List;

/**
 * 公告菜单弹窗
 */
public class C2NoticeFormPopWindow extends C2BaseListPopWindow<C2NoticeFormMenu, ItemNoticeFormBinding> {

    public C2NoticeFormPopWindow(Context context, int width, int height, List<C2NoticeFormMenu> list, OnItemClickListener<C2NoticeFormMenu> itemClickListener) {
        super(context, width, height, list, itemClickListener);
    }

    @Override
    public ItemNoticeFormBinding getViewBinding(Context context, ViewGroup parent) {
        // Inflating with attachToParent false leaves the row detached; the parent only supplies
        // layout params.
        return ItemNoticeFormBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindView(C2NoticeFormMenu menu, ItemNoticeFormBinding binding, int position) {
        binding.mImageView.setImageResource(menu.resIcon);
        binding.mTextView.setText(menu.text);
        // The click sends the row position, the menu entry and this popup straight to the
        // constructor's listener.
        binding.noticeMenu.setOnClickListener(v -> itemClickListener.onItemClick(position, menu, this));
    }
}
