/*
 * Receives Firebase Cloud Messaging messages and turns them into local broadcasts or system
 * notifications. A notification part is acted on only while the app is not in the foreground. A
 * data part is turned into a JSONObject and passed to handleDataPayload, which reads a nested
 * "data" object. In the background, the data path broadcasts and notifies the user. In the
 * foreground, it posts a notification that opens Splash_Actvity, with an image when one is given.
 */
package com.dranevex.collection.namemeaning.Service;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.shared.common.core.notification.NotificationHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dranevex.collection.namemeaning.Activity.Splash_Actvity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Replaced with a new helper for every foreground data message.
     */
    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            String message = remoteMessage.getNotification().getBody();
            // A local "pushNotification" broadcast goes only to receivers inside this app process.
            if (!NotificationHelper.isAppInForeground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                new NotificationHelper(getApplicationContext()).notifyUser();
            }
        }
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // The data map's string form is parsed as JSON, and any parse or handling failure
                // is only logged.
                handleDataPayload(new JSONObject(remoteMessage.getData().toString()));
            } catch (Exception ex) {
                Log.e(TAG, "Exception: " + ex.getMessage());
            }
        }
    }

    @Override
    public void onNewToken(String s) {
    }

    /**
     * Needs a "data" object with title, message, is_background, image, timestamp and payload. A
     * missing key throws JSONException, which is logged, and no notification is shown.
     * is_background and payload are only logged.
     */
    public final void handleDataPayload(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        try {
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title");
            String message = data.getString("message");
            boolean isBackground = data.getBoolean("is_background");
            String imageUrl = data.getString("image");
            String timestamp = data.getString("timestamp");
            JSONObject payload = data.getJSONObject("payload");
            Log.e("tagee", "title: " + title);
            Log.e("tagee-", "message: " + message);
            Log.e("tagee--", "isBackground: " + isBackground);
            Log.e("tagee---", "payload: " + payload.toString());
            Log.e("tagee----", "imageUrl: " + imageUrl);
            Log.e("tagee-----", "timestamp: " + timestamp);
            // When the app is not in the foreground, it broadcasts and notifies, then returns
            // before any notification is built from the payload.
            if (!NotificationHelper.isAppInForeground(getApplicationContext())) {
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                new NotificationHelper(getApplicationContext()).notifyUser();
                return;
            }
            Intent resultIntent = new Intent(getApplicationContext(), Splash_Actvity.class);
            resultIntent.putExtra("message", message);
            // An empty image string shows a plain notification and passes null for the image.
            // Otherwise the image URL is passed on.
            if (TextUtils.isEmpty(imageUrl)) {
                this.notificationHelper = new NotificationHelper(getApplicationContext());
                // NEW_TASK with CLEAR_TASK makes the notification tap start Splash_Actvity in a
                // fresh task and clear the existing one.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.notificationHelper.showPayloadNotification(title, message, timestamp, resultIntent, null);
                return;
            }
            this.notificationHelper = new NotificationHelper(getApplicationContext());
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.notificationHelper.showPayloadNotification(title, message, timestamp, resultIntent, imageUrl);
        } catch (JSONException ex) {
            Log.e("Exception", "Json Exception: " + ex.getMessage());
        } catch (Exception ex) {
            Log.e("Exception-", "Exception: " + ex.getMessage());
        }
    }
}
