/*
 * Constrains FCM message header strings for lint checks, and defines only the new-chat-message
 * type.
 */
package com.elvevia.fcm;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({FCMNotificationTypes.CHAT_MESSAGE_NEW})
public @interface FCMNotificationTypes {
    String CHAT_MESSAGE_NEW = "chatEngineNewMessage";
}
