/*
 * Implements IC2SessionServer as a thin layer over ISessionNetApi: each method forwards to one
 * endpoint and composes the result with RxHelper.resultSchedulers(). Methods that need a request
 * body put their arguments into a small HashMap under the keys the endpoint receives. Every
 * Object-typed call except postSessionList also routes errors through
 * RxHelper.httpEmptyDataErrorResume() via onErrorResumeNext. updateSessionName and
 * updateSessionIcon are the only methods that can skip the network, returning an empty Observable
 * for an empty value. No state is kept beyond the injected API.
 */
package c2.mobile.im.core.service.implement;

import android.text.TextUtils;

import c2.mobile.im.core.persistence.database.bean.SessionReadState;
import c2.mobile.im.core.service.implement.bean.CollectEmojiBean;
import c2.mobile.im.core.service.implement.bean.EmojiInfoBean;
import c2.mobile.im.core.service.implement.bean.EmoticonItemBean;
import c2.mobile.im.core.service.implement.bean.EmoticonsBean;
import c2.mobile.im.core.service.implement.bean.InputState;
import c2.mobile.im.core.service.implement.bean.NoticeInfoBean;
import c2.mobile.im.core.service.implement.bean.NoticeListBean;
import c2.mobile.im.core.service.implement.bean.SessionAtMsgBean;
import c2.mobile.im.core.service.implement.bean.SessionBannedBean;
import c2.mobile.im.core.service.implement.bean.SessionBannelBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionPostParams;
import c2.mobile.im.core.service.implement.bean.SessionRelationBean;
import c2.mobile.im.core.service.implement.bean.SessionSettingBean;
import c2.mobile.im.core.service.net.api.ISessionNetApi;
import c2.mobile.im.core.service.net.util.RxHelper;
import c2.mobile.im.core.service.server.IC2SessionServer;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class C2SessionServerImpl implements IC2SessionServer {

    /**
     * Sole collaborator, set once in the constructor and never replaced.
     */
    private final ISessionNetApi mSessionNetApi;

    public C2SessionServerImpl(ISessionNetApi netApi) {
        this.mSessionNetApi = netApi;
    }


    @Override
    public Observable<SessionInfoBean> createSession(String groupName, String type, List<String> memberIds) {
        // All three keys are always put, even when a value is null, since HashMap accepts null
        // values; nothing here checks the group name, type or member list.
        Map<String, Object> map = new HashMap<>();
        map.put("name", groupName);
        map.put("type", type);
        map.put("members", memberIds);
        return mSessionNetApi.createSession(map).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionInfoBean>> getSessionList() {
        return mSessionNetApi.getSessionList().compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<Object> postSessionList(List<SessionPostParams> list) {
        // Returns Object like the calls below, but errors reach the subscriber unchanged because
        // no onErrorResumeNext is applied.
        return mSessionNetApi.postSessionList(list).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionReadState>> getSessionUnreadNos(List<String> ids) {
        return mSessionNetApi.getSessionUnreadNos(ids).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<SessionInfoBean> getSessionInfo(String sessionId) {
        return mSessionNetApi.getSessionInfo(sessionId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<Object> setSessionRead(String sessionId) {
        // Placing onErrorResumeNext after compose means errors from the resultSchedulers
        // transformer are handled too; the same ordering is used by every other method with a
        // fallback.
        return mSessionNetApi.setSessionRead(sessionId).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> quitSession(String sessionId) {
        return mSessionNetApi.quitSession(sessionId).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> dismissSession(String sessionId) {
        return mSessionNetApi.dismissSession(sessionId).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<List<SessionRelationBean>> getSessionRelations(List<String> list) {
        return mSessionNetApi.getSessionRelations(list).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<NoticeInfoBean>> getLastNotice(String sessionId) {
        return mSessionNetApi.getLastNotice(sessionId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<SessionSettingBean> getSessionSettings(String sessionId) {
        return mSessionNetApi.getSessionSettings(sessionId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<SessionBannelBean> setSessionBanned(String sessionId) {
        // Both ban toggles take only the session id and return a SessionBannelBean; per-user bans
        // go through addSessionBanned and removeSessionBanned instead.
        return mSessionNetApi.setSessionBanned(sessionId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<SessionBannelBean> setSessionUnbanned(String sessionId) {
        return mSessionNetApi.setSessionUnbanned(sessionId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionBannedBean>> addSessionBanned(String sessionId, List<String> userIds) {
        // The four per-user methods pass the id list straight to the endpoint and return the
        // resulting SessionBannedBean list without any error fallback.
        return mSessionNetApi.addBannedUsers(sessionId, userIds).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionBannedBean>> removeSessionBanned(String sessionId, List<String> userIds) {
        return mSessionNetApi.removeBannedUsers(sessionId, userIds).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionBannedBean>> addSessionSpeaker(String sessionId, List<String> userIds) {
        return mSessionNetApi.addSpeaker(sessionId, userIds).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionBannedBean>> removeSessionSpeaker(String sessionId, List<String> userIds) {
        return mSessionNetApi.removeSpeaker(sessionId, userIds).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<Object> transferSessionOwner(String sessionId, String userId) {
        // Delegates to transferManager with the target user id; the Object result gets the same
        // empty-data fallback as the other update calls.
        return mSessionNetApi.transferManager(sessionId, userId).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> updateSessionName(String sessionId, String name) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either case returns
        // Observable.empty(). Subscribers then get onComplete with no item and no request is made.
        // A string of spaces is not empty and is sent.
        if (TextUtils.isEmpty(name)) {
            return Observable.empty();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        return mSessionNetApi.updateSessionInfo(sessionId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> updateSessionIcon(String sessionId, String icon) {
        // Same guard as updateSessionName; both share updateSessionInfo, and each sends only its
        // own key, either name or icon.
        if (TextUtils.isEmpty(icon)) {
            return Observable.empty();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("icon", icon);
        return mSessionNetApi.updateSessionInfo(sessionId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> setSessionTop(String sessionId, boolean top) {
        Map<String, Object> map = new HashMap<>();
        // updateSessionSetting is shared with setSessionNoDisturb. Each call puts only its own
        // flag, so one request never carries the other setting.
        map.put("isTop", top);
        return mSessionNetApi.updateSessionSetting(sessionId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> setSessionNoDisturb(String sessionId, boolean isNoDisturb) {
        Map<String, Object> map = new HashMap<>();
        // The exact key sent is isNodisturb, which differs in case from the parameter name.
        map.put("isNodisturb", isNoDisturb);
        return mSessionNetApi.updateSessionSetting(sessionId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> submitNotice(String sessionId, String content) {
        Map<String, Object> map = new HashMap<>();
        // content is sent as given, including null or an empty string; submitNotice and editNotice
        // build the same single-key body.
        map.put("content", content);
        return mSessionNetApi.submitNotice(sessionId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> editNotice(String sessionId, String noticeId, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        return mSessionNetApi.editNotice(sessionId, noticeId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> deleteNotice(String sessionId, String noticeId) {
        return mSessionNetApi.deleteNotice(sessionId, noticeId).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<NoticeListBean> getNoticeList(String sessionId, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // page and rows go through unchecked, unlike getEmoticons, which raises a page below 1 to
        // 1.
        map.put("page", page);
        map.put("rows", pageSize);
        return mSessionNetApi.getNoticeList(sessionId, map).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<NoticeInfoBean> getNoticeInfo(String sessionId, String noticeId) {
        return mSessionNetApi.getNoticeInfo(sessionId, noticeId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<SessionAtMsgBean>> getSessionRemind(List<String> list) {
        // Delegates to getSessionAtMsg with a list of session ids; clearSessionRemind clears a
        // single message through cancelSessionAtMsg.
        return mSessionNetApi.getSessionAtMsg(list).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<Object> clearSessionRemind(String sessionId, String messageId) {
        return mSessionNetApi.cancelSessionAtMsg(sessionId, messageId).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> changeSessionNickName(String sessionId, String nickName) {
        Map<String, Object> map = new HashMap<>();
        // The body carries one key, nickName, with the value as passed.
        map.put("nickName", nickName);
        return mSessionNetApi.editSessionNickName(sessionId, map).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<Object> sessionInputState(String sessionId, InputState state) {
        // state must not be null. Its getName() is evaluated while this method runs, so a null
        // InputState throws NullPointerException before any Observable is returned.
        return mSessionNetApi.setSessionInputting(sessionId, state.getName()).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<EmoticonsBean> getEmoticons(int page, int rows) {
        Map<String, Object> map = new HashMap<>();
        // A page of 0 or less becomes 1; for example, getEmoticons(0, 20) sends page=1 and
        // rows=20. rows is not adjusted.
        map.put("page", page <= 0 ? 1 : page);
        map.put("rows", rows);
        return mSessionNetApi.getEmoticonList(map).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<EmoticonItemBean>> getAllEmoticons() {
        return mSessionNetApi.getAllEmoticon().compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<EmojiInfoBean> getEmojiInfo(String emojiId) {
        return mSessionNetApi.getEmojiInfo(emojiId).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<CollectEmojiBean> collectEmoji(String emoticonId) {
        // The emoticon id is sent as the whole request body, with media type multipart/form-data,
        // rather than as a map entry.
        RequestBody body = RequestBody.create(emoticonId, MediaType.parse("multipart/form-data"));
        return mSessionNetApi.collectEmoji(body).compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<Object> removeCollectionEmoji(List<String> list) {
        // The ids are copied into a HashSet, so duplicates are sent once and the list order is not
        // kept.
        return mSessionNetApi.removeEmoji(new HashSet<>(list)).compose(RxHelper.resultSchedulers())
                .onErrorResumeNext(RxHelper.httpEmptyDataErrorResume());
    }

    @Override
    public Observable<List<CollectEmojiBean>> getCollectionEmoticon() {
        return mSessionNetApi.getCollectionEmoji().compose(RxHelper.resultSchedulers());
    }

    @Override
    public Observable<List<CollectEmojiBean>> collectionEmojiSort(List<String> list) {
        // The list is passed as is, keeping both order and duplicates, unlike
        // removeCollectionEmoji.
        return mSessionNetApi.collectionEmojiSort(list).compose(RxHelper.resultSchedulers());
    }
}
