/*
 * Drives the Facebook login through AppAuth under Robolectric, with the test playing the browser.
 * startSocialLogin resets StubServers, opens the start-up menu and clicks the Facebook button.
 * authorizationRequest then takes the intent StartUpActivity started, and authorize runs that same
 * intent through AuthorizationManagementActivity. deliver returns the resulting code and intent to
 * StartUpActivity as its activity result. The calls must run in that order, on one request intent,
 * because the result is matched to the request StartUpActivity made.
 */
package com.elvevia.presentation.startup_screen;

import static com.elvevia.TestSupport.redirectOf;
import static com.elvevia.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elvevia.EnraApplication;
import com.elvevia.ProfileManager;
import com.elvevia.R;
import com.elvevia.SessionManager;
import com.elvevia.constants.OIDCSocialOptions;
import com.elvevia.data.repository.login_screen.LoginModelImpl;
import com.elvevia.presentation.main_screen.MainActivity;
import com.elvevia.stubs.StubServers;


import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Login with Facebook from the start-up menu. The host's browser is played by the test: it opens
 * the authorization URL at the sign-in stand-in and hands the redirect to AppAuth's receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SocialLoginTest.HostWithBrowser.class)
public class SocialLoginTest {

    /** The device has a browser before the app starts, as AppAuth looks for it then. */
    public static class HostWithBrowser extends EnraApplication {
        @Override
        public void onCreate() {
            // Everything here runs before super.onCreate(), so the app's own start-up code already
            // finds the browser.
            ShadowPackageManager packageManager = shadowOf(getPackageManager());
            PackageInfo browser = new PackageInfo();
            browser.packageName = "com.example.browser";
            // AppAuth's browser matching reads package signatures, so the entry carries one.
            browser.signatures = new Signature[]{new Signature("0102")};
            packageManager.installPackage(browser);
            ComponentName activity = new ComponentName(browser.packageName, "Browser");
            // Both schemes are needed, because AppAuth counts an activity as a full browser only
            // when its VIEW/BROWSABLE filter handles http and https.
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addDataScheme("http");
            filter.addDataScheme("https");
            // The component is registered first; Robolectric attaches a filter only to an activity
            // it already knows.
            packageManager.addActivityIfNotPresent(activity);
            packageManager.addIntentFilterForActivity(activity, filter);
            super.onCreate();
        }
    }

    private final Context mApp = RuntimeEnvironment.getApplication();

    /**
     * Runs AppAuth's authorization activity: the browser it opens follows the authorization URL
     * (plus extra query text), and the redirect, if any, comes back through the receiver.
     */
    private ShadowActivity authorize(Intent request, String extraQuery, boolean redirect) throws Exception {
        // setup() resumes the activity, and AppAuth starts the browser intent on its first resume.
        ActivityController<AuthorizationManagementActivity> flow =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, request).setup();
        // getNextStartedActivity pops the browser intent; its data is the full authorization URI.
        Uri authorization = shadowOf(flow.get()).getNextStartedActivity().getData();
        // Shows the Facebook social option reached the request AppAuth sends.
        assertEquals(OIDCSocialOptions.FACEBOOK, authorization.getQueryParameter("acr_values"));
        // Pausing and stopping stands for the browser taking the foreground. A later resume with
        // no response intent makes AppAuth cancel, which the no-redirect case relies on.
        flow.pause().stop();
        if (redirect) {
            // extraQuery is appended to the URI text as it is, so it must begin with "&". For
            // example "&login_hint=nobody%40example.com" adds one parameter to the existing query.
            Uri location = redirectOf(authorization + extraQuery);
            // The receiver is only created; it forwards the redirect as a new started intent,
            // which is then handed to the management activity the way a browser return would be.
            RedirectUriReceiverActivity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                    new Intent(Intent.ACTION_VIEW, location)).create().get();
            flow.newIntent(shadowOf(receiver).getNextStartedActivity());
        }
        // Resuming again makes AppAuth finish with either the authorization response or a
        // cancellation.
        flow.restart().resume();
        assertTrue(flow.get().isFinishing());
        // The shadow is returned so the caller can read the result code and result intent.
        return shadowOf(flow.get());
    }

    private StartUpActivity startSocialLogin() {
        // Resetting first keeps users and recorded requests from earlier tests out of this one.
        StubServers.start().reset();
        StartUpActivity startUp = StartUpJobsTest.startUp();
        StartUpJobsTest.click(startUp, R.id.buttonLoginWithFacebook);
        return startUp;
    }

    private static Intent authorizationRequest(StartUpActivity startUp) {
        // The start may follow background work after the click, so it is waited for before it is
        // taken.
        waitUntil(() -> shadowOf(startUp).peekNextStartedActivity() != null);
        return shadowOf(startUp).getNextStartedActivity();
    }

    private static void deliver(StartUpActivity startUp, Intent request, ShadowActivity browserFlow) {
        // receiveResult finds the request code by this intent, so request must be the exact intent
        // StartUpActivity started for a result.
        shadowOf(startUp).receiveResult(request, browserFlow.getResultCode(), browserFlow.getResultIntent());
    }

    @Test
    public void socialLoginOpensMainAndStoresTheSession() throws Exception {
        StartUpActivity startUp = startSocialLogin();
        Intent request = authorizationRequest(startUp);
        // An empty extra query and a redirect make a successful sign-in.
        deliver(startUp, request, authorize(request, "", true));

        assertEquals(MainActivity.class.getName(), StartUpJobsTest.startedActivity(startUp));
        // The account StubServers holds for Facebook sign-in; the session must carry its id, email
        // and username.
        StubServers.User user = StubServers.start().user("facebook-enra.user@account.service.example");
        assertEquals(user.id, SessionManager.getUserID(mApp));
        assertEquals(user.email, SessionManager.getEmail(mApp));
        assertEquals(user.username, ProfileManager.getUsername(mApp));
        assertTrue(!SessionManager.getOIDCAuthToken(mApp).isEmpty() && !SessionManager.getOIDCRefreshToken(mApp).isEmpty());
        // The model is built only to read the stored flag, so the null collaborators are not used.
        assertTrue(new LoginModelImpl(mApp, null, null, null).isOIDCAuthImplicit());
    }

    @Test
    public void cancelledOrRefusedAuthorizationIsReported() throws Exception {
        StartUpActivity startUp = startSocialLogin();
        Intent request = authorizationRequest(startUp);
        // Without a redirect, AppAuth resumes with no response and finishes as cancelled.
        ShadowActivity cancelled = authorize(request, "", false);
        assertEquals(Activity.RESULT_CANCELED, cancelled.getResultCode());
        deliver(startUp, request, cancelled);
        // The cancellation is reported as a dialog fragment tagged social_error_dialog.
        waitUntil(() -> startUp.getSupportFragmentManager().findFragmentByTag("social_error_dialog") != null);
        // its OK goes back to the menu, where the person tries again
        MaterialDialog dialog = (MaterialDialog) ((DialogFragment) startUp.getSupportFragmentManager()
                .findFragmentByTag("social_error_dialog")).getDialog();
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        // Idling lets the dismissal finish before the button is clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        StartUpJobsTest.click(startUp, R.id.buttonLoginWithFacebook);
        // A second request is taken, because receiveResult needs the intent of this attempt.
        request = authorizationRequest(startUp);

        // the person at the browser signs in with an account the sign-in service does not know
        deliver(startUp, request, authorize(request, "&login_hint=nobody%40example.com", true));
        // This refusal shows as a platform AlertDialog, not as the tagged MaterialDialog fragment.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(mApp.getString(R.string.message_login_fail),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The token stays empty and no activity starts, so a refused sign-in stores no session.
        assertEquals("", SessionManager.getOIDCAuthToken(mApp));
        assertNull(shadowOf(startUp).getNextStartedActivity());
    }
}
