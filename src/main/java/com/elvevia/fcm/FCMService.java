/*
 * Receives Firebase Cloud Messaging data messages and acts only on those whose header equals the
 * new-chat-message type. For such a message, the data field is parsed from JSON into a ChatMessage
 * and shown as a system notification, and the application's shortcut badge counter goes up by one.
 * Two local broadcasts then announce it inside the app: one carries the message and the other asks
 * listeners to refresh the badge. Messages with no header or any other header are ignored.
 */
package com.elvevia.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.elvevia.EnraApplication;
import com.elvevia.R;
import com.elvevia.constants.Constants;
import com.elvevia.data.model.ChatMessage;
import com.elvevia.presentation.main_screen.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * FirebaseMessagingService subclass handles incoming messages from FCM.
 */

public class FCMService extends FirebaseMessagingService {
    /**
     * Keys read from the message's data map: the JSON payload and its type header.
     */
    public static final String KEY_FCM_DATA = "data";
    public static final String KEY_FCM_HEADER = "header";

    /**
     * Local broadcast actions and the extra key that hand received chat messages to in-app
     * listeners.
     */
    public static final String EVENT_NEW_CHAT_MESSAGE = "event_new_chat_message";
    public static final String KEY_CHAT_MESSAGE = "key_chat_message";
    public static final String EVENT_NEW_CHAT_MESSAGE_UPDATE_BADGE = "event_new_chat_message_update_badge";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String jsonMessage = remoteMessage.getData().get(KEY_FCM_DATA);
        String messageHeader = remoteMessage.getData().get(KEY_FCM_HEADER);

        Gson gson = new GsonBuilder().create();

        // A missing header ends processing here, because a switch on a null String would throw
        // NullPointerException.
        if (messageHeader == null) {
            return;
        }

        //noinspection WrongConstant
        switch (messageHeader) {
            case FCMNotificationTypes.CHAT_MESSAGE_NEW:
                ChatMessage chatMessage = gson.fromJson(jsonMessage, ChatMessage.class);
                displayNotification(chatMessage);
                // The notification is posted and the badge counter raised before the local
                // broadcasts go out.
                processNewChatMessage(chatMessage);
                break;
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void processNewChatMessage(ChatMessage chatMessage) {
        // Send local broadcast
        Intent localIntent = new Intent(EVENT_NEW_CHAT_MESSAGE);
        localIntent.putExtra(KEY_CHAT_MESSAGE, chatMessage);

        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);

        Intent updateBadgeIntent = new Intent(EVENT_NEW_CHAT_MESSAGE_UPDATE_BADGE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateBadgeIntent);
    }

    private void displayNotification(ChatMessage chatMessage) {
        final Intent intent = new Intent(this, MainActivity.class);
        // This extra is a boolean flag, unlike the ChatMessage object that the local broadcast
        // puts under the same key.
        intent.putExtra(KEY_CHAT_MESSAGE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                Constants.FCM_CHANNEl_CHAT_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(chatMessage.getUsername())
                .setContentText(chatMessage.getBody())
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.ic_callcentre))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The id comes from a constant string, so every chat notification reuses one id and
        // replaces the previous one instead of stacking.
        notificationManager.notify(KEY_CHAT_MESSAGE.hashCode(), notificationBuilder.build());

        increaseShortcutBadgerCnt();
    }

    private void increaseShortcutBadgerCnt() {
        EnraApplication application = (EnraApplication) getApplication();
        application.setShortcutBadgerCnt(application.getShortcutBadgerCnt() + 1);
    }
}
