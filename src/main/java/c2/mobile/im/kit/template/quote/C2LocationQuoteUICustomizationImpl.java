/*
 * Renders a quoted location message in the file-style quote layout. The text is the nickname, a
 * full-width colon and getN(), and getCo() is loaded into the quote image through
 * ViewAdapter.setImageUri.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2LocationMessageContent;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteFileItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2LocationQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteFileItemLayoutBinding, C2LocationMessageContent> {
    @Override
    public ChatQuoteFileItemLayoutBinding inflate(Context context) {
        return ChatQuoteFileItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteFileItemLayoutBinding binding, String nickName, String url, C2LocationMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：" + content.getN());
        // The link quote loads getP(), but this quote takes its image from getCo().
        ViewAdapter.setImageUri(binding.quoteImg,content.getCo());
    }
}
