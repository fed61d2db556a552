/*
 * Merges one session received from the server into the local database as a single Completable. The
 * stored row is looked up by session id. If it is found, the last message is saved, and when the
 * incoming seq is newer the row and its member list are rewritten. If the lookup or any of those
 * writes errors, the fallback inserts a fresh row built from the incoming data. Both paths take
 * the current user's pin and do-not-disturb flags from that user's own entry in the member list.
 */
package c2.mobile.im.core.util;

import android.text.TextUtils;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.exception.ResponseThrowable;
import c2.mobile.im.core.persistence.PersistentCenter;
import c2.mobile.im.core.persistence.database.table.SessionTable;
import c2.mobile.im.core.service.implement.bean.MemberInfoBean;
import c2.mobile.im.core.service.implement.bean.SessionInfoBean;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

public class RxHandleDataUpdateUtil {


    public static Completable updateOrInsertSession(final SessionInfoBean sessionInfoBean){
        // A null bean or an empty id is reported as an error Completable with code
        // "enter_param_error" instead of being thrown.
        if (sessionInfoBean != null && !TextUtils.isEmpty(sessionInfoBean.id)) {
            return PersistentCenter.getInstance().getSessionDao().getSessionTable(sessionInfoBean.id)
                    .flatMapCompletable(sessionTable -> {

                        List<Completable> completables = new ArrayList<>();

                        if(sessionInfoBean.lastMsg != null) {
                            // Saving the last message is best effort: onErrorComplete turns its
                            // failure into completion, so it can neither fail the merge nor
                            // trigger the insert fallback.
                            completables.add(PersistentCenter.getInstance().getMessageDao().insertMessage(sessionInfoBean.lastMsg).onErrorComplete());
                        }
                        // 会话数据有更新，更新本地数据库
                        if(sessionInfoBean.seq > sessionTable.seq){
                            // Reached only for a newer seq. With a stored seq of 5 and an incoming
                            // seq of 5, the row and the members stay untouched and at most the
                            // last message is written.
                            SessionTable r_sessionTable = sessionInfoBean.transformTable();

                            List<MemberInfoBean> memberList = new ArrayList<>();
                            // Keeps the later timestamp: incoming 100 and stored 150 give 150, so
                            // an update cannot move the session back in time.
                            r_sessionTable.updateTime = Math.max(sessionInfoBean.updateTime, sessionTable.updateTime);

                            if(sessionInfoBean.users != null && !sessionInfoBean.users.isEmpty()){
                                memberList.addAll(sessionInfoBean.users);
                            }
                            // 取当前用户的会话设置信息（isTop isNoDisturb）
                            for (MemberInfoBean memberInfoBean : memberList) {
                                // Only the first entry whose user id matches the signed-in user
                                // counts; with no match, the flags keep whatever transformTable
                                // set.
                                if (C2IMClient.getInstance().getAuthInfo().getUserId().equals(memberInfoBean.getUserId())) {
                                    r_sessionTable.isNoDisturb = memberInfoBean.isSessionIsnodisturb();
                                    r_sessionTable.isTop = memberInfoBean.isSessionIstop();
                                    break;
                                }
                            }

                            completables.add(PersistentCenter.getInstance().getSessionDao().updateSession(r_sessionTable));
                            completables.add(PersistentCenter.getInstance().getSessionDao().insertOrReplaceMember(sessionInfoBean.id, memberList.toArray(new MemberInfoBean[0])));
                        }

                        // merge subscribes to every write at once and completes when all have
                        // completed; an empty list completes immediately.
                        return Completable.merge(completables);
                    })
                    .onErrorResumeNext(throwable -> {

                        List<Completable> completables = new ArrayList<>();

                        SessionTable sessionTable = sessionInfoBean.transformTable();

                        if(sessionInfoBean.lastMsg != null) {
                            completables.add(PersistentCenter.getInstance().getMessageDao().insertMessage(sessionInfoBean.lastMsg).onErrorComplete());
                            // With no stored row to compare against, the time is the later of the
                            // message's creation time and the incoming updateTime.
                            sessionTable.updateTime = Math.max(sessionInfoBean.lastMsg.createTime, sessionTable.updateTime);
                        }

                        List<MemberInfoBean> memberList = new ArrayList<>();
                        if(sessionInfoBean.users != null && !sessionInfoBean.users.isEmpty()){
                            memberList.addAll(sessionInfoBean.users);

                            for (MemberInfoBean memberInfoBean : memberList) {
                                if (C2IMClient.getInstance().getAuthInfo().getUserId().equals(memberInfoBean.getUserId())) {
                                    sessionTable.isTop = memberInfoBean.isSessionIstop();
                                    sessionTable.isNoDisturb = memberInfoBean.isSessionIsnodisturb();
                                    break;
                                }
                            }
                        }
                        completables.add(PersistentCenter.getInstance().getSessionDao().insertSession(sessionTable));
                        completables.add(PersistentCenter.getInstance().getSessionDao().insertOrReplaceMember(sessionInfoBean.id, memberList.toArray(new MemberInfoBean[0])));

                        return Completable.merge(completables);
                    });
        }else{
            return Completable.error(new ResponseThrowable("enter_param_error", "SessionInfoBean is null or SessionInfoBean.id is null"));
        }
    }
}
