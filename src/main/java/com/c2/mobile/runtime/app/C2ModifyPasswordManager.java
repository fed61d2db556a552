/*
 * Shows the password-change prompt when the signed-in user's account is flagged for it.
 * `checkModifyState` reads the user info, and only when the flag is 1 hands off to
 * `showModifyDialog`, which builds a `C2ModifyPwdUpdateDialog` with the caller's listener and
 * shows it on the UI thread.
 */
package com.c2.mobile.runtime.app;

import android.app.Activity;
import android.content.Context;

import com.c2.mobile.runtime.auth.C2AccountManager;
import com.c2.mobile.runtime.bean.C2UserInfo;

/**
 * Description: 密码管理类
 */
public class C2ModifyPasswordManager {

    private C2ModifyPasswordManager() {

    }

    /**
     * Holder idiom: the single instance is created lazily and thread-safely on first
     * `getInstance`.
     */
    private static class ModifyPasswordManagerHolder {
        private static C2ModifyPasswordManager instance = new C2ModifyPasswordManager();
    }

    public static C2ModifyPasswordManager getInstance() {
        return C2ModifyPasswordManager.ModifyPasswordManagerHolder.instance;
    }

    public void checkModifyState(Context context,C2ModifyPwdUpdateDialog.OnClickBottomListener onClickBottomListener) {
        final C2UserInfo userInfo = C2AccountManager.getInstance().getUserInfo();
        if(userInfo != null ){
            // Only the value 1 triggers the dialog; a null user or any other value does nothing.
            if (userInfo.getIsAlertChangePassword() == 1) {
                showModifyDialog(context,onClickBottomListener);
            }
        }
    }

    private void showModifyDialog(final Context context, final C2ModifyPwdUpdateDialog.OnClickBottomListener onClickBottomListener) {
        // Needs an Activity that is not finishing; any other Context, or a finishing Activity,
        // silently skips the dialog, since a dialog needs a live window.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            if(!activity.isFinishing()){
                // `runOnUiThread` runs the code at once when already on the UI thread and posts it
                // otherwise, so callers may come from any thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new C2ModifyPwdUpdateDialog(context)
                                .setOnClickBottomListener(onClickBottomListener)
                                .show();
                    }
                });
            }
        }
    }

}
