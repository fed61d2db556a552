/*
 * Fills in the behaviour hooks of the chat input view. It turns typed text, recorded audio, asset
 * expressions and picker results (image, files, video, location) into Message objects and hands
 * each one to OnMessageSendListener through sendMessageContent. It also inserts and deletes emoji
 * codes in the text field, using FaceManager to render them and to tell emoji tokens apart from
 * plain text. It opens the @-member picker built from memberList and role, and forwards
 * input-state and recording callbacks to the listeners set by the host. Text, audio and picker
 * results are dropped while sessionId is empty, so the host should call setSessionId first.
 */
package c2.mobile.im.kit.section.chat.message.view.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import c2.mobile.im.core.Message;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.core.model.user.C2RoleType;
import c2.mobile.im.kit.entity.C2CheckMember;
import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;
import c2.mobile.im.kit.section.chat.message.view.face.FaceManager;
import c2.mobile.im.kit.ui.custom.C2AtUsersBottomSheetDialog;

import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2LocationBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入区域，包含文本输入、表情、图片、附件等输入控件和逻辑处理
 */
public class ChatInputLayout extends ChatInputlayoutUI {

    //@所有人的标识
    private static final String AT_ALL = "atAll";

    //=============公共信息===================
    private String sessionId;
    private List<C2Member> memberList = new ArrayList<>();
    private C2RoleType role;

    private File cameraFile;//相机拍摄照片等文件

    private C2AtUsersBottomSheetDialog atUsersBottomSheetDialog;
    private OnMessageSendListener onMessageSendListener;
    private OnChatInputStateListener onChatInputStateListener;
    private OnStartActivityListener onStartActivityListener;
    private OnEnterStateListener onEnterStateListener;

    public ChatInputLayout(Context context) {
        super(context);
    }

    public ChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void handleMenuResult(int requestCode, Intent data) {
        // A null Intent means the picker returned nothing; an empty sessionId means there is no
        // conversation to send to.
        if (data == null || TextUtils.isEmpty(sessionId)) {
            return;
        }
        // Request codes: 1 is a single image; 2, 3 and 4 are multi-select image, file and video; 5
        // is a shared location.
        switch (requestCode) {
            case 1:
                //发送图片消息
                try {
                    Message message = Message.createImage(data.getData());
                    sendMessageContent(message);
                } catch (ResponseThrowable responseThrowable) {
                    responseThrowable.printStackTrace();
                    C2ToastUtils.showShort("照片消息创建失败");
                }
                break;
            case 2:
            case 3:
            case 4:
                //发送文件消息(文件、视频、照片)
                List<Uri> uris = new ArrayList<>();
                if (data.getData() != null) {
                    uris.add(data.getData());
                }
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                }
                if (uris.isEmpty()) {
                    return;
                }
                // Each Uri is built and sent on its own, so one failure shows a toast and the loop
                // goes on: with three picks where the second fails, two messages are sent.
                for (Uri uri : uris) {
                    String text = "文件";
                    try {
                        Message message;
                        if (requestCode == 3) {
                            message = Message.createFile(uri);
                        } else if (requestCode == 2) {
                            text = "照片";
                            message = Message.createImage(uri);
                        } else {
                            text = "视频";
                            message = Message.createVideo(uri);
                        }
                        sendMessageContent(message);
                    } catch (ResponseThrowable responseThrowable) {
                        responseThrowable.printStackTrace();
                        C2ToastUtils.showShort(text + "消息创建失败");
                    }
                }
                break;
            case 5:
                //发送位置消息
                C2LocationBean locationBean = data.getParcelableExtra("RESULT_CODE_SHARE");
                if (locationBean == null) {
                    C2ToastUtils.showShort("位置消息创建失败");
                    return;
                }
                Message locationMsg = Message.createLocation(locationBean.getSnippet(),
                        locationBean.getAdName(),
                        locationBean.getLongitude(),
                        locationBean.getLatitude(),
                        locationBean.getBitmapPath());
                sendMessageContent(locationMsg);
                break;
        }
    }

    public void setRole(C2RoleType role) {
        this.role = role;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A null list is ignored and the previous members are kept, so onStartGroupMemberSelect never
     * iterates a null list.
     */
    public void setMemberList(List<C2Member> memberList) {
        if (memberList == null) {
            return;
        }
        this.memberList = memberList;
    }

    public void setMessageSendListener(OnMessageSendListener messageSendListener) {
        this.onMessageSendListener = messageSendListener;
    }

    public void setChatInputStateListener(OnChatInputStateListener onChatInputStateListener) {
        this.onChatInputStateListener = onChatInputStateListener;
    }

    public void setEnterStateListener(OnEnterStateListener onEnterStateListener) {
        this.onEnterStateListener = onEnterStateListener;
    }

    public void updateInputText(String text, String userId, boolean atAll) {
        if (mTextInput != null) {
            mTextInput.updateInputText(text, userId, atAll);
        }
    }

    @Override
    protected void init() {
        setEditDisable(false);
    }

    @Override
    protected void onInputAreaClick() {


    }

    @Override
    protected void onEmojiClick(Emoji emoji) {
        // The emoji text goes in at the cursor, then the whole field is re-rendered so the new
        // token and any earlier ones show as images.
        int cursor = mTextInput.getSelectionStart();
        Editable editable = mTextInput.getText();
        editable.insert(cursor, emoji.getEmojiText());
        FaceManager.getInstance().handlerEmojiText(mTextInput, editable.toString(), true);
    }

    @Override
    protected void onEmojiDelete() {
        // Deletes one character, or a whole emoji token when the cursor sits just after a known
        // one.
        int cursor = mTextInput.getSelectionStart();
        Editable editable = mTextInput.getText();
        if (cursor <= 0) {
            return;
        }
        int begin = cursor - 1;
        int end = cursor;
        boolean delete = false;
        // From a ']' before the cursor, the scan goes back to the nearest '[' only. For
        // "ab[smile]" with the cursor at 9, the '[' is at 2; if "[smile]" is cached, begin moves
        // to 2 and all seven characters are removed. For "[x]" that is not an emoji, only the ']'
        // is removed.
        if (editable.charAt(cursor - 1) == ']') {
            for (int i = cursor - 2; i >= 0; i--) {
                if (editable.charAt(i) == '[') {
                    String faceText = editable.subSequence(i, cursor).toString();
                    if (FaceManager.getInstance().isFaceChar(faceText)) {
                        begin = i;
                        delete = true;
                    }
                    break;
                }
            }
        }
        if (!delete) {
            editable.delete(begin, end);
        } else {
            editable.delete(begin, end);
        }
    }

    @Override
    protected void onRecordStatusChanged(int stage) {
        if (onMessageSendListener != null) {
            onMessageSendListener.onRecordStatusChanged(stage);
        }
    }

    @Override
    protected void recordVolumeListener(int volume) {
        if (onMessageSendListener != null) {
            onMessageSendListener.onRecordVolumeNum(volume);
        }
    }

    @Override
    protected void sendMessage(String text) {
        if (TextUtils.isEmpty(sessionId)) {
            C2ToastUtils.showShort("sessionId不能为空");
            return;
        }
        //选中用户list
        List<String> atUsers = mTextInput.getAtUserList();
        List<String> list = new ArrayList<>();
        boolean atAll = false;
        for (String id : atUsers) {
            if (AT_ALL.equals(id)) {
                atAll = true;
            } else {
                list.add(id);
            }
        }
        // Any quoted message is attached, so a reply is sent as one text message.
        Message message = Message.createText(text, list, atAll, getQuoteContent());
        sendMessageContent(message);
    }

    @Override
    protected void sendExpressMessage(C2AssetEmoji emoji) {
        Message message = Message.createExpression(emoji.getId(), emoji.getName());
        sendMessageContent(message);
    }

    @Override
    protected void sendAudioMessage(String path, long time) {
        C2Log.i("audio path: " + path + " | time :" + time);
        if (TextUtils.isEmpty(sessionId)) {
            C2ToastUtils.showShort("sessionId不能为空");
            return;
        }
        // The duration is divided by 1000 with truncation before it is put into the message, so
        // 2500 becomes 2.
        Message message = Message.createAudio(path, time / 1000);
        sendMessageContent(message);
    }

    @Override
    protected void onStartGroupMemberSelect() {
        // With no members known, the picker is not shown.
        if (memberList.isEmpty()) {
            return;
        }
        // The keyboard is hidden while the bottom sheet is open; every listener path below clears
        // mAvoid and brings the keyboard back 50 ms later.
        setSoftInputVisible(false, false);
        atUsersBottomSheetDialog = new C2AtUsersBottomSheetDialog(getContext(), memberList,
                role == C2RoleType.admin || role == C2RoleType.owner,
                new C2AtUsersBottomSheetDialog.onAtMemberSelectListener() {
                    @Override
                    public void onSelectAtMembers(List<C2CheckMember> atMembers) {
                        mAvoid = false;
                        int i = 0;
                        for (C2CheckMember member : atMembers) {
                            // The group name is shown if one is set, otherwise the nickname. The
                            // last argument is false for the first selected member and true for
                            // every later one.
                            updateInputText(TextUtils.isEmpty(member.getGroupName()) ? member.getNickname() : member.getGroupName(), member.getUserId(), i != 0);
                            i++;
                        }
                        mTextInput.postDelayed(() -> setSoftInputVisible(true, false), 50);
                    }

                    @Override
                    public void atAll() {
                        mAvoid = false;
                        // The AT_ALL marker is stored as the user id, which sendMessage later
                        // turns into the atAll flag.
                        updateInputText("所有人", AT_ALL, false);
                        mTextInput.postDelayed(() -> setSoftInputVisible(true, false), 50);
                    }

                    @Override
                    public void cancel() {
                        mAvoid = false;
                        mTextInput.postDelayed(() -> setSoftInputVisible(true, false), 50);
                    }
                });
        atUsersBottomSheetDialog.show();
    }

    @Override
    protected void onChatInputStateChange(int state) {
        if (onChatInputStateListener != null) {
            onChatInputStateListener.onChatInputStateChange(state);
        }
    }

    /**
     * Every built message goes through this one point; with no listener set, the message is
     * discarded.
     */
    private void sendMessageContent(Message message) {
        if (onMessageSendListener != null) {
            onMessageSendListener.onIMMessageContent(message);
        }
    }

    @Override
    protected void onQuoteCloseClick() {
        if (onMessageSendListener != null) {
            onMessageSendListener.onQuoteCloseClick();
        }
    }

    @Override
    protected void onInputListener(int e) {
        if (onEnterStateListener != null) {
            onEnterStateListener.onInputState(e);
        }
    }

    /**
     * Host-side callbacks: onIMMessageContent receives each finished message, and the recording
     * and quote callbacks are forwarded from the base view's hooks.
     */
    public interface OnMessageSendListener {

        /**
         * 创建消息体，用于发送一条文件，照片，音频，视频，文本，输入框中的文案，所有的信息都可以通过message获取到
         *
         * @param message 消息体
         */
        void onIMMessageContent(Message message);

        /**
         * 录音状态改变提示
         */
        void onRecordStatusChanged(int status);

        /**
         * 录音状态下音量大小回调
         *
         * @param value 当前音量
         */
        void onRecordVolumeNum(int value);

        /**
         * 关闭引用消息回调
         */
        void onQuoteCloseClick();

        void onMenuClick(int flagPayScreen);

    }

    public interface OnChatInputStateListener {
        /**
         * 输入区域状态改变
         */
        void onChatInputStateChange(int status);
    }

    public interface OnEnterStateListener {
        /**
         * 是否输入状态
         */
        void onInputState(int type);
    }


    public interface OnStartActivityListener {
        /**
         * 跳转群成员选择页面
         */
        void onStartGroupMemberSelectActivity();
    }
}
