/*
 * Feeds data messages to MyFirebaseMessagingService and inspects what the notification manager was
 * given. receive() puts a JSON string under the "data" key of a RemoteMessage bundle, calls
 * onMessageReceived on a service built by Robolectric, and returns every notification posted so
 * far. PAYLOAD is a template whose %s each test fills with an image URL; one test serves a real
 * JPEG from a local HTTP server for the big picture. The tests cover the foreground notification,
 * its picture and fallbacks, the background broadcast path, and a payload without a title.
 */
package com.dranevex.collection.namemeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranevex.collection.namemeaning.Activity.Splash_Actvity;
import com.dranevex.collection.namemeaning.Service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The %s is replaced by the image URL, or by an empty string where no picture is wanted.
     */
    static final String PAYLOAD = "{\"title\":\"Hello\",\"message\":\"A new meaning\",\"is_background\":false,"
            + "\"image\":\"%s\",\"timestamp\":\"2026-12-16 10:00:00\",\"payload\":{}}";

    /**
     * The same application the service runs in, so its system services hold what the service
     * posted.
     */
    Context context = RuntimeEnvironment.getApplication();

    List<Notification> receive(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("data", data);
        // The bundle's entries become the message's data, so the service finds the JSON under the
        // key data.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        // Returns every notification posted in this test, so callers can check the count as well
        // as the first one.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void foregroundMessageBecomesANotificationThatOpensTheApp() throws Exception {
        List<Notification> posted = receive(String.format(PAYLOAD, ""));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new meaning", notification.extras.getString(Notification.EXTRA_TEXT));
        // The payload's timestamp must become the notification's when, parsed with this pattern in
        // the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-16 10:00:00").getTime(), notification.when);
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash_Actvity.class.getName(), opens.getComponent().getClassName());
        // A tap on the notification must open the splash screen with the text as its "message"
        // extra.
        assertEquals("A new meaning", opens.getStringExtra("message"));
    }

    @Test
    public void imageUrlGivesTheBigPicture() throws Exception {
        File image = Screens.savedImage("push.jpg", 30, 20);
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/push.jpg", exchange -> {
            byte[] body = Files.readAllBytes(image.toPath());
            // Sends the whole file with its exact length before closing the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/push.jpg";
            Notification notification = receive(String.format(PAYLOAD, url)).get(0);
            Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
            // The picture keeps the served JPEG's 30x20 size, so it is decoded without scaling.
            assertEquals(30, picture.getWidth());
            assertEquals(20, picture.getHeight());
        } finally {
            // Stops even when an assertion fails, so the port and server thread do not outlive the
            // test.
            server.stop(0);
        }
    }

    @Test
    public void unreachableImageAndUnreadableTimeStillNotify() {
        // Nothing serves port 1 here and "soon" cannot be parsed as a time; the notification must
        // still be posted, only without a picture.
        String payload = String.format(PAYLOAD, "http://localhost:1/none.jpg").replace("2026-12-16 10:00:00", "soon");
        Notification notification = receive(payload).get(0);
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void backgroundMessageIsBroadcastWithTheGenericNotification() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = context.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Lists the app's own process as cached, which must send the message down the background
        // path.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        List<String> messages = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                messages.add(intent.getStringExtra("message"));
            }
        }, new IntentFilter("pushNotification"));

        List<Notification> posted = receive(String.format(PAYLOAD, ""));
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // received messages are checked.
        Screens.idle(0);
        assertEquals(Collections.singletonList("A new meaning"), messages);
        assertEquals(1, posted.size());
        // In the background case the title is the app name, not the payload's "Hello", and a tap
        // intent is still set.
        assertEquals(context.getString(R.string.app_name), posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(posted.get(0).contentIntent);
    }

    @Test
    public void payloadWithoutTitleIsDropped() {
        // A payload with no title posts nothing.
        assertTrue(receive("{\"message\":\"no title\"}").isEmpty());
    }
}
