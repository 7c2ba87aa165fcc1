/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * StartActivity. The title and body come from the notification payload. The "picture" data value
 * is passed to the activity as an extra and, when it is non-empty, downloaded and shown as a big
 * picture. That download runs synchronously inside sendNotification, before the notification is
 * posted. On Android O and later, the channel named by R.string.notification_channel_id is created
 * just before posting. Every notification uses id 0, so each new one replaces the one shown
 * before, and onNewToken does nothing with the token.
 */
package com.example.myphotokeyboardnew.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.example.myphotokeyboardnew.R;
import com.example.myphotokeyboardnew.StartActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingServ";
    private static final String CHANNEL_DESC = "Firebase Cloud Messaging";
    private static final String CHANNEL_NAME = "FCM";
    public static final String FCM_PARAM = "picture";
    /**
     * Counts the notifications built by this service instance; it is pre-incremented, so the first
     * notification shows 1.
     */
    private int numMessages = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Data-only messages have no notification payload, and then the notification has no title
        // or body.
        sendNotification(remoteMessage.getNotification(), remoteMessage.getData());
    }

    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        String title = notification != null ? notification.getTitle() : null;
        String body = notification != null ? notification.getBody() : null;
        Bundle bundle = new Bundle();
        // A message without a "picture" key stores null under that key.
        bundle.putString(FCM_PARAM, data.get(FCM_PARAM));

        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap delivers the latest message's picture value.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        // Builds an android.resource URI of the form scheme, package name, then the numeric id of
        // R.raw.kbd.
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.kbd);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(contentIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.noti_in))
                .setColor(getColor(R.color.black))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setNumber(++numMessages)
                .setSmallIcon(R.drawable.noti_in);

        try {
            String picture_url = data.get(FCM_PARAM);
            // Null and empty values skip the download. A MalformedURLException or any other
            // IOException while opening or reading leaves the notification without the big
            // picture, but it is still posted.
            if (picture_url != null && !"".equals(picture_url)) {
                try (InputStream in = new URL(picture_url).openConnection().getInputStream()) {
                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(BitmapFactory.decodeStream(in))
                                    .setSummaryText(body));
                }
            }
        } catch (IOException e) {
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on earlier versions the builder's own sound, lights
        // and vibration defaults take effect instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.setShowBadge(true); // set false to disable badges
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Values alternate between off and on durations in milliseconds, starting with an
            // initial delay.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});

            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
    }
}
