/*
 * Renders a quoted micro-app message in the file-style quote layout. The text is the nickname, a
 * full-width colon and getN(), and the image is loaded from getI() through
 * ViewAdapter.setImageUri.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2MicroAppMessageContent;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteFileItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2MicroAppQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteFileItemLayoutBinding, C2MicroAppMessageContent> {
    @Override
    public ChatQuoteFileItemLayoutBinding inflate(Context context) {
        return ChatQuoteFileItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteFileItemLayoutBinding binding, String nickName, String url, C2MicroAppMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：" + content.getN());
        // Only the image source, getI(), differs from the link and location quotes, which use
        // getP() and getCo().
        ViewAdapter.setImageUri(binding.quoteImg, content.getI());
    }
}
