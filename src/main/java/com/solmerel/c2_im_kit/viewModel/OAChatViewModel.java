/*
 * A chat view model that keeps the kit's choice of row layout for each message and only swaps
 * certain kit layout ids for their OA counterparts.
 */
package com.solmerel.c2_im_kit.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;

import com.solmerel.c2_im_kit.R;

/**
 * The kit's chat in OA rows: text, emoji, file, image, location, video and voice messages use the
 * oa_chat_item layouts; the other kinds keep the kit's rows.
 */
public class OAChatViewModel extends ChatViewModel {

    public OAChatViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected int getMessageItemLayoutRes(C2Message message) {
        // The base class picks the layout from the message, and this switch maps that result
        // instead of inspecting the message again. Any message the kit renders with one of these
        // seven layouts gets the matching OA row. A layout id not listed, such as a kit row for
        // another message kind, is returned unchanged.
        int layout = super.getMessageItemLayoutRes(message);
        switch (layout) {
            case c2.mobile.im.kit.R.layout.chat_item_message_layout:
                return R.layout.oa_chat_item_message_layout;
            case c2.mobile.im.kit.R.layout.chat_item_emoji_layout:
                return R.layout.oa_chat_item_emoji_layout;
            case c2.mobile.im.kit.R.layout.chat_item_file_layout:
                return R.layout.oa_chat_item_file_layout;
            case c2.mobile.im.kit.R.layout.chat_item_image_layout:
                return R.layout.oa_chat_item_image_layout;
            case c2.mobile.im.kit.R.layout.chat_item_location_layout:
                return R.layout.oa_chat_item_location_layout;
            case c2.mobile.im.kit.R.layout.chat_item_video_layout:
                return R.layout.oa_chat_item_video_layout;
            case c2.mobile.im.kit.R.layout.chat_item_voice_layout:
                return R.layout.oa_chat_item_voice_layout;
            default:
                return layout;
        }
    }
}
