/*
 * Holds the REST paths used as annotation values by the API interfaces. Each is IM_URL plus a
 * resource path, and placeholders such as {sessionId}, {messageId} or {id} are filled from @Path
 * parameters of the same name. Several constants share a path and differ only by HTTP method, for
 * example Message.LIST and Message.SEND, or Session.NOTICE_LIST and Session.NOTICE_SUBMIT.
 */
package c2.mobile.im.core.service.net;

/**
 * 模块方法地址管理类
 */
public interface Urls {


    /**
     * Because this prefix starts with "/", Retrofit resolves every path against the host of the
     * base URL given to NetWorkManager.init, dropping any path segments that base URL carries.
     * Being interface constants, these values are compile-time constants, which Retrofit's
     * annotations require.
     */
    String IM_URL = "/im/api/v1";

    /**
     * 会话相关接口类
     */
    interface Session {
        /***
         * 创建会话 POST
         */
        String CREATE_CHAT = IM_URL + "/sessions";

        /***
         * PUT 编辑会话信息
         */
        String INFO_EDIT = IM_URL + "/sessions/{sessionId}";

        /**
         * POST 解散群聊
         */
        String DISMISS = IM_URL + "/sessions/{sessionId}/dismiss";

        /**
         * 退出会话
         */
        String QUIT = IM_URL + "/sessions/{sessionId}/quit";

        /**
         * POST 禁言
         */
        String BANNED = IM_URL + "/sessions/{sessionId}/banned";

        /**
         * POST 取消禁言
         */
        String UNBANNED = IM_URL + "/sessions/{sessionId}/unbanned";

        /**
         * 禁言用户，逗号分隔多个用户
         */
        String USER_BANNED = IM_URL + "/sessions/{sessionId}/users/banned";

        /**
         * 取消禁言，逗号分隔多个用户
         */
        String USER_UNBANNED = IM_URL + "/sessions/{sessionId}/users/unbanned";

        /**
         * GET 获取消息设置
         * PUT 保存消息设置
         */
        String SETTING = IM_URL + "/mysessions/{sessionId}/setting";

        /**
         * GET 获取备注、创建时间、置顶时间    忽略 其他接口有返回
         * POST 修改备注
         */
        String NICKNAME = IM_URL + "/mysessions/{sessionId}/nickname";

        /**
         * POST 取消@消息接口
         */
        String CANCEL_AT = IM_URL + "/mysessions/{sessionId}/atmsg/{messageId}/cancel";

        /**
         * GET 会话未读通知
         */
        String OFFICIAL_UNREAD_LIST = IM_URL + "/froms/badge";

        /**
         * POST 设置公众号消息已读
         */
        String OFFICIAL_EMPTY_UNREAD = IM_URL + "/{sessionId}/empty";

        /**
         * GET 会话信息列表
         */
        String LIST = IM_URL + "/mysessions";

        /**
         * GET 会话详细信息
         * POST 新增用户
         * DELETE 删除用户
         */
        String INFO = IM_URL + "/sessions/{sessionId}";

        /**
         * POST 设置禁言
         */
        String ADD_SPEAK = IM_URL + "/sessions/{sessionId}/users/addspeak";

        /**
         * POST 取消禁言
         */
        String REMOVE_SPEAK = IM_URL + "/sessions/{sessionId}/users/removespeak";

        /**
         * POST 转让权限
         */
        String MANAGE_TRANSFER = IM_URL + "/sessions/{sessionId}/manage/transfer/{userId}";

        /**
         * POST 读消息
         */
        String READ = IM_URL + "/sessions/{sessionId}/read";

        /**
         * GET 获取输入状态
         * POST 发送输入状态
         */
        String INPUTTING = IM_URL + "/sessions/{sessionId}/inputting";


        /**
         * 获取一组用户间单聊的sessionId，逗号分隔，遵循前后封闭-开放原则
         */
        String RELATION_LIST = IM_URL + "/sessions/users";

        /**
         * 获取群公告列表
         */
        String NOTICE_LIST = IM_URL + "/sessions/{sessionId}/announcement";

        /**
         * 发布群公告
         */
        String NOTICE_SUBMIT = IM_URL + "/sessions/{sessionId}/announcement";

        /**
         * 修改群公告
         */
        String NOTICE_EDIT = IM_URL + "/sessions/{sessionId}/announcement/{noticeId}";

        /**
         * 获取最新一条群公告
         */
        String NOTICE_LAST_NEWS = IM_URL + "/sessions/{sessionId}/annoucement/latest";

        /**
         * 获取@消息号
         */
        String AT_MSG = IM_URL + "/mysessions/batch/latest/atmsgs";

        /**
         * GET 获取会话未读消息数
         */
        String UNREAD_LIST = IM_URL + "/sessions/unreadnos";

        /**
         * GET 表情包列表
         * POST 添加表情包
         */
        String EMOTICONS = IM_URL + "/emoticons";

        /**
         * GET 下载单个表情包 zip
         * DELETE 删除一个表情包
         */
        String DOWN_EMOTICON = IM_URL + "/emoticons/{id}/resources/down";

        /**
         * GET 下载单个表情包资源
         */
        String DOWN_EMOJI = IM_URL + "/emoticons/file/{id}";

        /**
         * GET 下载动图的信息
         */
        String EMOJI_INFO = IM_URL + "/emotions/file/{id}/info";

        /**
         * GET 查询已收藏的动图
         * POST 收藏
         */
        String EMOJI_COLLECTION = IM_URL + "/emoticons/personal/collection";

        /**
         * 收藏表情包
         */
        String COLLECT_EMOJI = IM_URL + "/emoticons/personal/collect";

        /**
         * 删除收藏的表情
         */
        String DELETE_EMOJI = IM_URL + "/emoticons/personal";

        /**
         * 收藏的表情排序
         */
        String EMOJI_SORT = IM_URL + "/emoticons/personal/top";
    }

    /**
     * 消息相关接口类
     */
    interface Message {
        /***
         * 消息列表 + 上拉下拉分页 GET
         */
        String LIST = IM_URL + "/sessions/{sessionId}/messages";

        /**
         * POST 发送消息
         */
        String SEND = IM_URL + "/sessions/{sessionId}/messages";

        /**
         * PUT 消息撤回
         */
        String RECALL = IM_URL + "/sessions/{sessionId}/messages/{messageId}/fallback";

        /**
         * POST 修改消息已读状态
         */
        String READ = IM_URL + "/sessions/{sessionId}/messages/read";

        /**
         * GET 获取消息已读统计
         */
        String READ_STATE_STATIC = IM_URL + "/sessions/{sessionId}/messages/{messageId}/statics";

        /**
         * GET 获取已读人员列表
         */
        String READ_MEMBER_LIST = IM_URL + "/sessions/{sessionId}/messages/{messageId}/reads";

        /**
         * GET 获取消息未读人员列表
         */
        String UNREAD_MEMBER_LIST = IM_URL + "/sessions/{sessionId}/messages/{messageId}/unreads";


        /**
         * POST 获取消息的未读数量
         */
        String UNREAD_NUMBERS = IM_URL + "/sessions/{sessionId}/messages/unreadnumbers";

        /**
         * GET 获取文件
         */
        String GET_FILE_URL = IM_URL + "/sessions/{sessionId}/files/{fileId}/down/url";
    }


    /**
     * 用户相关接口类
     */
    interface User {
        /***
         * 批量获取用户信息
         */
        String INFO = IM_URL + "/users/batch";

        /***
         * 增加成员管理员权限
         * 移除成员管理员权限
         */
        String ADMIN = IM_URL + "/sessions/{sessionId}/admin";

        /**
         * POST 增加组成员
         */
        String ADD = IM_URL + "/sessions/{sessionId}/users";

        /**
         * DELETE 删除
         */
        String DELETE = IM_URL + "/sessions/{sessionId}/users/delete";
    }


    /**
     * 文件服务器上传
     */
    /**
     * POST 通用上传 支持单个文件上传
     */
    String UPLOAD_FILE = IM_URL + "/sessions/{sessionId}/files";
}
