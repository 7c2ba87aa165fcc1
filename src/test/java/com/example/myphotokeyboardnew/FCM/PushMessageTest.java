/*
 * Robolectric tests for MyFirebaseMessagingService.onMessageReceived. Each test builds a
 * RemoteMessage from a Bundle that receive() gives a "picture" URL pointing to a local PNG, then
 * reads back the notification posted with id 0. Both tests require the big-picture style and a tap
 * intent that opens StartActivity; the first also checks the title, the body and the picture URL
 * carried in the tap intent.
 */
package com.example.myphotokeyboardnew.FCM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.example.myphotokeyboardnew.StartActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Sends a message with a picture, a PNG on this device, and returns the notification posted. */
    private Notification receive(Bundle message) throws Exception {
        // A file URI gives the service a real image without any network access.
        File picture = new File(app.getCacheDir(), "push.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The URL is written into the caller's bundle, so the test can read the same string back
        // for its assertions.
        message.putString("picture", Uri.fromFile(picture).toString());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(message));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(0);
    }

    @Test
    public void messagePostsANotificationThatOpensTheStartScreenWithItsPicture() throws Exception {
        Bundle message = new Bundle();
        // The gcm.n. keys are the bundle form of a notification payload, so this message carries a
        // title and a body as well as its data.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New themes");
        message.putString("gcm.n.body", "Ten new photo themes are here");
        Notification n = receive(message);
        String url = message.getString("picture");
        assertEquals("New themes", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new photo themes are here", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));

        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), tap.getComponent().getClassName());
        // The tapped notification must hand the picture URL to StartActivity under the FCM_PARAM
        // extra.
        assertEquals(url, tap.getStringExtra(MyFirebaseMessagingService.FCM_PARAM));
    }

    @Test
    public void dataOnlyMessageStillPostsTheNotificationWithItsPicture() throws Exception {
        // With no gcm.n. keys the message is data only, yet the service must still post a
        // big-picture notification that opens the start screen.
        Notification n = receive(new Bundle());
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals(StartActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
