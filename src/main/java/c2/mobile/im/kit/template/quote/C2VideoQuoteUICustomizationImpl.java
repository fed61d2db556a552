/*
 * Renders a quoted video message. The text view gets only the nickname and a full-width colon, and
 * ViewAdapter.setQuoteVideo draws the preview from getW(), getH() and getCo().
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2VideoMessageContent;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteVideoItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2VideoQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteVideoItemLayoutBinding, C2VideoMessageContent> {
    @Override
    public ChatQuoteVideoItemLayoutBinding inflate(Context context) {
        return ChatQuoteVideoItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteVideoItemLayoutBinding binding, String nickName, String url, C2VideoMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：");
        // The argument order is the same width-then-height as the image quote. The image quote
        // passes getP(), but this call passes getCo().
        ViewAdapter.setQuoteVideo(binding.quoteImg, content.getW(), content.getH(), content.getCo());

    }
}
