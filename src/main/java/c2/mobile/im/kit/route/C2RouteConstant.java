/*
 * Route path constants grouped by feature in nested classes, each built by adding a suffix to that
 * group's private root. For example, Message.CHAT is "/message/Chat" and
 * IMPreview.IM_PREVIEW_IMAGE is "/im_preview/im_image". The roots are kept private so every path
 * in a group shares one prefix that is defined once.
 */
package c2.mobile.im.kit.route;

public class C2RouteConstant {

    public static class Message {
        private static final String MESSAGE = "/message";
        public static final String CHAT_SESSION_SELECTOR = MESSAGE + "/SessionSelector";
        public static final String CHAT = MESSAGE + "/Chat";
        public static final String CHAT_FORWARD = MESSAGE + "/forward";
        public static final String CHAT_FORWARD_PREVIEW = MESSAGE + "/forwardPreview";
        public static final String CHAT_SETTING = MESSAGE + "/ChatSetting";
        public static final String CHAT_RECEIVING = MESSAGE + "/Receiving";/*消息接收情况*/


    }

    public static class Group {
        private static final String GROUP = "/group";
        public static final String INFORMATION = GROUP + "/Information";/*聊天资料*/
        public static final String MANAGER = GROUP + "/Manager";/*群管理*/
        public static final String EDIT_NAME = GROUP + "/PName";
        public static final String ALL_MEMBER = GROUP + "/AllMember";
        public static final String ADMIN = GROUP + "/Administrator";
        public static final String FORBIDDEN = GROUP + "/Forbidden";
        public static final String MEMBER_LIST = GROUP + "/MemberList";/*群成员*/
        public static final String NOTICE_LIST = GROUP + "/NoticeList";/*群公告列表*/
        public static final String NOTICE_FORM = GROUP + "/NoticeForm";/*群公告表单*/
        /**
         * Used by jumpC2NoticeInfoAct and resolves to "/group/NoticeInfo".
         */
        public static final String NOTICE_INFO = GROUP + "/NoticeInfo";/*群公告详情*/
    }

    public static class ServiceNum {
        private static final String SERVICE_NUM = "/serviceNum";
        public static final String SERVICE_NUM_LIST = SERVICE_NUM + "/List";
        public static final String SERVICE_NUM_SETTING = SERVICE_NUM + "/setting";
    }


    public static class Location {
        /**
         * This field has the same name as its enclosing class; in the expression below the simple
         * name resolves to the String field, which makes Page_Loc_Preview "/location/Preview".
         */
        private static final String Location = "/location";
        public static final String Page_Loc_Preview = Location + "/Preview";
        public static final String Page_Loc_Share = Location + "/Share";
    }

    /**
     * These three paths are the targets of the file, image and video preview methods in
     * C2ImIRouter.
     */
    public static class IMPreview {
        private static final String IM_PREVIEW = "/im_preview";
        public static final String IM_PREVIEW_FILE = IM_PREVIEW + "/im_file";
        public static final String IM_PREVIEW_IMAGE = IM_PREVIEW + "/im_image";
        public static final String IM_PREVIEW_VIDEO = IM_PREVIEW + "/im_video";
    }
}
