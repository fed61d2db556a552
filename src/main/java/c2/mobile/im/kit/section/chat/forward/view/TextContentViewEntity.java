/*
 * Builds the forward preview of a text message. It inflates a fresh view each time createView is
 * called and puts the stored text into it unchanged.
 */
package c2.mobile.im.kit.section.chat.forward.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c2.mobile.im.kit.databinding.ItemForwardTextLayoutBinding;

/**
 * A forward preview that is a line of text.
 */
public class TextContentViewEntity implements CustomConfirmDialog.ContentViewEntity {
    private final String text;

    public TextContentViewEntity(String text) {
        this.text = text;
    }

    @Override
    public View createView(ViewGroup parent) {
        ItemForwardTextLayoutBinding binding = ItemForwardTextLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.content.setText(text);
        return binding.getRoot();
    }
}
