/*
 * Decides whether to draw a watermark over an activity and what text it carries, based on the app
 * config's watermark flag and the signed-in user. waterMark and waterMarkV2 apply the same checks
 * and text rule and differ only in the WaterMark call that draws the text. removeMark clears the
 * watermark. The public static fields are shared by all three methods.
 */
package com.c2.mobile.runtime.base.watermark;

import android.app.Activity;
import android.text.TextUtils;

import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2UserInfo;
import com.c2.mobile.runtime.config.C2ConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class C2WaterMarkManager {
    /**
     * Custom watermark text. When empty, the text is built from the user's name and today's date.
     */
    public static String waterMarkStr = "";
    /**
     * When true, all three methods return at once, so no watermark is added or removed.
     */
    public static boolean waterMarkSwitch = false;

    public static void waterMark(Activity activity){
        if(waterMarkSwitch){
            return;
        }
        C2ConfigManager.C2ConfigModel config = C2ConfigManager.getInstance().getAppConfig();
        C2UserInfo userInfo = C2AccountManager.getInstance().getUserInfo();
        // Nothing is drawn unless a config exists, it enables watermarking, and user info is
        // present.
        if(config != null && config.isWatermark() && userInfo != null){
            C2Log.i("根据后台策略，需要添加水印");
            String name = "";
            if(!TextUtils.isEmpty(userInfo.getNickname())){
                name = userInfo.getNickname();
            }else{
                name = userInfo.getUsername();
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = formatter.format(new Date());

            // Example: an empty nickname with username "u1" and no custom text yields "u1 "
            // followed by the date in yyyy-MM-dd form.
            WaterMark.getInstance().show(activity,TextUtils.isEmpty(waterMarkStr)? name+" "+dateStr:waterMarkStr);
        }

    }

    public static void waterMarkV2(Activity activity){
        if(waterMarkSwitch){
            return;
        }
        C2ConfigManager.C2ConfigModel config = C2ConfigManager.getInstance().getAppConfig();
        C2UserInfo userInfo = C2AccountManager.getInstance().getUserInfo();
        if(config != null && config.isWatermark() && userInfo != null){
            C2Log.i("根据后台策略，需要添加水印");
            // Like waterMark, falls back to the username when the nickname is null or empty.
            String name = TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getUsername() : userInfo.getNickname();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = formatter.format(new Date());

            // Same text rule as waterMark, but drawn through showMarkLayout instead of show.
            WaterMark.getInstance().showMarkLayout(activity,TextUtils.isEmpty(waterMarkStr)? name+" "+dateStr:waterMarkStr);
        }

    }

    public static void removeMark(Activity activity){
        if(waterMarkSwitch){
            return;
        }
        // Unlike the show methods, removal skips the config and user checks.
        WaterMark.getInstance().remove(activity);
    }
}
