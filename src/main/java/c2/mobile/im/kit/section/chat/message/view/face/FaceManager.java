/*
 * Keeps a single shared set of default emoji images and turns emoji codes in text into inline
 * pictures. The first getInstance call builds the instance. The constructor decodes every default
 * icon, caches each bitmap under its emoji text in a memory-bounded LRU cache, and keeps the
 * matching Emoji list for the picker. handlerEmojiText and isFaceChar both treat "is in the cache"
 * as "is an emoji", so they depend on those entries still being cached. destroyInstance drops the
 * instance, and the next getInstance decodes everything again.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.TextView;

import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;
import c2.mobile.im.kit.section.chat.message.view.emoji.DefaultEmojiconDatas;
import c2.mobile.im.kit.utils.CenteredImageSpan;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.util.C2BitmapUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {

    private static volatile CompositeDisposable mCompositeDisposable;
    private Context mContext;
    private LruCache<String, Bitmap> drawableCache;
    private List<Emoji> emojiList
        = new ArrayList<>();

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance to another thread.
     */
    private static volatile FaceManager INSTANCE;

    private FaceManager() {
        mCompositeDisposable = new CompositeDisposable();
        mContext = C2ApplicationWrapper.getContext();
        //最大分配内存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        //给LruCache分配小    缓存
        int cacheSize = maxMemory / 8;
        //创建
        drawableCache = new LruCache<String, Bitmap>(cacheSize) {
            // Entries are weighed by real bitmap allocation in KB, so the cache limit counts
            // memory rather than number of emoji.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                //以KB计算缓存大小
                return bitmap.getAllocationByteCount() / 1024;
            }
        };

        // The list is filled once, in the same pass that fills the cache, so the picker list and
        // the cache hold the same emoji texts.
        emojiList.clear();
        emojiList.addAll(Arrays.asList(createData()));
    }

    public static FaceManager getInstance() {
        if (INSTANCE == null) {
            synchronized (FaceManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FaceManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this the cached bitmaps are only reachable through any old references, and the next
     * getInstance rebuilds the cache from resources.
     */
    public static void destroyInstance() {
        onCleared();
        INSTANCE = null;
    }

    /**
     * Only when emojiInsert is true and no known emoji was found does the method return without
     * touching the view; in every other case the text is replaced.
     */
    public void handlerEmojiText(TextView textView, String text, boolean emojiInsert) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // Matches a bracketed token with no whitespace inside, shortest first: in "hi[smile] [a
        // b]" only "[smile]" (offsets 2 to 9) matches. Tokens that are not in the cache stay as
        // plain text.
        Pattern compile = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = compile.matcher(text);
        boolean result = false;
        int iconSize = (int) textView.getTextSize();

        while (matcher.find()) {
            String faceText = matcher.group();
            Bitmap bitmap = drawableCache.get(faceText);
            if (bitmap != null) {
                result = true;
                // Each icon is scaled to a square whose side equals the text size in pixels, so
                // emoji line up with the surrounding glyphs.
                bitmap = C2BitmapUtil.INSTANCE.resize(bitmap, iconSize, iconSize);
                CenteredImageSpan imageSpan = new CenteredImageSpan(mContext, bitmap);
                sb.setSpan(imageSpan, matcher.start(), matcher.end(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (!result && emojiInsert) {
            return;
        }

        // The cursor is read before setText, which resets the selection, and is put back
        // afterwards so typing continues at the same place.
        int cursor = textView.getSelectionStart();
        textView.setText(sb);
        if (textView instanceof EditText) {
            ((EditText) textView).setSelection(cursor);
        }
    }

    public Bitmap getResourceBitmap(int resourceId) {
        return BitmapFactory.decodeResource(mContext.getResources(), resourceId);
    }

    public List<Emoji> getDefaultEmoji() {
        return emojiList;
    }

    public Bitmap getBitmapFromCache(String text) {
        Bitmap bitmap = drawableCache.get(text);
        return bitmap;
    }

    public boolean isFaceChar(String str) {
        return drawableCache.get(str) != null;
    }

    private void addBitmapToCache(String key, Bitmap bitmap) {
        drawableCache.put(key, bitmap);
    }

    /**
     * Texts and icons are paired by index, and the shorter array sets the count: 100 texts and 98
     * icons give 98 emoji, and the last two texts are dropped.
     */
    private Emoji[] createData() {

        String[] emojis = DefaultEmojiconDatas.getEmojis();
        int[] icons = DefaultEmojiconDatas.getIcons();
        int minimum = Math.min(emojis.length, icons.length);

        Emoji[] datas = new Emoji[minimum];
        for (int i = 0; i < minimum; i++) {
            Bitmap bitmap = getResourceBitmap(icons[i]);
            datas[i] = new Emoji(emojis[i], icons[i]);
            addBitmapToCache(emojis[i], bitmap);
        }
        return datas;
    }

    private void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private static void onCleared() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

}
