/*
 * Builds a chat input bar: a text field with a quote line above it, and buttons that switch a
 * panel below it between the soft keyboard, a voice recorder, an emoji picker and a grid of "more"
 * actions. Every mode change goes through setCurrentState, which hides the old mode, stores the
 * new one and shows it 50 ms later through parseInputUI. The panel mInputMoreView is animated
 * either to the keyboard height or to a fixed dp height, and it hosts the face, more and voice
 * fragments; each is added on first use and shown after hideFragment hides the others. Voice
 * recording is driven by the voice fragment's result states and by two main-looper runnables, one
 * counting seconds and one polling until a finished clip can be sent.
 */
package c2.mobile.im.kit.section.chat.message.view.input;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import c2.mobile.im.core.model.message.C2QuoteContent;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;
import c2.mobile.im.kit.section.chat.message.view.bean.InputMoreActionUnit;
import c2.mobile.im.kit.section.chat.message.view.face.FaceFragment;
import c2.mobile.im.kit.section.chat.message.view.face.FaceManager;
import c2.mobile.im.kit.section.chat.message.view.inputmore.C2AudioPlayer;
import c2.mobile.im.kit.section.chat.message.view.inputmore.InputMoreFragment;
import c2.mobile.im.kit.section.chat.message.view.inputmore.VoiceInputFragment;
import c2.mobile.im.kit.utils.C2AnimaUtils;
import c2.mobile.im.kit.utils.ScreenUtils;

import com.c2.mobile.core.permission.C2PermissionManager;
import com.c2.mobile.core.util.C2DeviceUtils;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入框布局
 * <p>
 * 使用绝对高度， 根据回调传递过来的键盘高度进行调整
 */

abstract class ChatInputlayoutUI extends LinearLayout implements View.OnClickListener, TextWatcher, LifecycleObserver {

    private static final String TAG = "ChatInputlayoutUI";

    /**
     * Assigned in initViews by casting the view's context, so it stays null in layout edit mode
     * and during the subclass init() call.
     */
    protected AppCompatActivity mActivity;

    protected FragmentManager mFragmentManager;

    /**
     * 聊天区域更多输入面板
     */
    protected View mInputMoreView;

    /**
     * emoji隐藏/显示控件
     */
    protected ImageView mEmojiInputButton;

    /**
     * 语音录制切换控件
     */
    protected ImageView mAudioInputSwitchButton;

    /**
     * 更多切换按钮
     */
    protected ImageView mMoreInputButton;

    /**
     * 文本输入框
     */
    protected CustomEditText mTextInput;

    /**
     * 语音输入按钮
     */
    protected TextView mSendAudioButton;

    /**
     * 发送按钮
     */
    protected View mSendTextButton;

    /**
     * 引用内容
     */
    protected TextView mQuoteContent;

    /**
     * 语音Layout
     */
    protected View mVoiceDurationLayout;
    /**
     * 语音时长
     */
    protected TextView mVoiceDuration;

    /**
     * Registered against the activity in initViews; its callback only looks at RECORD_AUDIO when
     * deciding to switch to voice input.
     */
    private ActivityResultLauncher<String[]> permissionResultLauncher;

    private InputMethodManager imm;

    /**
     * 当前状态
     */
    private static int mCurrentState = -1;

    /**
     * Only five ids, so assembleActions uses just the first five entries of the string and
     * drawable arrays, and MENU_CARD gets no built-in unit.
     */
    private final int[] itemIds = {MenuAction.MENU_ALBUM, MenuAction.MENU_CAMERA, MenuAction.MENU_VIDEO, MenuAction.MENU_LOCATION, MenuAction.MENU_FILE};

    /**
     * Index-aligned with itemIds and itemDrawables: entry i gives the label of action itemIds[i].
     */
    private final int[] itemStrings = {R.string.attach_picture, R.string.attach_take_pic, R.string.attach_video, R.string.attach_location, R.string.attach_file, R.string.attach_card};
    private final int[] itemDrawables = {R.drawable.ease_chat_image_selector, R.drawable.ease_chat_takepic_selector, R.drawable.em_chat_video_selector, R.drawable.ease_chat_location_selector, R.drawable.em_chat_file_selector, R.drawable.em_chat_card_selector};

    /**
     * 输入框内容
     */
    private String mInputContent;

    /**
     * 是否可以发送
     */
    private boolean mSendEnable;

    /**
     * 输入法高度
     */
    private int mKeyboardHeight = 0;

    /**
     * Rebuilt by assembleActions each time the more panel opens: the built-in units first, then
     * every entry of mInputMoreCustomList.
     */
    protected ArrayList<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();// 更多窗口列表

    /**
     * Appended after the built-in units in assembleActions, so custom actions always follow the
     * five built-in ones.
     */
    protected List<InputMoreActionUnit> mInputMoreCustomList = new ArrayList<>();

    /**
     * A null list is ignored and the previous list is kept. The reference is stored for a face
     * fragment created later, and it is also pushed to the fragment if that already exists.
     */
    public void setEmoticons(List<C2AssetEmoticon> emolist) {
        if (emolist == null) {
            return;
        }
        mEmoticons = emolist;
        if (mFaceFragment != null) {
            mFaceFragment.setEmoticonList(emolist);
        }
    }

    /**
     * Checked when the face fragment is first created; if it is empty then, the fragment is built
     * without an emoticon list.
     */
    protected List<C2AssetEmoticon> mEmoticons = new ArrayList<>();

    /**
     * Milliseconds counted by getDurationRunnable in steps of 1000. It is not read from the
     * recorder, and it is reset to 0 after a send or a delete.
     */
    private long mCurrentDuration;// 录音时长



    /**
     * Created on the first emoji show, then kept and re-shown; added to the more_groups container.
     */
    protected FaceFragment mFaceFragment;

    /**
     * Created once on the first show of the more panel, with the action list as it was at that
     * moment.
     */
    protected InputMoreFragment mInputMoreFragment;

    protected VoiceInputFragment mVoiceFragment;

    /**
     * Only written to the click log in the code here.
     */
    protected Object mMoreInputEvent;

    /**
     * 是否点击切换按钮
     */
    private boolean mNoNeedHide = false;// 不需要隐藏


    /**
     * Delegates to the three-argument constructor with null attributes and style 0.
     */
    public ChatInputlayoutUI(Context context) {
        this(context, null);
    }

    public ChatInputlayoutUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates chat_input_layout into this vertical LinearLayout and wires views at once;
     * initViews calls the subclass init(), which by Java rules runs before any subclass field
     * initializers.
     */
    public ChatInputlayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input_layout, this, true);
        initViews();
    }

    /**
     * Pairs with onDetachedFromWindow, which removes the observer, so the pause hook below only
     * fires while the view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mActivity != null) {
            mActivity.getLifecycle().addObserver(this);
        }
    }

    /**
     * Runs on the activity's ON_PAUSE event and collapses any open keyboard or panel by going back
     * to STATE_NONE_INPUT.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onDestroy() {
        restoreInput();
    }

    /**
     * 为true时忽略键盘高度变化
     */
    protected boolean mAvoid = false;

    /**
     * Height reports are ignored while mAvoid is true. A report of 0 in keyboard mode means the
     * keyboard closed, so the state drops to none. Otherwise a new height is stored, and the panel
     * is resized only in keyboard mode. Example: state SOFT and a height change from 0 to 800
     * stores 800 and animates the panel to 800; in EMOJ mode the 800 is only kept for a later
     * showSoftInput.
     */
    public void setKeyboardHeight(int height) {
        if (mAvoid) return;
        if (height == 0 && getCurrentState() == InputStatus.STATE_SOFT_INPUT) {
            //需要设置成none输入
            setCurrentState(InputStatus.STATE_NONE_INPUT);
            return;
        }
        if (mKeyboardHeight == height) {
            return;
        }
        mKeyboardHeight = height;
        if (getCurrentState() == InputStatus.STATE_SOFT_INPUT) {
            C2AnimaUtils.animaShowView(mInputMoreView, mKeyboardHeight, null);
        }
    }

    private void initViews() {
        setBackgroundResource(R.color.chat_input_view_color);
        mInputMoreView = findViewById(R.id.more_groups);
        mSendAudioButton = findViewById(R.id.chat_voice_input);
        mAudioInputSwitchButton = findViewById(R.id.voice_input_switch);

        mEmojiInputButton = findViewById(R.id.emoj_btn);
        mMoreInputButton = findViewById(R.id.more_btn);
        mSendTextButton = findViewById(R.id.send_btn);
        mTextInput = findViewById(R.id.chat_message_input);
        mQuoteContent = findViewById(R.id.chat_quote_input);

        mVoiceDurationLayout = findViewById(R.id.mVoiceDurationLayout);
        mVoiceDuration = findViewById(R.id.mVoiceDuration);

        // These run before mActivity is assigned below, so neither init() nor the listeners may
        // use mActivity during construction.
        init();
        initListener();


        // In edit mode the context is not an activity, so the activity cast, the input method
        // service and the permission launcher are skipped.
        if (!isInEditMode()) {
            // Throws ClassCastException if the view is inflated with a context that is not an
            // AppCompatActivity.
            mActivity = (AppCompatActivity) getContext();
            imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // registerForActivityResult has to be called before the activity reaches STARTED, so
            // this layout must be constructed early in the activity's lifecycle. The callback
            // switches to voice input once the microphone is granted: the recording goes to the
            // app's own files, and storage is never granted from Android 13 on.
            permissionResultLauncher = mActivity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                // Boolean.TRUE.equals also treats a missing result entry (null) as not granted.
                if (Boolean.TRUE.equals(result.get(Manifest.permission.RECORD_AUDIO))) {
                    setCurrentState(InputStatus.STATE_VOICE_INPUT);
                }
            });
        }
    }

    private void initListener() {
        mAudioInputSwitchButton.setOnClickListener(this);
        mEmojiInputButton.setOnClickListener(this);
        mMoreInputButton.setOnClickListener(this);
        mSendTextButton.setOnClickListener(this);

        mTextInput.addTextChangedListener(this);
        // Any touch on the field requests keyboard mode. When already in SOFT, setCurrentState
        // changes nothing but still notifies. Returning false lets the EditText handle the touch
        // itself.
        mTextInput.setOnTouchListener((v, event) -> {
            setCurrentState(InputStatus.STATE_SOFT_INPUT);
            return false;
        });
        mTextInput.setOnKeyListener((v, keyCode, event) -> false);
        mTextInput.setOnEditorActionListener((v, actionId, event) -> false);
        // Setting mAvoid makes setKeyboardHeight ignore height changes while the host runs member
        // selection for a mention.
        mTextInput.setOnMentionInputListener(s -> {
            mAvoid = true;
            onStartGroupMemberSelect();
        });
        // Maps the field's boolean to mode 1 (writing) or 0 (normal); the voice fragment uses 2
        // for speaking, matching InputState.
        mTextInput.setInputListener(result -> {
            if (result) {
                onInputListener(1);
            } else {
                onInputListener(0);
            }
        });
        // Hit test for the close icon: index 2 of getCompoundDrawables is the right drawable.
        // Example: width 600 px, icon 40 px and 20 dp at density 3 (60 px) give a threshold of
        // 500, so a touch at x 520 clears the quote and consumes the event.
        mQuoteContent.setOnTouchListener((v, event) -> {
            Drawable drawableRight = mQuoteContent.getCompoundDrawables()[2];
            if (drawableRight == null) return false;
            int drawableLeft = mQuoteContent.getWidth() - drawableRight.getBounds().width() - C2DeviceUtils.dip2px(mActivity, 20f);
            if (event.getX() > drawableLeft) {
                clearQuote();
                return true;
            }
            return false;
        });
    }

    /**
     * The guard requires at least as many icons and names as ids. Here min(6, 6) = 6 is not below
     * 5, so all five built-in units are added before the custom ones.
     */
    protected void assembleActions() {
        mInputMoreActionList.clear();
        int min = Math.min(itemDrawables.length, itemStrings.length);
        if (min < itemIds.length) {
            throw new ArrayIndexOutOfBoundsException("聊天更多菜单图标/名称越界");
        }
        for (int i = 0; i < itemIds.length; ++i) {
            mInputMoreActionList.add(new InputMoreActionUnit(itemStrings[i], itemDrawables[i], itemIds[i]));
        }
        mInputMoreActionList.addAll(mInputMoreCustomList);
    }

    /**
     * Called from the constructor through initViews, before mActivity is set and before subclass
     * fields are initialized.
     */
    protected abstract void init();

    /**
     * Called 100 ms after a panel opens, 200 ms after the keyboard is requested, and whenever the
     * text's line count changes.
     */
    protected abstract void onInputAreaClick();

    protected abstract void sendExpressMessage(C2AssetEmoji expression);

    protected abstract void sendMessage(String content);

    protected abstract void sendAudioMessage(String path,long duration);

    protected abstract void recordVolumeListener(int volume);

    protected abstract void onEmojiDelete();

    protected abstract void onEmojiClick(Emoji emoji);

    /**
     * Receives 0 (normal), 1 (writing) or 2 (speaking), the values of InputState.
     */
    protected abstract void onInputListener(int mode);

    protected abstract void onStartGroupMemberSelect();

    protected abstract void onRecordStatusChanged(int status);

    /**
     * 是否禁用
     */
    private boolean mDisable;

    /**
     * Repeating the current value does nothing. The input is collapsed first, then the field is
     * disabled and filled with a centered placeholder, or re-enabled and emptied. The placeholder
     * makes afterTextChanged set mSendEnable, but the send button stays hidden and onClick returns
     * early while mDisable is set.
     */
    public void setEditDisable(boolean disable) {
        if (disable == mDisable) return;
        mDisable = disable;
        restoreInput();
        try {
            if (disable) {
                mTextInput.setEnabled(false);
                Editable text = mTextInput.getText();
                if (text != null) {
                    text.clear();
                    text.insert(0, "禁言中");
                }
                mTextInput.setGravity(Gravity.CENTER);
            } else {
                mTextInput.setEnabled(true);
                Editable text = mTextInput.getText();
                if (text != null) {
                    text.clear();
                }
                mTextInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        } catch (Exception e) {
            C2Log.d(TAG, "设置禁用出错：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * When the state is already NONE, the same-state branch of setCurrentState finds nothing to
     * hide, keeps NONE and still calls onChatInputStateChange.
     */
    public void restoreInput() {
        setCurrentState(InputStatus.STATE_NONE_INPUT);
    }

    /**
     * 是否禁用表情输入
     */
    protected boolean mEmojiInputDisable;

    /**
     * 是否禁用更多输入
     */
    protected boolean mMoreInputDisable;

    protected boolean mAudioInputDisable;

    /**
     * Installed as the InputMoreFragment result listener, receiving the chosen MenuAction id and
     * the result intent.
     */
    protected abstract void handleMenuResult(int menuId, Intent intent);

    private C2QuoteContent quoteContent;

    protected abstract void onQuoteCloseClick();

    /**
     * The subclass is told first, then the stored quote and its label are reset. Both send paths
     * call this after every text send.
     */
    private void clearQuote() {
        onQuoteCloseClick();
        quoteContent = null;
        mQuoteContent.setText("");
        mQuoteContent.setVisibility(GONE);
    }

    /**
     * Ignored while disabled or for null. The label reads "nickname:" followed by the content's
     * getC() text, or by the type name when the content is null. It then switches to keyboard mode
     * if not already there.
     */
    public void setQuoteContent(C2QuoteContent quoteContent) {
        if (mDisable) return;
        if (quoteContent == null) return;
        this.quoteContent = quoteContent;
        StringBuilder builder = new StringBuilder();
        builder.append(this.quoteContent.getNickname()).append(":");
        builder.append(this.quoteContent.getContent() != null ? this.quoteContent.getContent().getC() : this.quoteContent.getType().getName());
        String text = builder.toString();
        mQuoteContent.setText(text);
        mQuoteContent.setVisibility(VISIBLE);
        if (getCurrentState() != InputStatus.STATE_SOFT_INPUT) {
            setCurrentState(InputStatus.STATE_SOFT_INPUT);
        }
    }

    public C2QuoteContent getQuoteContent() {
        return quoteContent;
    }

    /**
     * Sets only the label; the stored C2QuoteContent object is left unchanged. It calls
     * setCurrentState even in SOFT mode, where that only fires the state callback.
     */
    public void setQuoteContent(CharSequence content) {
        if (mDisable) return;
        if (TextUtils.isEmpty(content)) return;
        mQuoteContent.setText(content);
        mQuoteContent.setVisibility(VISIBLE);
        setCurrentState(InputStatus.STATE_SOFT_INPUT);
    }

    /**
     * 检查权限---不通过返回false
     * 权限: 访问SDCARD、读取SDCARD、录音、照相
     */
    protected boolean checkPermission(int action) {
        // 检验SDCARD权限
        boolean granted = C2PermissionManager.with(mActivity).checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both storage permissions are required for every action; if either is missing the method
        // returns false before the action is looked at.
        if (!granted) return false;
        granted = C2PermissionManager.with(mActivity).checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!granted) return false;

        // Location and video need nothing beyond storage.
        if (action == MenuAction.MENU_LOCATION || action == MenuAction.MENU_VIDEO) {
            return true;
        }
        // An action not listed, such as MENU_CARD, keeps the storage result, which is true at this
        // point.
        switch (action) {
            case MenuAction.MENU_CAMERA:
                granted = C2PermissionManager.with(mActivity).checkPermission(Manifest.permission.CAMERA);
                break;
            case MenuAction.MENU_ALBUM:
                granted = C2PermissionManager.with(mActivity).checkPermission(Manifest.permission.RECORD_AUDIO);
                break;
            // File needs both camera and microphone, and stops at the first one not held.
            case MenuAction.MENU_FILE:
                granted = C2PermissionManager.with(mActivity).checkPermission(Manifest.permission.CAMERA);
                if (!granted) return false;
                granted = C2PermissionManager.with(mActivity).checkPermission(Manifest.permission.RECORD_AUDIO);
                break;
        }
        return granted;
    }

    protected boolean requestAudioPermission() {
        // Returns true at once when all three permissions are already held. Otherwise a request is
        // launched, and its callback switches to voice input once the microphone is granted.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            permissionResultLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
        }
        // 已发起权限申请，授权后由回调切换到语音输入
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot taken before each edit, so the emoji pass in afterTextChanged runs only when
        // the string actually differs from the one before this edit.
        mInputContent = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, so "   " hides the send button and restores the
        // more button.
        if (TextUtils.isEmpty(s.toString().trim())) {
            setSendButtonVisible(false);
        } else {
            setSendButtonVisible(true);
            // A change in wrapped line count (for example 1 to 2) calls onInputAreaClick so the
            // host can react to the taller field.
            if (mTextInput.getLineCount() != mLastMsgLineCount) {
                mLastMsgLineCount = mTextInput.getLineCount();
                onInputAreaClick();
            }
            // 表情识别
            if (!TextUtils.equals(mInputContent, mTextInput.getText().toString())) {
                FaceManager.getInstance().handlerEmojiText(mTextInput, mTextInput.getText().toString(), true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        C2Log.i(TAG, "onClick id:" + v.getId() + "|voice_input_switch:" + R.id.voice_input_switch + "|face_btn:" + R.id.emoj_btn + "|more_btn:" + R.id.more_btn + "|send_btn:" + R.id.send_btn + "|mCurrentState:" + mCurrentState + "|mSendEnable:" + mSendEnable + "|mMoreInputEvent:" + mMoreInputEvent);
        if (mDisable) return;
        // The voice switch only changes state here when permissions are already held; otherwise
        // the permission callback switches to voice mode later.
        if (v.getId() == R.id.voice_input_switch) {
            if (requestAudioPermission()) {
                setCurrentState(InputStatus.STATE_VOICE_INPUT);
            }
        } else if (v.getId() == R.id.emoj_btn) {
            setCurrentState(InputStatus.STATE_EMOJ_INPUT);

        } else if (v.getId() == R.id.more_btn) {
            setCurrentState(InputStatus.STATE_ACTION_INPUT);

        }
        // Kept as a separate if rather than an else-if. It sends the trimmed text only when
        // mSendEnable shows non-blank text, then empties the field and drops the quote.
        if (v.getId() == R.id.send_btn && mSendEnable) {
            String content = mTextInput.getText().toString().trim();
            sendMessage(content);
            mTextInput.clear();
            clearQuote();
        }
    }

    protected int getCurrentState() {
        return mCurrentState;
    }

    private int mLastMsgLineCount;// 上一次的消息输入框行数

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mActivity != null) {
            mActivity.getLifecycle().removeObserver(this);
        }
        mTextInput.removeTextChangedListener(this);
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(getDurationRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Central state switch. mNoNeedHide is true for EMOJ to ACTION, ACTION to EMOJ, and EMOJ or
     * ACTION to VOICE, so the old mode's hide leaves the panel open for the new one. The same
     * state again toggles back to NONE, except for SOFT. Example: EMOJ to ACTION hides emoji
     * without collapsing, then 50 ms later animates the panel to 242 dp.
     */
    private void setCurrentState(int state) {
        mNoNeedHide = mCurrentState == InputStatus.STATE_ACTION_INPUT && state == InputStatus.STATE_EMOJ_INPUT || mCurrentState == InputStatus.STATE_EMOJ_INPUT && state == InputStatus.STATE_ACTION_INPUT || (mCurrentState == InputStatus.STATE_EMOJ_INPUT || mCurrentState == InputStatus.STATE_ACTION_INPUT) && state == InputStatus.STATE_VOICE_INPUT;
        if (mCurrentState == state) {
            if (mCurrentState != InputStatus.STATE_SOFT_INPUT) {
                parseInputUI(false);
                mCurrentState = InputStatus.STATE_NONE_INPUT;
            }
        } else {
            // parseInputUI acts on mCurrentState, so the hide must run before the assignment and
            // the show after it; the 50 ms post lets the hide start first.
            parseInputUI(false);
            mCurrentState = state;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    parseInputUI(true);
                }
            }, 50);
        }
        // Always called, with the state after the change, which is NONE after a toggle-off.
        onChatInputStateChange(mCurrentState);
    }

    protected abstract void onChatInputStateChange(int currentState);

    /**
     * NONE has nothing to show or hide. Keyboard mode always passes fromDirectUserClick true, so
     * the panel follows the keyboard height.
     */
    private void parseInputUI(boolean newState) {
        switch (mCurrentState) {
            case InputStatus.STATE_NONE_INPUT:
                break;
            case InputStatus.STATE_SOFT_INPUT:
                setSoftInputVisible(newState, true);
                break;
            case InputStatus.STATE_ACTION_INPUT:
                setMoreButtomStatus(newState);
                break;
            case InputStatus.STATE_EMOJ_INPUT:
                setEmojiButtomStatus(newState);
                break;
            case InputStatus.STATE_VOICE_INPUT:
                setAudioSwitchStatus(newState);
                break;
        }
    }

    /**
     * The field is made focusable and focused before the forced show. The panel is sized only once
     * a keyboard height is known (above 0); until then setKeyboardHeight does it when the first
     * height arrives. Errors are logged rather than thrown.
     */
    private void showSoftInput(boolean fromDirectUserClick) {
        try {
            mTextInput.setFocusable(true);
            mTextInput.setFocusableInTouchMode(true);
            mTextInput.requestFocus();
            imm.showSoftInput(mTextInput, InputMethodManager.SHOW_FORCED);
            if (mKeyboardHeight > 0 && fromDirectUserClick) {
                C2AnimaUtils.animaShowView(mInputMoreView, mKeyboardHeight, null);
            }
        } catch (Exception e) {
            C2Log.d(TAG, "弹出虚拟键盘出错");
            e.printStackTrace();
        }
        postDelayed(() -> onInputAreaClick(), 200);
    }

    /**
     * With the flag set, the panel collapses to 0 together with the keyboard.
     */
    private void hideSoftInput(boolean fromDirectUserClick) {
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        mTextInput.clearFocus();
        if (fromDirectUserClick) {
            C2AnimaUtils.animaShowView(mInputMoreView, 0, null);
        }
    }

    /**
     * Set on START_RECORD and cleared on delete, on failure, on a too-short clip or after a send;
     * each runnable stops when it is false.
     */
    private boolean mAudioStarted;// 语音录制开始
    /**
     * Set by the recorder callback only for a clip of at least 1000 ms; runnable sends once both
     * flags are set.
     */
    private boolean mAudioFinished;// 语音录制完成，等待发送状态

    /**
     * Polls every 100 ms. It stops when recording is not active or input is disabled; otherwise it
     * waits until the clip is finished, sends the player's path and duration, and resets the flags
     * and the display.
     */
    private final Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (!mAudioStarted || mDisable) return;
            if (mAudioFinished) {
                long duration = C2AudioPlayer.getInstance().getDuration();
                sendAudioMessage(C2AudioPlayer.getInstance().getPath(), duration);
                mAudioStarted = false;
                mAudioFinished = false;
                mCurrentDuration = 0;
                // Whole seconds padded to two digits followed by a quote mark, so 0 ms shows 00".
                mVoiceDuration.setText(String.format("%02d", mCurrentDuration / 1000) + "\"");
            } else {
                handleToSend();
            }
        }
    };

    /**
     * Runs each second while recording: it adds 1000 ms, shows the seconds and reschedules itself.
     * Example: after the seventh tick 7000 ms shows 07".
     */
    private final Runnable getDurationRunnable = new Runnable() {

        @Override
        public void run() {
            if (!mAudioStarted || mAudioFinished) return;
            mCurrentDuration += 1000;
            mVoiceDuration.setText(String.format("%02d", mCurrentDuration / 1000) + "\"");
            handleToGetDuration();
            // At the sixtieth tick (60000 ms) recording is stopped, either through the voice
            // fragment's stop state or directly on the player, followed by the send poll.
            if (mCurrentDuration >= 60 * 1000) {// 超过60秒，停止录制，等待发送
                if (mVoiceFragment != null) {
                    mVoiceFragment.setStopState();
                } else {
                    C2AudioPlayer.getInstance().stopRecord();
                    handleToSend();
                }
            }
        }
    };
    /**
     * Both recording runnables are posted to this main-looper handler, so they run on the UI
     * thread and can be removed by identity on delete or detach.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void setAudioInputMode(boolean isAudioInput) {
        if (isAudioInput) {
            mSendAudioButton.setVisibility(VISIBLE);
            mTextInput.setVisibility(GONE);
            mQuoteContent.setVisibility(GONE);
        } else {
            mSendAudioButton.setVisibility(GONE);
            mTextInput.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(mQuoteContent.getText().toString())) {
                mQuoteContent.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置发送按钮的可见性
     *
     * @param isSend 是否发送
     */
    private void setSendButtonVisible(boolean isSend) {
        // mSendEnable tracks the text even while disabled; the send and more buttons swap in the
        // same slot.
        mSendEnable = isSend;
        if (isSend && !mDisable) {
            mSendTextButton.setVisibility(VISIBLE);
            mMoreInputButton.setVisibility(GONE);
        } else {
            mSendTextButton.setVisibility(GONE);
            mMoreInputButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置语音输入相关状态
     */
    private void setAudioSwitchStatus(boolean visible) {
        // While voice mode is shown the switch shows the keyboard icon, offering a way back to
        // text.
        if (visible) {
            mAudioInputSwitchButton.setImageResource(R.mipmap.ease_chatting_setmode_keyboard_btn_normal);
        } else {
            mAudioInputSwitchButton.setImageResource(R.mipmap.ease_chatting_setmode_voice_btn_normal);
        }
        setVoiceVisible(visible);
    }

    /**
     * 设置软键盘按钮的状态
     */
    protected void setSoftInputVisible(boolean visible, boolean fromDirectUserClick) {
        if (visible) {
            showSoftInput(fromDirectUserClick);
        } else {
            hideSoftInput(fromDirectUserClick);
        }
    }

    /**
     * 设置表情输入按键状态
     */
    private void setEmojiButtomStatus(boolean visible) {
        // While emoji mode is shown the button shows the keyboard icon.
        if (visible) {
            mEmojiInputButton.setImageResource(R.mipmap.ease_chatting_setmode_keyboard_btn_normal);
        } else {
            mEmojiInputButton.setImageResource(R.mipmap.ease_chatting_biaoqing_btn_enable);
        }
        setEmojiGroupVisible(visible);
    }

    /**
     * 设置更多输入按键状态
     */
    private void setMoreButtomStatus(boolean visible) {
        if (visible) {
            mMoreInputButton.setImageResource(R.mipmap.ease_chatting_setmode_keyboard_btn_close);
        } else {
            mMoreInputButton.setImageResource(R.mipmap.ease_type_select_btn_nor);
        }
        setInputMoreVisible(visible);
    }

    /**
     * 设置表情框
     */
    private void setEmojiGroupVisible(boolean visible) {
        // Hiding goes through hideInputMoreLayout, which leaves the panel open when mNoNeedHide is
        // set.
        if (visible) {
            showEmojViewGroup();
        } else {
            hideInputMoreLayout();
        }
    }

    private void setInputMoreVisible(boolean visible) {
        if (visible) {
            showInputMoreLayout();
        } else {
            hideInputMoreLayout();
        }
    }

    private void setVoiceVisible(boolean visible) {
        if (visible) {
            mQuoteContent.setVisibility(GONE);
            mSendTextButton.setVisibility(GONE);
            showVoiceLayout();
        } else {
            // Leaving voice mode restores the quote and send button only if they have text to
            // show.
            if (!TextUtils.isEmpty(mQuoteContent.getText())) {
                mQuoteContent.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(mTextInput.getText())) {
                mSendTextButton.setVisibility(VISIBLE);
            }
            hideInputMoreLayout();
        }
    }

    /**
     * 显示表情框
     */
    private void showEmojViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        // This transaction is begun before hideFragment but committed only when the animation
        // ends, so the hide-all transaction commits first and the add or show follows.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (mFaceFragment == null) {

            if (mEmoticons == null || mEmoticons.isEmpty()) {
                mFaceFragment = new FaceFragment();
            } else {
                // A copy of the current emoticons goes to the fragment's factory, so later changes
                // to mEmoticons reach it only through setEmoticons.
                mFaceFragment = FaceFragment.Instance(new ArrayList<>(mEmoticons));
            }
            mFaceFragment.setFaceClickListener(expression -> {
                sendExpressMessage(expression);
            });

            mFaceFragment.setEmojiObserver(new Observer<FaceFragment.ActionData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(FaceFragment.ActionData data) {
                    //表情点击
                    if (data.action == 1) {
                        onEmojiClick((Emoji) data.data);
                    }
                    //表情删除
                    else if (data.action == 2) {
                        onEmojiDelete();
                    }
                    //表情发送
                    else if (data.action == 3) {
                        if (mSendEnable) {
                            String content = mTextInput.getText().toString().trim();
                            sendMessage(content);
                            mTextInput.setText("");
                            clearQuote();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    C2Log.d("hptest", "表情点击出错：" + e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
            fragmentTransaction.add(R.id.more_groups, mFaceFragment, mFaceFragment.getClass().getSimpleName());
        }
        hideFragment();
        // The emoji panel opens to a fixed 331 dp, independent of the keyboard height.
        C2AnimaUtils.animaShowView(mInputMoreView, ScreenUtils.dip2px(getContext(), 331f), () -> {
            fragmentTransaction.show(mFaceFragment);
            fragmentTransaction.commit();
        });
        // Focus stays on the text field so emoji input lands in it while the keyboard is hidden.
        mTextInput.requestFocus();
        postDelayed(this::onInputAreaClick, 100);
    }

    /**
     * 显示更多输入Layout
     */
    private void showInputMoreLayout() {
        // The list is rebuilt on every open, but the fragment is built only once, from the list as
        // it stood on the first open.
        assembleActions();
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (mInputMoreFragment == null) {
            mInputMoreFragment = InputMoreFragment.Instance(mInputMoreActionList);
            mInputMoreFragment.setResultListener(this::handleMenuResult);
            fragmentTransaction.add(R.id.more_groups, mInputMoreFragment, mInputMoreFragment.getClass().getSimpleName());
        }
        hideFragment();
        // The more panel opens to a fixed 242 dp.
        C2AnimaUtils.animaShowView(mInputMoreView, ScreenUtils.dip2px(getContext(), 242f), () -> {
            fragmentTransaction.show(mInputMoreFragment);
            fragmentTransaction.commit();
        });
        postDelayed(this::onInputAreaClick, 100);
    }

    /**
     * Has no effect until the more panel has been opened once, since the fragment does not exist
     * before that.
     */
    public void setInputMoreMenuClickListener(InputMoreFragment.InputMenuClickListener listener){
        if (mInputMoreFragment != null){
            mInputMoreFragment.setMenuListener(listener);
        }
    }


    private void showVoiceLayout() {
        // Voice mode shows the duration label and hides the emoji and more buttons;
        // hideInputMoreLayout brings them back.
        mVoiceDurationLayout.setVisibility(VISIBLE);
        mEmojiInputButton.setVisibility(GONE);
        mMoreInputButton.setVisibility(GONE);
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (mVoiceFragment == null) {
            mVoiceFragment = VoiceInputFragment.getInstance();
            mVoiceFragment.setInputListener(msg -> {
                if (msg) {
                    onInputListener(2);
                } else {
                    onInputListener(0);
                }
            });
            mVoiceFragment.setResultState(state -> {
                switch (state) {
                    // Starting clears the finished flag, sets started, begins recording, forwards
                    // volume to the subclass and schedules the first duration tick one second
                    // later.
                    case START_RECORD:// 语音录制开始
                        mAudioFinished = false;
                        mAudioStarted = true;
                        C2AudioPlayer.getInstance().startRecord(result -> {
                            // A result arriving after a delete is ignored. A failure or a zero
                            // duration shows "recording failed", and under 1000 ms shows "too
                            // short"; both reset the fragment. Otherwise the clip is marked
                            // finished for the send poll, unless input is disabled.
                            if (!mAudioStarted) return;
                            long duration = C2AudioPlayer.getInstance().getDuration();
                            if (!result || duration == 0) {
                                C2ToastUtils.showShort("录音失败");
                                mAudioStarted = false;
                                if (mVoiceFragment != null) {
                                    mVoiceFragment.setNormalState();
                                }
                                return;
                            }
                            if (duration < 1000) {
                                mAudioStarted = false;
                                C2ToastUtils.showShort("录音时间太短");
                                if (mVoiceFragment != null) {
                                    mVoiceFragment.setNormalState();
                                }
                                return;
                            }
                            if (mDisable) return;
                            mAudioFinished = true;
                        });
                        //设置音量
                        C2AudioPlayer.getInstance().setVolumeListener(volume -> recordVolumeListener(volume));
                        handleToGetDuration();
                        break;
                    case STOP:// 录音结束
                        // Stopping only ends the recording; the finished flag is set later by the
                        // startRecord callback.
                        C2AudioPlayer.getInstance().stopRecord();
                        break;
                    case SEND:// 发送录制的语音
                        // Starts the 100 ms poll, which sends once the recorder has marked the
                        // clip finished.
                        handleToSend();
                        break;
                    case DELETE:// 删除当前
                        // Clearing mAudioStarted and removing the pending callbacks stops the send
                        // loop and duration tick.
                        mAudioStarted = false;
                        mHandler.removeCallbacks(runnable);
                        mHandler.removeCallbacks(getDurationRunnable);
                        mCurrentDuration = 0;
                        mVoiceDuration.setText(String.format("%02d", mCurrentDuration / 1000) + "\"");
                        break;
                }
                return null;
            });
            fragmentTransaction.add(R.id.more_groups, mVoiceFragment, mVoiceFragment.getClass().getSimpleName());
        }
        hideFragment();
        // The voice panel opens to a fixed 280 dp.
        C2AnimaUtils.animaShowView(mInputMoreView, ScreenUtils.dip2px(getContext(), 280f), () -> {
            fragmentTransaction.show(mVoiceFragment);
            fragmentTransaction.commit();
        });
        postDelayed(this::onInputAreaClick, 100);
    }

    private void handleToSend() {
        // Reposting the same runnable keeps one poll loop going; it ends when runnable returns
        // without reposting.
        mHandler.postDelayed(runnable, 100);
    }

    private void handleToGetDuration() {
        mHandler.postDelayed(getDurationRunnable, 1000);
    }

    /**
     * 不显示输入更多内容
     */
    private void hideInputMoreLayout() {
        // The more button returns only when the field is empty, since the send button takes its
        // slot otherwise. The panel collapse is skipped while mNoNeedHide is set.
        mVoiceDurationLayout.setVisibility(GONE);
        mEmojiInputButton.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(mTextInput.getText())) {
            mMoreInputButton.setVisibility(VISIBLE);
        }
        if (!mNoNeedHide) {
            C2AnimaUtils.animaShowView(mInputMoreView, 0, null);
        }
    }


    /**
     * 隐藏所以Fragment
     */
    private void hideFragment() {
        // Hides every fragment known to the activity's support fragment manager, not only those in
        // this panel, in one transaction committed right away.
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }


    @Retention(RetentionPolicy.CLASS)
    public @interface InputState {
        /**
         * Values passed to onInputListener: 0 normal, 1 typing text, 2 recording voice.
         */
        int normal = 0;
        int writing = 1;
        int speaking = 2;
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef({InputStatus.STATE_NONE_INPUT, InputStatus.STATE_SOFT_INPUT, InputStatus.STATE_VOICE_INPUT, InputStatus.STATE_EMOJ_INPUT, InputStatus.STATE_ACTION_INPUT})
    public @interface InputStatus {
        // -1 is also the starting value of mCurrentState, so the bar starts with nothing open.
        int STATE_NONE_INPUT = -1; // 收起键盘
        int STATE_SOFT_INPUT = 0; // 软件输入模式
        int STATE_VOICE_INPUT = 1; //录音输入模式
        int STATE_EMOJ_INPUT = 2; //表情输入模式
        int STATE_ACTION_INPUT = 3; // 更多输入模式
    }

    @IntDef({RecordStatus.RECORD_START, RecordStatus.RECORD_STOP, RecordStatus.RECORD_OUT, RecordStatus.RECORD_CANCEL, RecordStatus.RECORD_TOO_SHORT, RecordStatus.RECORD_FAILED})
    public @interface RecordStatus {
        int RECORD_START = 1;
        int RECORD_STOP = 2;
        int RECORD_OUT = 3;// 滑出按钮区域
        int RECORD_CANCEL = 4;// 录音取消
        int RECORD_TOO_SHORT = 5;// 录音时间太短
        int RECORD_FAILED = 6;// 录音失败
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef(value = {MenuAction.MENU_CAMERA, MenuAction.MENU_ALBUM, MenuAction.MENU_FILE, MenuAction.MENU_VIDEO, MenuAction.MENU_LOCATION, MenuAction.MENU_CARD})
    public @interface MenuAction {
        // Ids handed to handleMenuResult and checkPermission; MENU_CARD is declared but not among
        // the built-in itemIds.
        int MENU_CAMERA = 1,
                MENU_ALBUM = 2,
                MENU_FILE = 3,
                MENU_VIDEO = 4,
                MENU_LOCATION = 5,
                MENU_CARD = 6;
    }

}
