/*
 * Data-binding adapters that fill ImageViews. Most build Glide RequestOptions (placeholder, error
 * image, disk cache, crop and rounded-corner transforms) and load a URL, a local file path or a
 * generated NameDefaultDrawable; a few set a fixed resource chosen from a flag or a file-name
 * suffix. Several size the view first by rewriting its LayoutParams, from a local bitmap's bounds
 * or from bound dimensions, and pass the same size to Glide's override. The quoteImage adapter for
 * C2QuoteContent dispatches on the quoted type to setImgUrl or applyFileType and toggles
 * visibility. The adapters keep no state of their own; each works only from its arguments and the
 * view.
 */
package c2.mobile.im.kit.binding.viewadapter.image;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;

import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.view.C2RoundImageView;
import c2.mobile.im.kit.ui.view.NameDefaultDrawable;
import c2.mobile.im.kit.ui.view.TEXT_START;
import c2.mobile.im.kit.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.c2.mobile.core.util.C2BitmapUtil;

import java.io.File;

public final class ViewAdapter {
    /**
     * requireAll means this overload is used only when both attributes are bound. An empty or null
     * url leaves the current image untouched and does not even show the placeholder.
     */
    @BindingAdapter(value = {"imageUri", "placeholder"}, requireAll = true)
    public static void setImageUri(ImageView imageView, String url, @DrawableRes int placeholder) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions().placeholder(placeholder))
                    .into(imageView);
        }
    }

    @BindingAdapter(value = {"headImage", "headPlaceholder"})
    public static void setHeadImage(C2RoundImageView roundImageView, String url, @DrawableRes int placeholder) {
        Log.d("hptest", "url:" + url + ",placeholder:" + placeholder);

        if (!TextUtils.isEmpty(url)) {
            // Text starting with "http" is loaded as a remote image. Any other non-empty text is
            // trimmed and given to NameDefaultDrawable on a transparent background, and that
            // drawable becomes the Glide model, with the placeholder also used as the error image.
            if (url.startsWith("http")) {
                setImageUri(roundImageView, url, placeholder);
            } else {
                NameDefaultDrawable imageViewDrawable = new NameDefaultDrawable(roundImageView.getContext(), Color.TRANSPARENT)
                        .setNameText(url.trim(), false, 2, TEXT_START.RIGHT);

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder);

                Glide
                        .with(roundImageView)
                        .load(imageViewDrawable)
                        .apply(requestOptions)
                        .into(roundImageView);
            }
        } else {
            // With no url and a placeholder of 0, nothing is set and the view keeps its previous
            // image.
            if (placeholder != 0) {
                roundImageView.setImageResource(placeholder);
            }
        }
    }

    /**
     * Binding only imageUri selects this overload. The view's current drawable serves as the
     * placeholder, so a rebind keeps showing the old image until the new one arrives;
     * ease_default_image is used only when the view is empty. The image is center-cropped and then
     * rounded with a 6 px radius.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"imageUri"})
    public static void setImageUri(ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : imageView.getResources().getDrawable(R.mipmap.ease_default_image))
                .error(R.mipmap.img_null_f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(6)));
        Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"emoticonIcon", "iconUrl"}, requireAll = false)
    public static void setEmoticonIcon(ImageView imageView, String emoticonIcon, String iconUrl) {
        // The target size comes from a non-empty local path's bitmap bounds when C2BitmapUtil
        // returns options for it. Otherwise it comes from the view's measured size, which is 0
        // before the first layout pass. Either pair goes through getImageViewSize, and the result
        // becomes Glide's override.
        BitmapFactory.Options options = null;
        if (!TextUtils.isEmpty(emoticonIcon)) {
            options = C2BitmapUtil.getBitmapOptions(imageView.getContext(), emoticonIcon);
        }
        int width = options != null ? options.outWidth : imageView.getMeasuredWidth();
        int height = options != null ? options.outHeight : imageView.getMeasuredHeight();
        int[] size = C2BitmapUtil.getImageViewSize(width, height, imageView.getContext());
        int newImageWidth = size[0];
        int newImageHeight = size[1];
        RequestOptions requestOptions = new RequestOptions()
                .override(newImageWidth, newImageHeight)
                .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : imageView.getResources().getDrawable(R.mipmap.ease_default_image))
                .error(R.mipmap.img_null_f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(20)));
        // The local file is used only if it exists; otherwise iconUrl is loaded. Only the file
        // branch requests a half-scale thumbnail.
        if (!TextUtils.isEmpty(emoticonIcon) && new File(emoticonIcon).exists()) {
            Glide.with(imageView)
                    .load(new File(emoticonIcon))
                    .apply(requestOptions)
                    .thumbnail(0.5f)
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .load(iconUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"chatImage", "imgUrl", "measuredHeight", "measuredWidth", "isBeep"}, requireAll = true)
    public static void setChatImage(ImageView imageView, String chatImage, String imgUrl, int measuredHeight, int measuredWidth, boolean isBeep) {

        // All five attributes must be bound. Bounds read from a local chatImage take precedence
        // over the bound measuredWidth and measuredHeight.
        BitmapFactory.Options options = null;
        if (!TextUtils.isEmpty(chatImage)) {
            options = C2BitmapUtil.getBitmapOptions(imageView.getContext(), chatImage);

        }
        int width = options != null ? options.outWidth : measuredWidth;
        int height = options != null ? options.outHeight : measuredHeight;
        int[] size = C2BitmapUtil.getImageViewSize(width, height, imageView.getContext());
        int newWidth = size[0];
        int newHeight = size[1];
        // The scaled size is written into the LayoutParams before loading, so the view takes its
        // final size while the placeholder shows.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = newWidth;
        params.height = newHeight;
        imageView.setLayoutParams(params);

        // isBeep chooses the error image: img_null_f when true, img_slt otherwise. CenterInside
        // keeps the whole image inside the override size before the corners are rounded by 10 px.
        RequestOptions requestOptions = new RequestOptions()
                .override(newWidth, newHeight)
                .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : imageView.getResources().getDrawable(R.mipmap.ease_default_image))
                .error(isBeep ? R.mipmap.img_null_f : R.mipmap.img_slt)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(10)));
        // Unlike setEmoticonIcon, an existing local path is handed to Glide as a String rather
        // than a File. Only this branch adds the half-scale thumbnail.
        if (!TextUtils.isEmpty(chatImage) && new File(chatImage).exists()) {
            Glide.with(imageView)
                    .load(chatImage)
                    .apply(requestOptions)
                    .thumbnail(0.5f)
                    .into(imageView);
        } else {
            Glide.with(imageView)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }


    /**
     * With requireAll false, unbound ints arrive as 0 and unbound strings as null, so a
     * headDrawable of 0 means no resource was given. The name drawable is built on every call
     * because it is the fallback in two branches.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"headUrl", "headName", "headSize", "headDrawable"}, requireAll = false)
    public static void setHeadUrl(C2RoundImageView roundImageView, String headUrl, String headName, int textSize, int headDrawable) {
        NameDefaultDrawable imageViewDrawable = new NameDefaultDrawable(roundImageView.getContext(), textSize)
                .setNameText(headName, false, 2, TEXT_START.RIGHT);
        if (headUrl != null && !TextUtils.isEmpty(headUrl)) {
            RequestOptions options = new RequestOptions();
            // A non-zero headDrawable serves as both placeholder and error image; otherwise the
            // name drawable fills both roles. Both paths center-crop and then round by 12 px.
            if (headDrawable != 0) {
                options.placeholder(headDrawable)
                        .error(headDrawable)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12)));
            } else {
                options.placeholder(imageViewDrawable)
                        .error(imageViewDrawable)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12)));
            }
            // The override uses the view's current width and height, which are 0 before layout.
            // The 0.1 thumbnail shows a low-resolution pass first.
            Glide.with(roundImageView)
                    .load(headUrl)
                    .thumbnail(0.1f)
                    .override(roundImageView.getWidth(), roundImageView.getHeight())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(roundImageView);
        } else {
            // Without a url, Glide is not used. The bound resource is set directly, or the name
            // drawable when no resource was bound.
            if (headDrawable != 0) {
                roundImageView.setImageResource(headDrawable);
            } else {
                roundImageView.setImageDrawable(imageViewDrawable);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"voicePlaying"})
    public static void setVoicePlaying(ImageView imageView, boolean playing) {
        if (playing) {
            imageView.setImageResource(R.mipmap.icon_im_detail_voice_pause);
        } else {
            imageView.setImageResource(R.mipmap.icon_im_detail_voice_play);
        }
    }


    /**
     * 根据文件后缀设置文件类型图标
     */
    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"fileIcon"})
    public static void applyFileType(ImageView imageView, String fileName) {
        // Starts from the unknown-file icon, which remains for an empty name, a name without a
        // dot, or an unlisted suffix.
        int resId = R.mipmap.chat_msg_unknown;
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                // The suffix keeps its leading dot and is lower-cased before matching. For
                // example, "Report.DOCX" gives ".docx" and the word icon, while "a.tar.gz" gives
                // ".gz" and stays unknown. Only the suffixes listed in the switch match, so
                // ".pptx", ".xls" and ".jpeg" get the unknown icon.
                String suffix = fileName.substring(index);
                if (!TextUtils.isEmpty(suffix)) {
                    suffix = suffix.toLowerCase();
                    switch (suffix) {
                        case ".zip":
                            resId = R.mipmap.chat_msg_zip;
                            break;
                        case ".doc":
                        case ".docx":
                            resId = R.mipmap.chat_msg_word;
                            break;
                        case ".pdf":
                            resId = R.mipmap.chat_msg_pdf;
                            break;
                        case ".ppt":
                            resId = R.mipmap.chat_msg_ppt;
                            break;
                        case ".xlsx":
                            resId = R.mipmap.chat_msg_xlsx;
                            break;
                        case ".txt":
                            resId = R.mipmap.chat_msg_txt;
                            break;
                        case ".png":
                        case ".jpg":
                            resId = R.mipmap.chat_msg_pic;
                            break;
                        case ".mp3":
                            resId = R.mipmap.chat_msg_radio;
                            break;
                        case ".mp4":
                            resId = R.mipmap.chat_msg_video;
                            break;
                    }
                }
            }
        }
        imageView.setImageResource(resId);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"mapImgUrl"})
    public static void setMapImgUrl(ImageView imageView, String mapImgUrl) {
        // A null url returns before anything changes, while an empty string still goes to Glide.
        if (mapImgUrl == null) return;
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // only the two bottom corners are rounded by 8 px. No disk cache strategy is set here, so
        // Glide's default applies.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ease_default_image))
                .error(R.mipmap.ease_default_image)
                .transform(new MultiTransformation<>(new GranularRoundedCorners(0, 0, 8, 8)));

        Glide.with(imageView)
                .load(mapImgUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @BindingAdapter(value = {"imageViewResource"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter(value = {"assetEmoji", "iconSize"})
    public static void setAssetEmoji(ImageView imageView, String iconUrl, int iconSize) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }

        // The default side length is the dimen_62dp resource. A non-zero iconSize is passed
        // through ScreenUtils.dip2px with the view's context, and the result is used as the side
        // instead.
        int size = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_62dp);
        if (iconSize != 0) {
            size = ScreenUtils.dip2px(imageView.getContext(), iconSize);
        }
        RequestOptions requestOptions = new RequestOptions()
                .override(size)
                .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ease_default_image))
                .error(R.mipmap.img_slt)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The view is made square before the existence check, so even the img_slt fallback appears
        // at that size.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = size;
        params.width = size;
        imageView.setLayoutParams(params);
        //判断文件是否存在
        File file = new File(iconUrl);
        // A missing file sets img_slt directly and skips Glide entirely.
        if (!file.exists()) {
            imageView.setImageResource(R.mipmap.img_slt);
            return;
        }
        Glide.with(imageView)
                .load(file)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(imageView);
    }

    @BindingAdapter(value = {"quoteImage"})
    public static void setQuoteImage(ImageView imageView, C2QuoteContent quoteContent) {
        // Null content returns without changing visibility, so the view keeps its previous state.
        if (quoteContent == null) {
            return;
        }
        // Images load getP and videos and locations load getCo through setImgUrl. The latter two
        // pass isVideo true, so their error image is img_null_f. Files get a suffix icon from
        // getN. Every other type hides the view.
        switch (quoteContent.getType()) {
            case IMAGE: {
                setImgUrl(imageView, quoteContent.getAsImageContent().getP(), false);
                imageView.setVisibility(View.VISIBLE);
                break;
            }
            case FILE: {
                applyFileType(imageView, quoteContent.getAsFileContent().getN());
                imageView.setVisibility(View.VISIBLE);
                break;
            }
            case VIDEO: {
                setImgUrl(imageView, quoteContent.getAsVideoContent().getCo(), true);
                imageView.setVisibility(View.VISIBLE);
                break;
            }
            case LOCATION: {
                setImgUrl(imageView, quoteContent.getAsLocationContent().getCo(), true);
                imageView.setVisibility(View.VISIBLE);
                break;
            }
            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }


    @BindingAdapter(value = {"quoteImageWidth", "quoteImageHeight", "quoteImageUrl"})
    public static void setQuoteImage(ImageView imageView, int quoteImageWidth, int quoteImageHeight, String quoteUrl) {
        // Any Throwable thrown while sizing or starting the load is logged and swallowed, leaving
        // the view as it was at that point.
        try {
            // widthLong is true for portrait or square sources. In that case the current layout
            // height is kept and the width is scaled by the same ratio; otherwise the width is
            // kept and the height scaled. Example: with params of 200×200, a 100×400 image gives a
            // rate of 0.5 and a 50×200 view, while a 400×100 image gives 200×50.
            boolean widthLong = quoteImageWidth <= quoteImageHeight;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int imageViewWidth, imageViewHeight;
            if (widthLong) {
                // A zero source dimension does not throw, because float division yields Infinity.
                // For example, 0×0 gives a width of (int)(0×Infinity), which is 0.
                float rate = layoutParams.height / ((float) quoteImageHeight * 1.0f);
                imageViewHeight = layoutParams.height;
                imageViewWidth = (int) (quoteImageWidth * rate);
            } else {
                float rate = layoutParams.width / ((float) quoteImageWidth * 1.0f);
                imageViewWidth = layoutParams.width;
                imageViewHeight = (int) (quoteImageHeight * rate);
            }

            // The result is written back into the same LayoutParams. A later bind on this view
            // therefore scales from the previous result, not from the layout's original size.
            layoutParams.width = imageViewWidth;
            layoutParams.height = imageViewHeight;
            imageView.setLayoutParams(layoutParams);

            RequestOptions requestOptions = new RequestOptions()
                    .override(imageViewWidth, imageViewHeight)
                    .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : imageView.getResources().getDrawable(R.mipmap.ease_default_image))
                    .error(R.mipmap.img_slt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(5)));
            Glide.with(imageView)
                    .load(quoteUrl)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Throwable e) {
            Log.e("hptest", "加载图片引用失败", e);

        }

    }


    @BindingAdapter(value = {"quoteVideoWidth", "quoteVideoHeight", "quoteVideoUrl"})
    public static void setQuoteVideo(ImageView imageView, int quoteImageWidth, int quoteImageHeight, String quoteUrl) {
        try {
            // The sizing is the same as in the quote image adapter above; only the error image
            // differs, using img_null_f.
            boolean widthLong = quoteImageWidth <= quoteImageHeight;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int imageViewWidth, imageViewHeight;
            if (widthLong) {
                float rate = layoutParams.height / ((float) quoteImageHeight * 1.0f);
                imageViewHeight = layoutParams.height;
                imageViewWidth = (int) (quoteImageWidth * rate);
            } else {
                float rate = layoutParams.width / ((float) quoteImageWidth * 1.0f);
                imageViewWidth = layoutParams.width;
                imageViewHeight = (int) (quoteImageHeight * rate);
            }

            layoutParams.width = imageViewWidth;
            layoutParams.height = imageViewHeight;
            imageView.setLayoutParams(layoutParams);

            RequestOptions requestOptions = new RequestOptions()
                    .override(imageViewWidth, imageViewHeight)
                    .placeholder(imageView.getDrawable() != null ? imageView.getDrawable() : imageView.getResources().getDrawable(R.mipmap.ease_default_image))
                    .error(R.mipmap.img_null_f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(5)));
            Glide.with(imageView)
                    .load(quoteUrl)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Throwable e) {
            Log.e("hptest", "加载图片引用失败", e);

        }

    }


    @BindingAdapter(value = {"imgUrl", "isVideo"})
    public static void setImgUrl(ImageView imageView, String url, boolean isVideo) {
        // Uses a fixed placeholder rather than the view's current drawable, and a center crop with
        // no rounding. isVideo only selects the error image. setQuoteImage relies on this for
        // image, video and location quotes.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ease_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(isVideo ? R.mipmap.img_null_f : R.mipmap.img_slt)
                .centerCrop();
        Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .thumbnail(0.5f)
                .into(imageView);
    }


    @BindingAdapter(value = {"selectMessageAble"})
    public static void selectMessageMenuEnable(AppCompatImageView appCompatImageView, boolean selectMessageAble) {
        // The enabled state and the tint change together. When disabled, the tint is the ARGB int
        // parsed from the hex string "4D000000".
        appCompatImageView.setEnabled(selectMessageAble);
        if (selectMessageAble) {
            ImageViewCompat.setImageTintList(appCompatImageView, ColorStateList.valueOf(Color.BLACK));
        } else {
            ImageViewCompat.setImageTintList(appCompatImageView, ColorStateList.valueOf((int) Long.parseLong("4D000000", 16)));
        }
    }


}
