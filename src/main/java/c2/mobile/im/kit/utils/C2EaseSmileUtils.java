/*
 * Turns emoji text codes in chat text into inline images and colors keyword matches. A static
 * table maps a literal-match pattern for each code to either a drawable resource id or a file
 * path; it is filled from EaseDefaultEmojiconDatas when the class loads, and addPattern can extend
 * it. getSmiledText copies text into a Spannable and runs addSmiles, which replaces each match
 * with a CenteredImageSpan built from a file or from a bitmap scaled by scaleImage. getKeyWordSpan
 * uses the same overlap check to color keyword matches.
 */
package c2.mobile.im.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import c2.mobile.im.kit.entity.emoji.EaseDefaultEmojiconDatas;
import c2.mobile.im.kit.entity.emoji.EaseEmojicon;

import com.c2.mobile.log.C2Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class C2EaseSmileUtils {
    /**
     * One shared factory creates the Spannable copies in getSmiledText.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Each key is compiled from the quoted code, so brackets match literally; each value is an
     * Integer resource id or a String path. HashMap order is unspecified, so the result for
     * overlapping codes depends on iteration order.
     */
    private static final Map<Pattern, Object> emoticons = new HashMap<Pattern, Object>();

    public static final String DELETE_KEY = "em_delete_delete_expression";

    /**
     * Bracketed codes of the default set, kept as constants; the table is filled from
     * EaseDefaultEmojiconDatas, not from these fields.
     */
    public static final String ee_1 = "[鼻涕]";
    public static final String ee_2 = "[闭嘴]";
    public static final String ee_3 = "[呲牙]";
    public static final String ee_4 = "[大哭]";
    public static final String ee_5 = "[担心]";
    public static final String ee_6 = "[得意]";
    public static final String ee_7 = "[低落]";
    public static final String ee_8 = "[恶魔]";
    public static final String ee_9 = "[飞吻]";
    public static final String ee_10 = "[愤怒]";
    public static final String ee_11 = "[高兴]";
    public static final String ee_12 = "[搞怪]";
    public static final String ee_13 = "[哈欠]";
    public static final String ee_14 = "[害羞]";
    public static final String ee_15 = "[汗]";
    public static final String ee_16 = "[惊讶]";
    public static final String ee_17 = "[可爱]";
    public static final String ee_18 = "[口水]";
    public static final String ee_19 = "[口罩]";
    public static final String ee_20 = "[酷]";
    public static final String ee_21 = "[老虎]";
    public static final String ee_22 = "[冷]";
    public static final String ee_23 = "[咧嘴笑]";
    public static final String ee_24 = "[流泪]";
    public static final String ee_25 = "[满意]";
    public static final String ee_26 = "[帽子]";
    public static final String ee_27 = "[美味]";
    public static final String ee_28 = "[难过]";
    public static final String ee_29 = "[难受]";
    public static final String ee_30 = "[呕吐]";
    public static final String ee_31 = "[呸]";
    public static final String ee_32 = "[匹诺曹]";
    public static final String ee_33 = "[撇嘴]";
    public static final String ee_34 = "[气愤]";
    public static final String ee_35 = "[俏皮]";
    public static final String ee_36 = "[亲亲]";
    public static final String ee_37 = "[热]";
    public static final String ee_38 = "[色]";
    public static final String ee_39 = "[伤心]";
    public static final String ee_40 = "[生病]";
    public static final String ee_41 = "[失望]";
    public static final String ee_42 = "[受伤]";
    public static final String ee_43 = "[睡觉]";
    public static final String ee_44 = "[睡着]";
    public static final String ee_45 = "[天使]";
    public static final String ee_46 = "[挑眉]";
    public static final String ee_47 = "[偷笑]";
    public static final String ee_48 = "[吐舌]";
    public static final String ee_49 = "[委屈]";
    public static final String ee_50 = "[无语]";
    public static final String ee_51 = "[喜爱]";
    public static final String ee_52 = "[喜欢]";
    public static final String ee_53 = "[喜庆]";
    public static final String ee_54 = "[戏弄]";
    public static final String ee_55 = "[笑哭]";
    public static final String ee_56 = "[嘘]";
    public static final String ee_57 = "[眼泪]";
    public static final String ee_58 = "[晕]";
    public static final String ee_59 = "[眨眼]";
    public static final String ee_60 = "[震惊]";
    public static final String ee_61 = "[咒骂]";
    public static final String ee_62 = "[便便]";
    public static final String ee_63 = "[冰淇淋]";
    public static final String ee_64 = "[布]";
    public static final String ee_65 = "[红包]";
    public static final String ee_66 = "[红唇]";
    public static final String ee_67 = "[花]";
    public static final String ee_68 = "[鸡腿]";
    public static final String ee_69 = "[剪刀]";
    public static final String ee_70 = "[金牌]";
    public static final String ee_71 = "[咖啡]";
    public static final String ee_72 = "[玫瑰]";
    public static final String ee_73 = "[啤酒]";
    public static final String ee_74 = "[庆祝]";
    public static final String ee_75 = "[丘比特]";
    public static final String ee_76 = "[拳头]";
    public static final String ee_77 = "[上]";
    public static final String ee_78 = "[伸手]";
    public static final String ee_79 = "[手掌]";
    public static final String ee_80 = "[下]";
    public static final String ee_81 = "[相爱]";
    public static final String ee_82 = "[写字]";
    public static final String ee_83 = "[心碎]";
    public static final String ee_84 = "[饮料]";
    public static final String ee_85 = "[右]";
    public static final String ee_86 = "[右拳]";
    public static final String ee_87 = "[雨伞]";
    public static final String ee_88 = "[中指]";
    public static final String ee_89 = "[左]";
    public static final String ee_90 = "[左拳]";

    static {
        // Runs once at class load, so the default codes are in the table before any method here
        // runs.
        for (EaseEmojicon emojicon : EaseDefaultEmojiconDatas.getData()) {
            addPattern(emojicon.getEmojiText(), emojicon.getIcon());
        }
    }

    /*
     * check if in the emtry in emoji face
     */
    public static boolean containsKey(String key) {
        // Returns true when any registered code occurs anywhere in key, not only when key equals a
        // code, so a key with ee_15's code inside other text also counts.
        boolean b = false;
        for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(key);
            if (matcher.find()) {
                b = true;
                break;
            }
        }

        return b;
    }

    public static void addPattern(String emoji, Object resource) {
        // Quoting makes regex characters in the code literal. Pattern compares by identity, so
        // adding the same code twice keeps two entries.
        emoticons.put(Pattern.compile(Pattern.quote(emoji)), resource);
    }

    /**
     * replace existing spannable with smiles
     *
     * @param context
     * @param spannable
     * @param size
     * @return
     */
    public static boolean addSmiles(Context context, float baseLineHeight, Spannable spannable, float size) {
        // hasChanges becomes true once any match gets a span; baseLineHeight and size are used
        // only when scaleImage builds a bitmap from a resource id.
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Object> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                boolean set = true;
                // An ImageSpan lying wholly inside the match is removed so the new span replaces
                // it. A span reaching past the match leaves this match alone, so a shorter code
                // does not split an image already placed for a longer code.
                for (ImageSpan span : spannable.getSpans(matcher.start(),
                        matcher.end(), ImageSpan.class))
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end())
                        spannable.removeSpan(span);
                    else {
                        set = false;
                        break;
                    }
                if (set) {
                    hasChanges = true;
                    Object value = entry.getValue();
                    // Strings that do not begin with http are read as local file paths; every
                    // other value takes the resource-id branch below.
                    if (value instanceof String && !((String) value).startsWith("http")) {
                        File file = new File((String) value);
                        // A missing path or a directory ends the whole pass with false at once.
                        // Later matches and codes are left unprocessed, but spans already set
                        // stay.
                        if (!file.exists() || file.isDirectory()) {
                            return false;
                        }
                        spannable.setSpan(
                                new CenteredImageSpan(context, Uri.fromFile(file)),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    } else {
                        // Here the value is cast to an int resource id; scaleImage returns null
                        // for id 0.
                        spannable.setSpan(
                                new CenteredImageSpan(context, scaleImage(context, baseLineHeight, (int) value, size)),
                                matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                }
            }
        }
        return hasChanges;
    }

    /**
     * Loads a drawable resource and returns a copy scaled by a factor: size itself when size is
     * not 1, otherwise the ratio that fits the image height to baseLineHeight. With a 64x64 image,
     * baseLineHeight 48 and size 1, the factor is 48 / 64 = 0.75 and the result is 48x48. The
     * resource must be a BitmapDrawable, or the cast throws ClassCastException.
     */
    public static Bitmap scaleImage(Context context, float baseLineHeight, int rawID, float size) {
        if (rawID == 0) {
            return null;
        }
        Drawable mDrawable = context.getDrawable(rawID);
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        Bitmap oldbitmap = ((BitmapDrawable) mDrawable).getBitmap();
        Bitmap bitmap = oldbitmap;
        float factor = 0;
        if (size != 1) {
            factor = size;
        } else {
            if (mDrawable.getIntrinsicWidth() == 0) {
                factor = 1;
            } else {
                factor = baseLineHeight / (float) mDrawable.getIntrinsicHeight();
            }
        }
        // Filtering is off, so resized pixels are sampled without smoothing.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                Math.round(mDrawable.getIntrinsicWidth() * factor),
                Math.round(mDrawable.getIntrinsicHeight() * factor), false);
        return bitmap;
    }

    /**
     * replace smile strings with smile images
     *
     * @param context
     * @param text
     * @param size
     * @return
     */
    public static Spannable getSmiledText(
            Context context, float baseLineHeight, CharSequence text, float size) {
        Spannable spannable = null;
        // A null text gives null. Any exception while creating the copy or adding spans is logged,
        // and the method returns either the partly styled spannable or null if creating it failed.
        if (text != null) {
            try {
                spannable = spannableFactory.newSpannable(text);
                addSmiles(context, baseLineHeight, spannable, size);
            } catch (Exception e) {
                C2Log.e("hptest", "出错了：" + e.getMessage());
            }
        }
        return spannable;
    }

    public static boolean getKeyWordSpan(String keyWord, Spannable spannable) {
        // The keyword is matched literally and without regard to case, so regex characters in it
        // have no special meaning.
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(spannable);
        boolean hasChanges = false;
        while (matcher.find()) {
            boolean set = true;
            // As in addSmiles, an ImageSpan inside a match is removed, so a keyword that covers an
            // emoji code shows colored text in place of the image; a span reaching outside the
            // match makes the code skip that match.
            for (ImageSpan span : spannable.getSpans(matcher.start(),
                    matcher.end(), ImageSpan.class))
                if (spannable.getSpanStart(span) >= matcher.start()
                        && spannable.getSpanEnd(span) <= matcher.end())
                    spannable.removeSpan(span);
                else {
                    set = false;
                    break;
                }
            if (set) {
                hasChanges = true;
                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FF206BFF")),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return hasChanges;
    }


    /**
     * Counts table entries, duplicates included.
     */
    public static int getSmilesSize() {
        return emoticons.size();
    }
}
