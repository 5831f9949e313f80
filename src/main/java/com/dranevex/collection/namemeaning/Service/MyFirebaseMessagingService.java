package com.dranevex.collection.namemeaning.Service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.shared.common.core.notification.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dranevex.collection.namemeaning.Activity.Splash_Actvity;

import f.d.c.p.p;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push messages. The notification part and the data part are handled separately, so a
 * message carrying both runs both blocks.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    public NotificationHelper notificationHelper;

    @Override
    public void e(p remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.a.getString("from"));
        if (remoteMessage.e() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.e().a);
            String message = remoteMessage.e().a;
            // In the background only a generic notification and a local broadcast are produced,
            // and the message body goes only into the broadcast.
            if (!NotificationHelper.isAppInForeground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                e.p.a.a.a.a(this).b(pushNotification);
                new NotificationHelper(getApplicationContext()).notifyUser();
            }
        }
        // An empty data part is skipped. Any parse or handling error is logged here, so it never
        // leaves this method.
        if (remoteMessage.d().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.d().toString());
            try {
                handleDataPayload(new JSONObject(remoteMessage.d().toString()));
            } catch (Exception ex) {
                Log.e(TAG, "Exception: " + ex.getMessage());
            }
        }
    }

    @Override
    public void g(String s) {
    }

    public final void handleDataPayload(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        try {
            // Every key read below must be present, or a JSONException skips the notification
            // entirely. "is_background" is logged but never changes the flow.
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            JSONObject payload = data.getJSONObject("payload");
            String str = "tagee";
            Log.e(str, "title: " + title);
            Log.e("tagee-", "message: " + message);
            Log.e("tagee--", "isBackground: " + isBackground);
            Log.e("tagee---", "payload: " + payload.toString());
            Log.e("tagee----", "imageUrl: " + imageUrl);
            Log.e("tagee-----", "timestamp: " + timestamp);
            // Same background handling as the notification block; title, image and timestamp are
            // not used on this path.
            if (!NotificationHelper.isAppInForeground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                e.p.a.a.a.a(this).b(pushNotification);
                new NotificationHelper(getApplicationContext()).notifyUser();
                return;
            }
            // In the foreground the notification opens the splash screen, carrying the message
            // text.
            Intent resultIntent = new Intent(getApplicationContext(), Splash_Actvity.class);
            resultIntent.putExtra("message", message);
            // An empty "image" value gives a plain notification; any other value is passed as the
            // image URL.
            if (TextUtils.isEmpty(imageUrl)) {
                Context applicationContext = getApplicationContext();
                this.notificationHelper = new NotificationHelper(applicationContext);
                resultIntent.setFlags(268468224);
                this.notificationHelper.showPayloadNotification(title, message, timestamp, resultIntent, null);
                return;
            }
            Context applicationContext = getApplicationContext();
            this.notificationHelper = new NotificationHelper(applicationContext);
            resultIntent.setFlags(268468224);
            this.notificationHelper.showPayloadNotification(title, message, timestamp, resultIntent, imageUrl);
        } catch (JSONException ex) {
            Log.e("Exception", "Json Exception: " + ex.getMessage());
        } catch (Exception ex) {
            Log.e("Exception-", "Exception: " + ex.getMessage());
        }
    }
}
