/*
 * Builds the forward preview of a micro-app card from its stored icon and name. It inflates a
 * fresh view each time createView is called, attached to nothing until the caller adds it.
 */
package c2.mobile.im.kit.section.chat.forward.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ItemForwardMicroappLayoutBinding;

/**
 * A forward preview of a micro-app card: its icon and name.
 */
public class MicroAppContentViewEntity implements CustomConfirmDialog.ContentViewEntity {
    private final String icon;
    private final String name;

    public MicroAppContentViewEntity(String icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    @Override
    public View createView(ViewGroup parent) {
        ItemForwardMicroappLayoutBinding binding = ItemForwardMicroappLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The icon is loaded through the shared image binding helper, the same one the image
        // preview uses.
        ViewAdapter.setImageUri(binding.microappIcon, icon);
        binding.microappTitle.setText(name);
        return binding.getRoot();
    }
}
