/*
 * Builds and posts notifications through one shared path. builder wraps an intent in an immutable
 * pending intent and sets the icon, auto-cancel and channel id. post then creates the channel
 * where the platform needs one and notifies under a single fixed id. notifyUser and
 * showPayloadNotification both go through this path, so each new notification replaces the one
 * before. isAppInForeground is a separate static check on the running processes.
 */
package app.shared.common.core.notification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dranevex.collection.namemeaning.Activity.Splash_Actvity;
import com.dranevex.collection.namemeaning.R;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Posts the app's push notifications.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "push";
    public static final int NOTIFICATION_ID = 100;

    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    // True when this app's process is the one in the foreground.
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null. That case counts as not in the foreground, as
        // does finding no process with the package's name.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // The first process named after the package decides the result. Any importance
                    // other than foreground, such as visible, gives false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    // A notification of the app with no message of its own, which opens the app.
    public void notifyUser() {
        post(builder(new Intent(context, Splash_Actvity.class))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("You have a new message"));
    }

    /**
     * Posts the title and message, at the time the payload gives ("yyyy-MM-dd HH:mm:ss"), opening
     * the intent. With an image URL the picture is fetched and shown big; where it cannot be
     * fetched the notification is posted without it.
     */
    public void showPayloadNotification(String title, String message, String timestamp, Intent intent, String imageUrl) {
        NotificationCompat.Builder builder = builder(intent)
                .setContentTitle(title)
                .setContentText(message)
                .setShowWhen(true);
        try {
            // A timestamp that does not parse leaves the builder's default time, and the
            // notification is still posted.
            builder.setWhen(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp).getTime());
        } catch (ParseException e) {
            Log.e("NotificationHelper", "Unreadable timestamp: " + timestamp);
        }
        // Without a URL no fetch is tried. A failed fetch also gives null, so both cases end in
        // the big text style.
        Bitmap picture = imageUrl == null ? null : loadBitmap(imageUrl);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        post(builder);
    }

    public Bitmap loadBitmap(String imageUrl) {
        // try-with-resources closes the stream whether the fetch succeeds or fails. Any exception,
        // including a malformed URL, becomes null. decodeStream also returns null for data it
        // cannot decode.
        try (InputStream in = new URL(imageUrl).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("NotificationHelper", "Image not loaded: " + e.getMessage());
            return null;
        }
    }

    public NotificationCompat.Builder builder(Intent intent) {
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing pending intent is
        // reused and gets the newer intent's extras. FLAG_IMMUTABLE stops the sender from changing
        // the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    public void post(NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not add a second one, so this can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
