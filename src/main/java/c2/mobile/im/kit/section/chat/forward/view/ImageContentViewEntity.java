/*
 * Builds the forward preview of an image or video. The picture is loaded from the stored url, and
 * the play icon shows only when isVideo is true.
 */
package c2.mobile.im.kit.section.chat.forward.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ItemForwardImageLayoutBinding;

/**
 * A forward preview that is a picture (or a video's cover with the play mark).
 */
public class ImageContentViewEntity implements CustomConfirmDialog.ContentViewEntity {
    private final String url;
    private final boolean isVideo;

    public ImageContentViewEntity(String url, boolean isVideo, int height, int width) {
        this.url = url;
        this.isVideo = isVideo;
    }

    @Override
    public View createView(ViewGroup parent) {
        ItemForwardImageLayoutBinding binding = ItemForwardImageLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewAdapter.setImageUri(binding.image, url);
        // GONE rather than INVISIBLE, so a plain image keeps no space for the hidden icon.
        binding.videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
