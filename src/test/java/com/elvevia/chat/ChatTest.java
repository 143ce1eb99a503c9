package com.elvevia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvevia.R;
import com.elvevia.TestSupport;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.presentation.main_screen.chat_screen.adapter.ChatViewType;
import com.elvevia.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat tab after a login, for a member of seed group 101, whose first channel is
 * nl-alarmcentre.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static final String EMAIL = "anna@example.org";
    static final String CHANNEL = "nl-alarmcentre";

    private Intent mMainIntent;
    private StubServers.User mUser;

    /** Logs in as a member of group 101 and opens the main screen on the chat tab. */
    MainActivity logInAndOpenChat() {
        mMainIntent = TestSupport.logIn(EMAIL, "secret1", "anna");
        mUser = StubServers.start().user(EMAIL);
        mUser.groupIds.add(101L);
        return openChat();
    }

    /** Opens the main screen on the chat tab and waits, as a person does, until it has loaded. */
    MainActivity openChat() {
        MainActivity main = TestSupport.startMain(mMainIntent);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_chat);
        TestSupport.settle();
        return main;
    }

    /**
     * Types and sends a message; a tap before the channel is known only reloads it, so it is
     * tapped again, as a person would, until the input clears.
     */
    static void send(MainActivity main, String text) {
        EditText input = main.findViewById(R.id.editTextMessage);
        View sendIcon = main.findViewById(R.id.imageViewSendIcon);
        input.setText(text);
        TestSupport.waitUntil(() -> {
            if (input.length() > 0 && sendIcon.getVisibility() == View.VISIBLE) {
                sendIcon.performClick();
            }
            return input.length() == 0;
        });
    }

    static RecyclerView messages(MainActivity main) {
        return main.findViewById(R.id.recyclerViewMessages);
    }

    @Test
    public void firstSendCreatesTheChannelAndLaterSendsPostToIt() {
        MainActivity main = logInAndOpenChat();
        send(main, "Hello");
        send(main, "Are you there?");
        assertEquals(1, mUser.channels.size());
        assertEquals(2, mUser.messages.get(CHANNEL).size());
        assertEquals("anna", mUser.messages.get(CHANNEL).get(1).get("username").getAsString());
        RecyclerView list = messages(main);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Position 0 is the bottom of the reversed list: the newest, the user's own.
        assertEquals(ChatViewType.SENDER, list.getAdapter().getItemViewType(0));
        assertEquals("Are you there?", text(list, 0, R.id.textViewMessage));
    }

    @Test
    public void newestPageThenTheOlderPageThenStoredMessagesWhenTheEngineIsDown() {
        MainActivity main = logInAndOpenChat();
        send(main, "Hello");
        for (int i = 1; i <= 11; i++) {
            StubServers.start().sendToUser(EMAIL, CHANNEL, 900, "Alarm centre", "Reply " + i);
        }
        main = openChat();
        RecyclerView list = messages(main);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals(ChatViewType.RECEIVER, list.getAdapter().getItemViewType(0));
        assertEquals("Reply 11", text(list, 0, R.id.textViewMessage));
        assertEquals("Alarm centre", text(list, 0, R.id.textViewUsername));
        assertTrue(text(list, 0, R.id.textViewDate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // Scrolled to the oldest loaded message, as a person would, until the older page with
        // the user's own first message (the oldest of all) has come. Each try scrolls to the newest
        // message first, so that the list really moves and the scroll asks for the page again.
        TestSupport.waitUntil(() -> {
            int oldest = list.getAdapter().getItemCount() - 1;
            if (list.getAdapter().getItemViewType(oldest) == ChatViewType.SENDER) {
                return true;
            }
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(oldest);
            return false;
        });

        // Chat engine (and every server) unreachable: the stored newest page shows.
        try {
            ((AutoCloseable) System.getProperties().remove("com.elvevia.stubs.running")).close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        RecyclerView offline = messages(openChat());
        TestSupport.waitUntil(() -> offline.getAdapter().getItemCount() >= 10);
        assertEquals("Reply 11", text(offline, 0, R.id.textViewMessage));
    }

    @Test
    public void aRejectedSendDropsTheStoredChannelAndTheNextSendCreatesItAgain() {
        MainActivity main = logInAndOpenChat();
        send(main, "Hello");
        String firstChannel = mUser.channels.get(CHANNEL).get("ID").getAsString();
        mUser.channels.remove(CHANNEL);

        EditText input = main.findViewById(R.id.editTextMessage);
        input.setText("Lost");
        main.findViewById(R.id.imageViewSendIcon).performClick();
        TestSupport.waitUntil(() -> TestSupport.shows(main, R.string.message_send_chat_fail));
        TestSupport.waitUntil(() -> messages(main).getAdapter().getItemCount() == 0);
        assertEquals("Lost", input.getText().toString());

        send(main, "Again");
        assertNotEquals(firstChannel, mUser.channels.get(CHANNEL).get("ID").getAsString());
        assertEquals(1, mUser.messages.get(CHANNEL).size());
    }

    /** The text of a view in the laid-out row at that adapter position. */
    static String text(RecyclerView list, int position, int id) {
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }
}
