/*
 * Renders a quoted merged-forward message as text only, with no image view to bind.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;

import c2.mobile.im.core.model.message.content.C2MergerMessageContent;
import c2.mobile.im.kit.databinding.ChatQuoteTextItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

public class C2MergeQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteTextItemLayoutBinding, C2MergerMessageContent> {
    @Override
    public ChatQuoteTextItemLayoutBinding inflate(Context context) {
        return ChatQuoteTextItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteTextItemLayoutBinding binding, String nickName, String url, C2MergerMessageContent content) {
        // getC() and getN() are joined with no separator. For example, a nickname "A", a getC() of
        // "x" and a getN() of "y" give "A：xy".
        binding.quoteTxtContent.setText(nickName + "：" + content.getC()+content.getN());

    }
}
