package c2.mobile.im.kit.binding.viewadapter.textView;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.message.content.part.C2ServiceMessage;
import c2.mobile.im.kit.utils.C2EaseSmileUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.c2.mobile.core.util.FileUtils;

import java.util.List;

/**
 * TextView bindings: text with emoji images, file sizes, key-word marks, an icon beside the text,
 * service-number fields and quotes.
 */
public class ViewAdapter {

    /**
     * Shows text with its emoji codes drawn as images; keyWord, when given, is marked. size 0 fits
     * the images to the line height. defaultText stands in for empty text.
     */
    @BindingAdapter(value = {"emojText", "keyWord", "emojSize", "defaultText"}, requireAll = false)
    public static void setEmojText(TextView textView, String text, String keyWord, float size, String defaultText) {
        if (TextUtils.isEmpty(text)) {
            textView.setText(defaultText);
            return;
        }
        Spannable spannable = C2EaseSmileUtils.getSmiledText(textView.getContext(), textView.getLineHeight(), text, size == 0 ? 1 : size);
        if (spannable == null) {
            spannable = new SpannableString(text);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            C2EaseSmileUtils.getKeyWordSpan(keyWord, spannable);
        }
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @BindingAdapter("fileSize")
    public static void setFileSize(TextView textView, long size) {
        textView.setText(FileUtils.formatFileSize(size));
    }

    /**
     * A file name with the searched key marked.
     */
    @BindingAdapter(value = {"fileName", "key"}, requireAll = false)
    public static void setName(TextView textView, String name, String key) {
        setEmojText(textView, name, key, 0, null);
    }

    @BindingAdapter("textRes")
    public static void setTextRes(TextView textView, int resId) {
        if (resId != 0) {
            textView.setText(resId);
        }
    }

    /**
     * Puts one icon, loaded from a URL (defaultRes until it arrives or when it fails), at the start
     * of the text, sizeRes wide and high. The drawable arguments given win over the URL.
     */
    @BindingAdapter(value = {"iconDefault", "iconSize", "iconTop", "iconEnd", "iconBottom", "iconUrl"}, requireAll = false)
    public static void setTextSingleDrawable(TextView textView, int defaultRes, int sizeRes, @Nullable Drawable top,
                                             @Nullable Drawable end, @Nullable Drawable bottom, String url) {
        int size = sizeRes == 0 ? (int) textView.getTextSize() : textView.getResources().getDimensionPixelSize(sizeRes);
        Drawable placeholder = defaultRes == 0 ? null : textView.getContext().getDrawable(defaultRes);
        setStartDrawable(textView, placeholder, size, top, end, bottom);
        CustomViewTarget<TextView, Drawable> target = new CustomViewTarget<TextView, Drawable>(textView) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setStartDrawable(textView, resource, size, top, end, bottom);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholderDrawable) {
            }
        };
        if (TextUtils.isEmpty(url)) {
            Glide.with(textView).clear(target);
            return;
        }
        Glide.with(textView).load(url).override(size, size).into(target);
    }

    private static void setStartDrawable(TextView textView, Drawable start, int size, Drawable top, Drawable end, Drawable bottom) {
        if (start != null) {
            start.setBounds(0, 0, size, size);
        }
        textView.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    /**
     * A service-number field: its value, in its colour when one is given.
     */
    @BindingAdapter("serviceContent")
    public static void setServiceContent(TextView textView, C2ServiceMessage message) {
        if (message == null) {
            textView.setText(null);
            return;
        }
        textView.setText(message.getValue());
        if (!TextUtils.isEmpty(message.color)) {
            try {
                textView.setTextColor(Color.parseColor(message.color));
            } catch (IllegalArgumentException ignored) {
                // not a colour: the text keeps the layout's colour
            }
        }
    }

    /**
     * The detail lines of a service-number message, "name：value" each.
     */
    @BindingAdapter("accountData")
    public static void setAccountData(TextView textView, List<C2ServiceMessage> data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (C2ServiceMessage item : data) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(item.getName()).append("：").append(item.getValue());
            }
        }
        textView.setText(sb);
    }

    /**
     * A quoted message as "nickname：content".
     */
    @BindingAdapter("quoteContent")
    public static void setQuoteContent(TextView textView, C2QuoteContent quote) {
        if (quote == null || quote.getContent() == null) {
            textView.setText(null);
            return;
        }
        setEmojText(textView, quote.getNickname() + "：" + quote.getContent().getC(), null, 0, null);
    }
}
