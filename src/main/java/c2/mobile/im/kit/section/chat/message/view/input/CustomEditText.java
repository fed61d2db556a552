/*
 * Extends a chat text input so that '@id ' mentions act as single units and typing activity is
 * reported. Inserting a member through updateInputText records id to name in atUserInfoMap and
 * puts the id into the text. Each text change clears the mention ranges and, while the map is
 * non-empty, recolors registered mentions, rebuilds their ranges and drops map entries whose
 * mention has left the text. The input connection wrapper and onSelectionChanged read those
 * ranges, so a backspace removes a whole mention and the caret is moved off a mention's interior.
 * A text watcher reports a typed '@', and a ten-second RxJava timer, restarted on each change,
 * reports when typing has stopped.
 */
package c2.mobile.im.kit.section.chat.message.view.input;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import c2.mobile.im.kit.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomEditText extends AppCompatEditText {

    /**
     * Seconds, used by setTextEntering as both the delay and the period of the idle timer; only
     * the first tick matters because it disposes the subscription.
     */
    private static final int input_interval = 10;

    /**
     * Matches '@', then one or more CJK ideographs, ASCII word characters or hyphens, then one
     * whitespace character. The trailing whitespace is required and updateInputText supplies it;
     * an id holding any other character, such as a dot, never matches, so it is neither colored,
     * ranged nor returned by getMentionList.
     */
    public static final Pattern IM_MENTION_PATTERN = Pattern.compile("@[\\u4e00-\\u9fa5\\w\\-]+\\s");

    public static final String IM_METION_TAG = "@";

    /**
     * Trigger character mapped to its mention pattern; init fills it with the single '@' entry,
     * and the watcher, getMentionList and colorMentionString all loop over it.
     */
    private final Map<String, Pattern> mPatternMap = new HashMap<>();

    private int mIMMentionTextColor;

    /**
     * Ranges [from, to] of the colored mentions in the current text, rebuilt on each change and
     * read by the delete and selection logic.
     */
    private List<Range> mRangeArrayList;

    /**
     * Member id to display name; the concurrent map lets colorMentionString remove keys while
     * iterating over them.
     */
    private final ConcurrentHashMap<String, String> atUserInfoMap = new ConcurrentHashMap<>();

    private boolean mentionListenerEnable = true;

    /**
     * Set once a backspace has selected a whole mention, so the follow-up delete goes through
     * instead of reselecting; cleared by that delete and on each recolor.
     */
    private boolean mIsSelected;

    /**
     * Last mention selected by a backspace; onSelectionChanged leaves a selection equal to it
     * untouched.
     */
    private Range mLastSelectedRange;

    private OnMentionInputListener mOnMentionInputListener;

    private OnTextInputListener inputListener;

    /**
     * Idle timer subscription; non-null only while a timer is pending.
     */
    private Disposable mInputDisposable;

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIMMentionTextColor = ContextCompat.getColor(getContext(), R.color.em_color_brand);
        // Assigned only after the super constructor returns, which is why colorMentionString
        // checks the list for null before using it.
        mRangeArrayList = new ArrayList<>();
        init();
    }

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public void clear() {
        // setText("") reaches colorMentionString, which returns early on empty text without
        // pruning, so the map is emptied here explicitly.
        setText("");
        atUserInfoMap.clear();
    }

    public boolean isMentionListenerEnable() {
        return mentionListenerEnable;
    }

    public void setMentionListenerEnable(boolean mentionListenerEnable) {
        this.mentionListenerEnable = mentionListenerEnable;
    }

    public void setIMMentionTextColor(int mIMMentionTextColor) {
        this.mIMMentionTextColor = mIMMentionTextColor;
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        mOnMentionInputListener = onMentionInputListener;
    }

    public void setInputListener(OnTextInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public List<String> getAtUserList() {
        // Returns display names, not ids: ids found in the text are matched against the map keys,
        // and names follow the map's iteration order rather than text order.
        List<String> atList = new ArrayList<>();
        if (!atUserInfoMap.isEmpty()) {
            List<String> ids = getMentionList(true);
            List<String> userList = updateAtUserList(ids);
            if (!userList.isEmpty()) {
                atList.addAll(userList);
            }
        }
        return atList;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes affect coloring and getAtUserList.
     */
    public Map<String, String> getAtUserMap() {
        return atUserInfoMap;
    }


    /**
     * 更新输入框成员信息
     */
    public void updateInputText(@NonNull final String memberId,
                                @NonNull final String showName, boolean needAt) {
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(showName)) {
            return;
        }

        // Stored before setText so the recolor fired by setText already recognizes the id.
        atUserInfoMap.put(memberId, showName);

        Editable edit = getText();
        StringBuilder stringBuilder = (edit == null ? new StringBuilder() : new StringBuilder(edit));

        // -1 means no selection, so the text is appended at the end.
        int index = this.getSelectionStart();
        if (index == -1) {
            index = stringBuilder.length();
        }


        // The id, not showName, goes into the text. Example: text 'hi ', caret at 3, memberId
        // 'alice', needAt true: '@alice ' is inserted, giving 'hi @alice ' with the caret at 3 + 7
        // = 10.
        String name = memberId + " ";
        if (needAt) {
            name = IM_METION_TAG + name;
        }

        stringBuilder.insert(index, name);
        this.setText(stringBuilder);
        this.setSelection(index + name.length());
    }

    private List<String> updateAtUserList(List<String> atIds) {
        List<String> atList = new ArrayList<>();
        if (atIds != null && !atIds.isEmpty()) {
            for (Map.Entry<String, String> item : atUserInfoMap.entrySet()) {
                if (atIds.contains(item.getKey())) {
                    atList.add(item.getValue());
                }
            }
        }
        return atList;
    }

    public List<String> getMentionList(boolean needAt) {
        List<String> mentionList = new ArrayList<>();
        String content = getText().toString();
        if (TextUtils.isEmpty(content)) {
            return mentionList;
        }
        Iterator<Map.Entry<String, Pattern>> iterator = mPatternMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Pattern> entry = iterator.next();
            content = getText().toString();

            Matcher matcher = entry.getValue().matcher(content);
            while (matcher.find()) {
                String mention = matcher.group();

                // The end index also drops the whitespace the pattern requires after the id.
                if (needAt) {
                    //从1开始 即 将@去除
                    mention = mention.substring(1, mention.length() - 1);
                }

                if (!mentionList.contains(mention)) {
                    mentionList.add(mention);
                }
            }
        }
        return mentionList;
    }

    private void init() {
        mPatternMap.clear();
        mPatternMap.put(IM_METION_TAG, IM_MENTION_PATTERN);
        addTextChangedListener(new MetionTextWatcher());
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps the keyboard's connection so soft-keyboard backspaces pass through the
        // mention-aware delete logic.
        return new HackInputConnection(super.onCreateInputConnection(outAttrs), true, this);
    }

    private void colorMentionString() {
        // Ranges are cleared before the early returns, so empty text or an empty map leaves no
        // ranges and deletes and caret moves behave normally.
        mIsSelected = false;
        if (null != mRangeArrayList) {
            mRangeArrayList.clear();
        }
        Editable editable = getText();
        if (null == editable || TextUtils.isEmpty(editable.toString())) {
            return;
        }

        if (atUserInfoMap.isEmpty()) {
            return;
        }

        // Old colors are removed first, so text that no longer forms a registered mention loses
        // its color.
        ForegroundColorSpan[] oldSpans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : oldSpans) {
            editable.removeSpan(span);
        }

        String content = editable.toString();
        int startSearchFrim = -1;
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Matcher matcher = entry.getValue().matcher(content);
            while (matcher.find()) {
                String s = matcher.group();
                String mention = s.substring(1, s.length() - 1);
                // Mentions whose id is not in the map stay uncolored and get no range.
                if (!atUserInfoMap.containsKey(mention)) {
                    continue;
                }
                int matcherStart = matcher.start();
                int start = -1;
                // Searching from the end of the previous colored mention gives repeated identical
                // mentions separate ranges: in '@a @a ' the second search starts at 3 and finds 3,
                // giving [0,3] and [3,6].
                if (startSearchFrim != -1) {
                    start = content.indexOf(s, startSearchFrim);
                } else {
                    start = content.indexOf(s);
                }
                int end = start + s.length();
                startSearchFrim = end;
                editable.setSpan(new ForegroundColorSpan(mIMMentionTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRangeArrayList.add(new Range(start, end));
            }
        }

        // A key whose mention no longer appears in the text is dropped, which also removes its
        // name from getAtUserList.
        for (String key : atUserInfoMap.keySet()) {
            if (!getMentionList(true).contains(key)) {
                atUserInfoMap.remove(key);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        colorMentionString();
    }

    private class HackInputConnection extends InputConnectionWrapper {

        private final EditText editText;

        public HackInputConnection(InputConnection target, boolean mutable, CustomEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Example with '@alice ' at [3,10]: caret at 10, the first press selects 3 to 10 and
            // sends a second DEL, which re-enters this method with mIsSelected set and deletes the
            // selection in one step. Caret at 3: the range matches but selectionFrom equals from,
            // so a normal delete removes the character before the mention.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int selectionFrom = editText.getSelectionStart();
                int selectionTo = editText.getSelectionEnd();

                Range closetMentionRange = getRangeOfClosestMentionString(selectionFrom, selectionTo);
                if (closetMentionRange == null) {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                } else if (!mIsSelected && selectionFrom != closetMentionRange.from) {
                    mIsSelected = true;
                    mLastSelectedRange = closetMentionRange;
                    // Anchor at to, caret at from; onSelectionChanged sees a selection equal to
                    // mLastSelectedRange and does not adjust it.
                    setSelection(closetMentionRange.to, closetMentionRange.from);
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return true;
                } else {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }
            } else {
                return super.sendKeyEvent(event);
            }
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backward delete is turned into a DEL down and up pair so it takes
            // the mention path above; the up event is sent only if the down event returned true.
            if (beforeLength == 1 && afterLength == 0) {
                boolean result;
                result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                return result;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    /**
     * Returns the first range that either selection end falls within, ends included, or null.
     */
    private Range getRangeOfClosestMentionString(int selectionFrom, int selectionTo) {
        if (mRangeArrayList == null) {
            return null;
        }

        for (Range range : mRangeArrayList) {
            if (range.isWrappedBy(selectionFrom, selectionTo)) {
                return range;
            }
        }

        return null;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            setTextEntering();
        } else {
            clearInputInterval();
            if (inputListener != null) {
                inputListener.onTextInput(false);
            }
        }
    }

    private void setTextEntering() {
        if (inputListener != null) {
            inputListener.onTextInput(true);
        }
        clearInputInterval();
        // The first tick on the main thread, ten seconds after the last restart, reports not
        // typing and disposes the subscription, so no further ticks arrive.
        mInputDisposable = Observable.interval(input_interval, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    if (inputListener != null) {
                        inputListener.onTextInput(false);
                    }
                    clearInputInterval();
                }
        );//输入完毕
    }

    private void clearInputInterval() {
        if (mInputDisposable != null && !mInputDisposable.isDisposed()) {
            mInputDisposable.dispose();
            mInputDisposable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending timer so its callback does not fire after the view leaves the window.
        clearInputInterval();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Skips the selection made by a mention delete, in either order, so it is not rewritten.
        if (mLastSelectedRange != null && mLastSelectedRange.isEqual(selStart, selEnd)) {
            return;
        }
        Range closetMentionRange = getRangeOfClosestMentionString(selStart, selEnd);
        if (closetMentionRange != null && closetMentionRange.to == selEnd) {
            mIsSelected = false;
        }

        Range nearByMentionRange = getRangeOfNearbyMentionString(selStart, selEnd);
        if (nearByMentionRange == null) {
            return;
        } else {
            if (selStart == selEnd) {
                // A caret inside or at the edge of a mention snaps to the nearer end, ties going
                // to the end: with [3,10], a caret at 6 goes to 3 and one at 7 goes to 10.
                setSelection(nearByMentionRange.getAnchorPosition(selStart));
            } else {
                // A selection with one end inside a mention is widened to cover the mention on
                // that side.
                if (selEnd < nearByMentionRange.to) {
                    setSelection(selStart, nearByMentionRange.to);
                }
                if (selStart > nearByMentionRange.from) {
                    setSelection(nearByMentionRange.from, selEnd);
                }
            }
        }
    }

    private Range getRangeOfNearbyMentionString(int start, int end) {
        if (mRangeArrayList == null) {
            return null;
        }
        for (Range range : mRangeArrayList) {
            if (range.isWrappedBy(start, end)) {
                return range;
            }
        }
        return null;
    }

    private class Range {
        int from;
        int to;

        public Range(int from, int to) {
            this.from = from;
            this.to = to;
        }

        /**
         * True when either end lies in [from, to], bounds included, so a caret right after a
         * mention's trailing space counts.
         */
        boolean isWrappedBy(int start, int end) {
            return (start >= from && start <= to) || (end >= from && end <= to);
        }

        boolean contains(int start, int end) {
            return from <= start && to >= end;
        }

        /**
         * Accepts both orders because the delete path sets the anchor after the caret.
         */
        boolean isEqual(int start, int end) {
            return (from == start && to == end) || (from == end && to == start);
        }

        int getAnchorPosition(int index) {
            int toDistance = to - index;
            int fromDistance = index - from;
            if (fromDistance - toDistance >= 0) {
                return to;
            } else {
                return from;
            }
        }
    }

    private class MetionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  int before, final int count) {
            // count == 1 means exactly one new character at start, as from a keystroke; a paste or
            // setText inserting more never reports.
            if (mentionListenerEnable && count == 1 && !TextUtils.isEmpty(s)) {
                char input = s.toString().charAt(start);
                for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
                    if (entry.getKey().equals(String.valueOf(input)) && null != mOnMentionInputListener) {
                        mOnMentionInputListener.onMentionCharacterInput(entry.getKey());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change, including setText from clear and updateInputText, reports typing and
            // restarts the idle timer.
            setTextEntering();
        }
    }

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String character);
    }

    public interface OnTextInputListener {
        /**
         * Receives true on focus gain or a text change, and false after ten seconds without a
         * change or on focus loss.
         */
        void onTextInput(boolean isEntering);
    }
}
