/*
 * Renders a quoted image message. The text view gets only the nickname and a full-width colon, and
 * the picture is drawn by ViewAdapter.setQuoteImage from the content's getW(), getH() and getP()
 * values.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2ImageMessageContent;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteImageItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2ImageQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteImageItemLayoutBinding, C2ImageMessageContent> {
    @Override
    public ChatQuoteImageItemLayoutBinding inflate(Context context) {
        return ChatQuoteImageItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteImageItemLayoutBinding binding, String nickName, String url, C2ImageMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：");
        // Width comes before height here, the reverse of the getMergeDialogView call for videos,
        // so follow setQuoteImage's own parameter order when editing.
        ViewAdapter.setQuoteImage(binding.quoteImg, content.getW(), content.getH(), content.getP());
    }
}
