/*
 * Turns chat message data into display text for the UI. getSystemInformation maps a system
 * message's operation code to a Chinese sentence. It returns a LiveData that either holds a fixed
 * string or is derived from per-session lookups: the operator comes from C2SessionUserInfoLiveData
 * and the affected users from C2SessionUserListLiveData, so the text follows those sources as they
 * emit. getGroupName picks a member's display name and is used by every derived sentence.
 * getPithyPhrase builds a one-line message summary, optionally prefixed with the sender's name
 * from a caller-supplied map.
 */
package c2.mobile.im.kit.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.C2MessageState;
import c2.mobile.im.core.model.message.C2MessageType;
import c2.mobile.im.core.model.message.content.C2SystemMessageContent;
import c2.mobile.im.core.model.user.C2Member;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.section.chat.livedata.C2SessionUserInfoLiveData;
import c2.mobile.im.kit.section.chat.livedata.C2SessionUserListLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * 处理各种消息内容类型
 */
public class C2MsgContentHandleUtil {

    /**
     * 解析系统消息
     */
    public static LiveData<String> getSystemInformation(String sessionId, C2SystemMessageContent content) {
        LiveData<String> result;
        try {
            String opId = content.getOpId();
            String operation = content.getOperation();
            // TextUtils.equals returns true when both ids are null, so a missing operator id with
            // a missing current user id counts as self.
            boolean isSelfOperate = TextUtils.equals(opId, C2IMClient.getInstance().getAuthInfo().getUserId());
            // Without an affected-user list the current user is never treated as a target.
            boolean isSelfUser = content.getByOpIds() != null ? content.getByOpIds().contains(C2IMClient.getInstance().getAuthInfo().getUserId()) : false;
            // Both lookups are created for every operation, including those that end with a fixed
            // string, and the list lookup receives byOpIds even when it is null.
            C2SessionUserInfoLiveData userInfoLiveData = new C2SessionUserInfoLiveData(sessionId,opId);
            C2SessionUserListLiveData userListLiveData = new C2SessionUserListLiveData(sessionId,content.getByOpIds());

            // A null operation makes this switch throw a NullPointerException, which the catch
            // below turns into an empty string.
            switch (operation){
                case "createSession":
                    if (isSelfOperate) {
                        result = new MutableLiveData<>( "你发起了群聊");
                    } else {
                        // switchMap on the operator, then map on the list, yields text only after
                        // the operator source has emitted and the list source emits in turn; each
                        // later emission rebuilds the sentence.
                        result =  Transformations.switchMap(userInfoLiveData, user -> Transformations.map(userListLiveData, userList -> {
                            String names = getGroupName(user) + "邀请你";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    // The current user is skipped because the sentence already
                                    // says "邀请你"; operator A with targets [self, B, C] gives
                                    // "A邀请你,B,C加入群聊".
                                    if (!TextUtils.equals(C2IMClient.getInstance().getAuthInfo().getUserId(),item.getUserId())){
                                        names = names  + "," + getGroupName(item);
                                    }
                                }
                            }
                            return names + "加入群聊";
                        }));
                    }
                    break;
                case "joinGroup":
                    if (isSelfOperate) {
                        result = new MutableLiveData<>( "你已加入此群");
                    } else {
                        result =  Transformations.map(userInfoLiveData, user -> getGroupName(user) + "已加入群聊");
                    }
                    break;
                case "quitMember":
                    if (isSelfOperate) {
                        result = new MutableLiveData<>( "你已退出群聊");
                    } else if (isSelfUser) {
                        result = new MutableLiveData<>( "你已被移除此群");
                    } else {
                        result =  Transformations.map(userInfoLiveData, user -> getGroupName(user) + "退出群聊");
                    }
                    break;
                case "kickMember":
                    if (isSelfOperate) {
                        // The current user kicked others, so only the target list is needed and
                        // the operator lookup is not observed.
                        result =  Transformations.map(userListLiveData, userList -> {
                            String names = "你将";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                // Each name is followed by a comma, so the last character is cut;
                                // targets B and C build "你将B,C," and end as "你将B,C移出群聊".
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "移出群聊";
                        });
                    } else if (isSelfUser) {
                        result = new MutableLiveData<>( "你已被移除此群");
                    } else {
                        // Another member kicked users who do not include the current user; both
                        // the operator's name and the target names are used.
                        result =  Transformations.switchMap(userInfoLiveData, user -> Transformations.map(userListLiveData, userList -> {
                            String names = getGroupName(user) + "将";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "移出群聊";
                        }));
                    }
                    break;

                case "addMember":
                    if (isSelfOperate) {
                        // Same comma-joining pattern as the kick branch, with "你邀请" as the head.
                        result =  Transformations.map(userListLiveData, userList -> {
                            String names = "你邀请";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "加入群聊";
                        });
                    } else if (isSelfUser) {
                        // The current user is among the added members, so a fixed sentence is used
                        // instead of listing names.
                        result = new MutableLiveData<>( "你已加入此群");
                    } else {
                        result =  Transformations.switchMap(userInfoLiveData, user -> Transformations.map(userListLiveData, userList -> {
                            String names = getGroupName(user) + "邀请";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "加入群聊";
                        }));
                    }
                    break;
                case "disGroup":
                    if (isSelfOperate) {
                        result = new MutableLiveData<>( "你已解散该群聊");
                    } else {
                        // The operator's name is read from the lookup, so the sentence appears
                        // only after it emits.
                        result =  Transformations.map(userInfoLiveData, user -> getGroupName(user) + "解散了该群聊");
                    }
                    break;
                case "updateSessionName":
                    if (isSelfOperate) {
                        String userName ="你修改群名称为\""+content.getName()+"\"";
                        result = new MutableLiveData<>( userName);
                    } else {
                        // content.getName() is read each time the mapping runs, giving for example
                        // A修改群名称为"X" when A renamed the group to X.
                        result =  Transformations.map(userInfoLiveData, user -> getGroupName(user) + "修改群名称为\""+content.getName()+"\"");
                    }
                    break;
                case "bannelSession":
                    // Group-wide mute and unmute sentences do not depend on who operated or who
                    // was targeted.
                    result = new MutableLiveData<>( "该群开启了全员禁言");
                    break;
                case "cancelBannelSession":
                    result = new MutableLiveData<>( "该群关闭了全员禁言");
                    break;
                case "bannelUser":
                    if (isSelfOperate) {
                        result =  Transformations.map(userListLiveData, userList -> {
                            String names = "你已将";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "禁言";
                        });
                    } else if (isSelfUser) {
                        result = new MutableLiveData<>( "你已被群主禁言");
                    } else {
                        result =  Transformations.map(userListLiveData, userList -> {
                            // The text starts empty, so the sentence begins with the muted
                            // members' names, for example "B,C已被群主禁言".
                            String names = "";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "已被群主禁言";
                        });
                    }
                    break;
                case "cancelBannelUser":
                    if (isSelfOperate) {
                        result =  Transformations.map(userListLiveData, userList -> {
                            String names = "你已将";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "解除禁言";
                        });
                    } else if (isSelfUser) {
                        // Distinct from the other-user branch only in wording about the current
                        // user.
                        result = new MutableLiveData<>( "你被群主指定为可发言成员");
                    } else {
                        result =  Transformations.map(userListLiveData, userList -> {
                            String names = "";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "被群主指定为可发言成员";
                        });
                    }
                    break;
                case "transManage":
                    if (isSelfUser) {
                        // Only the target check matters here; the fixed text is still routed
                        // through the operator lookup, so it appears only once that source emits,
                        // and the mapped value is ignored.
                        result =  Transformations.map(userInfoLiveData, name -> "你已经成为新群主");
                    } else {
                        // Targets B and C give "B,C已经成为新的群主".
                        result =  Transformations.map(userListLiveData, userList -> {
                            String names = "";
                            if (userList != null) {
                                for (C2Member item : userList){
                                    names = names  + getGroupName(item) + ",";
                                }
                                names = names.substring(0,names.length()-1);
                            }
                            return names + "已经成为新的群主";
                        });
                    }
                    break;

                default:
                    // Unknown operation codes are shown as the raw code string.
                    result = new MutableLiveData<>(operation);
                    break;
            }
        } catch (Throwable e) {
            // Only errors thrown while building the LiveData are caught here; errors inside the
            // mapping lambdas happen later, when the sources emit, and are not handled by this
            // block.
            Log.e("hptest","content:"+GsonUtil.getGson().toJson(content));
            Log.e("hptest","预处理系统消息出错",e);
            result = new MutableLiveData<>("");
        }
        return result;
    }

    /**
     * Falls back from group nickname to nickname to user id; a null member yields "". A member
     * with an empty group name and nickname "B" shows as "B".
     */
    public static String getGroupName(C2Member user){
        if (user == null){
            return "";
        }
        if (!TextUtils.isEmpty(user.getGroupName())){
            return user.getGroupName();
        }else if (!TextUtils.isEmpty(user.getNickname())){
            return user.getNickname();
        }else {
            return user.getUserId();
        }
    }

    /**
     * 消息摘要
     * nameMap 是群聊成员名称或者好友名称
     */
    public static String getPithyPhrase(Context context, C2Message message, Map<String, String> nameMap){
        // Convenience overload that always adds the sender prefix.
        return getPithyPhrase(context,message,nameMap,true);
    }



    /**
     * 消息摘要
     * @param addName 是否添加由谁发送的消息的前缀
     * nameMap 是群聊成员名称或者好友名称
     */
    public static String getPithyPhrase(Context context, C2Message message, Map<String, String> nameMap,boolean addName){
        // Starts empty so that, with addName false, only the message text is returned.
        String content = "";
        if (addName){
            // The prefix is the name mapped from the sender's id, or the id itself when it has no
            // mapped name, followed by a colon.
            String senderName = nameMap.get(message.getUserId());
            content += (senderName != null ? senderName : message.getUserId())+":";
        }
        // Recall state is checked before type, so a recalled message of any type is summarized as
        // a recall.
        if (message.getState() == C2MessageState.RECALL){
            content += "撤回了一条消息";
        }else if (message.getType() == C2MessageType.SYSTEM){
            try {
                // The system payload is parsed as a JSON object into a map; only the "QR_JOIN"
                // type is recognised and every other case falls through to the unsupported label.
                Map<String,Object> map = GsonUtil.getGson().fromJson(message.getContent().getC(),new TypeToken<Map<String,Object>>(){}.getType());
                if (map == null){
                    return "[不支持的系统信息]";
                }
                // These casts throw ClassCastException when the JSON holds other types; the
                // exception is swallowed and the message is labelled unsupported.
                String type = (String)map.get("type");
                String uid = (String)map.get("uid");
                List<String> names = (List<String>)map.get("names");
                // The early returns in this branch drop the sender prefix.
                if ("QR_JOIN".equals(type)) {
                    if (uid == null) {
                        return "[不支持的系统信息]";
                    }
                    String myInfo = C2IMClient.getInstance().getAuthInfo().getUserId();
                    // The current user joining by QR code sees the welcome string instead of a
                    // name.
                    if (myInfo != null && myInfo.equals(uid)) {
                        return context.getString(R.string.join_group_welcome);
                    }
                    // The first entry of names is preferred and the uid is the fallback; uid "u1"
                    // with names ["B"] formats the join string with "B".
                    String name = uid;
                    if (names != null && names.size() > 0) {
                        name = names.get(0);
                    }
                    return String.format(context.getString(R.string.join_group_from_qr),name);
                }
            }catch (Exception e){

            }
            // the sender prefix is not kept for unsupported system messages
            content =  "[不支持的系统信息]";
        }else if (message.getType() == C2MessageType.TEXT){
            // Text messages append their raw content string.
            content +=  message.getContent().getC();
        }else if (message.getType() == C2MessageType.AUDIO){
            content +=  "[语音]";
        }else if (message.getType() == C2MessageType.IMAGE){
            content +=  "[图片]";
        }else if (message.getType() == C2MessageType.FILE){
            content +=  "[文件]";
        }else if (message.getType() == C2MessageType.ANNOUNCEMENT){
            content +=  "[群公告]";
        }else if (message.getType() == C2MessageType.LOCATION){
            content +=  "[位置]";
        }else if (message.getType() == C2MessageType.VIDEO){
            content +=  "[视频]";
        }else if (message.getType() == C2MessageType.EXPRESSION){
            // Expression messages append the expression's N field instead of a bracket label.
            content +=  message.getAsExpressionContent().getN();
        }else if (message.getType() == C2MessageType.MERGER){
            content +=  "[聊天记录]";
        }else if (message.getType() == C2MessageType.CUSTOM){

        }else {
            // Every other type is labelled with its type name in brackets; CUSTOM, just above,
            // appends nothing, so its summary is only the prefix or an empty string.
            content +=  "["+message.getType().getName()+"]";
        }
        return content;

    }
}
