/*
 * A session list view model that renders every row with one OA layout bound to the row's viewModel
 * variable. On construction it points the IM kit's chat, chat-setting and member routes at the OA
 * activities.
 */
package com.solmerel.c2_im_kit.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import c2.mobile.im.kit.C2ImKitClient;
import c2.mobile.im.kit.route.C2RouterConstant;
import c2.mobile.im.kit.section.conversation.SessionListViewModel;

import com.solmerel.c2_im_kit.Activity.OAChatActivity;
import com.solmerel.c2_im_kit.Activity.OAChatMemberListActivity;
import com.solmerel.c2_im_kit.Activity.OAChatSettingActivity;
import com.solmerel.c2_im_kit.BR;
import com.solmerel.c2_im_kit.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The kit's session list in OA rows. While it is in use, the kit's chat, chat-setting and
 * member-list routes open the OA screens.
 */
public class OASessionListViewModel extends SessionListViewModel {

    public OASessionListViewModel(@NonNull Application application) {
        super(application);
        itemBinding = ItemBinding.of(BR.viewModel, R.layout.oa_fragment_session_item_layout);
        C2ImKitClient kit = C2ImKitClient.getInstance();
        // Each interceptor receives the route's context and parameter bundle and passes the bundle
        // on unchanged as the new activity's extras.
        kit.setRouteInterceptor(C2RouterConstant.CHAT, (context, params) -> open(context, OAChatActivity.class, params));
        kit.setRouteInterceptor(C2RouterConstant.CHAT_SETTING, (context, params) -> open(context, OAChatSettingActivity.class, params));
        kit.setRouteInterceptor(C2RouterConstant.CHAT_MEMBER, (context, params) -> open(context, OAChatMemberListActivity.class, params));
    }

    private static void open(Context context, Class<?> screen, Bundle params) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context such as the
        // application, which Android requires outside an activity.
        context.startActivity(new Intent(context, screen).putExtras(params).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
