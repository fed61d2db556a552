/*
 * Renders a quoted text message as one string: the nickname, a full-width colon and getC(). That
 * string goes through the text-view ViewAdapter.setEmojText instead of a plain setText.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2TextMessageContent;
import c2.mobile.im.kit.binding.viewadapter.textView.ViewAdapter;
import c2.mobile.im.kit.databinding.ChatQuoteTextItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2TextQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteTextItemLayoutBinding, C2TextMessageContent> {
    @Override
    public ChatQuoteTextItemLayoutBinding inflate(Context context) {
        return ChatQuoteTextItemLayoutBinding.inflate(LayoutInflater.from(context));
    }


    @Override
    public void onBindData(ChatQuoteTextItemLayoutBinding binding, String nickName, String url, C2TextMessageContent content) {
        // The nickname is part of the string passed in, so it goes through setEmojText as well.
        // The last three arguments are null, 0.0F and null.
        ViewAdapter.setEmojText(binding.quoteTxtContent, nickName + "：" + content.getC(), null, 0.0F, null);
    }
}
