/*
 * ARouter path constants for the IM kit pages, held in an annotation type whose fields are all
 * implicitly public, static and final. Every path starts with the "/C2IMRouter" prefix, so all of
 * these pages share one route group, and the router methods build their navigation targets from
 * these names.
 */
package c2.mobile.im.kit.route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention only affects the annotation itself; the constants are compile-time values either way.
 */
@Retention(RetentionPolicy.CLASS)
public @interface C2RouterConstant {
    /**
     * ARouter takes the first path segment as the route group by default, so every path below
     * falls into this one group.
     */
    String GROUP = "/C2IMRouter";

    //聊天主界面页
    String CHAT = GROUP + "/Chat";
    //服务号会话页
    String SERVICE = GROUP + "/Service";
    //聊天资料主页
    String CHAT_INFORMATION = GROUP + "/Information";

    //聊天信息页
    String CHAT_SETTING = GROUP + "/ChatSetting";

    //服务号设置页
    String SERVICE_SETTING = GROUP + "/ServiceSetting";

    //群管理页
    String CHAT_MANAGER = GROUP + "/Manager";
    //群主管理页
    String CHAT_ADMIN_MANAGER = GROUP + "/AdminManager";
    //群公告页
    String CHAT_NOTICE = GROUP + "/Notice";
    //群公告表单
    String CHAT_NOTICE_FORM = GROUP + "/NoticeForm";
    //群公告详情
    String CHAT_NOTICE_INFO = GROUP + "/NoticeInfo";
    //创建群聊的成员选择页面
    String CHAT_MEMBER_SELECTOR = GROUP + "/MemberSelector";
    //群主群成员页
    String CHAT_MEMBER = GROUP + "/Member";
    //群聊搜索主页
    String CHAT_SEARCH_MAIN = GROUP + "/SearchMain";
    //文件搜索结果
    String CHAT_SEARCH_FILE = GROUP + "/SearchFile";
    //按日期搜索
    String CHAT_SEARCH_DATE = GROUP + "/SearchDate";
    //进入搜索之后
    String CHAT_NEW = GROUP + "/SearchMessage";

    //图片预览页
    String MESSAGE_IMAGE_PRE = GROUP + "/MessageImagePreview";
    //文件预览页
    String MESSAGE_FILE_PRE = GROUP + "/MessageFilePreview";
    //视频预览页
    String MESSAGE_VIDEO_PRE = GROUP + "/MessageVideoPreview";
    //地图预览页
    String MESSAGE_LOCATION_PRE = GROUP + "/MessageLocationPreview";
    //合并转发消息预览页
    String MESSAGE_MERGE_PRE = GROUP + "/MessageMergePreview";

    /**
     * 消息接收情况
     */
    String MESSAGE_RECEIVING = GROUP + "/MessageReceiving";

    //群聊会话选择页面
    String SESSION_SELECTOR = GROUP + "/SessionSelector";

    //修改群昵称
    String CHAT_NICKNAME_EDIT = GROUP + "/NicknameEdit";

    String CHAT_BANNER = GROUP + "/Banner";

    String COLLECT_EMOJI_MANAGE = GROUP + "/CollectEmojiManage";
}
