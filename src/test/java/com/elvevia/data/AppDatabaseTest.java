/*
 * Builds the database through AppModule's generated factory, the same code the app's dependency
 * graph uses. It then stores and reads back rows through the group, chat and policy DAOs. Every
 * call goes through one of the onIo helpers, which move the work to Schedulers.io() and block the
 * test thread for the result. Each value is parsed from JSON shaped like an API response, so the
 * stored fields are the ones the app actually receives.
 */
package com.elvevia.data;

import android.arch.persistence.room.EmptyResultSetException;

import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.Group;
import com.elvevia.data.model.Policy;
import com.elvevia.data.model.UserChannel;
import com.elvevia.data.repository.api.response.GetGroupsResponse;
import com.elvevia.data.repository.database.AppDatabase;
import com.elvevia.data.repository.database.ChatDao;
import com.elvevia.data.repository.database.GroupDao;
import com.elvevia.data.repository.database.PolicyDao;
import com.elvevia.di.AppModule;
import com.elvevia.di.AppModule_ProvideAppDatabaseFactory;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The database as AppModule builds it. Room refuses the main thread, so every call runs on the io
 * scheduler, as the presenters run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private AppDatabase db;

    @Before
    public void setUp() {
        // The proxy method calls AppModule's provider directly with the test application as the
        // context.
        db = AppModule_ProvideAppDatabaseFactory.proxyProvideAppDatabase(new AppModule(), RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Closes the database that setUp opened, once per test.
        db.close();
    }

    /**
     * For DAO methods that return a plain value or nothing. Those that return nothing are wrapped
     * to return true, because an RxJava 2 Single created from a callable that returns null fails
     * with a NullPointerException.
     */
    private static <T> T onIo(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * For DAO queries that already return a Single. subscribeOn moves their work off the test
     * thread, the same way the presenters run them.
     */
    private static <T> T onIo(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void groupsKeepTheirChannelsAndAreCountedByLastChangeDate() {
        GroupDao dao = db.groupDao();
        // The group is taken from a parsed GetGroupsResponse, so its channel list arrives as the
        // API's JSON array.
        GetGroupsResponse response = new Gson().fromJson("{\"items\":[{\"groupID\":5,\"name\":\"Team\","
                + "\"channels\":[\"c1\",\"c2\"],\"lastChangeDate\":\"1546300800\"}]}", GetGroupsResponse.class);
        onIo(() -> { dao.insert(response.getItems().get(0)); return true; });

        Group stored = onIo(dao.get(5));
        assertEquals(Arrays.asList("c1", "c2"), stored.getChannels());
        assertEquals("Team", stored.getName());
        assertEquals(Arrays.asList("c1", "c2"), onIo(dao.getAll()).get(0).getChannels());
        // getGroupCount finds the row only when both the id and lastChangeDate match. One more
        // than the stored value gives 0, and so does id 6 with the same value.
        assertEquals(1, (int) onIo(() -> dao.getGroupCount(5, 1546300800L)));
        assertEquals(0, (int) onIo(() -> dao.getGroupCount(5, 1546300801L)));
        assertEquals(0, (int) onIo(() -> dao.getGroupCount(6, 1546300800L)));
    }

    /**
     * Every built message belongs to user 7, and its body is "text " followed by its id. The
     * caller chooses the user channel and the create date.
     */
    private static ChatMessage message(String id, String userChannelID, String createDate) {
        return new Gson().fromJson("{\"ID\":\"" + id + "\",\"userChannelID\":\"" + userChannelID + "\",\"userID\":7,"
                + "\"username\":\"ann\",\"body\":\"text " + id + "\",\"createDate\":\"" + createDate + "\"}", ChatMessage.class);
    }

    private static List<String> ids(List<ChatMessage> messages) {
        List<String> ids = new ArrayList<>();
        for (ChatMessage message : messages) {
            ids.add(message.getId());
        }
        return ids;
    }

    /**
     * The messages are inserted out of date order (m1, m3, m2). The one with the newest date, x1,
     * belongs to a different user channel, uc2, which must never appear in uc1's pages.
     */
    @Test
    public void chatMessagesArePagedNewestFirstAndDeletedWithTheirUserChannel() {
        ChatDao dao = db.chatDao();
        UserChannel userChannel = new Gson().fromJson("{\"ID\":\"uc1\",\"channelID\":\"ch\",\"userID\":7}", UserChannel.class);
        ChatMessage newest = message("m3", "uc1", "2019-01-03T10:00:00.000");
        newest.setOwner(true);
        onIo(() -> {
            dao.insertUserChannel(userChannel);
            dao.insertChatMessage(message("m1", "uc1", "2019-01-01T10:00:00.000"));
            dao.insertChatMessage(newest);
            dao.insertChatMessage(message("m2", "uc1", "2019-01-02T10:00:00.000"));
            dao.insertChatMessage(message("x1", "uc2", "2019-01-04T10:00:00.000"));
            return true;
        });

        // Pages are ordered by createDate, newest first. A limit of 2 at offset 0 gives m3 and m2,
        // and offset 2 gives the remaining m1.
        List<ChatMessage> firstPage = onIo(dao.get("uc1", 2, 0));
        assertEquals(Arrays.asList("m3", "m2"), ids(firstPage));
        assertTrue(firstPage.get(0).isOwner());
        assertEquals(newest.getCreateDate(), firstPage.get(0).getCreateDate());
        assertEquals("text m3", firstPage.get(0).getBody());
        assertEquals(Arrays.asList("m1"), ids(onIo(dao.get("uc1", 2, 2))));
        // The overload that takes a message id returns messages older than that message, up to the
        // limit: m2 and m1 for a limit of 10, only m2 for a limit of 1.
        assertEquals(Arrays.asList("m2", "m1"), ids(onIo(dao.get("uc1", "m3", 10))));
        assertEquals(Arrays.asList("m2"), ids(onIo(dao.get("uc1", "m3", 1))));

        // The chat screen looks the user channel up by user and channel, and falls back to the
        // API when the lookup fails.
        assertEquals("uc1", onIo(dao.getChannelOfUser("7", "ch")).getID());
        // With no matching row, the Single from getChannelOfUser fails with Room's
        // EmptyResultSetException instead of emitting null.
        try {
            onIo(dao.getChannelOfUser("8", "ch"));
            fail("no user channel for user 8");
        } catch (EmptyResultSetException expected) {
        }

        // Deleting by channel "ch" and user 7 removes m1, m2 and m3 (3 rows). x1 survives because
        // uc2 has no user channel row linking it to "ch".
        assertEquals(3, (int) onIo(() -> dao.deleteMessagesOfUserChannel("ch", 7L)));
        // Then the single user channel row for that user and channel is removed.
        assertEquals(1, (int) onIo(() -> dao.deleteUserChannel("ch", 7L)));
        assertEquals(Arrays.asList("x1"), ids(onIo(dao.getAll())));
    }

    @Test
    public void policiesAreCachedAndReadBack() {
        PolicyDao dao = db.policyDao();
        Policy old = new Gson().fromJson("{\"ID\":1,\"referenceNo\":\"R-1\"}", Policy.class);
        Policy current = new Gson().fromJson("{\"ID\":2,\"referenceNo\":\"R-2\",\"brand\":\"Gazelle\"}", Policy.class);
        // The first, older policy is stored on its own so there is something in the cache to
        // replace.
        onIo(() -> { dao.insertPolicy(old); return true; });
        // A fresh API result replaces the whole cache.
        onIo(() -> { dao.deleteAll(); dao.insertPolicy(current); return true; });

        // Only the second policy remains, with all its fields, including brand, read back intact.
        List<Policy> cached = onIo(dao.getAll());
        assertEquals(1, cached.size());
        assertEquals(2, cached.get(0).getID());
        assertEquals("R-2", cached.get(0).getReferenceNo());
        assertEquals("Gazelle", cached.get(0).getBrand());
    }
}
