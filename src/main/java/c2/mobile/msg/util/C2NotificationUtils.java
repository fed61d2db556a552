/*
 * Posts a notification on one fixed channel, built from a bean's icon, title, text, tap intent,
 * auto-cancel and ongoing flags, with an optional progress bar.
 */
package c2.mobile.msg.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import c2.mobile.msg.base.C2NotificationBean;

public class C2NotificationUtils {
    private static final String CHANNEL_ID = "c2_push_message";

    /**
     * Shows the notification under the given id; a later one with the same id replaces it.
     */
    public static void showNotification(Context context, int id, C2NotificationBean bean) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later need a channel; creating one whose id already exists leaves the
            // user's settings in place, so doing it on every call is fine.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(bean.getSmallIcon())
                .setContentTitle(bean.getContentTitle())
                .setContentText(bean.getContentText())
                .setContentIntent(bean.getContentIntent())
                .setAutoCancel(bean.isAutoCancel())
                .setOngoing(bean.isOngoing());
        // Only a positive value adds a determinate bar out of 100: 40 draws it 40% full, and 0
        // shows no bar.
        if (bean.getProgress() > 0) {
            builder.setProgress(100, bean.getProgress(), false);
        }
        manager.notify(id, builder.build());
    }
}
