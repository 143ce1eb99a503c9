/*
 * Drives the app's push handling after a real login against the stub servers, calling the
 * messaging services' callbacks directly. A chat push is checked for its notification, the row it
 * adds to the open chat, the count on the chat tab and the screen its notification opens. A token
 * refresh is checked twice. With a user signed in, it registers the device on the server at once.
 * With nobody signed in, it only sets a preference flag, and the main screen does the registration
 * after a later login.
 */
package com.elvevia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvevia.R;
import com.elvevia.TestSupport;
import com.elvevia.fcm.FCMService;
import com.elvevia.fcm.FIIDService;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.main_screen.Tabs;
import com.elvevia.stubs.StubServers;
import com.elvevia.utils.FCMUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes of new chat messages and the push token's registration, after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String EMAIL = "ben@example.org";

    /**
     * setupService builds the service through its lifecycle before the message is handed to it. So
     * each push goes through a freshly created FCMService with the given map as the message data.
     */
    private static void push(Map<String, String> data) {
        Robolectric.setupService(FCMService.class).onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void aChatPushNotifiesAddsToTheOpenChatAndCountsOnTheChatTab() {
        // The user joins group 101 after the login but before the main screen starts, so the group
        // load that onStart begins already finds the group and its channel.
        Intent intent = TestSupport.logIn(EMAIL, "secret1", "ben");
        StubServers.start().user(EMAIL).groupIds.add(101L);
        MainActivity main = TestSupport.startMain(intent);
        // The first send creates the chat channel on the server, which sendToUser below needs in
        // order to post into it.
        ChatTest.send(main, "Hello");
        // The chat's loads have finished: each resets the count that the push below makes.
        TestSupport.settle();
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The chat notification channel already exists by this point, before any push has arrived.
        assertNotNull(notifications.getNotificationChannel("fcm_channel_chat_id"));

        Map<String, String> data = new HashMap<>();
        // The string sendToUser returns, the new message as the server stores it, becomes the
        // push's "data" value.
        data.put("data", StubServers.start().sendToUser(EMAIL, ChatTest.CHANNEL, 900, "Alarm centre", "On our way"));
        push(data);
        // Without a "header" key the same data posts no notification.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // With this header the same map now counts as a new chat message.
        data.put("header", "chatEngineNewMessage");
        push(data);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("fcm_channel_chat_id", notification.getChannelId());
        RecyclerView list = ChatTest.messages(main);
        // Two rows means the user's own "Hello" plus the pushed reply. Position 0 is the newest.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("On our way", ChatTest.text(list, 0, R.id.textViewMessage));
        // The login opened the profile tab, so the count shows on the chat tab until it is shown.
        TextView count = main.findViewById(R.id.bagde_tv_count);
        // The count is read from the badge's text, and its visibility from the badge's parent
        // view.
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, ((View) count.getParent()).getVisibility());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_chat);
        // Showing the chat tab hides the badge straight away.
        assertEquals(View.GONE, ((View) count.getParent()).getVisibility());

        // The intent saved in the notification's PendingIntent is started as a device would start
        // it on a tap.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity opened = TestSupport.startMain(tapped);
        assertEquals(Tabs.CHAT.ordinal(), ((ViewPager) opened.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aTokenRefreshForASignedInUserRegistersTheDevice() {
        TestSupport.logIn(EMAIL, "secret1", "ben");
        StubServers.User user = StubServers.start().user(EMAIL);
        Context app = RuntimeEnvironment.getApplication();
        // The login registers the device by itself. That registration is awaited and then cleared,
        // so the next wait can only end through the refresh.
        TestSupport.waitUntil(() -> user.device != null);
        user.device = null;

        Robolectric.setupService(FIIDService.class).onTokenRefresh();
        TestSupport.waitUntil(() -> user.device != null);
        // After the refresh, the server holds the current instance token, the app is subscribed to
        // the "global" topic, and the app version is recorded as the token's version.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.device.get("devicetoken").getAsString());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("global"));
        assertEquals(FCMUtils.getAppVersion(app), FCMUtils.getTokenVersion(app));
    }

    @Test
    public void aTokenRefreshWithNobodySignedInLeavesTheRegistrationToTheMainScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Robolectric.setupService(FIIDService.class).onTokenRefresh();
        // With no session, the refresh only leaves the flag set. The false default would fail the
        // assertion if the key were never written.
        assertTrue(prefs.getBoolean(FCMUtils.IS_FCM_TOKEN_REGISTRATION_REQUIRED, false));

        Intent intent = TestSupport.logIn(EMAIL, "secret1", "ben");
        TestSupport.startMain(intent);
        StubServers.User user = StubServers.start().user(EMAIL);
        // The default of true means a missing flag does not count as cleared. The wait ends only
        // once the main screen has both registered the device and written false.
        TestSupport.waitUntil(() -> user.device != null
                && !prefs.getBoolean(FCMUtils.IS_FCM_TOKEN_REGISTRATION_REQUIRED, true));
    }
}
