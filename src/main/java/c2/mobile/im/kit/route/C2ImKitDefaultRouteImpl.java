/*
 * Default router that fills in the abstract parts of C2ImIRouter. User selection starts
 * C2ContactActivity for a result and passes the chosen ids back through the route callback. Member
 * details and member adding open the contact micro-app, looked up by the contact app id from
 * C2ImKitClient, inside a web view at a computed path. The link methods hand the link to
 * C2AppLinkManager and show a toast if opening it throws.
 */
package c2.mobile.im.kit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import c2.mobile.im.kit.C2ImKitClient;

import com.c2.mobile.container.bean.C2ContactConfigBean;
import com.c2.mobile.core.agent.AgentOnResult;
import com.c2.mobile.core.kit.C2ContactActivity;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.bean.C2MicroAppBean;
import com.c2.mobile.runtime.bean.C2WebViewParams;
import com.c2.mobile.runtime.database.C2AppDbHelper;
import com.c2.mobile.runtime.router.C2AppLinkManager;
import com.c2.mobile.runtime.router.C2RouterManager;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2ImKitDefaultRouteImpl extends C2ImIRouter {

    @Override
    public void jumpC2UserSelectAct(FragmentActivity activity, String sessionId, List<String> disabledUserIds, IRouteResultCallback<List<String>> callback) {
        // Multi-select contact picker capped at 500 users, with the given ids shown as disabled.
        C2ContactConfigBean contactConfigBean = new C2ContactConfigBean();
        contactConfigBean.setMulti(true);
        contactConfigBean.setEnableSelectType(0);
        contactConfigBean.setMaxNum(500);
        contactConfigBean.setDisabledUsers(disabledUserIds);
        Intent contactIntent = new Intent();
        contactIntent.setClass(activity, C2ContactActivity.class);
        Bundle contactBundle = new Bundle();
        contactBundle.putParcelable("contactConfig", contactConfigBean);
        contactIntent.putExtras(contactBundle);
        // The result callback fires only for request code 1011 with RESULT_OK and non-null data; a
        // cancelled picker never calls back, and a missing "userIds" extra gives the callback
        // null.
        new AgentOnResult(activity).startForResult(contactIntent, 1011, (requestCode, resultCode, data) -> {
            if (1011 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<String> selectList = data.getStringArrayListExtra("userIds");
                if (callback != null) {
                    callback.onResult(selectList);
                }
            }
        });
    }

    @Override
    public void jumpC2MemberInfoAct(Context context, String userId) {
        try {
            // Loads the first micro-app record stored for the contact app id; any exception from
            // the lookup or the jump is caught and logged, so the caller sees no error.
            C2MicroAppBean appBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2ImKitClient.getInstance().getContactAppId());
            C2WebViewParams webViewParams = new C2WebViewParams();
            webViewParams.setNavBgColor("#feffffff");
            webViewParams.setNavHidden(true);
            // For userId "u1" the path is "/userDetail?userId=u1"; the id is inserted as is,
            // without encoding.
            String path = String.format("/userDetail?userId=%s", userId);
            C2RouterManager.jump2WebView(appBean, webViewParams, path);
        } catch (Exception e) {
            C2Log.d("hptest", "\u8df3\u8f6c\u5fae\u5e94\u7528\u5931\u8d25\uff1a" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void jumpC2AddMemberAct(Context context, String sessionId, List<String> membersList) {
        try {
            C2MicroAppBean appBean = C2AppDbHelper.getInstance().getMicroAppDao().queryByAppIdFirst(C2ImKitClient.getInstance().getContactAppId());
            C2WebViewParams webViewParams = new C2WebViewParams();
            webViewParams.setNavHidden(true);
            Map<String, String> map = new HashMap<>();
            // The member list is turned into a JSON string first and then stored as a map value,
            // so it ends up as an escaped string inside the outer JSON.
            map.put("selectedUserIds", new GsonBuilder().create().toJson(membersList).toString());
            map.put("sessionId", sessionId);
            // For members ["a","b"] and session "s1" the path is "inviteMember/" followed by an
            // object holding selectedUserIds "[\"a\",\"b\"]" and sessionId "s1", with key order
            // set by HashMap.
            String path = "inviteMember/" + new GsonBuilder().create().toJson(map).toString();
            C2RouterManager.jump2WebView(appBean, webViewParams, path);
        } catch (Exception e) {
            C2Log.d("hptest", "\u8df3\u8f6c\u5fae\u5e94\u7528\u5931\u8d25\uff1a" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void jumpC2WebLink(Context context, String link) {
        try {
            // Catches Throwable, not only Exception, so any failure while opening becomes a long
            // toast that shows the link.
            C2AppLinkManager.getInstance().openLink(context, link);
        } catch (Throwable t) {
            C2ToastUtils.showLong("\u51fa\u9519\u4e86,\u65e0\u6cd5\u6253\u5f00\u94fe\u63a5\uff1a" + link);
        }
    }

    @Override
    public void openC2AccountInfoAct(Context context, String link) {
        try {
            C2AppLinkManager.getInstance().openLink(context, link);
        } catch (Throwable t) {
            C2ToastUtils.showLong("\u51fa\u9519\u4e86,\u65e0\u6cd5\u6253\u5f00\u5fae\u5e94\u7528\uff1a" + link);
        }
    }

    @Override
    public void openC2AppLink(Context context, String link) {
        try {
            C2AppLinkManager.getInstance().openLink(context, link);
        } catch (Throwable t) {
            C2ToastUtils.showLong("\u51fa\u9519\u4e86,\u65e0\u6cd5\u6253\u5f00\u5fae\u5e94\u7528\uff1a" + link);
        }
    }
}
