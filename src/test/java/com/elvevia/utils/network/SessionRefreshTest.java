/*
 * Checks that when the stored access token has expired, the main screen's API call gets a new
 * token, stores it and is made again.
 */
package com.elvevia.utils.network;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.elvevia.SessionManager;
import com.elvevia.TestSupport;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {

    @Test
    public void expiredAccessTokenIsRefreshedStoredAndTheCallRetried() {
        Intent intent = TestSupport.logIn("expired@example.com", "secret1", "expired");
        StubServers servers = StubServers.start();
        // Membership in group 102 makes the main screen request /groups/102, the call whose retry
        // is checked.
        servers.user("expired@example.com").groupIds.add(102L);
        Application app = RuntimeEnvironment.getApplication();
        String expired = SessionManager.getOIDCAuthToken(app);
        // Expired after login, so the token stored in the session is stale when main starts.
        servers.expireAccessToken("expired@example.com");

        MainActivity main = TestSupport.startMain(intent);
        TestSupport.settle();
        assertTrue(servers.requests().contains("GET api.service.example/groups/102"));
        // A changed stored token shows the refresh was saved.
        assertNotEquals(expired, SessionManager.getOIDCAuthToken(app));
    }
}
