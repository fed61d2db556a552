/*
 * Base router for the IM kit that turns navigation requests into ARouter calls. The final methods
 * pack their arguments into a Bundle under fixed keys and navigate to a path from C2RouterConstant
 * or C2RouteConstant, so those keys and paths are the contract with the destination pages. Message
 * objects travel as a MessageBinder put into the Bundle with putBinder, not as parcelled data. The
 * abstract methods cover user selection, member details, adding members and opening links, and
 * each subclass decides how those are shown.
 */
package c2.mobile.im.kit.route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.kit.binder.MessageBinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.runtime.bean.C2LocationBean;

import java.util.List;

/**
 * 路由的实现接口
 *
 */
public abstract class C2ImIRouter {

    /*------------------------------------会话相关的路由跳转--------------------------------------------*/

    //跳转到聊天页
    public final void jumpC2ChatAct(String sessionId, long currentTime) {
        // The destination reads sessionId and currentTime from these extras; the bridge module
        // always passes -1 for currentTime.
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putLong("currentTime", currentTime);
        ARouter.getInstance().build(C2RouterConstant.CHAT).with(bundle).navigation();
    }

    //跳转到服务号会话页
    public final void jumpC2ServiceAct(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // Same sessionId extra as the chat page, but routed to the service account path.
        ARouter.getInstance().build(C2RouterConstant.SERVICE).with(bundle).navigation();
    }

    /**
     * 用户选择
     *
     * @param activity
     * @param sessionId    会话ID
     * @param disabledUserIds 禁用的用户ID
     * @param callback     结果回调
     */
    public abstract void jumpC2UserSelectAct(FragmentActivity activity, String sessionId, List<String> disabledUserIds, IRouteResultCallback<List<String>> callback);

    //跳转到聊天信息页
    public final void jumpC2ChatSetting(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build(C2RouterConstant.CHAT_SETTING).with(bundle).navigation();
    }

    //跳转到消息接收情况页
    public final void jumpC2ReceivingAct(String sessionId, String msgId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putString("messageId", msgId);
        // The message id is stored under the key "messageId", not "msgId".
        ARouter.getInstance().build(C2RouterConstant.MESSAGE_RECEIVING).with(bundle).navigation();
    }

    //跳转到成员详情
    public abstract void jumpC2MemberInfoAct(Context context, String userId);

    //跳转到添加成员
    @Deprecated
    public abstract void jumpC2AddMemberAct(Context context, String sessionId, List<String> membersList);

    //跳转到会话选择页进行转发
    public final void jumpC2ForwardAct(String title, C2Message... message) {
        Bundle bundle = new Bundle();
        // Every message given in the varargs call is wrapped in one MessageBinder, so several
        // messages are forwarded together through a single binder extra.
        bundle.putBinder("message_content", new MessageBinder(message));
        // The title extra is added only when it is non-empty, so an empty or null title leaves the
        // key absent.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        ARouter.getInstance().build(C2RouterConstant.SESSION_SELECTOR).with(bundle).navigation();
    }

    //跳转到群聊的管理员
    public final void jumpC2AdminManagerAct(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build(C2RouterConstant.CHAT_MANAGER).with(bundle).navigation();
    }

    //跳转到公告详情
    public final void jumpC2NoticeInfoAct(String sessionId, String noticeId, String info) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putString("noticeId", noticeId);
        // Only sessionId and noticeId are sent, and the path comes from C2RouteConstant.Group,
        // which resolves to "/group/NoticeInfo".
        ARouter.getInstance().build(C2RouteConstant.Group.NOTICE_INFO).with(bundle).navigation();
    }

    //跳转到搜索聊天记录
    public final void jumpC2ChatSearchMainAct(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build(C2RouterConstant.CHAT_SEARCH_MAIN).with(bundle).navigation();
    }

    //跳转到搜索聊天日期
    public final void jumpC2ChatSearchDateAct(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ARouter.getInstance().build(C2RouterConstant.CHAT_SEARCH_DATE).with(bundle).navigation();
    }


    /*---------------------------------由子类实现的路由-----------------------------------------*/

    /**
     * 打开应用链接
     *
     * @param context
     * @param link
     */
    public abstract void openC2AppLink(Context context, String link);

    //打开微应用
    public abstract void openC2AccountInfoAct(Context context, String link);

    //打开链接
    public abstract void jumpC2WebLink(Context context, String link);


    /*------------------------------------消息内容预览的路由跳转-------------------------------------------*/
    //跳转到合并转发消息预览页
    public final void openC2MergeAct(C2Message message) {
        Bundle bundle = new Bundle();
        bundle.putBinder("message_content", new MessageBinder(message));
        // The single merged message goes through the same "message_content" binder key as
        // forwarding.
        ARouter.getInstance().build(C2RouterConstant.MESSAGE_MERGE_PRE).with(bundle).navigation();
    }


    /**
     * Opens the file preview page from the IMPreview route group, passing the file hash under the
     * key "fileId".
     */
    public final void openC2FileAct(String sessionId, String messageId, String hash, String fileName, long fileSize) {
        Bundle bundle = new Bundle();
        bundle.putString("fileId", hash);
        bundle.putString("fileName", fileName);
        // The page receives the size as formatted text from FileUtils, not the raw byte count.
        bundle.putString("fileSize", FileUtils.formatFileSize(fileSize));
        bundle.putString("sessionId", sessionId);
        bundle.putString("messageId", messageId);
        ARouter.getInstance().build(C2RouteConstant.IMPreview.IM_PREVIEW_FILE).with(bundle).navigation();
    }

    //跳转到视频预览
    public final void openC2VideoAct(String sessionId, String hash, String videoUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("sessionId", sessionId);
        // Video and image previews also store the hash under "fileId", matching the key the file
        // preview uses.
        bundle.putString("fileId", hash);
        ARouter.getInstance().build(C2RouteConstant.IMPreview.IM_PREVIEW_VIDEO).with(bundle).navigation();
    }

    //跳转到图片预览
    public final void openC2ImageAct(String sessionId, String hash, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("sessionId", sessionId);
        bundle.putString("fileId", hash);
        ARouter.getInstance().build(C2RouteConstant.IMPreview.IM_PREVIEW_IMAGE).with(bundle).navigation();
    }

    //打开地图详情
    public final void openC2LocationAct(String adName, String snippet, double latitude, double longitude) {

        // Packs the place into a C2LocationBean so the preview page gets name, snippet and
        // coordinates in one parcelable.
        C2LocationBean locationBean = new C2LocationBean();
        locationBean.setAdName(adName);
        locationBean.setLatitude(latitude);
        locationBean.setLongitude(longitude);
        locationBean.setSnippet(snippet);
        Bundle bundle = new Bundle();
        // The bean goes under the key "RESULT_CODE_SHARE", and the target is the C2RouteConstant
        // location preview path rather than the C2RouterConstant one.
        bundle.putParcelable("RESULT_CODE_SHARE", locationBean);
        ARouter.getInstance().build((C2RouteConstant.Location.Page_Loc_Preview))
                .with(bundle).navigation();
    }
}
