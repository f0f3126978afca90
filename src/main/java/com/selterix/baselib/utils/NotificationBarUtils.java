package com.selterix.baselib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The notification that keeps the floating panel's service in the foreground.
 */
public class NotificationBarUtils {

    private static final String CHANNEL_ID = "service";
    private final Context context;

    private NotificationBarUtils(Context context) {
        this.context = context;
    }

    public static NotificationBarUtils getInstance(Context context) {
        // A new helper on every call; nothing is kept between calls.
        return new NotificationBarUtils(context);
    }

    /**
     * A notification with the title and icon that opens the intent's screen when tapped.
     */
    public Notification createNotification(Intent intent, String title, int icon) {
        // FLAG_IMMUTABLE is required from Android 12 on. Request code 0 makes every call for an
        // equal intent update one shared PendingIntent.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an existing id does not duplicate it. The title also becomes
            // the channel's visible name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // setOngoing keeps the user from swiping the notification away.
        return builder.setContentTitle(title).setSmallIcon(icon).setContentIntent(pending).setOngoing(true).build();
    }
}
