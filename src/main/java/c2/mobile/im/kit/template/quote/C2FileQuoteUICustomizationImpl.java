/*
 * Renders a quoted file message. The text view gets the nickname, a full-width colon and getN(),
 * and ViewAdapter.applyFileType picks the icon from the same getN() value.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2FileMessageContent;
import c2.mobile.im.kit.binding.viewadapter.image.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteFileItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2FileQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteFileItemLayoutBinding, C2FileMessageContent> {
    @Override
    public ChatQuoteFileItemLayoutBinding inflate(Context context) {
        return ChatQuoteFileItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteFileItemLayoutBinding binding, String nickName, String url, C2FileMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：" + content.getN());
        // The label and the icon come from one string, so for any message they change together.
        ViewAdapter.applyFileType(binding.quoteImg,content.getN());
    }
}
