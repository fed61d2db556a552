/*
 * Contract for showing a quoted message of content type V: inflate creates the view binding T, and
 * onBindData fills that binding for one quote.
 */
package c2.mobile.im.kit.template;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import c2.mobile.im.core.model.message.content.C2MessageContent;

/**
 * 引用消息UI抽象
 *
 */
public interface C2QuoteMessageUICustomization<T extends ViewBinding, V extends C2MessageContent> {

    T inflate(Context context);

    void onBindData(T viewBinding, String quoteSessionId, String quoteMessage, V v);
}
