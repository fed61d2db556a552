/*
 * Renders a quoted link message in the file-style quote layout. The text is the nickname, a
 * full-width colon and getN(), and getP() is loaded into the quote image through
 * ViewAdapter.setImageUri.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2LinkMessageContent;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteFileItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2LinkQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteFileItemLayoutBinding, C2LinkMessageContent> {
    @Override
    public ChatQuoteFileItemLayoutBinding inflate(Context context) {
        return ChatQuoteFileItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteFileItemLayoutBinding binding, String nickName, String url, C2LinkMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：" + content.getN());
        // ChatQuoteFileItemLayoutBinding is shared with the file, location and micro-app quotes,
        // so a change to that layout affects all four.
        ViewAdapter.setImageUri(binding.quoteImg,content.getP());
    }
}
