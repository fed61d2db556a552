/*
 * Renders a quoted expression message. The sender nickname and a full-width colon are set on the
 * text view right away. The session manager is then asked asynchronously for a file path for
 * getEid(), and only on success is that file loaded into the quote image with Glide.
 */
package c2.mobile.im.kit.template.quote;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.message.content.C2ExpressionMessageContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ChatQuoteImageItemLayoutBinding;
import c2.mobile.im.kit.template.C2QuoteMessageUICustomization;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class C2ExpressionQuoteUICustomizationImpl implements C2QuoteMessageUICustomization<ChatQuoteImageItemLayoutBinding, C2ExpressionMessageContent> {
    @Override
    public ChatQuoteImageItemLayoutBinding inflate(Context context) {
        return ChatQuoteImageItemLayoutBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void onBindData(ChatQuoteImageItemLayoutBinding binding, String nickName, String url, C2ExpressionMessageContent content) {
        binding.quoteTxtContent.setText(nickName + "：");
        C2IMClient.getInstance().getSessionManager().getEmojiPath(content.getEid(), new OnResultCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                setExpression(binding.quoteImg, s);
            }

            // On failure nothing runs, so the quote image keeps whatever drawable it already had.
            @Override
            public void onError(String code, String message) {
            }
        });

    }

    private void setExpression(ImageView imageView, String path) {
        // If the view already shows a drawable, it becomes the placeholder, so a rebind shows no
        // default image in between. An empty view falls back to ease_default_image, and a failed
        // load shows img_slt.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(imageView.getDrawable() == null ?
                        ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ease_default_image) :
                        imageView.getDrawable())
                .error(R.mipmap.img_slt)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Wrapping the string in a File makes Glide treat it as a local file. thumbnail(0.5f)
        // shows a half-size version first, while the full image finishes loading.
        Glide.with(imageView).load(new File(path)).apply(requestOptions).thumbnail(0.5f).into(imageView);
    }
}
